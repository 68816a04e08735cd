/*
 * A container that turns a ReactBean description into child views, filling ${...} placeholders and
 * expression calls from a data map merged over app-wide system parameters. update copies and
 * resolves the bean tree (parseReactBean → parseReactParams, parseReactItem, parseItemsOptions),
 * then either reuses the existing children or rebuilds them through the TagProcessor registered
 * for each item's type. Each child keeps its resolved bean in view tags, which the reuse check and
 * the shared click handler read back. Rounded corners come from the resolved bean and clip both
 * the view's own drawing and its children. Every constructed instance is tracked weakly so that a
 * density, font-scale or screen-size change reloads any view whose baseline no longer matches.
 */
package com.base.reactview;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.base.CornerHelper;
import com.base.corner.Corner;
import com.gardelin.lib.vparser.method.And;
import com.gardelin.lib.vparser.method.Base64Decode;
import com.gardelin.lib.vparser.method.Base64Encode;
import com.gardelin.lib.vparser.method.Calc;
import com.gardelin.lib.vparser.method.Ceil;
import com.gardelin.lib.vparser.method.Connect;
import com.gardelin.lib.vparser.method.Echo;
import com.gardelin.lib.vparser.method.EndsWith;
import com.base.reactview.method.Eq;
import com.gardelin.lib.vparser.method.Floor;
import com.gardelin.lib.vparser.method.FormatDate;
import com.gardelin.lib.vparser.method.Ge;
import com.gardelin.lib.vparser.method.Get;
import com.gardelin.lib.vparser.method.Gt;
import com.gardelin.lib.vparser.method.IMethod;
import com.gardelin.lib.vparser.method.If;
import com.gardelin.lib.vparser.method.Le;
import com.gardelin.lib.vparser.method.Length;
import com.gardelin.lib.vparser.method.Lt;
import com.gardelin.lib.vparser.method.Matches;
import com.gardelin.lib.vparser.method.Max;
import com.gardelin.lib.vparser.method.Md5_16;
import com.gardelin.lib.vparser.method.Md5_32;
import com.gardelin.lib.vparser.method.Min;
import com.base.reactview.method.Ne;
import com.gardelin.lib.vparser.method.Or;
import com.base.reactview.method.ParseDate;
import com.gardelin.lib.vparser.method.ParseNumber;
import com.gardelin.lib.vparser.method.Random;
import com.gardelin.lib.vparser.method.ReplaceAll;
import com.gardelin.lib.vparser.method.Round;
import com.gardelin.lib.vparser.method.StartsWith;
import com.gardelin.lib.vparser.method.SubString;
import com.gardelin.lib.vparser.method.ToLowerCase;
import com.gardelin.lib.vparser.method.ToUpperCase;
import com.gardelin.lib.vparser.method.UrlDecode;
import com.gardelin.lib.vparser.method.UrlEncode;
import com.base.reactview.option.For;
import com.base.reactview.option.ForEach;
import com.base.reactview.option.Option;
import com.base.reactview.option.Remove;
import com.base.reactview.option.Set;
import com.base.reactview.tagprocessor.GroupTagProcessor;
import com.base.reactview.tagprocessor.ImageTagProcessor;
import com.base.reactview.tagprocessor.IndicatorTagProcessor;
import com.base.reactview.tagprocessor.LayerTagProcessor;
import com.base.reactview.tagprocessor.PageTagProcessor;
import com.base.reactview.tagprocessor.ScrollIndicatorTagProcessor;
import com.base.reactview.tagprocessor.ScrollTagProcessor;
import com.base.reactview.tagprocessor.TagProcessor;
import com.base.reactview.tagprocessor.TimeTagProcessor;
import com.base.reactview.tagprocessor.TxtTagProcessor;
import com.base.reactview.view.InnerHScrollView;
import com.base.view.UILayout;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReactView extends UILayout implements View.OnClickListener , Corner {
    private static final String TAG = "ReactView";
    /**
     * Maps an item's type string to the processor that creates and updates its view; a type with
     * no entry yields no view.
     */
    private static final HashMap<String, TagProcessor> PROCESSORS = new HashMap<>();
    /**
     * Maps the action of an item whose type is "op" to the Option that expands it into zero or
     * more items.
     */
    private static final HashMap<String, Option> OPTIONS = new HashMap<>();

    private static ReactClick reactClick;
    /**
     * Static, so the 300 ms click debounce in onClick is shared by every ReactView, not kept per
     * view.
     */
    private static long lastClickTime = 0;
    private static final long INTERVAL = 300L;

    /**
     * Uses US symbols and up to eight optional decimals, so 3.0 prints as "3", 0.5 as "0.5", and a
     * decimal point never becomes a comma.
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.########", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Matches ${name} where name contains no brace or dollar, so in a nested form only the
     * innermost ${...} can match.
     */
    private static final Pattern P_VAL = Pattern.compile("\\$\\{([^\\{\\}\\$]+)\\}");

    public interface ReactClick{
        /**
         * The last argument is the resolved bean's click string, or null when the view carries no
         * bean.
         */
        void onClick(ReactView reactView, View view, ReactBean reactBean, String click);
    }

    public static void setReactClick(ReactClick click) {
        ReactView.reactClick = click;
    }
    /**
     * Application context set by init; getSysParams dereferences it, so init must run before the
     * first update.
     */
    private static Context application;

    /**
     * Created on the first addOnDispatchTouchListener call and stays null until then.
     */
    private List<View.OnTouchListener> dispatchTouchListeners;

    public static void addTagProcessor(String name, TagProcessor tagProcessor) {
        // put replaces any existing processor with the same name, including the built-in ones
        // registered in the static block.
        PROCESSORS.put(name, tagProcessor);
    }

    public static void addMethod(String method, IMethod iMethod) {
        // Registered into the shared CalcExp table, so the method is visible to every ReactView,
        // not only this one.
        CalcExp.addMethod(method, iMethod);
    }

    /**
     * create ReactView with empty ReactBean
     * after this you must set ReactBean next;
     */
    public ReactView(Context context){
        // Passing null attrs routes through the attrs constructor, so init and watch still run for
        // this overload.
        this(context, (AttributeSet) null);
    }

    public ReactView(Context context, ReactBean reactBean) {
        this(context);
        // Runs after the chained constructor has called init, which getSysParams needs; the data
        // map is null.
        update(reactBean);
    }

    /**
     * create ReactView with attrs
     *
     * @param context
     * @param attrs
     */
    public ReactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Static init acts only on its first call, so later constructions do not replace the
        // stored context or configuration callback.
        init(context.getApplicationContext());
        limit = false;

        // Registers this view for reload when checkReactEnvironment finds a changed baseline.
        watch(this);
    }

    public void addOnDispatchTouchListener(View.OnTouchListener listener) {
        // Created lazily so that views without dispatch listeners keep a null list.
        if(dispatchTouchListeners == null) {
            dispatchTouchListeners = new ArrayList<>();
        }
        dispatchTouchListeners.add(listener);
    }

    /**
     * Builds the container's own style from an already resolved bean; returns null for a null
     * bean.
     */
    public UILayout.Style parseStyle(ReactBean reactBean) {
        if(reactBean == null) return null;
        UILayout.Style style = new UILayout.Style();
        // The same 360 base width that getAtom divides by.
        style.basePx = 360;
        style.bgColor = parseColor(reactBean.bgColor);
        style.borderColor = parseColor(reactBean.borderColor);
        style.borderWidth = reactBean.borderWidth;
        if(reactBean.cornerRadius != null) {
            style.cornerRLeftB = reactBean.cornerRadius.leftB;
            style.cornerRLeftT = reactBean.cornerRadius.leftT;
            style.cornerRRightB = reactBean.cornerRadius.rightB;
            style.cornerRRightT = reactBean.cornerRadius.rightT;
        }
        style.w = reactBean.w;
        style.h = reactBean.h;
        return style;
    }

    /**
     * Starts from the default params and, when a bean is given, copies its geometry, colors,
     * corners, limits and padding onto them; a null bean gives plain defaults.
     */
    public UILayout.LayoutParams generateLayoutParams(ReactBean reactBean) {
        LayoutParams lp = super.generateDefaultLayoutParams();
        if(reactBean != null) {
            // The item id becomes the alias of its layout params.
            lp.setAlias(reactBean.id);
            lp.setX(reactBean.x);
            lp.setY(reactBean.y);
            lp.setW(reactBean.w);
            lp.setH(reactBean.h);
            lp.setBgColor(parseColor(reactBean.bgColor));
            lp.setBorderWidth(reactBean.borderWidth);
            lp.setBorderColor(parseColor(reactBean.borderColor));
            if(reactBean.cornerRadius != null) {
                lp.setCornerRLeftB(reactBean.cornerRadius.leftB);
                lp.setCornerRRightB(reactBean.cornerRadius.rightB);
                lp.setCornerRLeftT(reactBean.cornerRadius.leftT);
                lp.setCornerRRightT(reactBean.cornerRadius.rightT);
            }
            lp.setMaxHeight(reactBean.maxHeight);
            lp.setMaxWidth(reactBean.maxWidth);
            lp.setPaddingBottom(reactBean.paddingBottom);
            lp.setPaddingTop(reactBean.paddingTop);
            lp.setPaddingRight(reactBean.paddingRight);
            lp.setPaddingLeft(reactBean.paddingLeft);
        }
        return lp;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Listeners run in the order they were added; the first one returning true consumes the
        // event and neither the rest nor the children see it.
        if(dispatchTouchListeners != null && dispatchTouchListeners.size() > 0) {
            for(View.OnTouchListener listener : dispatchTouchListeners) {
                boolean consume = listener.onTouch(this, ev);
                if(consume) return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Holds the unresolved bean and data as passed in, so that reload can resolve them again
     * against fresh system parameters.
     */
    private ReactBean reactBean;
    private Map data;

    public ReactBean getReactBean() {
        return this.reactBean;
    }


    /**
     * @see #update(ReactBean reactBean, Map data)
     * @param reactBean reactBean
     */
    public void update(ReactBean reactBean) {
        // Passes null data, so only system parameters are available to placeholders.
        update(reactBean, null);
    }

    /**
     * @param reactBean
     * @param data will parse reactBean var from data
     */
    public void update(ReactBean reactBean, Map data) {
        this.update(reactBean, data, false);

    }
    /**
     * Built once and shared by all views; keys added with addSysParam persist for the process.
     */
    private static Map<String, Object> sysParams;
    public static void addSysParam(String key, Object val) {
        Map<String, Object> params = getSysParams();
        params.put(key, val);
    }
    public static Map<String, Object> getSysParams() {
        // Built on first use; the package lookup needs application, set by init.
        if(sysParams == null) {
            sysParams = new HashMap<>();

            String versionName = "";
            int versionCode = 0;

            // If the package lookup fails, the version name stays "" and the code 0.
            PackageManager pm = application.getPackageManager();
            try {
                PackageInfo pi = pm.getPackageInfo(application.getPackageName(), 0);
                versionName = pi.versionName;
                versionCode = pi.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            sysParams.put("_platform", "1"); //1 for android
            sysParams.put("_sysVersion", android.os.Build.VERSION.RELEASE);
            sysParams.put("_appVersionName", versionName);
            sysParams.put("_appVersionCode", versionCode);
            sysParams.put("_brand", android.os.Build.BRAND);
            sysParams.put("_device", android.os.Build.MODEL);
        }
        // Refreshed on every call, so each update resolves against the current time while the
        // other entries stay fixed.
        sysParams.put("_currentTimeMillis", System.currentTimeMillis());
        return sysParams;
    }

    /**
     * Resolves newReact against system parameters plus newData and applies the result to this view
     * and its children; returns early when newReact is null or when neither the bean nor the data
     * differs by Objects.equals, unless reload is set.
     */
    public void update(ReactBean newReact, Map newData, boolean reload) {
        if(newReact == null) return;
        // Kept apart from dataChange because child views can be reused only when the bean is
        // unchanged and only the data moved.
        boolean change = reload || !Objects.equals(newReact, reactBean);
        boolean dataChange = reload || !Objects.equals(newData, data);
        if(!change && !dataChange) return;
        reactBean = newReact;
        data = newData;

        int childCount = getChildCount();
        // System parameters go in first so that caller data with the same key overrides them.
        Map parseParams = new HashMap();
        parseParams.putAll(getSysParams());
        if(data != null) {
            parseParams.putAll(data);
        }
        // Works on a resolved copy; the stored reactBean stays unresolved.
        ReactBean parsedReactBean = parseReactBean(newReact, parseParams);
        UILayout.Style style = parseStyle(parsedReactBean);
        updateStyle(style);

        // The container's own tag, corners, click and visibility come from the resolved root bean.
        this.setParsedReactBean(this, parsedReactBean);
        initView(parsedReactBean, this);

        boolean reuseSuccess = false;
        // Reuse needs an unchanged bean, a non-empty item list of exactly childCount entries, and
        // for each position a child whose stored bean has the same type; children before a
        // mismatch are updated and then discarded by the rebuild below.
        if(!change && parsedReactBean.items != null && parsedReactBean.items.size() > 0 && parsedReactBean.items.size() == childCount) {
            reuseSuccess = true;
            for(int i=0; i<childCount; i++) {
                ReactBean reactBeanItem = parsedReactBean.items.get(i);
                //重复利用view
                View view = getChildAt(i);
                ReactBean viewReactBean = getParsedReactBean(view);
                if(viewReactBean != null && Objects.equals(viewReactBean.type, reactBeanItem.type)) {
                    LayoutParams lp = generateLayoutParams(reactBeanItem);
                    view.setLayoutParams(lp);
                    updateView(view, reactBeanItem);
                }else {
                    reuseSuccess = false;
                    break;
                }
            }
        }

        // A rebuild removes all children and creates fresh views; reload always takes this path
        // because it forces change to true.
        if(!reuseSuccess) {
            this.removeAllViews();
            if(parsedReactBean != null && parsedReactBean.items != null) {
                for(ReactBean reactBeanItem: parsedReactBean.items) {
                    LayoutParams lp = generateLayoutParams(reactBeanItem);
                    View view = generateView(reactBeanItem);
                    // Items whose type has no processor are skipped, so the child count can end up
                    // below the item count, and the next data-only update then rebuilds instead of
                    // reusing.
                    if(view == null) continue;
                    updateView(view, reactBeanItem);
                    addView(view, lp);
                }
            }
        }
    }

    /**
     * Empty or null input comes back unchanged; otherwise expressions handled by CalcExp are
     * resolved first, then ${...} placeholders.
     */
    private static String parseVal(String val, Map data, boolean f) {
        if(TextUtils.isEmpty(val)) return val;
        String result = val;
        result = parseMDExp(result, data);
        result = parseFDExp(result, data);
        return result;
    }

    private static String parseMDExp(String val, Map data) {
        return CalcExp.parseMDExp(val, data);
    }

    private static String parseFDExp(String val, Map data) {
        // Scans the original string but edits a copy; each placeholder found is resolved through
        // ValExp against data, and an unresolved one becomes an empty string.
        String result = val;
        Matcher m = P_VAL.matcher(val);
        while (m.find()) {
            Object obj = ValExp.val(m.group(1), data);
            String replace = "";
            if (obj != null) {
                if (obj instanceof Number) {
                    replace = DECIMAL_FORMAT.format(((Number) obj).doubleValue());
                } else {
                    replace = String.valueOf(obj);
                }
            }
            // replace changes every occurrence of the matched text, so with a=2 the input
            // "${a}-${a}" becomes "2-2" on the first match and the second match finds nothing left
            // to replace.
            result = result.replace(m.group(), replace);
        }
        return result;
    }

    private static ReactBean parseReactParams (ReactBean reactBean, Map data) {
        // With null data or a null bean, the same instance comes back instead of a copy.
        if(data == null || reactBean == null) return reactBean;
        ReactBean reactBean1 = new ReactBean();
        if (reactBean.cornerRadius != null) {
            reactBean1.cornerRadius = new ReactBean.CornerRadius();
            reactBean1.cornerRadius.leftB = parseVal(reactBean.cornerRadius.leftB, data, true);
            reactBean1.cornerRadius.leftT = parseVal(reactBean.cornerRadius.leftT, data, true);
            reactBean1.cornerRadius.rightB = parseVal(reactBean.cornerRadius.rightB, data, true);
            reactBean1.cornerRadius.rightT = parseVal(reactBean.cornerRadius.rightT, data, true);
        }
        // Walks public fields by reflection, so a new public field on ReactBean is picked up here
        // without further code.
        Field[] fields = ReactBean.class.getFields();
        for(Field field : fields) {
            int modifiers = field.getModifiers();
            if(Modifier.isStatic(modifiers)) continue;
            Class clazz = field.getType();
            try {
                if(clazz == String.class) {
                    String fieldValue = (String) field.get(reactBean);
                    // Empty or null strings are not copied and stay at the copy's default value.
                    if(!TextUtils.isEmpty(fieldValue)) {
                        field.set(reactBean1, parseVal(fieldValue, data, true));
                    }
                }else {
                    String fieldName = field.getName();
                    // These three fields are left unset here; cornerRadius is rebuilt above and
                    // the item lists are filled by parseReactBean.
                    switch (fieldName) {
                        case "cornerRadius":
                        case "items":
                        case "reactItem":
                            break;
                        default:
                            field.set(reactBean1, field.get(reactBean));
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return reactBean1;
    }

    private static List<ReactBean> parseReactItem(ReactBean.ReactItem reactItem, Map data) {
        // Returns null for a null description or when any step throws, for instance a list element
        // that is not a Map; otherwise a possibly empty list.
        if(reactItem == null) return null;
        try {
            Object itemData = data;
            // Without a dataSource the whole data map is the item source; with one, the source is
            // looked up in data.
            if (!TextUtils.isEmpty(reactItem.dataSource)) {
                itemData = ValExp.val(reactItem.dataSource, data);
            }
            Map<String, ReactBean> templateMap = new HashMap<>();
            ReactBean defReactBean = null;
            if (reactItem.templates != null && reactItem.templates.size() > 0) {
                // A default template exists only when no typeSource is set, and it is then the
                // first template.
                if (TextUtils.isEmpty(reactItem.typeSource)) {
                    defReactBean = reactItem.templates.get(0).template;
                }
                for (ReactBean.Template tpl: reactItem.templates) {
                    templateMap.put(tpl.id, tpl.template);
                }
            }
            List<ReactBean> reactBeans = new ArrayList<>();
            if (itemData instanceof List) {
                List listData = (List) itemData;
                for (int i = 0; i < listData.size(); i++) {
                    Object itemData2 = listData.get(i);
                    Object typeDataVal = "";
                    if (!TextUtils.isEmpty(reactItem.typeSource)) {
                        typeDataVal = ValExp.val(reactItem.typeSource, (Map) itemData2);
                    }
                    // A null type drops the item, "" picks the default template, and any other
                    // value picks the template with that id; with templates "a" and "b" and list
                    // types "a", "c", "b", two beans come out and "c" is dropped.
                    ReactBean reactBean = typeDataVal == null ? null : "".equals(typeDataVal) ? defReactBean : templateMap.get(String.valueOf(typeDataVal));
                    if (reactBean != null) {
                        ReactBean reactBeanCopy = parseReactBean(reactBean, (Map)itemData2);
                        reactBeans.add(reactBeanCopy);
                    }
                }
            } else if (itemData instanceof Map) {
                // A single map yields at most one item, and only through the default template, so
                // a typeSource with map data yields an empty list.
                if (defReactBean != null) {
                    ReactBean reactBeanCopy = parseReactBean(defReactBean, (Map) itemData);
                    reactBeans.add(reactBeanCopy);
                }
            }
            return reactBeans;
        }catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static List<ReactBean> parseItemsOptions(List<ReactBean> items, Map data) {
        // A null or empty list gives null rather than an empty list.
        if(items == null || items.size() <= 0 ) return null;
        List<ReactBean> res = new ArrayList<>();

        for(int i=0; i<items.size(); i++) {
            ReactBean reactBeanItem = items.get(i);
            // "op" entries are replaced by the items their Option returns; an unknown action, an
            // exception or an empty result contributes nothing.
            if(Objects.equals(reactBeanItem.type, "op")) {
                Option option = OPTIONS.get(reactBeanItem.action);
                List<ReactBean> ls = null;
                try {
                    // The Option receives the item's props, the current data, its react value and
                    // the item itself.
                    ls = option == null ? null : option.doAction(reactBeanItem.props, data, reactBeanItem.react, reactBeanItem);
                }catch (Exception e) {
                    e.printStackTrace();
                }
                if(ls != null && ls.size() > 0) {
                    res.addAll(ls);
                }
            }else {
                reactBeanItem = parseReactBean(reactBeanItem, data);
                res.add(reactBeanItem);
            }
        }
        return res;
    }

    public static ReactBean parseReactBean(ReactBean reactBean, Map data) {
        if(reactBean == null) return null;
        ReactBean reactBeanCopy = parseReactParams(reactBean, data);
        // Evaluated as (has static items) or (no reactItem): non-empty static items win, and
        // generated items are used only when static items are absent or empty and a reactItem
        // exists; selectItems follow the same rule.
        if(reactBean.items != null && reactBean.items.size() != 0 || reactBean.reactItem == null) {
            reactBeanCopy.items = reactBean.items;
        }else {
            reactBeanCopy.items = parseReactItem(reactBean.reactItem, data);
        }
        if(reactBean.selectItems != null && reactBean.selectItems.size() != 0 || reactBean.selectReactItem == null) {
            reactBeanCopy.selectItems = reactBean.selectItems;
        }else {
            reactBeanCopy.selectItems = parseReactItem(reactBean.selectReactItem, data);
        }
        // Every item, static or generated, is then resolved again against this level's data, with
        // "op" entries expanded in place.
        reactBeanCopy.items = parseItemsOptions(reactBeanCopy.items, data);
        reactBeanCopy.selectItems = parseItemsOptions(reactBeanCopy.selectItems, data);
        return reactBeanCopy;
    }

    /***
     * @param reactBean
     * @return  the generated view, or null if no processor handles the type
     */
    protected View generateView(ReactBean reactBean) {
        // Returns null when no processor is registered for the type; update skips such items.
        TagProcessor tp = PROCESSORS.get(reactBean.type);
        return tp == null ? null : tp.generateView(this, getContext(), reactBean);
    }


    /***
     * update View with new ReactBean
     * @param view
     * @param reactBean
     */
    protected void updateView(View view, ReactBean reactBean) {
        // The bean is stored on the view before the processor runs, so the processor and later
        // reuse checks can read it back.
        setParsedReactBean(view, reactBean);
        initView(reactBean, view);
        TagProcessor tp = PROCESSORS.get(reactBean.type);
        if(tp != null) tp.updateView(view, this, reactBean);
    }

    private void initView(ReactBean reactBean, View view) {
        if(reactBean == null || view == null) return ;
        // A Corner view with no cornerRadius is reset to zero radii rather than left with its
        // previous ones.
        int cornerRt = 0, cornerRb = 0, cornerLt = 0, cornerLb = 0;
        if(view instanceof Corner) {
            if(reactBean.cornerRadius != null) {
                ReactBean.CornerRadius cornerRadius = reactBean.cornerRadius;

                // Negative results of calcValue are clamped to 0.
                cornerRt = Math.max(0, calcValue(cornerRadius.rightT));
                cornerRb = Math.max(0, calcValue(cornerRadius.rightB));
                cornerLt = Math.max(0, calcValue(cornerRadius.leftT));
                cornerLb = Math.max(0, calcValue(cornerRadius.leftB));
            }
            ((Corner)view).setCorner(cornerLt, cornerRt, cornerRb, cornerLb);
        }else if(view instanceof InnerHScrollView) {
            // For this scroll view the radii go to its inner recycler view, and only when that
            // view is a Corner.
            InnerHScrollView scrollView = (InnerHScrollView)view;
            if(scrollView.getRecyclerView() instanceof Corner) {
                if(reactBean.cornerRadius != null) {
                    ReactBean.CornerRadius cornerRadius = reactBean.cornerRadius;

                    cornerRt = Math.max(0, calcValue(cornerRadius.rightT));
                    cornerRb = Math.max(0, calcValue(cornerRadius.rightB));
                    cornerLt = Math.max(0, calcValue(cornerRadius.leftT));
                    cornerLb = Math.max(0, calcValue(cornerRadius.leftB));
                }
                ((Corner)scrollView.getRecyclerView()).setCorner(cornerLt, cornerRt, cornerRb, cornerLb);
            }
        }

        // A non-empty click routes taps to onClick here; otherwise an existing listener is removed
        // and the view is made non-clickable, so reused views lose stale handlers.
        if(!TextUtils.isEmpty(reactBean.click)) {
            view.setOnClickListener(this);
        } else if(view.hasOnClickListeners()) {
            view.setOnClickListener(null);
            view.setClickable(false);
        }

        // "1" hides and keeps the space, "2" hides and frees it, and any other value, empty
        // included, shows the view.
        if(!TextUtils.isEmpty(reactBean.hide)) {
            switch (reactBean.hide) {
                case "1":
                    view.setVisibility(View.INVISIBLE);
                    break;
                case "2":
                    view.setVisibility(View.GONE);
                    break;
                default:
                    view.setVisibility(View.VISIBLE);
            }
        }else {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static int parseColor(String color) {
        // An empty string or one that Color.parseColor rejects gives transparent.
        if(!TextUtils.isEmpty(color)) {
            int i = Color.TRANSPARENT;
            try {
                i = Color.parseColor(color);
            }catch (Exception e) {
                e.printStackTrace();
            }
            return i;
        }else {
            return Color.TRANSPARENT;
        }
    }

    public static void setParsedReactBean(View view, ReactBean bd) {
        // bd must not be null, because its id is read here.
        view.setTag(R.id.reactId, bd.id);
        view.setTag(R.id.reactBean, bd);
    }

    public static ReactBean getParsedReactBean(View view) {
        Object obj = view.getTag(R.id.reactBean);
        return obj instanceof ReactBean ? (ReactBean)obj : null;
    }

    public static String getReactId(View view) {
        if(view == null) return null;
        Object obj = view.getTag(R.id.reactId);
        // Views without a string id tag fall back to their toString value.
        return (obj instanceof String) ? (String)obj : String.valueOf(view);
    }

    @Override
    public void onClick(View v) {
        // Clicks less than 300 ms after the last accepted one on any ReactView are dropped; with
        // an accepted click at 1000, one at 1200 is ignored and one at 1300 is accepted.
        if(System.currentTimeMillis() - lastClickTime < INTERVAL) return;
        lastClickTime = System.currentTimeMillis();
        if(reactClick != null) {
            ReactBean reactBean = getParsedReactBean(v);
            reactClick.onClick(this, v, reactBean, reactBean == null ? null : reactBean.click);
        }
    }

    /**
     * Corner radii set by setCorner; clip records that draw has already clipped the canvas in the
     * current frame.
     */
    private float rt = 0, rb = 0, lt = 0, lb = 0;
    private boolean clip = false;
    private RectF roundRect;
    private Path roundPath;
    private float[] roundRadii;

    /**
     * Clips the whole drawing, background included, to a rounded rectangle when any radius is
     * non-zero and the view has a size; the rectangle is offset by the scroll position because the
     * canvas is translated by it.
     */
    @Override
    public void draw(Canvas canvas) {
        //该方法负责绘制view的背景，滚动条以及所有的前景
        if((lt != 0 || rt != 0 || rb != 0 || lb != 0) && getWidth() != 0 && getHeight() != 0) {
            if(roundRect == null) {
                roundRect = new RectF();
            }
            roundRect.set(getScrollX(),getScrollY(),getScrollX() + getWidth(),getScrollY() + getHeight());
            if(roundRadii == null) {
                roundRadii = new float[8];
            }
            // Path.addRoundRect takes x and y radius pairs in the order top-left, top-right,
            // bottom-right, bottom-left.
            roundRadii[0] = roundRadii[1] = lt;
            roundRadii[2] = roundRadii[3] = rt;
            roundRadii[4] = roundRadii[5] = rb;
            roundRadii[6] = roundRadii[7] = lb;

            if(roundPath == null) {
                roundPath = new Path();
            }
            roundPath.reset();
            roundPath.addRoundRect(roundRect, roundRadii, Path.Direction.CW);
            CornerHelper.clipCanvas(this,canvas,roundPath);
            clip = true;
        }
        super.draw(canvas);
    }

    /**
     * Clips again only when draw has not already clipped this frame, which covers frames where the
     * framework calls dispatchDraw without draw, such as a container that skips its own drawing.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        //该方法负责绘制children，更加准确的说是通过drawChild方法来绘制的
        if(clip || !((lt != 0 || rt != 0 || rb != 0 || lb != 0) && getWidth() != 0 && getHeight() != 0)) {
        }else {
            if(roundRect == null) {
                roundRect = new RectF();
            }
            roundRect.set(getScrollX(),getScrollY(),getScrollX() + getWidth(),getScrollY() + getHeight());
            if(roundRadii == null) {
                roundRadii = new float[8];
            }
            roundRadii[0] = roundRadii[1] = lt;
            roundRadii[2] = roundRadii[3] = rt;
            roundRadii[4] = roundRadii[5] = rb;
            roundRadii[6] = roundRadii[7] = lb;

            if(roundPath == null) {
                roundPath = new Path();
            }
            roundPath.reset();
            roundPath.addRoundRect(roundRect, roundRadii, Path.Direction.CW);
            CornerHelper.clipCanvas(this,canvas,roundPath);
        }
        super.dispatchDraw(canvas);
        // Reset after the children are drawn so that the next frame decides again.
        clip = false;
    }

    /**
     * Stores the radii used by draw and dispatchDraw, passes them on to CornerHelper and schedules
     * a redraw from any thread.
     */
    @Override
    public void setCorner(float leftT, float rightT, float rightB, float leftB) {
        this.lt = leftT;
        this.rt = rightT;
        this.rb = rightB;
        this.lb = leftB;
        CornerHelper.setCorner(this, leftT, rightT, rightB, leftB);
        postInvalidate();
    }

    public void reload() {
        // A forced update that rebuilds every child and re-reads the current system parameters.
        update(reactBean, data, true);
    }

    /**
     * Reloads each live watched view whose current UI baseline differs from the requested one;
     * cleared references are skipped and never removed from the list, and one failing reload does
     * not stop the others.
     */
    public static void checkReactEnvironment() {
        // 检查react环境变化
        if(watchViews != null && watchViews.size() > 0) {
            for(int i = 0; i< watchViews.size(); i++) {
                WeakReference<ReactView> reactViewWeakReference = watchViews.get(i);
                if(reactViewWeakReference == null) continue;

                ReactView view = reactViewWeakReference.get();
                if(view == null) continue;

                if(view.getCurrentUIBaseLine() != view.requestBaseLine()) {
                    try {
                        view.reload();
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private static Configuration defConfig;
    private static boolean init = false;
    /**
     * Records the application context and its starting configuration, then listens for
     * configuration changes.
     */
    public static void init(Context context) {
        // Later calls return at once, so the first context passed decides the stored application.
        if(init) return ;
        init = true;
        application = context.getApplicationContext();
        defConfig = new Configuration(context.getResources().getConfiguration());

        context.getApplicationContext().registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                // Only density, font scale, screen size in dp and screen layout count; other
                // changes, such as locale, trigger no check.
                if((defConfig.densityDpi != newConfig.densityDpi)
                || (defConfig.fontScale != newConfig.fontScale)
                || (defConfig.screenHeightDp != newConfig.screenHeightDp)
                || (defConfig.screenWidthDp != newConfig.screenWidthDp)
                || (defConfig.screenLayout != newConfig.screenLayout) ) {
                    // The new configuration becomes the baseline, so repeating the same values
                    // does not fire the check again.
                    defConfig = new Configuration(newConfig);
                    ReactView.checkReactEnvironment();
                }
            }

            @Override
            public void onLowMemory() {

            }
        });
    }

    /**
     * Held weakly, so tracking a view does not keep it from being collected.
     */
    private static List<WeakReference<ReactView>> watchViews = new ArrayList<>();
    public static void watch(ReactView reactView) {
        if(reactView == null) return;
        watchViews.add(new WeakReference<>(reactView));
    }

    static {
        // Built-in item types; addTagProcessor can add more or replace these.
        PROCESSORS.put("txt", new TxtTagProcessor());
        PROCESSORS.put("img", new ImageTagProcessor());
        PROCESSORS.put("group", new GroupTagProcessor());
        PROCESSORS.put("scroll", new ScrollTagProcessor());
        PROCESSORS.put("layer", new LayerTagProcessor());
        PROCESSORS.put("time", new TimeTagProcessor());
        PROCESSORS.put("page", new PageTagProcessor());
        PROCESSORS.put("indicator", new IndicatorTagProcessor());
        PROCESSORS.put("scrollIndicator", new ScrollIndicatorTagProcessor());

        // Built-in expression methods, looked up by these names when CalcExp resolves a value.
        CalcExp.addMethod("calc", new Calc());
        CalcExp.addMethod("urlEncode", new UrlEncode());
        CalcExp.addMethod("urlDecode", new UrlDecode());
        CalcExp.addMethod("base64Encode", new Base64Encode());
        CalcExp.addMethod("base64Decode", new Base64Decode());
        CalcExp.addMethod("md5_32", new Md5_32());
        CalcExp.addMethod("md5_16", new Md5_16());
        CalcExp.addMethod("get", new Get());
        CalcExp.addMethod("if", new If());
        CalcExp.addMethod("eq", new Eq());
        CalcExp.addMethod("ne", new Ne());
        CalcExp.addMethod("gt", new Gt());
        CalcExp.addMethod("lt", new Lt());
        CalcExp.addMethod("ge", new Ge());
        CalcExp.addMethod("le", new Le());
        CalcExp.addMethod("or", new Or());
        CalcExp.addMethod("and", new And());
        CalcExp.addMethod("formatDate", new FormatDate());
        CalcExp.addMethod("parseDate", new ParseDate());
        CalcExp.addMethod("random", new Random());
        CalcExp.addMethod("floor", new Floor());
        CalcExp.addMethod("round", new Round());
        CalcExp.addMethod("ceil", new Ceil());
        CalcExp.addMethod("min", new Min());
        CalcExp.addMethod("max", new Max());
        CalcExp.addMethod("parseNumber", new ParseNumber());
        CalcExp.addMethod("length", new Length());
        CalcExp.addMethod("replaceAll", new ReplaceAll());
        CalcExp.addMethod("subString", new SubString());
        CalcExp.addMethod("toLowerCase", new ToLowerCase());
        CalcExp.addMethod("toUpperCase", new ToUpperCase());
        CalcExp.addMethod("endsWith", new EndsWith());
        CalcExp.addMethod("matches", new Matches());
        CalcExp.addMethod("startsWith", new StartsWith());
        CalcExp.addMethod("echo", new Echo());
        CalcExp.addMethod("connect", new Connect());

        // Built-in "op" actions; this "if" is an Option and is separate from the "if" expression
        // method above.
        OPTIONS.put("forEach", new ForEach());
        OPTIONS.put("for", new For());
        OPTIONS.put("remove", new Remove());
        OPTIONS.put("set", new Set());
        OPTIONS.put("if", new com.base.reactview.option.If());
    }

    /**
     * Scales vw units of a 360-wide design to pixels, taking heightPixels in landscape and
     * widthPixels otherwise.
     */
    public static int getAtom(Context context, int vw) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int widthPixels;
        int orientation = resources.getConfiguration().orientation;
        switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                widthPixels = metrics.widthPixels;
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                widthPixels = metrics.heightPixels;
                break;
            default:
                widthPixels = metrics.widthPixels;
                break;
        }
        // With 1080 pixels and vw 36, the result is 1080 * 36 / 360 = 108, truncated to int.
        return (int)((float) widthPixels * vw / 360f);
    }
}
