/*
 * Builds and drives a custom toolbar. init inflates view_toolbar into the given Toolbar and
 * applies the ToolBar annotation's background, text colour, title and back button. It also fixes
 * which slots can hold left and right menus. Menus are kept as ToolMenu lists, one per side, and
 * every add or remove rebuilds that side's slots in order, showing an icon or text and storing the
 * item's listener in a SparseArray keyed by view id. Each view fetched through findViewById gets
 * this object as its click listener, and onClick forwards to the listener stored for that id. init
 * must run first, because it creates the views every other method uses.
 */
package com.base.framework.toolbar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;

import com.base.framework.R;
import com.base.framework.annonation.ToolBar;

import java.util.ArrayList;

public class MToolManager implements ToolBarActivity.ToolBarManager, View.OnClickListener {
    private static final String TAG = "MToolManager";
    /**
     * Maps a slot's view id to the listener run when it is clicked; an id with no entry ignores
     * clicks.
     */
    private SparseArray<View.OnClickListener> onClicks = new SparseArray<>(8);
    private ArrayList<ToolMenu> leftToolMenus = new ArrayList<>();
    /**
     * Ordered view ids of the left menu slots, where the n-th left menu goes into the n-th id. It
     * holds left2 only when init finds no back button.
     */
    private ArrayList<Integer> leftIds = new ArrayList<>();

    private ArrayList<ToolMenu> rightToolMenus = new ArrayList<>();
    /**
     * The right slots, right1 then right2.
     */
    private ArrayList<Integer> rightIds = new ArrayList<>();

    private ToolBar info;

    private View view;
    private Toolbar toolbar;
    AppCompatImageButton toolbarBackIcon;
    AppCompatTextView toolbarBackTxt;
    AppCompatTextView toolbarTitle;
    AppCompatTextView toolbarLeft1;
    AppCompatTextView toolbarLeft2;
    AppCompatTextView toolbarRight1;
    AppCompatTextView toolbarRight2;

    private Activity activity;

    @Override
    public void init(final Activity activity, Toolbar toolbar, ToolBar info) {
        this.activity = activity;
        this.toolbar = toolbar;
        this.info = info;
        int bgid = info.bg();
        // A zero resource id keeps the toolbar's current background; a zero txtColor likewise
        // keeps the layout's colours.
        if (bgid != 0) toolbar.setBackgroundResource(bgid);

        // Clears the existing children and the platform title so only the inflated layout shows,
        // and zero insets let it span the full width.
        toolbar.removeAllViews();
        toolbar.setTitle("");
        toolbar.setContentInsetsAbsolute(0, 0);
        view = LayoutInflater.from(activity).inflate(R.layout.view_toolbar, toolbar, true);
        leftIds.add(R.id.toolbar_left1);
        rightIds.add(R.id.toolbar_right1);
        rightIds.add(R.id.toolbar_right2);
        toolbarBackIcon = findViewById(R.id.toolbar_backicon);
        toolbarBackTxt = findViewById(R.id.toolbar_backtxt);
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarLeft1 = findViewById(R.id.toolbar_left1);
        toolbarLeft2 = findViewById(R.id.toolbar_left2);
        toolbarRight1 = findViewById(R.id.toolbar_right1);
        toolbarRight2 = findViewById(R.id.toolbar_right2);
        int c = info.txtColor();
        if (c != 0) {
            setTxtColor(activity.getColor(c));
        }

        String title = info.title();
        // An empty or null title falls back to the app name.
        if (TextUtils.isEmpty(title)) {
            title = activity.getString(R.string.app_name);
        }
        toolbarTitle.setText(title);

        // By default the back button finishes the activity; setBackListener can replace this later
        // because it overwrites the same two map entries.
        if (info.needBack()) {
            needBack(getNavigationDrawable(info.backIcon()), info.backValue());
            setBackListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        } else {
            // 无返回键时，左侧第二个位置可用于菜单
            leftIds.add(R.id.toolbar_left2);
        }

    }

    private Drawable getNavigationDrawable(int iconRes) {
        // A zero id, or any resource whose entry name is "back", becomes ic_toolbar_back_ios; an
        // id that cannot be resolved is kept as given.
        int icon = shouldUseDefaultBackIcon(iconRes) ? R.drawable.ic_toolbar_back_ios : iconRes;
        return activity.getDrawable(icon) ;
    }

    private boolean shouldUseDefaultBackIcon(int iconRes) {
        if (iconRes == 0) {
            return true;
        }
        try {
            String entryName = activity.getResources().getResourceEntryName(iconRes);
            return "back".equals(entryName);
        } catch (Exception ignored) {
            return false;
        }
    }



    public void setTitle(CharSequence title) {
        toolbarTitle.setText(title);
    }

    @Override
    public void needBack(Drawable drawable, CharSequence value) {
        toolbarBackIcon.setVisibility(View.VISIBLE);
        // The icon is always tinted white, whatever the text colour; mutate keeps the tint off
        // other users of the same drawable.
        toolbarBackIcon.setImageDrawable(getWhiteNavigationIcon(drawable));
        toolbarBackTxt.setVisibility(View.VISIBLE);
        toolbarBackTxt.setText(value);
    }

    public void setBackListener(View.OnClickListener onclick) {
        // The icon and the text share one listener, so tapping either part of the back button does
        // the same thing.
        onClicks.put(R.id.toolbar_backicon, onclick);
        onClicks.put(R.id.toolbar_backtxt, onclick);
    }

