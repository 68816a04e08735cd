/*
 * Shows a time span as zero-padded hours, minutes and seconds in three labels and refreshes them
 * every second. setTime stores the mode and a reference time in epoch seconds. start posts a
 * runnable that reposts itself every 1000 ms and calls updateTime, which counts down to that time
 * or up from it. stop removes the pending posts. The other setters style the three labels and the
 * two further text views inflated from the view_time layout.
 */
package com.base.reactview.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.corner.CornerLinearLayout;
import com.base.reactview.R;

/**
 * 时:分:秒 计时显示组件
 */
public class TimeView extends CornerLinearLayout {
    public static final int TYPE_REVERSE = 0;//倒计时
    /**
     * Counts up from the stored time. Any type other than this one is treated as a countdown,
     * since updateTime tests only for TYPE_POSITIVE.
     */
    public static final int TYPE_POSITIVE = 1;

    public TimeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

        public TimeView(@NonNull Context context) {
        this(context, null);
    }

    public TimeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private TextView hourView;

    private TextView minuteView;
    private TextView secondView;

    private TextView m1View;
    private TextView m2View;

    private int timeType = TYPE_REVERSE;//是否正向
    /**
     * Reference moment in seconds since the epoch, compared with currentTimeMillis / 1000. The
     * default -1 in countdown mode gives a negative span, so the labels show 00 until setTime is
     * called.
     */
    private long time = -1;
    /**
     * Created on the first start and reused, so stop can remove it by identity.
     */
    private Runnable runnable;

    private void init() {
        setOrientation(HORIZONTAL);
        // Inflates into this view, so the ids below are looked up among its own children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_time, this);
        setGravity(Gravity.CENTER);

        hourView = findViewById(R.id.hour);
        minuteView = findViewById(R.id.minute);
        secondView = findViewById(R.id.second);

        m1View = findViewById(R.id.m1);
        m2View = findViewById(R.id.m2);
    }

    public void setTime(int type, long time) {
        this.timeType = type;
        // Only stores the values. The labels change on the next tick or the next start.
        this.time = time;
    }

    public void start() {
        if (runnable == null) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    // The next tick is posted before updating so the one-second chain keeps going.
                    postDelayed(this, 1000);
                    updateTime();
                }
            };
        }
        // Each call posts the runnable again, so calling start twice without stop leaves two
        // chains running. The direct update shows a value at once instead of after the first
        // second.
        postDelayed(runnable, 1000);
        updateTime();
    }

    private void updateTime() {
        long curTime = timeType == TYPE_POSITIVE ? (System.currentTimeMillis() / 1000 - time) : time - System.currentTimeMillis() / 1000;
        // A span of 0 or less, such as a countdown that has passed, shows 00 in all three labels.
        if (curTime <= 0) {
            hourView.setText("00");
            minuteView.setText("00");
            secondView.setText("00");
        } else {
            // 3725 s gives hour 1, minute 3725 % 3600 / 60 = 2 and second 5, shown as 01, 02 and
            // 05. Hours are not wrapped at 24, so 100 hours shows as 100.
            long hour = curTime / 3600;
            long minute = curTime % 3600 / 60;
            long second = curTime % 60;

            String hourText = hour >= 10 ? hour + "" : "0" + hour;
            String minuteText = minute >= 10 ? minute + "" : "0" + minute;
            String secondText = second >= 10 ? second + "" : "0" + second;

            hourView.setText(hourText);
            minuteView.setText(minuteText);
            secondView.setText(secondText);
        }
    }

    public void stop() {
        // Removes every pending post of the runnable. The labels keep the last values shown.
        this.removeCallbacks(runnable);
    }


    /**
     * The size is in pixels and applies to all five text views.
     */
    public void setTextSize(int pxSize){
        hourView.setTextSize(TypedValue.COMPLEX_UNIT_PX,pxSize);
        minuteView.setTextSize(TypedValue.COMPLEX_UNIT_PX,pxSize);
        secondView.setTextSize(TypedValue.COMPLEX_UNIT_PX,pxSize);

        m1View.setTextSize(TypedValue.COMPLEX_UNIT_PX,pxSize);
        m2View.setTextSize(TypedValue.COMPLEX_UNIT_PX,pxSize);
    }

    /**
     * Sets vertical padding pV and horizontal padding Ph on the three number labels only.
     */
    public void setLabelPadding(int pV,int Ph){
        hourView.setPadding(Ph,pV,Ph,pV);
        minuteView.setPadding(Ph,pV,Ph,pV);
        secondView.setPadding(Ph,pV,Ph,pV);
    }

    public void setPointPaddingH(int pH){
        m1View.setPadding(pH,0,pH,0);
        m2View.setPadding(pH,0,pH,0);
    }

    public void setTextColor(int color){
        hourView.setTextColor(color);
        minuteView.setTextColor(color);
        secondView.setTextColor(color);
    }


    public void setPointTextColor(int color){
        m1View.setTextColor(color);
        m2View.setTextColor(color);
    }

    public void setLabelBgColor(int color){
        // The corner radius is a fifth of the hour label's current text size, so 40 px text gives
        // 8 px corners; call this after setTextSize. Each label gets its own drawable because a
        // drawable keeps one set of bounds and one callback view.
        float radius = hourView.getTextSize()/5;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);

        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setColor(color);
        gradientDrawable2.setCornerRadius(radius);
        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);

        GradientDrawable gradientDrawable3 = new GradientDrawable();
        gradientDrawable3.setColor(color);
        gradientDrawable3.setCornerRadius(radius);
        gradientDrawable3.setShape(GradientDrawable.RECTANGLE);

        hourView.setBackground(gradientDrawable3);
        minuteView.setBackground(gradientDrawable);
        secondView.setBackground(gradientDrawable2);

    }
}
