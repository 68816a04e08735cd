/*
 * Splash-ad wrapper: showIn places the ad into a container the caller supplies, and setListener
 * adapts the stub's events to TroopSplashAdListener. Unlike the other wrappers, the adapter also
 * handles onSkip but does not forward it; it records the skip and reports it as the argument of
 * onClose.
 */
package com.peltalio.sdk.api;

import core.AdEventListener;
import core.AdStub;

import android.view.ViewGroup;

public class TroopSplashAd extends BaseTroopAd {
    public TroopSplashAdListener listener;

    public TroopSplashAd(AdStub ad) {
        super(ad);
    }

    /**
     * 设置广告事件监听器
     *
     * @param listener 开屏广告监听器
     */
    public void setListener(TroopSplashAdListener listener) {
        if (listener == null)
            return;
        this.listener = listener;
        if (ad != null) ad.setEventListener(new AdEventListener() {
            // Per-adapter state, false until onSkip arrives, so onClose reports true only when the
            // skip came before the close on the same adapter; calling setListener again builds a
            // new adapter with the flag reset.
            public boolean skipped = false;

            @Override
            public void onClick(AdStub inner) {
                super.onClick(inner);
                listener.onClick();
            }

            @Override
            public void onClose(AdStub inner) {
                super.onClose(inner);
                listener.onClose(skipped);
            }

            @Override
            public void onExposure(AdStub inner) {
                super.onExposure(inner);
                listener.onExposure();
            }

            @Override
            public void onSkip(AdStub inner) {
                super.onSkip(inner);
                skipped = true;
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
     * 将广告展示到指定容器
     *
     * @param container 要展示广告的容器
     */
    public void showIn(ViewGroup container) {
        // No-op when ad is null; the container is passed straight to the stub without being
        // checked here.
        if (ad != null)
            ad.showIn(container);
    }

    /**
     * 广告事件监听器
     */
    public interface TroopSplashAdListener {
        /**
         * 广告被点击
         */
        void onClick();

        /**
         * 广告被关闭
         *
         * @param skipped 广告是否被跳过的
         */
        void onClose(boolean skipped);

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
