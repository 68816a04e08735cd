/*
 * Loads one ad for a configured slot by running a bidding round and then a priority waterfall
 * across several ad platforms, and returns the highest-priority ad. loadAd validates the slot,
 * drops unsupported, disabled or temporarily ignored stubs, and splits bidding stubs from
 * waterfall stubs sorted by descending priority. It then trims the waterfall using the last
 * winning stub and any cached ad. A main-looper Handler runs the rounds on message 0 and finishes
 * on message 1, choosing the winner, caching the leftovers and reporting bid win or loss. State
 * kept across calls: per-slot leftover ads, the last winning waterfall stub id per slot, and
 * preference timestamps that mute failing stubs.
 */
package com.peltalio.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.peltalio.sdk.api.ADFetchCallback;
import com.peltalio.sdk.model.PeltaLioConfig;
import com.peltalio.sdk.model.PeltaLioSlot;
import com.peltalio.sdk.model.ADType;
import com.peltalio.sdk.util.LogUtils;
import com.peltalio.sdk.util.SecurityController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class PeltaLioDelegate {

    /**
     * Maps a slot id to the stub id of the highest-priority waterfall result from earlier
     * requests; loadAd reads it to skip high-priority stubs that sit too far above that winner.
     */
    private HashMap<String, String> new_property = new HashMap<>();
    /**
     * Leftover ads per slot id from earlier requests; loadAd removes the whole list for its slot,
     * so each cached ad is offered to at most one later request.
     */
    private HashMap<String, ArrayList<PeltaLioAd>> adCaches = new HashMap<>();
    /**
     * Holds "ignore_" + stubId entries whose values are epoch milliseconds until which that stub
     * is skipped; GlobalContext.application must be set before the singleton is first created,
     * because this runs during construction.
     */
    private SharedPreferences sharedPreferences = GlobalContext.application.getSharedPreferences("__adt_config_stub_cache_", Context.MODE_PRIVATE);

    private PeltaLioDelegate() {
    }

    /**
     * The holder idiom creates the instance on the first call, and class initialization makes that
     * creation thread-safe.
     */
    public static PeltaLioDelegate getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final PeltaLioDelegate INSTANCE = new PeltaLioDelegate();
    }

    /**
     * Ads whose platform name is null or contains "-bid" are never cached, so only waterfall ads
     * survive to a later request; others are appended to the slot's list, creating it on first
     * use.
     */
    private void saveCache(String slotId, PeltaLioAd bestAd) {
        if (bestAd.getPlatformName() == null || bestAd.getPlatformName().contains("-bid")) return;
        ArrayList<PeltaLioAd> tt = adCaches.get(slotId);
        if (tt == null) {
            tt = new ArrayList<>();
            adCaches.put(slotId, tt);
        }
        tt.add(bestAd);
        LogUtils.d("loadAD", "缓存广告:id=%s Priority=%s", bestAd.getStubId(), bestAd.getPriority());
    }


    /**
     * The callback runs each time ConfigManager delivers a config, the first time and on updates,
     * and passes config.app.payload to the platform init; checkConfig(true) then starts the fetch
     * that triggers it.
     */
    public void init(final Context context, String md5AppId) {
        ConfigManager.getInstance().setCallBack(config -> {
            PlatformManager.getInstance().doInit(context, config.app.payload);
            LogUtils.printD("SDK初始化或更新成功");
        });
        ConfigManager.getInstance().checkConfig(true);
    }

    /**
     * A missing key reads as 0, so a stub that has never failed is never ignored; a stored time in
     * the past also stops the skip without any cleanup.
     */
    private boolean isIgnore(String id) {
        long time = sharedPreferences.getLong("ignore_" + id, 0);
        return System.currentTimeMillis() < time;
    }

    /**
     * Turns known platform error codes into a temporary mute for one stub by storing an "ignore
     * until" time. For example, at 22:30 a tt code -8 adds 3,600,000 ms and mutes the stub until
     * 23:30. Codes and providers not listed here change nothing.
     */
    private void checkErrorForIgnore(String stubId, String provider, int code, String msg) {
        LogUtils.d("loadAD", "判断加载错误是否需要停用一段时间:id=%s,平台=%s,code=%s,msg=%s", stubId, provider, code, msg);
        // A null message is replaced by an empty string so the contains checks below cannot throw.
        msg = msg == null ? "" : msg;
        Calendar instance;
        switch (provider) {
            case "tt":
                if (code == -8) {
                    long ignore_time = System.currentTimeMillis() + 60 * 60 * 1000;
                    sharedPreferences.edit().putLong("ignore_" + stubId, ignore_time).apply();
                    LogUtils.d("loadAD", "%s 广告禁用1小时", stubId);
                } else if ((code == 20001 && (msg.contains("112") || msg.contains("209") || msg.contains("218"))) || code == 40020) {
                    //封禁至次日0点
                    instance = Calendar.getInstance();
                    // The day is advanced before the hour, minute and second are set, so the
                    // result is always the next calendar day's early morning, whatever the current
                    // hour; the millisecond field keeps its current value.
                    instance.add(Calendar.DATE, 1);
                    instance.set(Calendar.HOUR_OF_DAY, 0);
                    instance.set(Calendar.MINUTE, 0);
                    instance.set(Calendar.SECOND, 1);
                    long ignore_time = instance.getTime().getTime();
                    sharedPreferences.edit().putLong("ignore_" + stubId, ignore_time).apply();
                    LogUtils.d("loadAD", "%s 广告禁用第二天凌晨0点后", stubId);
                }
                break;
            case "tx":
            case "tx-bid":
                if (code == 5005) {
                    //封禁至次日1点
                    instance = Calendar.getInstance();
                    // Same next-day pattern as the tt branch, but it lands on 01:00:00, and it
                    // covers both the plain and the bidding tx provider.
                    instance.add(Calendar.DATE, 1);
                    instance.set(Calendar.HOUR_OF_DAY, 1);
                    instance.set(Calendar.MINUTE, 0);
                    instance.set(Calendar.SECOND, 0);
                    long ignore_time = instance.getTime().getTime();
                    sharedPreferences.edit().putLong("ignore_" + stubId, ignore_time).apply();
                    LogUtils.d("loadAD", "%s 广告禁用第二天凌晨1点后", stubId);
                } else if (code == 5009 || code == 109502) {
                    long ignore_time = System.currentTimeMillis() + 60 * 60 * 1000;
                    sharedPreferences.edit().putLong("ignore_" + stubId, ignore_time).apply();
                    LogUtils.d("loadAD", "%s 广告禁用1小时", stubId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A JSON failure is only printed, and the event is still reported with whatever fields were
     * set.
     */
    private void sendLoadExtEvent(PeltaLioSlot slot) {
        ReportManager.Event tag = ReportManager.Event.loadExt;
        JSONObject parameter = new JSONObject();
        try {
            parameter.put("slotId", slot.getId());
            parameter.put("event", tag.name());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.d("Event", "上报事件[event=%s] slotId=%s", tag.name(), slot.getId());
        ReportManager.getInstance().report(parameter);
    }

    /**
     * Gives a snapshot of global identifiers and, for each of tt, tx and qm that has a registered
     * support, its version and disabled flag; qm adds no app id.
     */
    public Map<String, Object> getEnv() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("SDK_VERSION", "1.1.0.0");
        map.put("IMEI", GlobalContext.imei);
        map.put("OAID", GlobalContext.oaid);
        map.put("NO", GlobalContext.no);
        map.put("APP_ID", GlobalContext.appId);
        map.put("ACTIVED", GlobalContext.actived);
        map.put("PACKAGE_NAME", GlobalContext.pkName);
        map.put("USER_ID", GlobalContext.userId);

        IPlatformSupport tt = PlatformManager.getInstance().getPlatformSupport("tt");
        IPlatformSupport tx = PlatformManager.getInstance().getPlatformSupport("tx");
        IPlatformSupport qm = PlatformManager.getInstance().getPlatformSupport("qm");

        if (tt != null) {
            map.put("TT_VERSION", tt.version());
            map.put("TT_APPID", tt.appId());
            map.put("TT_DISABLE", PlatformManager.getInstance().isDisable("tt"));

        }

        if (tx != null) {
            map.put("TX_VERSION", tx.version());
            map.put("TX_APPID", tx.appId());
            map.put("TX_DISABLE", PlatformManager.getInstance().isDisable("tx"));
        }

        if (qm != null) {
            map.put("QM_VERSION", qm.version());
            map.put("QM_DISABLE", PlatformManager.getInstance().isDisable("qm"));
        }

        return map;
    }

    /**
     * Every validation failure below is reported through the callback and returns at once, before
     * any platform request. When a request does start, the result arrives later on the main
     * thread, either from a waterfall success, the end of all rounds, or the overall timeout.
     */
    public void loadAd(final Activity activity, final PeltaLioSlot slot, final ADType targetType, final ADFetchCallback<PeltaLioAd> userCallback) {
        final String slotId = slot.getId();

        LogUtils.d("loadAD", "===========================================|");
        LogUtils.d("loadAD", "=================BEGIN=====================|");
        LogUtils.d("loadAD", "媒体调用获取广告: %s %s", slotId, targetType.name());

        sendLoadExtEvent(slot);

        // Wraps the caller's callback so every returned ad first fires sendLoadExtY, and a null
        // userCallback is allowed.
        final ADFetchCallback<PeltaLioAd> callback = new ADFetchCallback<PeltaLioAd>() {
            @Override
            public void onError(int code, final String msg) {
                LogUtils.d("loadAD", "媒体未获取广告: %s %s", code, msg);
                if (userCallback != null) {
                    userCallback.onError(code, msg);
                }
            }

            @Override
            public void onResult(final PeltaLioAd ad) {
                ad.sendLoadExtY();
                if (userCallback != null) {
                    userCallback.onResult(ad);
                }
            }
        };

        if (TextUtils.isEmpty(slotId)) {
            callback.onError(-1, "slotId 未设置！！");
            return;
        }

        PeltaLioConfig config = ConfigManager.getInstance().getConfig();

        if (config == null) {
            callback.onError(-1, "SDK初始化未完成");
            return;
        }

        // root设备不可用
        if (SecurityController.checkRootPathSU()) {
            LogUtils.printE("该设备无效，请使用有效设备!!");
            callback.onError(-1, "该设备无效，请使用有效设备，初始化失败");
            return;
        }

        // Only logs; loading still goes on when the SDK is not marked as activated.
        if (!GlobalContext.actived) {
            LogUtils.printE("SDK没有初始化！");
        }

        PeltaLioConfig.Slots target = null;
        // 查找广告位配置
        Iterator<PeltaLioConfig.Slots> iterator = config.slots.iterator();
        while (iterator.hasNext()) {
            PeltaLioConfig.Slots next = iterator.next();
            if (Objects.equals(next.id, slotId)) {
                target = next;
                break;
            }
        }

        if (target == null || target.stubs.size() == 0) {
            callback.onError(-1, "该代码位置未配置！！");
            return;
        }

        final PeltaLioConfig.Slots finalTarget = target;
        final ADType adType;
        try {
            // The configured type has hyphens turned into underscores before the enum lookup, so
            // "interstitial-full" matches interstitial_full; an unknown name counts as a type
            // mismatch.
            adType = ADType.valueOf(target.type.replaceAll("-", "_"));
        } catch (IllegalArgumentException e) {
            callback.onError(-1, "广告类型与加载方式不匹配");
            return;
        }

        // An interstitial request accepts both interstitial and interstitial_full slots, while
        // every other type must match exactly.
        if (targetType == ADType.interstitial) {
            if (adType != ADType.interstitial && adType != ADType.interstitial_full) {
                callback.onError(-1, "广告类型与加载方式不匹配");
                return;
            }
        } else if (adType != targetType) {
            callback.onError(-1, "广告类型与加载方式不匹配");
            return;
        }

        final ArrayList<PeltaLioAd> fetchList = new ArrayList<>();
        // Invalid cached ads are dropped, while valid ones go into fetchList so they compete in
        // the final pick. tempAd keeps the highest-priority cached ad, which is later used to drop
        // waterfall stubs it would beat.
        final ArrayList<PeltaLioAd> cacheAdList = adCaches.remove(slotId);
        PeltaLioAd tempAd = null;
        if (cacheAdList != null && !cacheAdList.isEmpty()) {
            LogUtils.d("loadAD", "有缓存的广告: count=%s", cacheAdList.size());
            while (!cacheAdList.isEmpty()) {
                PeltaLioAd cacheAd = cacheAdList.remove(0);
                if (!cacheAd.isValid()) {
                    LogUtils.d("loadAD", "缓存的广告 %s 已经失效!!", cacheAd.getStubId());
                    continue;
                }
                fetchList.add(cacheAd);
                // 找到最大的缓存
                if (tempAd == null || cacheAd.getPriority() > tempAd.getPriority()) {
                    tempAd = cacheAd;
                }
            }
        }
        final PeltaLioAd cacheMaxAd = tempAd;

        final ArrayList<PeltaLioConfig.Slots.Stub> bids = new ArrayList<>();
        final ArrayList<PeltaLioConfig.Slots.Stub> stubs = new ArrayList<>();
        LogUtils.d("loadAD", "广告位配置:limit=%s,layer=%s,timeout=%s,reqTimeout=%s", target.limit, target.layer, target.timeout, target.reqTimeout);

        // Start time used for the ts value sent with the comparison report, measured up to the
        // moment the result or error is delivered.
        final Long beginTimestamp = System.currentTimeMillis();
        // All fields below belong to this single request and are changed only inside
        // handleMessage, which runs on the main looper.
        Handler handler = new Handler(Looper.getMainLooper()) {
            // Becomes true once the caller has been answered; after that, new ads go to the cache
            // and late bids are marked lost.
            boolean returned = false;
            PeltaLioAd returnAd = null;
            PeltaLioAd maxPriorityAd = null;
            private PeltaLioConfig.Slots.Stub lastBidStub;
            private PeltaLioAd maxEcpmBidAd;
            private ArrayList<PeltaLioAd> bidAds = new ArrayList<>();
            // Waterfall round counter; it stays -1 during bidding, which is how the bid callbacks
            // know the waterfall has not begun.
            int index = -1;
            // The last platform error, reported to the caller when nothing was filled and the
            // overall timeout did not fire.
            int errorCode = -1;
            String errorMsg = "规定时间内没有获取到广告";

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Message 0 starts the bidding round if bid stubs remain. Otherwise it
                    // finishes when no waterfall stubs are left, or else starts the next waterfall
                    // round.
                    case 0: {
                        if (returned) {
                            LogUtils.d("loadAD", "本次结果已经返回，不进行后续处理");
                            return;
                        }
                        // Taken before the loop empties bids; every callback compares its count
                        // against this fixed total.
                        final int bidSize = bids.size();
                        if (bidSize > 0) {
                            LogUtils.d("loadAD", "竞价广告数量size=%s", bidSize);
                            final AtomicInteger bidCount = new AtomicInteger(0);
                            while (bids.size() > 0) {
                                final PeltaLioConfig.Slots.Stub bidStub = bids.remove(0);
                                lastBidStub = bidStub;
                                IPlatformSupport bid = PlatformManager.getInstance().getPlatformSupport(bidStub.provider);
                                if (bid == null) {
                                    LogUtils.d("loadAD", "竞价广告不支持!:provider=%s", bidStub.provider);
                                    // A bid stub with no platform support still counts as
                                    // answered, so the round can end without waiting for the
                                    // timeout.
                                    if (bidCount.incrementAndGet() >= bidSize) {
                                        removeMessages(0);
                                        sendEmptyMessage(0);
                                    }
                                    continue;
                                }

                                LogUtils.d("loadAD", "开始获取竞价广告:provider=%s,类型=%s,timeout=%s...", bidStub.provider, adType.name(), finalTarget.timeout);
                                // Each bid stub restarts the single round timeout. When every bid has
                                // reported, pending 0 messages are cleared and one 0 is sent.
                                // Because bids is now empty, that message moves on to the
                                // waterfall.
                                removeMessages(0);
                                sendEmptyMessageDelayed(0, finalTarget.timeout);
                                final long bBeginTime = System.currentTimeMillis();

                                bid.loadAd(activity, slot, adType, bidStub, (int) finalTarget.timeout, new ADFetchCallback<PeltaLioAd>() {
                                    @Override
                                    public void onError(final int code, final String msg) {
                                        bidCount.incrementAndGet();
                                        LogUtils.d("loadAD", "竞价广告无结果(%s/%s):provider=%s,耗时=%s,code=%s msg=%s",
                                                bidCount.get(), bidSize,
                                                bidStub.provider,
                                                (System.currentTimeMillis() - bBeginTime),
                                                code, msg);
                                        checkErrorForIgnore(bidStub.id, bidStub.provider, code, msg);

                                        errorCode = code;
                                        errorMsg = msg;

                                        // Only while the waterfall has not started (index < 0)
                                        // does the last answering bid move processing on early; a
                                        // late answer after a timeout-driven round must not
                                        // trigger another round.
                                        if (bidCount.get() >= bidSize && index < 0) {
                                            removeMessages(0);
                                            sendEmptyMessage(0);
                                        }
                                    }

                                    @Override
                                    public void onResult(final PeltaLioAd bidAd) {
                                        bidCount.incrementAndGet();
                                        if (bidAd == null) {
                                            if (bidCount.get() >= bidSize && index < 0) {
                                                removeMessages(0);
                                                sendEmptyMessage(0);
                                            }
                                            return;
                                        }
                                        LogUtils.d("loadAD", "获得竞价广告(%s/%s):provider=%s,ecpm=%s,耗时=%s",
                                                bidCount.get(), bidSize,
                                                bidStub.provider,
                                                bidAd.getPriority(),
                                                (System.currentTimeMillis() - bBeginTime));

                                        // Winning bids also go into fetchList, so they compete
                                        // with waterfall and cached ads in the final pick.
                                        bidAds.add(bidAd);
                                        fetchList.add(bidAd);
                                        boolean isMax;
                                        // A running best bid is kept; each new bid is compared
                                        // with it, and the lower one gets bidFail with code 1 and
                                        // the higher price.
                                        if (maxEcpmBidAd == null) {
                                            maxEcpmBidAd = bidAd;
                                            isMax = true;
                                        } else if (bidAd.getPriority() > maxEcpmBidAd.getPriority()) {
                                            LogUtils.d("loadAD", "竞价比较：%s:%s > %s:%s",
                                                    bidAd.getPlatformName(),
                                                    bidAd.getPriority(),
                                                    maxEcpmBidAd.getPlatformName(),
                                                    maxEcpmBidAd.getPriority());
                                            maxEcpmBidAd.bidFail(new BidInfo(1, bidAd.getPriority(), maxEcpmBidAd.getPriority(),
                                                    bidAd.getPlatformName(), maxEcpmBidAd.getPlatformName()));
                                            maxEcpmBidAd = bidAd;
                                            isMax = true;
                                        } else {
                                            LogUtils.d("loadAD", "竞价比较：%s:%s < %s:%s",
                                                    bidAd.getPlatformName(),
                                                    bidAd.getPriority(),
                                                    maxEcpmBidAd.getPlatformName(),
                                                    maxEcpmBidAd.getPriority());
                                            bidAd.bidFail(new BidInfo(1, maxEcpmBidAd.getPriority(), bidAd.getPriority(),
                                                    maxEcpmBidAd.getPlatformName(), bidAd.getPlatformName()));
                                            isMax = false;
                                        }
                                        // A bid that arrives after the caller was answered loses
                                        // with code 101 against the returned ad's price, or 0 if
                                        // nothing was returned.
                                        if (returned) {
                                            BidInfo sdkDiffBidInfo = new BidInfo(101,
                                                    returnAd != null ? returnAd.getPriority() : 0,
                                                    bidAd.getPriority(),
                                                    (returnAd != null ? returnAd.getPlatformName() : ""),
                                                    bidAd.getPlatformName());
                                            bidAd.bidFail(sdkDiffBidInfo);
                                            LogUtils.d("loadAD", "竞价返回时结果已经返回：竞价直接 loss");
                                            return;
                                        }
                                        // 当前竞价最高时，移除优先级不高于其ecpm的瀑布流广告位
                                        while (isMax && stubs.size() > 0) {
                                            PeltaLioConfig.Slots.Stub stub = stubs.remove(stubs.size() - 1);
                                            LogUtils.d("loadAD", "比较:平台=%s,id=%s,优先级=%s", stub.provider, stub.id, stub.priority);
                                            if (stub.priority > bidAd.getPriority()) {
                                                stubs.add(stub);
                                                break;
                                            } else {
                                                LogUtils.d("loadAD", "移除:平台=%s,id=%s,优先级=%s", stub.provider, stub.id, stub.priority);
                                            }
                                        }
                                        LogUtils.d("loadAD", "移除后还剩:%s", stubs.size());
                                        if (bidCount.get() >= bidSize && index < 0) {
                                            removeMessages(0);
                                            sendEmptyMessage(0);
                                        }
                                    }

                                });
                            }
                        } else if (stubs.size() == 0) {
                            sendEmptyMessage(1);
                        } else {
                            // Starts a round of up to limit concurrent loads taken from the head
                            // of the list; with limit 3 and 2 stubs left, limit becomes 2.
                            int mIndex = ++index;
                            final int limit = Math.min(finalTarget.limit, stubs.size());
                            LogUtils.d("loadAD", "开始第【%s】次瀑布流,并发数:%s 还剩:%s", mIndex, finalTarget.limit, stubs.size());
                            final int[] completedCount = {0};
                            // If the round does not complete within timeout, this message starts
                            // the next round; answers that arrive late from an earlier round still
                            // add to fetchList.
                            sendEmptyMessageDelayed(0, finalTarget.timeout);
                            for (int i = 0; i < limit; i++) {
                                final int finalI = i + 1;
                                final PeltaLioConfig.Slots.Stub stub = stubs.remove(0);
                                IPlatformSupport support = PlatformManager.getInstance().getPlatformSupport(stub.provider);
                                LogUtils.d("loadAD", "- 开始加载(%s/%s)%s,id=%s,优先级=%s ...",
                                        finalI,
                                        limit,
                                        stub.provider,
                                        stub.id,
                                        stub.priority);
                                final long lBeginTime = System.currentTimeMillis();
                                support.loadAd(activity, slot, adType, stub, (int) finalTarget.timeout, new ADFetchCallback<PeltaLioAd>() {
                                    @Override
                                    public void onError(int code, String msg) {
                                        errorCode = code;
                                        errorMsg = msg;
                                        LogUtils.d("loadAD", "- 未加载到广告(%s/%s):平台=%s,id=%s,耗时=%s,code:%s msg:%s", finalI, limit, stub.provider, stub.id, (System.currentTimeMillis() - lBeginTime), code, msg);
                                        checkErrorForIgnore(stub.id, stub.provider, code, msg);
                                        ++completedCount[0];
                                        // Because index only grows, index <= mIndex means no later
                                        // round has started, so only the current round's last
                                        // failure moves on to the next round.
                                        if (index <= mIndex && completedCount[0] == limit) {
                                            removeMessages(0);
                                            sendEmptyMessage(0);
                                        }
                                    }

                                    @Override
                                    public void onResult(final PeltaLioAd result) {
                                        LogUtils.d("loadAD", "- 加载到广告(%s/%s):平台=%s,ecpm=%s,id=%s,耗时=%s", finalI, limit, stub.provider, stub.priority, stub.id, (System.currentTimeMillis() - lBeginTime));
                                        ++completedCount[0];
                                        fetchList.add(result);
                                        // The best waterfall ad across all rounds is recorded, and
                                        // its stub id is stored for the layer trimming of the next
                                        // request on this slot.
                                        if (maxPriorityAd == null || maxPriorityAd.getPriority() < result.getPriority()) {
                                            maxPriorityAd = result;
                                            LogUtils.d("loadAD", "【%s】位置,记录或更新选中id:%s", slotId, maxPriorityAd.getStubId());
                                            cacheStubId(slotId, maxPriorityAd.getStubId());
                                        }

                                        // Any waterfall success ends loading at once;
                                        // removeMessages(1) also cancels the pending overall
                                        // TIMEOUT message before a fresh message 1 is sent.
                                        removeMessages(0);
                                        removeMessages(1);
                                        sendEmptyMessage(1);
                                    }

                                });
                            }
                        }
                    }
                    break;
                    case 1: {
                        // Only the delayed overall timeout message carries the "TIMEOUT" object,
                        // which decides between the generic timeout error and the last platform
                        // error.
                        boolean isTimeout = "TIMEOUT".equals(msg.obj);
                        removeMessages(1);
                        // After the caller was answered, ads that arrive later are moved to the
                        // slot cache, which keeps only non-bid ones.
                        if (returned) {
                            while (!fetchList.isEmpty()) {
                                PeltaLioAd ad = fetchList.remove(0);
                                saveCache(slotId, ad);
                            }
                        } else {
                            LogUtils.d("loadAD", "瀑布流结束done!! 获取到广告数（包含缓存）:%s TIMEOUT=%s", fetchList.size(), isTimeout);
                            // 返回客户端
                            returned = true;
                            PeltaLioAd secondAd = null;
                            if (fetchList.size() == 0) {
                                long ts = System.currentTimeMillis() - beginTimestamp;
                                LogUtils.d("loadAD", "通知媒体:未获取到广告");
                                if (isTimeout) {
                                    callback.onError(-1, "规定时间内没有获取到广告");
                                } else {
                                    callback.onError(errorCode, errorMsg);
                                }
                                sendResultToSDKRequest(slotId, false, returnAd, lastBidStub, maxEcpmBidAd, maxPriorityAd, ts);
                            } else {
                                // 找出ecpm最大的广告，其余放入缓存
                                returnAd = fetchList.remove(0);
                                int bestPriority = returnAd.getPriority();
                                int secondPriority = 0;
                                while (fetchList.size() > 0) {
                                    PeltaLioAd remove = fetchList.remove(0);
                                    if (remove.getPriority() > bestPriority) {
                                        saveCache(slotId, returnAd);
                                        secondAd = returnAd;
                                        returnAd = remove;
                                        secondPriority = bestPriority;
                                        bestPriority = remove.getPriority();
                                    } else {
                                        saveCache(slotId, remove);
                                        if (remove.getPriority() > secondPriority) {
                                            secondAd = remove;
                                            secondPriority = remove.getPriority();
                                        }
                                    }
                                }
                                PeltaLioAd bidAd = maxEcpmBidAd;
                                // Bid win is decided by reference: the best bid must be the exact
                                // object chosen above.
                                boolean bidWin = bidAd != null && returnAd == bidAd;

                                if (bidAd != null) {
                                    if (bidWin) {
                                        // A win carries code 0 with the winning and second-best
                                        // prices, and the runner-up's platform name or an empty
                                        // string.
                                        BidInfo bidInfo = new BidInfo(0, bestPriority, secondPriority, bidAd.getPlatformName(), secondAd != null ? secondAd.getPlatformName() : "");
                                        bidAd.bidWin(bidInfo);
                                        LogUtils.d("loadAD", "竞价Win, %s > %s", bestPriority, secondPriority);
                                    } else {
                                        // A bid that reached the final pick but lost gets code 1
                                        // with the returned ad's price and platform.
                                        bidAd.bidFail(new BidInfo(1, bestPriority, bidAd.getPriority(), returnAd.getPlatformName(), maxEcpmBidAd.getPlatformName()));
                                        LogUtils.d("loadAD", "竞价LOSS, %s > %s", bestPriority, secondPriority);
                                    }
                                }

                                long ts = System.currentTimeMillis() - beginTimestamp;
                                callback.onResult(returnAd);
                                LogUtils.d("loadAD", "返回广告结果:平台=%s,id=%s,优先级=%s,耗时=%s", returnAd.getPlatformName(), returnAd.getStubId(), returnAd.getPriority(), ts);

                                sendResultToSDKRequest(slotId, bidWin, returnAd, lastBidStub, maxEcpmBidAd, maxPriorityAd, ts);
                            }
                            LogUtils.d("loadAD", "===================END=====================|");
                            LogUtils.d("loadAD", "===========================================|");
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        };

        // Each configured stub passes through the support, disable and ignore filters. Stubs whose
        // provider contains "-bid" go to bids. The rest are inserted before the first stub of
        // strictly lower priority, giving descending order with ties kept in config order; with
        // [500, 300], a new 300 is appended.
        for (PeltaLioConfig.Slots.Stub stub : target.stubs) {
            if (!PlatformManager.getInstance().isSupport(stub.provider)) {
                LogUtils.d("loadAD", "【%s】不支持的广告类型!! ", stub.provider);
                continue;
            }
            if (PlatformManager.getInstance().isDisable(stub.provider)) {
                LogUtils.d("loadAD", "【%s】广告类型后台配置被禁用 !! ", stub.provider);
                continue;
            }
            if (isIgnore(stub.id)) {
                LogUtils.d("loadAD", "【%s】【%s】广告类型因错误被短时禁用 !! ", stub.provider, stub.id);
                continue;
            }
            if (stub.provider != null && stub.provider.contains("-bid")) {
                LogUtils.d("loadAD", "检索到竞价广告【%s】: id=%s", stub.provider, stub.id);
                bids.add(stub);
                continue;
            }
            int size = stubs.size();
            int temp = stub.priority;
            if (size != 0) {
                for (int i = 0; i < size; i++) {
                    if (temp > stubs.get(i).priority) {
                        size = i;
                        break;
                    }
                }
                stubs.add(size, stub);
            } else {
                stubs.add(stub);
            }
        }

        // When a previous winner is known, the list skips ahead so that at most layer stubs stay
        // above it. A winner at index 5 with layer 2 removes 3 head stubs; an id not found gives
        // index -1 and removes nothing.
        String lastStubId = getLastStubId(slotId);
        if (!TextUtils.isEmpty(lastStubId)) {
            LogUtils.d("loadAD", "【%s】上一次请求到最大保价广告:id=%s ", slotId, lastStubId);
            int layer = target.layer;
            int lastIndex = -1;
            for (int i = 0; i < stubs.size(); i++) {
                if (Objects.equals(lastStubId, stubs.get(i).id)) {
                    lastIndex = i;
                    break;
                }
            }
            int ri = lastIndex - layer;
            if (ri > 0) {
                LogUtils.d("loadAD", "上一次位置索引: %s  移除数据:%s个", lastIndex, ri);
                for (int i = 0; i < ri && stubs.size() > 0; i++) {
                    stubs.remove(0);
                }
            }
        }

        // Tail stubs whose priority is at or below the best cached ad are dropped, because the
        // cached ad would beat them. With a cached 300 and stubs [500, 300, 100], only 500 is
        // kept.
        if (cacheMaxAd != null && stubs.size() > 0) {
            LogUtils.d("loadAD", "上次缓存广告: id=%s 优先级=%s", cacheMaxAd.getStubId(), cacheMaxAd.getPriority());
            int priority = cacheMaxAd.getPriority();
            PeltaLioConfig.Slots.Stub stub = stubs.remove(stubs.size() - 1);
            while (stub != null && stub.priority <= priority) {
                LogUtils.d("loadAD", "广告优先级低于或等于已缓存的广告:id=%s|type=%s|优先级[%s] <= [%s]", stub.id, stub.provider, stub.priority, priority);
                if (stubs.size() > 0) {
                    stub = stubs.remove(stubs.size() - 1);
                } else {
                    stub = null;
                }
            }
            if (stub != null) {
                stubs.add(stub);
            }
        }

        LogUtils.d("loadAD", "排序后瀑布流列表");
        LogUtils.d("loadAD", "================================");
        for (PeltaLioConfig.Slots.Stub stub : stubs) {
            LogUtils.d("loadAD", "类型=%s,优先级=%s,id=%s", stub.provider, stub.priority, stub.id);
        }
        LogUtils.d("loadAD", "================================");

        // If no stub survives the filters and no cached ad is held, the caller is told at once and
        // no handler messages are posted.
        if (bids.size() == 0 && stubs.size() == 0 && fetchList.isEmpty()) {
            callback.onError(-1, "未找到支持的广告");
            return;
        }

        // Kicks off the bidding round or first waterfall round on the main looper; the call itself
        // returns without waiting for a result.
        handler.sendEmptyMessage(0);

        // 设置最大超时时间
        long timeOut = Math.min(target.reqTimeout, slot.getLoadTimeOut());

        LogUtils.d("loadAD", "开始执行瀑布流size:[%s] timeout:%s", stubs.size(), timeOut);
        Message timeout = handler.obtainMessage(1, "TIMEOUT");
        handler.sendMessageDelayed(timeout, timeOut);
    }

    /**
     * Builds the comparison record: result is 1 only on a bid win, and filled shows whether an ad
     * was returned. A bidding object is added once any bid stub was tried, using the best bid, or
     * the last tried stub with ecpm 0. A waterfall object is added when a waterfall ad was loaded.
     */
    private void sendResultToSDKRequest(String slotId, boolean bidWin, PeltaLioAd tempAd, PeltaLioConfig.Slots.Stub lastBidStub, PeltaLioAd maxEcpmBidAd, PeltaLioAd maxPriorityAd, long ts) {
        JSONObject sdkObj = new JSONObject();
        try {
            sdkObj.putOpt("slotId", slotId)
                    .putOpt("result", bidWin ? 1 : 0)
                    .putOpt("filled", tempAd == null ? 0 : 1)
                    .putOpt("ts", ts);
            if (lastBidStub != null) {
                JSONObject bid = new JSONObject();
                bid.putOpt("stubId", maxEcpmBidAd != null ? maxEcpmBidAd.getStubId() : lastBidStub.id).putOpt("ecpm", maxEcpmBidAd != null ? maxEcpmBidAd.getPriority() : 0);
                sdkObj.putOpt("bidding", bid);
            }
            if (maxPriorityAd != null) {
                JSONObject water = new JSONObject();
                water.putOpt("stubId", maxPriorityAd.getStubId()).putOpt("ecpm", maxPriorityAd.getPriority());
                sdkObj.putOpt("waterfall", water);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 上传比较结果
        BiddingCompareHelper.getInstance().compare(sdkObj);
        LogUtils.d("loadAD", "上传比较结果:[slotId=%s,result=%s,filled=%s,ts=%s]", slotId, bidWin ? 1 : 0, ((tempAd == null ? 0 : 1)), ts);
    }

    /**
     * Returns the stub id recorded by cacheStubId, or null when no waterfall ad has loaded for
     * this slot yet.
     */
    private String getLastStubId(String slotId) {
        return new_property.get(slotId);
    }

    /**
     * Overwrites the previous id, so only the best waterfall stub from the latest request that
     * filled is kept.
     */
    private void cacheStubId(String slotId, String id) {
        new_property.put(slotId, id);
    }
}
