package com.base.framework.toolbar;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.base.framework.BaseActivity;
import com.base.framework.R;
import com.base.framework.annonation.ToolBar;

import java.lang.annotation.Annotation;

public class ToolBarActivity extends BaseActivity {
    private static final String TAG = "ToolBarActivity";

    public interface ToolBarManager {
        void init(Activity activity, Toolbar toolbar, ToolBar info);

        void needBack(Drawable drawable, CharSequence value);

        void setBackListener(View.OnClickListener onclick);

        void addLeft(Drawable drawable, View.OnClickListener onClickListener);

        void addLeft(CharSequence value, View.OnClickListener onClickListener);

        void addRight(Drawable drawable, View.OnClickListener onClickListener);

        void addRight(CharSequence value, View.OnClickListener onClickListener);

        void removeLeft(int index);

        void removeRight(int index);

        void setTxtColor(int color);

        void setBg(int res);

        void setTitle(CharSequence title);
    }


    /**
     * The layout must contain a Toolbar with id TOOLBAR and a FrameLayout with id CONTENT.
     */
    public static final int LAYOUT_ID = R.layout.base_activity_toobar;  //默认的toolBar布局
    private static final int TOOLBAR_ID = R.id.TOOLBAR; //toolBar id 必须为 R.id.TOOLBAR
    private Toolbar toolBar;  //toolBar
    private ToolBar annotation;  // toolBar 的属性 可以用 这个 注解 开配置
    private ToolBarManager DEF_MANAGER = new MToolManager();
    private ToolBarManager toolbarManager = DEF_MANAGER;  //toolBar 管理器

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After onDestroy both managers are null, so any toolbar method called later throws
        // NullPointerException.
        DEF_MANAGER = null;
        toolbarManager = null;
    }

    /**
     * 设置 toolbar 管理
     *
     * @param toolbarManager
     */
    public void setToolbarManager(ToolBarManager toolbarManager) {
        this.toolbarManager = toolbarManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // fitsSystemWindows is set before super.onCreate so it is already in place while the base
        // class sets up the content.
        if (getClass().isAnnotationPresent(ToolBar.class)) {
            annotation = getClass().getAnnotation(ToolBar.class);
            if (annotation != null) {
                //annotation 有值 就表示用 toolBar 因此，修改 尾页 为 包裹 子页
                fitsSystemWindows = true;
            }
        }
        super.onCreate(savedInstanceState);
        //annotation 有值 就表示用 toolBar 因此，上面 已经 修改 尾页 为 包裹 子页了
        if (annotation != null) {
            // Runs after super.onCreate because the toolbar is found by findViewById, which needs
            // the content to be set.
            initToolBar();
        }
    }

    private int tContentId;
    private View tContentView;

    /**
     * 取出 设置进来的 布局 id  或者 view
     * 然后 将 父页 (即 base_activity_toobar 布局)的 布局id 赋予 contentLayout
     * 为了 在 初始化 子页时，实例化真正的 回调 内容页
     */
    @Override
    protected void perSetContentView() {
        super.perSetContentView();
        //将 要 设置 进来的 布局id  或者 view 取出
        //并把 contentLayout 和 contentView 恢复原始状态
        if (annotation != null) {
            // The caller's layout id or view is saved and the wrapper layout used instead.
            // assemble later puts it back inside CONTENT.
            tContentId = contentLayout;
            tContentView = contentView;
            contentView = null;
            contentLayout = LAYOUT_ID;
        }
    }

    @Override
    protected void onAssemble() {
        super.onAssemble();
        //最后 将 装配好 的 base_activity_toobar 内容 容器 放入 真正 的 内容页
        if (annotation != null) {
            assemble();
        }
    }

    /**
     * 将 取出的 内容页 放入 base_activity_toobar 的 CONTENT 容器
     */
    private void assemble() {
        //将 最外层的 父页 base_activity_toobar 内容 容器 找出
        FrameLayout framLayout = findViewById(R.id.CONTENT);
        //将 待填充的 布局id 取出，用 LayoutInflater 填充
        if (tContentId != 0) {
            // A layout id takes precedence over a view when both were given. It is inflated
            // directly into CONTENT.
            getLayoutInflater().inflate(tContentId, framLayout, true);
        } else if (tContentView != null) {
            //填充 整个 容器
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            framLayout.addView(tContentView, layoutParams);
        }
    }

    /**
     * 设置 返回 图标 和  文字
     *
     * @param resId
     */
    public void needBack(int resId, CharSequence value) {
        Drawable top = getDrawable(resId);
        toolbarManager.needBack(top, value);
    }

    /**
     * 设置 返回  监听
     *
     * @param onClickListener
     */
    public void setBackListener(View.OnClickListener onClickListener) {
        toolbarManager.setBackListener(onClickListener);
    }


    /**
     * 添加 左边 菜单 icon
     *
     * @param resid           icon id
     * @param onClickListener 事件
     */
    public void addToolBarLeft(int resid, View.OnClickListener onClickListener) {
        Drawable top = getDrawable(resid);
        toolbarManager.addLeft(top, onClickListener);
    }

    /**
     * 添加 右边 菜单 icon
     *
     * @param resid           icon id
     * @param onClickListener 事件
     */
    public void addToolBarRight(int resid, View.OnClickListener onClickListener) {
        Drawable top = getDrawable(resid);
        toolbarManager.addRight(top, onClickListener);
    }

    /**
     * 添加 右边 菜单 文字
     *
     * @param value           文字
     * @param onClickListener 事件
     */
    public void addToolBarRight(CharSequence value, View.OnClickListener onClickListener) {
        toolbarManager.addRight(value, onClickListener);
    }

    /**
     * 添加 左边 菜单 文字
     *
     * @param value           文字
     * @param onClickListener 事件
     */
    public void addToolBarLeft(CharSequence value, View.OnClickListener onClickListener) {
        toolbarManager.addLeft(value, onClickListener);
    }

    /**
     * 删除 左边 菜单 某个 位置
     *
     * @param index
     */
    public void removeToolBarLeft(int index) {
        toolbarManager.removeLeft(index);
    }

    /**
     * 设置文字颜色
     *
     * @param color
     */
    public void setToolBarTxtColor(int color) {
        toolbarManager.setTxtColor(color);
    }

    /**
     * 设置背景
     *
     * @param bgRes
     */
    public void setToolBarBg(int bgRes) {
        toolbarManager.setBg(bgRes);
    }


    /**
     * 删除 右边 菜单 某个 位置
     *
     * @param index
     */
    public void removeToolBarRight(int index) {
        toolbarManager.removeRight(index);
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setToolBarTitle(CharSequence title) {
        toolbarManager.setTitle(title);
    }

    /**
     * 设置 toolBar ，用 这个方法 就要全盘托管的 toolBar了
     *
     * @param mbar
     */
    public void setTitleBar(Toolbar mbar) {
        toolBar = mbar;
        //没有 注解 时 使用 默认 属性
        if (annotation == null) {
            // Defaults when the class has no @ToolBar. needBack is false, so both left slots can
            // hold menus.
            annotation = new ToolBar() {
                public String backValue() {
                    return "返回";
                }

                public String title() {
                    return "";
                }

                public int backIcon() {
                    return R.drawable.back;
                }

                public int bg() {
                    return 0;
                }

                public int txtColor() {
                    return 0;
                }

                public boolean needBack() {
                    return false;
                }

                public Class<? extends Annotation> annotationType() {
                    return ToolBar.class;
                }
            };
        }
        // The manager is initialised before setSupportActionBar, matching initToolBar's order.
        toolbarManager.init(this, toolBar, annotation);
        //将 自定义的 ToolBar 设置为 ActionBar
        setSupportActionBar(toolBar);
    }

    /**
     * 初始化 toolbar
     */
    private void initToolBar() {
        //尝试寻找，开发者设置的 toolBar （在 部分 自定义的 布局文件中）
        Toolbar toolbar = findViewById(TOOLBAR_ID);
        toolBar = toolbar;
        if (toolBar == null) {
            //自定义的 布局文件 中不含有 toolBar 或者 toolBar id ！= R.id.TOOLBAR
            Log.w(TAG, "布局layout 中不含有 toolBar 或者 toolBar id ！= R.id.TOOLBAR");
            // When no toolbar is found, the manager is never initialised.
            return;
        }
        //自定义的 ToolBar 设置为 ActionBar
        toolbarManager.init(this, toolBar, annotation);
        setSupportActionBar(toolBar);
    }

    /**
     * 使用 toolBar 时 返回 CONTENT 容器 中的 真正 内容页
     *
     * @return
     */
    @Override
    public View getContentView() {
        if (annotation != null) {
            FrameLayout framLayout = findViewById(R.id.CONTENT);
            if (framLayout == null) {
                return super.getContentView();
            }
            // Returns the caller's content, the first child of CONTENT, or null if nothing was
            // added.
            return framLayout.getChildAt(0);
        } else {
            return super.getContentView();
        }
    }
}
