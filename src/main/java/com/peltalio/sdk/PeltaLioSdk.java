/*
 * Static entry point for the ad SDK: it forwards setup to ExecutorHolder and AdManager and turns
 * each typed load request into one generic AdManager.loadAd call. init sets up ExecutorHolder
 * before AdManager. Each load method wraps the caller's typed listener in an
 * ADFetchCallback<AdStub> adapter that builds the matching Troop ad wrapper around the AdStub it
 * receives. The shared static flag ExecutorHolder.debug sets one failure policy for init and all
 * four loaders: a caught exception is always printed, and is rethrown to the caller only in debug
 * mode.
 */
package com.peltalio.sdk;

import core.AdManager;
import core.AdStub;
import core.ExecutorHolder;

import android.app.Activity;
import android.app.Application;

import com.peltalio.sdk.api.ADFetchCallback;
import com.peltalio.sdk.api.TroopFeedAd;
import com.peltalio.sdk.api.TroopInterstitialAd;
import com.peltalio.sdk.api.TroopSplashAd;
import com.peltalio.sdk.api.TroopVideoAd;
import com.peltalio.sdk.model.PeltaLioSlot;
import com.peltalio.sdk.model.ADType;

import java.util.Map;

/**
 * <p>
 * 初始化、配置、广告获取
 * </p>
 */
public class PeltaLioSdk {
    /**
     * Private constructor: every member is static, so callers use the class without creating an
     * instance.
     */
    private PeltaLioSdk() {
    }

    /**
     * <p>
     * 开启/关闭调试模式
     * </p>
     */
    public static void debug(boolean debug) {
        // This static flag is read by init and by every load method to decide whether a caught
        // exception is rethrown after being printed.
        ExecutorHolder.debug = debug;
    }

    /**
     * <p>
     * 获取SDK环境信息，用于检查
     * </p>
     *
     * @return SDK环境信息
     */
    public static Map<String, Object> getEnv() {
        return AdManager.getInstance().getEnv();
    }

    /**
     * <p>
     * 初始化 SDK
     * </p>
     *
     * @param appKey AppKey
     */
    public static void init(Application application, String appKey) {
        // ExecutorHolder is initialised first, then AdManager; if ExecutorHolder.init throws,
        // AdManager.init is skipped, and outside debug mode the failure is only printed, leaving
        // initialisation incomplete.
        try {
            ExecutorHolder.init(application, appKey);
            AdManager.getInstance().init(application, appKey);
        } catch (Exception e) {
            e.printStackTrace();
            if (ExecutorHolder.debug)
                throw e;
        }
    }

    /**
     * <p>
     * 申请信息流广告
     * </p>
     *
     * @param activity 当前Activity
     * @param adSlot   广告位参数
     * @param listener 广告加载回调
     */
    public static void loadFeedAd(Activity activity, PeltaLioSlot adSlot, ADFetchCallback<TroopFeedAd> listener) {
        // Adapter from the untyped AdStub result to TroopFeedAd; a null listener is allowed, so
        // loading still runs but nobody is told the outcome.
        ADFetchCallback<AdStub> callback = new ADFetchCallback<AdStub>() {
            @Override
            public void onResult(AdStub data) {
                if (listener != null)
                    listener.onResult(new TroopFeedAd(data));
            }

            @Override
            public void onError(int code, String info) {
                if (listener != null)
                    listener.onError(code, info);
            }
        };
        try {
            AdManager.getInstance().loadAd(activity, adSlot, ADType.feed, callback);
        } catch (Exception e) {
            // A synchronous failure inside loadAd is reported through the same adapter with code
            // -1, so the listener hears about it even outside debug mode; in debug mode the
            // exception is then also rethrown after that onError call.
            e.printStackTrace();
            callback.onError(-1, "SDK 发生错误");
            if (ExecutorHolder.debug)
                throw e;
        }
    }

    /**
     * <p>
     * 申请插屏广告
     * </p>
     *
     * @param activity 当前Activity
     * @param adSlot   广告位参数
     * @param listener 广告加载回调
     */
    public static void loadInterstitialAd(Activity activity, PeltaLioSlot adSlot, ADFetchCallback<TroopInterstitialAd> listener) {
        // Same adapter and error handling as loadFeedAd, producing TroopInterstitialAd instead.
        ADFetchCallback<AdStub> callback = new ADFetchCallback<AdStub>() {
            @Override
            public void onResult(AdStub data) {
                if (listener != null)
                    listener.onResult(new TroopInterstitialAd(data));
            }

            @Override
            public void onError(int code, String info) {
                if (listener != null)
                    listener.onError(code, info);
            }
        };
        try {
            AdManager.getInstance().loadAd(activity, adSlot, ADType.interstitial, callback);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(-1, "SDK 发生错误");
            if (ExecutorHolder.debug)
                throw e;
        }
    }

    /**
     * <p>
     * 申请开屏广告
     * </p>
     *
     * @param activity 当前Activity
     * @param adSlot   广告位参数
     * @param listener 广告加载回调
     */
    public static void loadSplashAd(Activity activity, PeltaLioSlot adSlot, ADFetchCallback<TroopSplashAd> listener) {
        // Same pattern again, wrapping the result in TroopSplashAd.
        ADFetchCallback<AdStub> callback = new ADFetchCallback<AdStub>() {
            @Override
            public void onResult(AdStub data) {
                if (listener != null)
                    listener.onResult(new TroopSplashAd(data));
            }

            @Override
            public void onError(int code, String info) {
                if (listener != null)
                    listener.onError(code, info);
            }
        };
        try {
            AdManager.getInstance().loadAd(activity, adSlot, ADType.splash, callback);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(-1, "SDK 发生错误");
            if (ExecutorHolder.debug)
                throw e;
        }
    }

    /**
     * <p>
     * 申请激励视频广告
     * </p>
     *
     * @param activity 当前Activity
     * @param adSlot   广告位参数
     * @param listener 广告加载回调
     */
    public static void loadVideoAd(Activity activity, PeltaLioSlot adSlot, ADFetchCallback<TroopVideoAd> listener) {
        // Same pattern again, wrapping the result in TroopVideoAd.
        ADFetchCallback<AdStub> callback = new ADFetchCallback<AdStub>() {
            @Override
            public void onResult(AdStub data) {
                if (listener != null)
                    listener.onResult(new TroopVideoAd(data));
            }

            @Override
            public void onError(int code, String info) {
                if (listener != null)
                    listener.onError(code, info);
            }
        };
        try {
            AdManager.getInstance().loadAd(activity, adSlot, ADType.video, callback);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(-1, "SDK 发生错误");
            if (ExecutorHolder.debug)
                throw e;
        }
    }

    /**
     * <p>
     * 设置应用内的用户ID
     * </p>
     *
     * @param userID 用户在当前应用内唯一ID
     */
    public static void setUserID(String userID) {
        // Stored in a static field, so the latest call overwrites any earlier value; nothing here
        // checks it, and null is stored as given.
        ExecutorHolder.userId = userID;
    }
}
