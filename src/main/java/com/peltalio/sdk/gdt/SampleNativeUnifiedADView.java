/*
 * Custom layout that renders one NativeUnifiedADData into views inflated from R.layout.feedview.
 * Every constructor funnels into init, which inflates the layout and caches the child views in
 * public fields. setAdData then fills in text and picks which media section to show from the
 * data's pattern type. It registers clickable and image views with the ad data through
 * bindAdToView and bindImageViews, and for the video pattern it wires a MediaView with play, pause
 * and stop buttons. updateAdAction sets the download button's label from the data, and
 * setOnCloseClickListener lets the host react to the close view.
 */
package com.peltalio.sdk.gdt;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltalio.sdk.R;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class SampleNativeUnifiedADView extends RelativeLayout {
    public ImageView posterView;
    public ImageView logoView;
    public TextView titleView;
    public TextView descView;
    public Button downloadButton;
    public Button ctaButton;

    public View threeImageContainer;
    public View videoButtonsContainer;
    public Button playButton;
    public Button pauseButton;
    public Button stopButton;
    public CheckBox muteCheckBox;
    public MediaView mediaView;

    public View closeView;

    public NativeAdContainer adContainer;
    public NativeUnifiedADData adData;

    public SampleNativeUnifiedADView(Context context) {
        super(context);
        init();
    }

    public SampleNativeUnifiedADView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SampleNativeUnifiedADView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SampleNativeUnifiedADView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Set to adData.hashCode() on every setAdData call; stays 0 until the first call.
     */
    public int adHashCode;

    /**
     * Runs from every constructor: inflate attaches the feedview layout as children of this view,
     * so each findViewById below searches that tree. An id missing from the layout leaves its
     * field null; of these fields only closeView is null-checked later.
     */
    private void init() {
        inflate(getContext(), R.layout.feedview, this);
        closeView = findViewById(R.id.close);
        mediaView = (MediaView) findViewById(R.id.gdt_media_view);
        logoView = (ImageView) findViewById(R.id.img_logo);
        posterView = (ImageView) findViewById(R.id.img_poster);
        titleView = (TextView) findViewById(R.id.text_title);
        descView = (TextView) findViewById(R.id.text_desc);
        downloadButton = (Button) findViewById(R.id.btn_download);
        ctaButton = (Button) findViewById(R.id.btn_cta);
        adContainer = (NativeAdContainer) findViewById(R.id.native_ad_container);
        videoButtonsContainer = findViewById(R.id.video_btns_container);
        playButton = (Button) findViewById(R.id.btn_play);
        pauseButton = (Button) findViewById(R.id.btn_pause);
        stopButton = (Button) findViewById(R.id.btn_stop);
        muteCheckBox = (CheckBox) findViewById(R.id.btn_mute);
        threeImageContainer = findViewById(R.id.native_3img_ad_container);
    }

    /**
     * adData must be non-null because it is dereferenced before any check; all optional sections
     * are hidden again on each call, so a previous ad's section does not stay visible when new
     * data is bound.
     */
    public void setAdData(NativeUnifiedADData adData) {
        this.adData = adData;
        Log.e("adtype", adData.getAdPatternType() + "");
        // Only the logo's visibility follows the icon URL: hidden when it is null or empty.
        if (TextUtils.isEmpty(adData.getIconUrl())) {
            logoView.setVisibility(GONE);
        } else {
            logoView.setVisibility(VISIBLE);
        }
        titleView.setText(adData.getTitle());
        adHashCode = adData.hashCode();
        descView.setText(adData.getDesc());

        // Reset every optional section before the pattern check so only the current pattern's
        // section ends up visible; pattern types other than 1 to 4 leave all four hidden.
        posterView.setVisibility(GONE);
        mediaView.setVisibility(GONE);
        videoButtonsContainer.setVisibility(GONE);
        threeImageContainer.setVisibility(GONE);

        List<View> clickableViews = new ArrayList<View>();
        List<ImageView> customImageViews = new ArrayList<ImageView>();
        // The download button is clickable for every pattern; the branches below add the poster or
        // the three-image container, so the video pattern registers this button alone.
        clickableViews.add(downloadButton);

        // Example: pattern 4 takes this branch, showing posterView and registering it both as
        // clickable and as the only custom image view, so bindImageViews gets a list of one.
        if (adData.getAdPatternType() == 1
                || adData.getAdPatternType() == 4) {       // 大图样式
            posterView.setVisibility(VISIBLE);
            clickableViews.add(posterView);
            customImageViews.add(posterView);
        } else if (adData.getAdPatternType() == 3) {       // 三图样式
            threeImageContainer.setVisibility(VISIBLE);
            clickableViews.add(threeImageContainer);

            // The three images are looked up under adContainer and registered as image views only;
            // clicks on them reach the ad through their container, which was added above.
            customImageViews.add((ImageView) adContainer.findViewById(R.id.img_1));
            customImageViews.add((ImageView) adContainer.findViewById(R.id.img_2));
            customImageViews.add((ImageView) adContainer.findViewById(R.id.img_3));
        }

        // Called for every pattern, before image and media binding, once the clickable list is
        // complete.
        adData.bindAdToView(getContext(), adContainer, null, clickableViews);

        // 绑定自定义图片View
        if (!customImageViews.isEmpty()) {
            // Skipped for the video pattern and unknown patterns, whose image list is empty.
            adData.bindImageViews(customImageViews, 0);
        }


        if (adData.getAdPatternType() == 2) {       // 视频样式

            // initVideo
            VideoOption.Builder builder = new VideoOption.Builder();
            // ALWAYS lets playback start without pressing play; the buttons below still call
            // start, pause and stop on the ad data directly.
            builder.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS);
            builder.setAutoPlayMuted(false); // 自动播放时为有声状态
            builder.setDetailPageMuted(false); // 视频详情页播放时为有声状态
            builder.setNeedCoverImage(true); // 视频播放前、后、错误时的前景图片展示，都受这个参数控制
            builder.setNeedProgressBar(false); // 控制视频是否有进度条
            // 当视频区域点击时，是否可进入详情页
            builder.setEnableDetailPage(true);
            // enableUserControl 参数用于控制是否允许用户操作播放器，传值为true的时候为允许操作播放器，传值为false的时候为不允许操作播放器，也就是说只展示不允许操作
            builder.setEnableUserControl(false);

            VideoOption videoOption = builder.build();

            mediaView.setVisibility(VISIBLE);
            videoButtonsContainer.setVisibility(VISIBLE);
            // One listener serves all three buttons and tells them apart by identity, so playback
            // stays controllable from these buttons even with user control of the player turned
            // off.
            OnClickListener videoButtonListener = new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (v == playButton) {
                        adData.startVideo();
                    } else if (v == pauseButton) {
                        adData.pauseVideo();
                    } else if (v == stopButton) {
                        adData.stopVideo();
                    }
                }
            };
            playButton.setOnClickListener(videoButtonListener);
            pauseButton.setOnClickListener(videoButtonListener);
            stopButton.setOnClickListener(videoButtonListener);

            /** 调用bindMediaView方法绑定视频View */
            adData.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {

                // Every media callback only logs under the tag NativeADMediaListener; none changes
                // any view state.
                @Override
                public void onVideoInit() {
                    Log.d("NativeADMediaListener", "onVideoInit: ");
                }

                @Override
                public void onVideoLoading() {
                    Log.d("NativeADMediaListener", "onVideoLoading: ");
                }

                @Override
                public void onVideoReady() {
                    Log.d("NativeADMediaListener", "onVideoReady");
                }

                @Override
                public void onVideoLoaded(int videoDuration) {
                    Log.d("NativeADMediaListener", "onVideoLoaded: ");
                }

                @Override
                public void onVideoStart() {
                    Log.d("NativeADMediaListener", "onVideoStart");
                }

                @Override
                public void onVideoPause() {
                    Log.d("NativeADMediaListener", "onVideoPause: ");
                }

                @Override
                public void onVideoResume() {
                    Log.d("NativeADMediaListener", "onVideoResume: ");
                }

                @Override
                public void onVideoCompleted() {
                    Log.d("NativeADMediaListener", "onVideoCompleted: ");
                }

                @Override
                public void onVideoError(AdError error) {
                    Log.d("NativeADMediaListener", "onVideoError: ");
                }

                @Override
                public void onVideoStop() {
                    Log.d("NativeADMediaListener", "onVideoStop");
                }

                @Override
                public void onVideoClicked() {
                    Log.d("NativeADMediaListener", "onVideoClicked");
                }
            });
        }

        // Runs last so the button label matches the data just bound.
        updateAdAction();
    }

    /**
     * closeView is null when the layout lacks the close id; the listener is then dropped silently.
     */
    public void setOnCloseClickListener(OnClickListener listener) {
        if (closeView != null) closeView.setOnClickListener(listener);
    }

    /**
     * Public and null-safe, so it can be called before setAdData or later to refresh the download
     * button's label from the current data.
     */
    public void updateAdAction() {
        if (adData != null) {
            downloadButton.setText(adData.getButtonText());
        }
    }

}
