/*
 * Draws a bottom tab bar on a single canvas. A band at the top holds speech-bubble messages, a
 * divider line sits below it, and equal-width tab cells fill the rest; each cell shows either a
 * full background bitmap or an icon with a label, plus a count badge or hint dot. onDraw paints
 * the background, then the line, then the content, and drawContent rebuilds itemRects and msgRects
 * from the visible items while drawing. onTouchEvent hit-tests against those rects, so touches
 * always map to what was last drawn. Public setters change items or messages and then request a
 * redraw; a tap on the selected tab goes through checkDoubleClick instead of the click listeners.
 */
package com.base.framework.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.base.framework.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航
 */
public class TabNavView extends View {

    private Paint fontPaint;//字体画笔
    private Paint dotPaint;//红点画笔
    private Paint msgPaint;//消息画笔
    private Paint bitmapPaint;//图标画笔

    private Bitmap bgBitmap;
    private int bgColor;

    private int iconSize;
    private int fontSize;
    private int spaceSize;
    /**
     * Width of background-mode bitmaps. drawContent replaces a negative value or one wider than a
     * cell with the cell width.
     */
    private int bitmapWidth;
    /**
     * -2 means the height follows bitmapWidth, -1 means the full cell height, and anything else is
     * clamped to 0..itemH. drawContent writes the result back here, so these special values only
     * take effect on the first draw.
     */
    private int bitmapHeight;
    private int selectedFontColor;
    private int defFontColor;
    private int itemLineColor;
    private Paint.FontMetricsInt fontMetricsInt;

    private int dotBgColor;
    private int dotPadding;
    private int dotR;
    private int dotFontColor;
    private int dotFontSize;
    private int dotBgRadius;
    private Paint.FontMetricsInt dotMetricsInt;

    private int messagePaddingH;
    private int messagePaddingV;
    private int messageBgColor;
    private int messageFontColor;
    private int messageIndicateH;
    private int messageSize;
    /**
     * Minimum gap kept between a message bubble and either side edge of the view.
     */
    private int messageHMargin;//消息连个边的长度

    private int messageIcon;//消息右边图标
    private int messageIconW;
    private int messageIconH;
    private int messageIconPaddingRight;
    private int messageIconPaddingLeft;

    /**
     * Recorded on ACTION_DOWN and compared with the ACTION_UP position to tell a tap from a drag.
     */
    int downX;
    int downY;

