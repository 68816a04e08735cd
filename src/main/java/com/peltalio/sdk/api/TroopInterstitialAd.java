/*
 * Interstitial-ad wrapper: show(Activity) asks the AdStub to display itself, and setListener
 * bridges the stub's click, close, exposure, show and error callbacks to
 * TroopInterstitialAdListener, running the base behaviour before forwarding. With a null stub both
 * operations do nothing.
 */
package com.peltalio.sdk.api;

import core.AdEventListener;
import core.AdStub;

import android.app.Activity;

public class TroopInterstitialAd extends BaseTroopAd {
    public TroopInterstitialAdListener listener;

    public TroopInterstitialAd(AdStub ad) {
        super(ad);
    }

    /**
     * 设置广告事件监听器
     *
     * @param listener 广告事件监听器
     */
    public void setListener(TroopInterstitialAdListener listener) {
        // Null listeners are ignored so an earlier one stays in effect; each non-null call passes
        // a fresh adapter to the stub.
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
            public void onExposure(AdStub inner) {
                super.onExposure(inner);
                listener.onExposure();
            }

            @Override
            public void onShow(AdStub inner) {
                super.onShow(inner);
                listener.onShow();
            }

            @Override
            public void onError(int code, String info) {
                super.onError(code, info);
                listener.onError(code, info);
            }
        });
    }

    /**
     * 展示广告
     *
     * @param activity 当前Activity
     */
    public void show(Activity activity) {
        // Silently does nothing when ad is null, so no error event reaches the listener in that
        // case.
        if (ad != null)
            ad.show(activity);
    }

    /**
     * 广告事件监听器
     */
    public interface TroopInterstitialAdListener {
        /**
         * 广告被点击
         */
        void onClick();

        /**
         * 广告被关闭
         */
        void onClose();

        /**
         * 广告被曝光
         */
        void onExposure();

        /**
         * 广告展示
         */
        void onShow();

        /**
         * 广告事件错误
         *
         * @param code 错误代号
         * @param info 错误信息
         */
        void onError(int code, String info);
    }
}
