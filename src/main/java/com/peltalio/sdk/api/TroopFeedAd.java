/*
 * Feed-ad wrapper that exposes the AdStub's rendered view, its extra feed data and destruction,
 * and bridges the stub's AdEventListener callbacks to the simpler TroopFeedAdListener. No event
 * reaches the caller until setListener is called with a non-null listener. Each adapter method
 * runs the base AdEventListener behaviour first, then forwards the event without the AdStub
 * argument.
 */
package com.peltalio.sdk.api;

import core.AdEventListener;
import core.AdStub;

import android.view.View;

public class TroopFeedAd extends BaseTroopAd {
    /**
     * Last non-null listener given to setListener; it is stored even when ad is null, but then no
     * adapter is installed and no events are delivered to it.
     */
    public TroopFeedAdListener listener;

    public TroopFeedAd(AdStub ad) {
        super(ad);
    }

    /**
     * 销毁广告
     */
    public void destroy() {
        if (ad != null)
            ad.destroy();
    }

    /**
     * 获取渲染后的View对象
     *
     * @return 渲染后的原生信息流广告内容View对象
     */
    public View getView() {
        // Returns null when there is no stub, so callers must check before adding the view to a
        // layout.
        if (ad != null)
            return ad.getView();
        return null;
    }

    /**
     * 获取广告附加数据对象
     *
     * @return 广告附加数据对象
     */
    public Object getFeedData() {
        // Returned as a plain Object; callers cast it to whatever the stub stored under the
        // FEED_DATA key.
        if (ad != null)
            return ad.getExtra("FEED_DATA");
        return null;
    }

    /**
     * 设置广告交互事件的监听器
     *
     * @param listener 广告监听器
     */
    public void setListener(TroopFeedAdListener listener) {
        // A null listener is ignored, leaving any previously installed listener and adapter in
        // place.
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
     * 广告事件监听器
     */
    public interface TroopFeedAdListener {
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