    private PaintFlagsDrawFilter mDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);//消除锯齿
    /**
     * An index into items, not a visible-slot index. drawItem compares it with the item index to
     * pick selected icons and colors.
     */
    private int currentIndex = 0;
    private int itemW;
    private int itemH;
    /**
     * Top of the tab area, which equals the height of the message band. drawItemBg sets it, so
     * onDraw must call that method before drawLine and drawContent.
     */
    private int itemT;

    private List<Item> items;

    /**
     * Keyed by item index. Null or empty strings are skipped when drawing.
     */
    private SparseArray<String> messages;//index 消息内容
    /**
     * Both are keyed by item index and hold only items drawn in the last pass; touch handling
     * reads them.
     */
    private SparseArray<Rect> itemRects = new SparseArray<>();
    private SparseArray<RectF> msgRects = new SparseArray<>();

    private List<OnMsgClickListener> msgClickListeners;//消息点击事件
    private List<OnItemClickListener> itemClickListeners;//点击事件
    private List<OnItemDoubleClickListener> itemDoubleClickListeners;//双击点击事件

    /**
     * Holds the item index and the time of the last tap on the selected tab, or null once a double
     * click has fired.
     */
    private Pair<Integer, Long> lastClick;//记录上次点击的index,time，判断是否双击


    public TabNavView(Context context) {
        this(context, null);
    }

    public TabNavView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabNavView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Decoded resource bitmaps keyed by resource id, so each drawable is decoded at most once per
     * view.
     */
    private SparseArray<Bitmap> iconBitMaps;//缓存图片


    /**
     * Sets default sizes in pixels through dpToPx/spToPx, which need the resources, so it runs
     * from the constructor after super.
     */
    private void initView() {
        fontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        msgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        fontSize = (int) spToPx(11);
        iconSize = (int) dpToPx(27);
        bitmapWidth = (int) dpToPx(50);
        // -2 makes the background bitmap height track its width; see drawContent.
        bitmapHeight = -2;
        spaceSize = (int) dpToPx(4);
        itemLineColor = 0xffe8e8e8;
        selectedFontColor = 0xff2c2c2c;
        defFontColor = 0xff8a8a8a;
        bgColor = 0xffffffff;

        messageSize = (int) spToPx(12);
        messageIndicateH = (int) dpToPx(5);
        messagePaddingH = (int) dpToPx(11);
        messagePaddingV = (int) dpToPx(10);
        messageBgColor = 0xff42454f;
        messageFontColor = 0xffffdcb5;
        messageHMargin = (int) dpToPx(11);

        messageIcon = R.drawable.icon_right;
        messageIconW = (int) dpToPx(6);
        messageIconH = (int) dpToPx(8);
        messageIconPaddingRight = (int) dpToPx(9);
        messageIconPaddingLeft = (int) dpToPx(4);


        dotFontSize = (int) spToPx(9);
        dotBgRadius = (int) dpToPx(8);
        dotPadding = (int) dpToPx(3);
        dotR = (int) dpToPx(4);
        dotBgColor = 0xffff0e48;
        dotFontColor = 0xffffffff;


        fontPaint.setTextAlign(Paint.Align.CENTER);
        fontPaint.setTextSize(fontSize);
        // Cached for the text baseline in drawItem; setFontSize refreshes it when the size
        // changes.
        fontMetricsInt = fontPaint.getFontMetricsInt();


        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setTextSize(dotFontSize);
        dotMetricsInt = fontPaint.getFontMetricsInt();
    }


    /**
     * Reacts only when items exist and at least one item click listener is registered, so message
     * listeners alone never make the view respond.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items != null && itemClickListeners != null && itemClickListeners.size() != 0) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) event.getX();
                    downY = (int) event.getY();

                    // Returns true only when the press lands in a bubble or a tab cell, so that
                    // this view keeps getting the matching ACTION_UP; presses elsewhere are not
                    // consumed.
                    boolean consumeDown = false;
                    for (int i = 0; i < items.size(); i++) {
                        RectF rectF = msgRects.get(i);
                        Rect rect = itemRects.get(i);
                        if (rectF != null && rectF.contains(downX, downY)) {
                            consumeDown = true;
                            break;
                        }
                        if (rect != null && rect.contains(downX, downY)) {
                            consumeDown = true;
                            break;
                        }
                    }
                    return consumeDown;

                case MotionEvent.ACTION_UP:
                    int upX = (int) event.getX();
                    int upY = (int) event.getY();
                    // Straight-line distance between press and release. For example, down at
                    // (10,10) and up at (16,18) gives 10 px, which stays a tap unless it exceeds
                    // twice the touch slop.
                    double offest = Math.sqrt((double) Math.abs(downX - upX) * Math.abs(downX - upX) + (double) Math.abs(downY - upY) * Math.abs(downY - upY));
                    if (offest > ViewConfiguration.get(getContext()).getScaledTouchSlop() * 2) {
                        return super.onTouchEvent(event);
                    }

                    // For each index the bubble is tested before the tab cell, so a point inside
                    // both reports a message click.
                    for (int i = 0; i < items.size(); i++) {
                        RectF rectF = msgRects.get(i);
                        if (msgClickListeners != null && rectF != null && rectF.contains(upX, upY)) {
                            for (OnMsgClickListener clickListener : msgClickListeners) {
                                clickListener.onMsgClick(i, this);
                            }
                            return true;
                        }

                        Rect rect = itemRects.get(i);
                        if (itemClickListeners != null && rect != null && rect.contains(upX, upY)) {
                            // Tapping an unselected tab only notifies listeners; currentIndex
                            // stays unchanged until the caller invokes setCurrentIndex.
                            if (i != currentIndex) {
                                for (OnItemClickListener clickListener : itemClickListeners) {
                                    clickListener.onItemClick(i, this);
                                }
                                return true;
                            } else {
                                // A tap on the already selected tab feeds double-click detection;
                                // the loop then breaks and the event falls through to super.
                                checkDoubleClick(i);
                            }
                            break;
                        }
                    }
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Fires the double-click listeners when two taps on the selected index come within 300 ms.
     * With taps at t=1000 and t=1250 the listeners fire and lastClick resets, so a third tap at
     * t=1400 starts a new pair.
     */
    private void checkDoubleClick(int i) {
        if (lastClick == null) {
            lastClick = new Pair<>(i, System.currentTimeMillis());
            return;
        }

        if (lastClick.first == i && System.currentTimeMillis() - lastClick.second <= 300 && lastClick.first == currentIndex) {
            if (itemDoubleClickListeners != null) {
                for (OnItemDoubleClickListener itemDoubleClickListener : itemDoubleClickListeners) {
                    itemDoubleClickListener.onItemDoubleClick(i, this);
                }
            }
            lastClick = null;
        } else {
            lastClick = new Pair<>(i, System.currentTimeMillis());
        }
    }

    /**
     * Returns true only if a non-empty message existed for the index and was removed.
     */
    public boolean removeMessage(int index) {
        if (messages != null) {
            String msg = messages.get(index);
            if (!TextUtils.isEmpty(msg)) {
                messages.remove(index);
                postInvalidate();
                return true;
            }
        }

        return false;
    }

    public void showMessage(int index, String msg) {
        if (messages == null) {
            messages = new SparseArray<>();
        }

        // SparseArray.append falls back to put for keys that are not in ascending order, so a
        // later call for the same index replaces the text.
        messages.append(index, msg);
        postInvalidate();
    }

    /**
     * A count above 0 shows a badge, with values above 99 drawn as "99+". It only redraws when the
     * value changes.
     */
    public void setMsgCount(int index, int count) {
        if (items != null && items.size() > index) {
            Item item = items.get(index);
            if (item.msgCount != count) {
                item.msgCount = count;
                postInvalidate();
            }
        }
    }

    public void setBgBitmap(Bitmap bgBitmap) {
        // No redraw is requested, so the new background appears on the next draw.
        this.bgBitmap = bgBitmap;
    }

    /**
     * The hint dot is only drawn while msgCount is 0 or below, because the count badge takes
     * precedence in drawItem.
     */
    public void showMsgHint(int index, boolean hint) {
        if (items != null && items.size() > index) {
            Item item = items.get(index);
            if (item.msgHint != hint) {
                item.msgHint = hint;
                postInvalidate();
            }
        }
    }

    public void changeItem(int i, Bitmap defBitmap, Bitmap selectedBitmap, String txt) {
        if (items == null || i < 0 || items.size() <= i) {
            return;
        }

        // Clearing the resource ids and background bitmaps switches the item to icon mode, drawn
        // from the given bitmaps.
        Item item = items.get(i);
        item.defIcon = 0;
        item.txt = txt;
        item.selectedIcon = 0;
        item.bgBitmap = null;
        item.selectedBgBitmap = null;

        item.defIconBitmap = defBitmap;
        item.selectedIconBitmap = selectedBitmap;


        postInvalidate();
    }

    public void changeTxt(int i, String txt) {
        if (items == null || i < 0 || items.size() <= i) {
            return;
        }

        Item item = items.get(i);
        item.txt = txt;
        postInvalidate();
    }


    /**
     * Clears the list first. If the array lengths differ, the method returns with the list left
     * empty and no redraw requested.
     */
    public void setItems(int[] defIcons, int[] selectedIcons, String[] txt) {
        if (items != null) {
            items.clear();
        }

        if (defIcons.length != selectedIcons.length || defIcons.length != txt.length) {
            return;
        }

        for (int i = 0; i < defIcons.length; i++) {
            addItem(new Item(defIcons[i], selectedIcons[i], txt[i]));
        }
        postInvalidate();
    }

    /**
     * Hidden items take no width; the visible ones split the full width but keep their original
     * indices for rects and listeners.
     */
    public void setItemVisibility(int i, boolean visibility) {
        if (items != null && items.size() > i) {
            Item item = items.get(i);
            if (item.visibility != visibility) {
                item.visibility = visibility;
                postInvalidate();
            }
        }
    }

    /**
     * Builds background-bitmap items, which draw one image per cell with no icon or label.
     */
    public void setBgItems(Bitmap[] defBitmaps, Bitmap[] selectedBitmaps) {
        if (items != null) {
            items.clear();
        }

        if (defBitmaps.length != selectedBitmaps.length) {
            return;
        }

        for (int i = 0; i < defBitmaps.length; i++) {
            addItem(new Item(defBitmaps[i], selectedBitmaps[i]));
        }
        postInvalidate();
    }

    /**
     * Lengths are not checked, so every array must be at least as long as defBitmaps.
     */
    public void setItems(Bitmap[] defBitmaps, Bitmap[] selectedBitmaps, int[] defIcons, int[] selectedIcons, String[] txt) {
        if (items != null) {
            items.clear();
        }

        for (int i = 0; i < defBitmaps.length; i++) {
            addItem(new Item(defBitmaps[i], selectedBitmaps[i], defIcons[i], selectedIcons[i], txt[i]));
        }
        postInvalidate();
    }

    /**
     * Does not redraw; the bulk setters call postInvalidate after adding.
     */
    public void addItem(Item item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(item);
    }

    /**
     * No range check is made; an index matching no item draws every tab as unselected.
     */
    public void setCurrentIndex(int index) {
        this.currentIndex = index;
        postInvalidate();
    }

    private void drawItemBg(Canvas canvas) {
        // Height of the message band. For example, at density 3 this is 36 + 2 × 30 = 96 px.
        itemT = messageSize + messagePaddingV * 2;
        // 绘制背景图
        if (bgBitmap != null) {
            Rect mSrcRect = new Rect(0, 0, bgBitmap.getWidth(), bgBitmap.getHeight());// 图片大小
            // Paints only below the message band, so the bubble area stays uncovered.
            Rect mDestRect = new Rect(0, itemT, getWidth(), getHeight());// 绘制区域
            canvas.drawBitmap(bgBitmap, mSrcRect, mDestRect, bitmapPaint);// 画图片
        } else {
            // Reuses fontPaint for the fill; drawItem sets the text color again before drawing any
            // label.
            fontPaint.setColor(bgColor);
            canvas.drawRect(new Rect(0, itemT, getWidth(), getHeight()), fontPaint);
        }
    }


    // 绘制泡泡
    private RectF drawMessage(Canvas canvas, String service, Rect rect) {
        // Draws one bubble above the tab rect and returns its bounds for hit testing.
        if (msgPaint == null) {
            msgPaint = new Paint();
        }

        Rect textRect = new Rect();
        msgPaint.setTextSize(messageSize);
        // Widest text that still fits the bubble with its padding, icon and both side margins
        // inside the view; breakText cuts the message to that width.
        float breakTextW = getWidth() - messagePaddingH - messageHMargin * 2 - messageIconW - messageIconPaddingRight - messageIconPaddingLeft;
        service = service.substring(0, msgPaint.breakText(service, true, breakTextW, null));
        msgPaint.getTextBounds(service, 0, service.length(), textRect);

        int imageHeight = textRect.height() + messagePaddingV * 2;
        int center = (rect.left + rect.right) / 2;

        // This local shadows the field and holds the bubble width: text plus left padding plus the
        // arrow icon and its paddings.
        int itemW = textRect.width() + messagePaddingH + messageIconW + messageIconPaddingRight + messageIconPaddingLeft;

        int l;
        int r;

        // Centers the bubble over the tab, then shifts it to stay within the side margins. With
        // width 1080, margin 33, center 108 and bubble 300: 108 − 150 ≤ 33, so l = 33 and r = 333.
        if (center - itemW / 2 <= messageHMargin) {
            l = messageHMargin;
            r = l + itemW;
        } else {
            r = center + itemW / 2;
            if (r >= getWidth() - messageHMargin) {
                r = getWidth() - messageHMargin;
                l = r - itemW;
            } else {
                l = center - itemW / 2;
            }
        }

        RectF rectF = new RectF(l, 0, r, imageHeight);
        msgPaint.setColor(messageBgColor);
        canvas.drawRoundRect(rectF, rectF.height() / 2, rectF.height() / 2, msgPaint);

        Path path = new Path();
        // The pointer triangle stays at the tab center even when the bubble was shifted. It starts
        // 2 px inside the bubble so the two shapes join without a gap.
        path.moveTo(center, rectF.bottom + messageIndicateH);
        path.lineTo(center - messageIndicateH, rectF.bottom - 2);
        path.lineTo(center + messageIndicateH, rectF.bottom - 2);
        path.close();
        canvas.drawPath(path, msgPaint);

        msgPaint.setColor(messageFontColor);
        Paint.FontMetricsInt fontMetricsInt = msgPaint.getFontMetricsInt();

        // Baseline is the bottom padding line raised by half the descent.
        int h = imageHeight - messagePaddingV - fontMetricsInt.descent / 2;
        canvas.drawText(service, rectF.left + messagePaddingH, h, msgPaint);


        Bitmap iconBitMap = getBitmap(messageIcon);

        Rect mSrcRect = new Rect(0, 0, iconBitMap.getWidth(), iconBitMap.getHeight());// 图片大小
        // The arrow icon is right-aligned inside the bubble and vertically centered on it.
        int rI = (int) (rectF.right - messageIconPaddingRight);
        int iconL = rI - messageIconW;
        int iconT = (int) ((rectF.height() - messageIconH) / 2f + rectF.top);

        Rect mDestRect = new Rect(iconL, iconT, rI, iconT + messageIconH);// 绘制区域
        canvas.drawBitmap(iconBitMap, mSrcRect, mDestRect, bitmapPaint);// 画图片

        return rectF;
    }

    private void drawContent(Canvas canvas) {
        if (items == null || items.size() == 0) {
            return;
        }

        // Only visible items count toward the width split.
        int len = 0;
        for (Item item : items) {
            if (item.visibility) {
                len++;
            }
        }

        // When nothing is visible the old rects are cleared so that stale taps cannot hit hidden
        // tabs.
        if (len == 0) {
            itemRects.clear();
            msgRects.clear();
            return;
        }

        // Integer division, so leftover pixels stay empty at the right. For example, 1081 px over
        // 4 items gives 270 px each with 1 px unused.
        itemW = getWidth() / len;
        itemH = getHeight() - messageSize - messagePaddingV * 2;

        // Keeps background bitmaps from overflowing their cell.
        if (bitmapWidth < 0 || bitmapWidth > itemW) {
            bitmapWidth = itemW;
        }

        if (bitmapHeight != -2) {
            if (bitmapHeight == -1) {
                bitmapHeight = itemH;
            } else {
                bitmapHeight = Math.max(0, bitmapHeight);
                bitmapHeight = Math.min(itemH, bitmapHeight);
            }
        } else {
            bitmapHeight = bitmapWidth;
        }

        itemRects.clear();
        msgRects.clear();
        // index counts drawn slots and sets the x position, while i is the item index used as the
        // rect key.
        int index = 0;
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            if (item == null || !item.visibility) {
                continue;
            }

            Rect rect = drawItem(canvas, items.get(i), itemW, itemH, i, index);
            index++;
            itemRects.append(i, rect);

            if (messages != null) {
                String msg = messages.get(i);
                if (!TextUtils.isEmpty(msg)) {
                    RectF rectF = drawMessage(canvas, msg, rect);
                    msgRects.append(i, rectF);
                }
            }
        }
    }


    /**
     * Lays out one cell at slot index and draws either its background bitmap or its icon and
     * label, then its badge or dot. It returns the cell rect for hit testing.
     */
    private Rect drawItem(Canvas canvas, Item item, int itemW, int itemH, int i, int index) {
        Rect rect = new Rect(itemW * index, itemT, itemW * index + itemW, itemH + itemT);

        // Centers the icon, gap and text block vertically. At density 3 with itemH 150: (150 − 81
        // − 12 − 33) / 2 = 12, so content starts 12 px below itemT.
        int contentT = itemT + Math.max(0, (itemH - iconSize - spaceSize - fontSize) / 2);

        if (item.bgBitmap != null) {
            Bitmap bitmap;
            // The selected background is used only when one was supplied; otherwise the default
            // background is shown.
            if (i == currentIndex && item.selectedBgBitmap != null) {
                bitmap = item.selectedBgBitmap;
            } else {
                bitmap = item.bgBitmap;
            }

            int bL = rect.left + (itemW - bitmapWidth) / 2;
            int bT = itemT + Math.max(0, (itemH - bitmapHeight) / 2);

            Rect mSrcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());// 图片大小
            Rect mDestRect = new Rect(bL, bT, bL + bitmapWidth, bT + bitmapHeight);// 绘制区域
            canvas.drawBitmap(bitmap, mSrcRect, mDestRect, bitmapPaint);// 画图片

        } else {
            int iconL = rect.left + Math.max(0, (itemW - iconSize) / 2);
            int iconT = contentT;

            int iconRes = 0;
            // A selectedIcon of 0 means no selected variant, so the default resource is used.
            if (i == currentIndex && item.selectedIcon != 0) {
                iconRes = item.selectedIcon;
            } else {
                iconRes = item.defIcon;
            }


            Bitmap iconBitMap;
            // A supplied bitmap wins over the resource id; only when it is null does the resource
            // get decoded through the cache.
            if (i == currentIndex) {
                iconBitMap = item.selectedIconBitmap;
            } else {
                iconBitMap = item.defIconBitmap;
            }
            if (iconBitMap == null) {
                iconBitMap = getBitmap(iconRes);
            }

            if (iconBitMap != null) {
                Rect mDestRect = new Rect(iconL, iconT, iconL + iconSize, iconT + iconSize);// 绘制区域
                Rect mSrcRect = new Rect(0, 0, iconBitMap.getWidth(), iconBitMap.getHeight());// 图片大小
                canvas.drawBitmap(iconBitMap, mSrcRect, mDestRect, bitmapPaint);// 画图片
            }

            if (!TextUtils.isEmpty(item.txt)) {
                if (i == currentIndex) {
                    fontPaint.setColor(selectedFontColor);
                } else {
                    fontPaint.setColor(defFontColor);
                }

                // The x coordinate is the cell center because fontPaint is center-aligned.
                int textL = (int) (rect.left + itemW * 0.5);
                int textB = iconT + iconSize + spaceSize + fontSize;
                // The label is cut to the cell width, and the shortened text is stored back into
                // the item.
                int breakText = fontPaint.breakText(item.txt, true, itemW, null);
                item.txt = item.txt.substring(0, breakText);

                canvas.drawText(item.txt, 0, item.txt.length(), textL, textB - fontMetricsInt.descent / 2, fontPaint);
            }
        }

        if (item.msgCount > 0) {
            int l = (rect.left + rect.right) / 2 + iconSize / 6;
            int t = contentT;

            // For example, 5 shows "5" and 150 shows "99+".
            String msg = item.msgCount > 99 ? "99+" : String.valueOf(item.msgCount);
            Rect textRect = new Rect();
            dotPaint.getTextBounds(msg, 0, msg.length(), textRect);

            int width = textRect.width() + dotPadding * 2;
            int height = textRect.height() + dotPadding * 2;

            // Using the larger of width and height keeps a one-digit badge at least as wide as it
            // is tall.
            int min = Math.max(width, height);
            RectF rectF = new RectF(l, t, l + min, t + height);
            dotPaint.setColor(dotBgColor);
            canvas.drawRoundRect(rectF, dotBgRadius, dotBgRadius, dotPaint);

            dotPaint.setColor(dotFontColor);
            canvas.drawText(msg, 0, msg.length(), rectF.left + min * 0.5f, rectF.bottom - dotPadding, dotPaint);

        } else if (item.msgHint) {
            // The dot sits to the right of center by half the icon size, at the top of the content
            // block.
            int l = (rect.left + rect.right) / 2 + iconSize / 2;
            int t = contentT;
            dotPaint.setColor(dotBgColor);
            dotPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(l - dotR * 0.5f, t + dotR * 0.5f, dotR, dotPaint);
        }

        return rect;
    }


    /**
     * The order matters: drawItemBg sets itemT, which drawLine and drawContent both read.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(mDrawFilter);

        drawItemBg(canvas);
        drawLine(canvas);
        drawContent(canvas);
    }


    /**
     * Looks up the cache by resource id and decodes and stores the bitmap on a miss.
     */
    private Bitmap getBitmap(int res) {
        if (iconBitMaps == null) {
            iconBitMaps = new SparseArray<>();
        }

        Bitmap bitmap = iconBitMaps.get(res);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), res);
            iconBitMaps.put(res, bitmap);
        }

        return bitmap;
    }


    private void drawLine(Canvas canvas) {
        fontPaint.setColor(itemLineColor);
        // Divider along the top edge of the tab area.
        canvas.drawLine(0, itemT, getWidth(), itemT, fontPaint);
    }


    public void addOnItemDoubleClickListener(OnItemDoubleClickListener itemDoubleClickListener) {
        if (itemDoubleClickListeners == null) {
            itemDoubleClickListeners = new ArrayList<>();
        }

        // A listener added twice is stored and called twice.
        itemDoubleClickListeners.add(itemDoubleClickListener);
    }

    public void removeOnItemDoubleClickListener(OnItemDoubleClickListener itemDoubleClickListener) {
        if (itemDoubleClickListeners != null) {
            itemDoubleClickListeners.remove(itemDoubleClickListener);
        }
    }

    public void clearOnItemDoubleClickListeners() {
        if (itemDoubleClickListeners != null) {
            itemDoubleClickListeners.clear();
        }
    }

    public void addOnItemClickListener(OnItemClickListener itemClickListener) {
        if (itemClickListeners == null) {
            itemClickListeners = new ArrayList<>();
        }

        itemClickListeners.add(itemClickListener);
    }

    public void removeOnItemClickListener(OnItemClickListener itemClickListener) {
        if (itemClickListeners != null) {
            itemClickListeners.remove(itemClickListener);
        }
    }

    public void clearOnItemClickListeners() {
        if (itemClickListeners != null) {
            itemClickListeners.clear();
        }
    }

    public void addOnMsgClickListener(OnMsgClickListener msgClickListener) {
        if (msgClickListeners == null) {
            msgClickListeners = new ArrayList<>();
        }

        msgClickListeners.add(msgClickListener);
    }

    public void removeOnMsgClickListener(OnMsgClickListener msgClickListener) {
        if (msgClickListeners != null) {
            msgClickListeners.remove(msgClickListener);
        }
    }

    public void clearOnMsgClickListeners() {
        if (msgClickListeners != null) {
            msgClickListeners.clear();
        }
    }


    /**
     * position is the item index whose bubble was tapped.
     */
    public interface OnMsgClickListener {
        void onMsgClick(int position, TabNavView tabNavView);
    }

    /**
     * position is the item index; the view does not change selection by itself.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, TabNavView tabNavView);
    }


    public interface OnItemDoubleClickListener {
        void onItemDoubleClick(int position, TabNavView tabNavView);
    }

    /**
     * One tab entry. It is drawn in background mode when bgBitmap is set, otherwise in icon mode
     * from bitmaps or resource ids plus a label.
     */
    public static class Item {

        public Item(int defIcon, int selectedIcon, String txt) {
            this.selectedIcon = selectedIcon;
            this.defIcon = defIcon;
            this.txt = txt;
        }

        public Item(Bitmap bgBitmap, Bitmap selectedBgBitmap) {
            this.bgBitmap = bgBitmap;
            this.selectedBgBitmap = selectedBgBitmap;
        }

        public Item(Bitmap defBitmap, Bitmap selectedBitmap, int defIcon, int selectedIcon, String txt) {
            selectedIconBitmap = selectedBitmap;
            defIconBitmap = defBitmap;
            this.txt = txt;

            this.defIcon = defIcon;
            this.selectedIcon = selectedIcon;
        }

        public Item(Bitmap defBitmap, Bitmap selectedBitmap, String txt) {
            selectedIconBitmap = selectedBitmap;
            defIconBitmap = defBitmap;
            this.txt = txt;
        }

        /**
         * 0 means no resource. drawItem passes the id to getBitmap only when no bitmap is set for
         * that state.
         */
        int selectedIcon;
        int defIcon;
        String txt;

        Bitmap bgBitmap;
        Bitmap selectedBgBitmap;
        Bitmap selectedIconBitmap;
        Bitmap defIconBitmap;

        int msgCount;
        boolean msgHint;
        /**
         * Defaults to shown; hidden items are skipped in layout and hit testing.
         */
        boolean visibility = true;
    }


    public float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    public float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                sp, getResources().getDisplayMetrics());
    }

    /**
     * No redraw is requested, so the colors apply on the next draw.
     */
    public void setTextColor(int defTextColor, int selectedTextColor) {
        this.defFontColor = defTextColor;
        this.selectedFontColor = selectedTextColor;
    }

    /**
     * Converts from sp and refreshes the metrics because drawItem places the baseline using their
     * descent.
     */
    public void setFontSize(int spFontSize) {
        fontSize = (int) spToPx(spFontSize);
        fontPaint.setTextSize(fontSize);
        fontMetricsInt = fontPaint.getFontMetricsInt();
        postInvalidate();
    }

    /**
     * Converts from dp. The new size affects icon size, content centering and badge offset on the
     * next draw.
     */
    public void setIconSize(int dpIconSize) {
        iconSize = (int) dpToPx(dpIconSize);
        postInvalidate();
    }
}