    /**
     * For each left slot id, this drops the old listener and then either fills the slot from the
     * menu at the same index or hides it. With one menu and slots [left1, left2], left1 shows the
     * menu and left2 is hidden. An icon is drawn as the view background with empty text; otherwise
     * the text is set and any old background is cleared.
     */
    private void validateLefts() {
        int size = leftToolMenus.size();
        for (int index = 0; index < leftIds.size(); index++) {
            int id = leftIds.get(index);
            onClicks.remove(id);
            AppCompatTextView textView = findViewById(id);
            if (index < size) {
                ToolMenu top = leftToolMenus.get(index);
                textView.setVisibility(View.VISIBLE);
                textView.setText("");
                if (top.icon != null) {
                    textView.setBackgroundDrawable(top.icon);
                    textView.setText("");
                } else {
                    textView.setText(top.value);
                    textView.setBackgroundDrawable(null);
                }
                onClicks.put(id, top.onClickListener);
            } else {
                textView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The same rebuild as validateLefts, applied to the two right slots.
     */
    private void validateRights() {
        int size = rightToolMenus.size();
        for (int index = 0; index < rightIds.size(); index++) {
            int id = rightIds.get(index);
            onClicks.remove(id);
            AppCompatTextView textView = findViewById(id);
            if (index < size) {
                ToolMenu top = rightToolMenus.get(index);
                textView.setVisibility(View.VISIBLE);
                textView.setText("");
                if (top.icon != null) {
                    textView.setBackgroundDrawable(top.icon);
                    textView.setText("");
                } else {
                    textView.setText(top.value);
                    textView.setBackgroundDrawable(null);
                }
                onClicks.put(id, top.onClickListener);
            } else {
                textView.setVisibility(View.GONE);
            }
        }

    }

    public void addLeft(Drawable drawable, View.OnClickListener onClickListener) {
        // Allows at most two left menus, and only one while a back button is shown, matching the
        // slots set up in init.
        if (leftToolMenus.size() >= 2) {
            Log.w(TAG, "left no space!!!");
            return;
        }
        if (info.needBack() && leftToolMenus.size() >= 1) {
            Log.w(TAG, "left no space!!!");
            return;
        }
        ToolMenu menu = new ToolMenu(drawable, null, onClickListener);
        leftToolMenus.add(menu);
        validateLefts();
    }

    public void addLeft(CharSequence value, View.OnClickListener onClickListener) {
        if (leftToolMenus.size() >= 2) {
            Log.w(TAG, "left no space!!!");
            return;
        }
        if (info.needBack() && leftToolMenus.size() >= 1) {
            Log.w(TAG, "left no space!!!");
            return;
        }
        ToolMenu menu = new ToolMenu(null, value, onClickListener);
        leftToolMenus.add(menu);
        validateLefts();
    }

    public void addRight(Drawable drawable, View.OnClickListener onClickListener) {
        // The right side holds at most two menus, one per right slot.
        if (rightToolMenus.size() >= 2) {
            Log.w(TAG, "right no space!!!");
            return;
        }
        ToolMenu menu = new ToolMenu(drawable, null, onClickListener);
        rightToolMenus.add(menu);
        validateRights();
    }

    public void addRight(CharSequence value, View.OnClickListener onClickListener) {
        if (rightToolMenus.size() >= 2) {
            Log.w(TAG, "right no space!!!");
            return;
        }
        ToolMenu menu = new ToolMenu(null, value, onClickListener);
        rightToolMenus.add(menu);
        validateRights();
    }

    /**
     * An index outside the list throws from ArrayList.remove; menus after it move down one slot
     * when the side is rebuilt.
     */
    public void removeLeft(int index) {
        leftToolMenus.remove(index);
        validateLefts();
    }

    public void removeRight(int index) {
        rightToolMenus.remove(index);
        validateRights();
    }

    /**
     * Applies to all six text views, hidden slots included, so menus added later keep the colour.
     */
    public void setTxtColor(int color) {
        toolbarBackTxt.setTextColor(color);
        toolbarTitle.setTextColor(color);
        toolbarLeft1.setTextColor(color);
        toolbarLeft2.setTextColor(color);
        toolbarRight1.setTextColor(color);
        toolbarRight2.setTextColor(color);
    }

    public void setBg(int bgRes) {
        toolbar.setBackgroundResource(bgRes);
    }

    /**
     * Searches only the inflated toolbar layout and registers this manager as the click listener
     * of each view it returns, which is how slot clicks reach onClick. The cast is unchecked, so a
     * wrong target type fails at the caller's assignment.
     */
    public <T extends View> T findViewById(int id) {
        View v = this.view.findViewById(id);
        v.setOnClickListener(this);
        return (T) v;
    }

    @Override
    public void onClick(View v) {
        // The lookup uses the clicked view's id, so a listener belongs to the slot, not to a menu
        // object.
        View.OnClickListener onClickListener = onClicks.get(v.getId());
        if (onClickListener != null)
            onClickListener.onClick(v);
    }

    private boolean isShow(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    private Drawable getWhiteNavigationIcon(Drawable drawable) {
        Drawable tintedDrawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(tintedDrawable, Color.WHITE);
        return tintedDrawable;
    }
}
