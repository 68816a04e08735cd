/*
 * Rewarded-video wrapper: show(Activity) asks the AdStub to play the ad, and setListener adapts
 * the stub's AdEventListener callbacks to TroopVideoAdListener. Besides the click, close,
 * exposure, show and error events the other wrappers forward, this adapter also passes on playback
 * completion and the reward. The reward's String payload goes through unchanged. Every adapter
 * method invokes the base AdEventListener behaviour before forwarding.
 */
package com.peltalio.sdk.api;

import core.AdEventListener;
import core.AdStub;

import android.app.Activity;

/**
 * <p>
 * 视频广告
 * </p>
 */
public class TroopVideoAd extends BaseTroopAd {
    /**
     * Holds the last non-null listener given to setListener; it receives events only if ad was
     * non-null at that moment.
     */
    public TroopVideoAdListener listener;

    public TroopVideoAd(AdStub ad) {
        super(ad);
    }

    /**
     * 设置广告事件监听器
     *
     * @param listener 激励视频广告监听器
     */
    public void setListener(TroopVideoAdListener listener) {
        // A null argument returns early, keeping any earlier listener and adapter.
        if (listener == null)
            return;
        this.listener = listener;
        if (ad != null) ad.setEventListener(new AdEventListener() {
            @Override
            public void onClick(AdStub inner) {
                super.onClick(inner);
                listener.onClick();
            }

            @Override
            public void onClose(AdStub inner) {
                super.onClose(inner);
                listener.onClose();
            }

            @Override
            public void onCompleted(AdStub inner) {
                super.onCompleted(inner);
                listener.onCompleted();
            }

            @Override
            public void onExposure(AdStub inner) {
                super.onExposure(inner);
                listener.onExposure();
            }

            @Override
            public void onShow(AdStub inner) {
                super.onShow(inner);
                listener.onShow();
            }

            // The reward string from the stub is forwarded as-is; this adapter neither parses nor
            // stores it.
            @Override
            public void onReward(String inner) {
                super.onReward(inner);
                listener.onReward(inner);
            }

            @Override
            public void onError(int code, String info) {
                super.onError(code, info);
                listener.onError(code, info);
            }
        });
    }

    /**
     * 展示激励视频广告
     *
     * @param activity 当前Activity
     */
    public void show(Activity activity) {
        // Does nothing without a stub, so neither onShow nor onError will follow.
        if (ad != null)
            ad.show(activity);
    }

    /**
     * <p>
     * 激励视频监听器
     * </p>
     */
    public interface TroopVideoAdListener {
        /**
         * 广告被点击
         */
        void onClick();

        /**
         * 广告被关闭
         */
        void onClose();

        /**
         * 广告完整播放完毕
         */
        void onCompleted();

        /**
         * 广告被曝光
         */
        void onExposure();

        /**
         * 广告展示
         */
        void onShow();

        /**
         * 达到奖励标准
         *
         * @param reward 奖励信息
         */
        void onReward(String reward);

        /**
         * 广告事件错误
         *
         * @param code 错误代号
         * @param info 错误信息
         */
        void onError(int code, String info);
    }
}
