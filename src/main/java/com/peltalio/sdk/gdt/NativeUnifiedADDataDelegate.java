/*
 * Wraps a NativeUnifiedADData so that several listeners can receive its ad events instead of only
 * one. The constructor installs a single listener on the wrapped object, and that listener replays
 * each exposure, click, error and status-change callback to every listener in a list.
 * setNativeAdEventListener appends to that list rather than replacing it. Every other method
 * forwards its arguments straight to the wrapped object and returns its result unchanged, so view
 * binding, video and download control, and bidding notifications all act on the inner ad data.
 */
package com.peltalio.sdk.gdt;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.CustomizeVideo;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NativeUnifiedADDataDelegate implements NativeUnifiedADData {
    /**
     * The object every call is forwarded to; it is set once in the constructor and this class
     * never reassigns it.
     */
    private NativeUnifiedADData adData;

    /**
     * Listeners are kept in the order they were added and nothing removes them, so a listener
     * added twice is called twice for each event.
     */
    private ArrayList<NativeADEventListener> nativeADEventListeners = new ArrayList<NativeADEventListener>();

    /**
     * The argument must be non-null, because the constructor at once calls
     * setNativeAdEventListener on it. Each callback reads the list when it fires rather than
     * copying it, so listeners added at any later time still receive events.
     */
    public NativeUnifiedADDataDelegate(NativeUnifiedADData adData) {
        this.adData = adData;
        this.adData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                // Listeners must not be added while this loop runs, because the for-each walks the
                // live ArrayList and its iterator is fail-fast.
                for (NativeADEventListener listener : nativeADEventListeners) {
                    listener.onADExposed();
                }
            }

            @Override
            public void onADClicked() {
                for (NativeADEventListener listener : nativeADEventListeners) {
                    listener.onADClicked();
                }
            }

            @Override
            public void onADError(AdError adError) {
                // The same AdError instance is handed to each listener in turn.
                for (NativeADEventListener listener : nativeADEventListeners) {
                    listener.onADError(adError);
                }
            }

            @Override
            public void onADStatusChanged() {
                for (NativeADEventListener listener : nativeADEventListeners) {
                    listener.onADStatusChanged();
                }
            }
        });
    }

    @Override
    public String getCTAText() {
        return adData.getCTAText();
    }

    @Override
    public String getTitle() {
        return adData.getTitle();
    }

    @Override
    public String getDesc() {
        return adData.getDesc();
    }

    @Override
    public String getIconUrl() {
        return adData.getIconUrl();
    }

    @Override
    public String getImgUrl() {
        return adData.getImgUrl();
    }

    @Override
    public List<String> getImgList() {
        return adData.getImgList();
    }

    @Override
    public int getAdPatternType() {
        return adData.getAdPatternType();
    }

    @Override
    public boolean isAppAd() {
        return adData.isAppAd();
    }

    @Override
    public boolean isWeChatCanvasAd() {
        return adData.isWeChatCanvasAd();
    }

    @Override
    public int getAppStatus() {
        return adData.getAppStatus();
    }

    @Override
    public int getProgress() {
        return adData.getProgress();
    }

    @Override
    public long getDownloadCount() {
        return adData.getDownloadCount();
    }

    @Override
    public int getAppScore() {
        return adData.getAppScore();
    }

    @Override
    public double getAppPrice() {
        return adData.getAppPrice();
    }

    @Override
    public int getVideoDuration() {
        return adData.getVideoDuration();
    }

    @Override
    public int getPictureWidth() {
        return adData.getPictureWidth();
    }

    @Override
    public int getPictureHeight() {
        return adData.getPictureHeight();
    }

    /**
     * The listener goes into the fan-out list instead of to the wrapped ad, so this class never
     * replaces the constructor's listener on the inner object. For example, adding A and then B
     * makes one click call A and then B.
     */
    @Override
    public void setNativeAdEventListener(NativeADEventListener listener) {
        nativeADEventListeners.add(listener);
    }

    @Override
    public void negativeFeedback() {
        adData.negativeFeedback();
    }

    /**
     * The comparison is made by the wrapped object, so the argument is matched against the inner
     * ad data, not against this wrapper.
     */
    @Override
    public boolean equalsAdData(NativeUnifiedADData adData) {
        return this.adData.equalsAdData(adData);
    }

    /**
     * This method and the binding methods below it only forward their arguments; the list of event
     * listeners plays no part in them.
     */
    @Override
    public void bindAdToView(Context context, NativeAdContainer nativeAdContainer, FrameLayout.LayoutParams params, List<View> itemView) {

        adData.bindAdToView(context, nativeAdContainer, params, itemView);
    }

    @Override
    public void bindAdToView(Context context, NativeAdContainer nativeAdContainer, FrameLayout.LayoutParams params, List<View> clickViews, List<View> creativeViews) {
        adData.bindAdToView(context, nativeAdContainer, params,clickViews,creativeViews);
    }

    @Override
    public void bindAdToCustomVideo(ViewGroup viewGroup, Context context, List<View> clickViews, List<View> creativeViews) {
        adData.bindAdToCustomVideo(viewGroup,context,clickViews,creativeViews);
    }

    @Override
    public void bindImageViews(List<ImageView> imageViews, byte[] placeholder) {
        adData.bindImageViews(imageViews,placeholder);
    }

    @Override
    public void bindImageViews(List<ImageView> imageViews, int placeholderId) {
        adData.bindImageViews(imageViews,placeholderId);
    }

    @Override
    public void bindMediaView(MediaView mediaView, VideoOption videoOption, NativeADMediaListener nativeADMediaListener) {
        adData.bindMediaView(mediaView,videoOption,nativeADMediaListener);
    }

    @Override
    public void bindCTAViews(List<View> clickViews) {
        adData.bindCTAViews(clickViews);
    }

    @Override
    public void resume() {
        adData.resume();
    }

    /**
     * Only the wrapped ad is destroyed; the listener list is left as it is and still holds every
     * listener added.
     */
    @Override
    public void destroy() {
        adData.destroy();
    }

    @Override
    public void startVideo() {
        adData.startVideo();
    }

    @Override
    public void pauseVideo() {
        adData.pauseVideo();
    }

    @Override
    public void resumeVideo() {
        adData.resumeVideo();
    }

    @Override
    public void stopVideo() {
        adData.stopVideo();
    }

    @Override
    public void setVideoMute(boolean b) {
        adData.setVideoMute(b);
    }

    @Override
    public int getVideoCurrentPosition() {
        return adData.getVideoCurrentPosition();
    }

    @Override
    public void pauseAppDownload() {
        adData.pauseAppDownload();
    }

    @Override
    public void resumeAppDownload() {
        adData.resumeAppDownload();
    }

    @Override
    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return adData.getAppMiitInfo();
    }

    @Override
    public String getButtonText() {
        return adData.getButtonText();
    }

    @Override
    public CustomizeVideo getCustomizeVideo() {
        return adData.getCustomizeVideo();
    }

    @Override
    public String getECPMLevel() {
        return adData.getECPMLevel();
    }

    @Override
    public int getECPM() {
        return adData.getECPM();
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return adData.getExtraInfo();
    }

    @Override
    public boolean isValid() {
        return adData.isValid();
    }

    @Override
    public String getApkInfoUrl() {
        return adData.getApkInfoUrl();
    }

    @Override
    public void setDownloadConfirmListener(DownloadConfirmListener downloadConfirmListener) {
        // Unlike event listeners, the download-confirm and negative-feedback listeners are passed
        // straight through, so a second call is handled only by the wrapped object.
        adData.setDownloadConfirmListener(downloadConfirmListener);
    }

    /**
     * The int and map overloads of the win and loss notifications each go to the matching overload
     * on the wrapped ad, with the values unchanged.
     */
    @Override
    public void sendWinNotification(int i) {
        adData.sendWinNotification(i);
    }

    @Override
    public void sendWinNotification(Map<String, Object> map) {
        adData.sendWinNotification(map);
    }

    @Override
    public void sendLossNotification(int i, int i1, String s) {
        adData.sendLossNotification(i,i1,s);
    }

    @Override
    public void sendLossNotification(Map<String, Object> map) {
        adData.sendLossNotification(map);
    }

    @Override
    public void setBidECPM(int i) {
        adData.setBidECPM(i);
    }

    @Override
    public void setNegativeFeedbackListener(NegativeFeedbackListener negativeFeedbackListener) {
        adData.setNegativeFeedbackListener(negativeFeedbackListener);
    }
}
