package com.base.framework;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ContentFrameLayout;

import com.base.framework.annonation.UI;
import com.gyf.immersionbar.ImmersionBar;

public class BaseActivity extends AppCompatActivity {

    protected boolean immersion;//是否沉浸式,默认否
    protected boolean immersionDark;//沉浸式状态栏,颜色是否为暗色,默认(不是)
    protected int statusColor;//状态栏颜色 Color.TRANSPARENT 默认透明
    protected boolean fitsSystemWindows = false;//是否设置布局下移状态栏高度 默认不是
    protected ImmersionBar immersionBar;
    protected int contentLayout;
    protected View contentView;
    protected ViewGroup.LayoutParams contentLp;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so a subclass can act before the window and any saved state
        // are restored.
        preOnCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Annotation values overwrite fields assigned in preOnCreate; fitsSystemWindows is not
        // read from the annotation.
        if (this.getClass().isAnnotationPresent(UI.class)) {
            UI layout = this.getClass().getAnnotation(UI.class);
            contentLayout = layout.value();
            immersion = layout.immersion();
            immersionDark = layout.immersionDark();
            statusColor = layout.statusBarColor();
        }
        // Status-bar setup runs before perSetContentView, so immersion flags changed there have no
        // effect.
        immersion();
        perSetContentView();
        // A layout id wins over a view set by setMContentView; with neither, onAssemble is never
        // called.
        if (contentLayout != 0) {
            setContentView(contentLayout);
        } else if (contentView != null) {
            if (contentLp != null) {
                setContentView(contentView, contentLp);
            } else {
                setContentView(contentView);
            }
        } else {
            return;
        }
        onAssemble();
        // Kotlin subclasses read contentView as this field, not as getContentView(): hold the content page there
        contentView = getContentView();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    protected void perSetContentView() {

    }

    protected void onAssemble() {

    }

    public void preOnCreate(Bundle savedInstanceState) {

    }

    private void immersion() {
        if (immersion) {
            immersionBar = ImmersionBar.with(this)
                    .statusBarDarkFont(immersionDark)
                    .fitsSystemWindows(fitsSystemWindows)
                    .navigationBarEnable(false)
                    .statusBarColorInt(statusColor);
            immersionBar.init();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns null when no content view has been set yet.
     */
    public View getContentView() {
        ContentFrameLayout frameLayout = findViewById(android.R.id.content);
        return frameLayout.getChildAt(0);
    }

    public void setMContentView(View contentView) {
        this.contentView = contentView;
    }

    public void setMContentView(View contentView, ViewGroup.LayoutParams lp) {
        this.contentView = contentView;
        contentLp = lp;
    }

    public void setMContentView(int contentLayout) {
        this.contentLayout = contentLayout;
    }
}
