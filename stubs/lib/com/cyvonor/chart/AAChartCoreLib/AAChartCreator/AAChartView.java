/*
 * Stand-in for the AAChartCore chart library (com.cyvonor.chart.AAChartCoreLib), which no registry
 * here serves. The library renders charts in a web view; this plain View keeps the last model it
 * was given and draws it with Canvas: a pie for "pie" series, otherwise columns, horizontal bars
 * ("bar" or inverted) and lines/splines on one value scale fitted to the view, with the category
 * labels, the title and, where enabled, the data labels. After each model it tells the callback,
 * on the main thread, that the chart has loaded, so a detached view that was measured and laid out
 * can then be drawn into a Bitmap.
 */
package com.cyvonor.chart.AAChartCoreLib.AAChartCreator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AAChartView extends View {

    public interface AAChartViewCallBack {
        void chartViewDidFinishLoad(AAChartView aaChartView);

        void chartViewMoveOverEventMessage(AAChartView aaChartView, AAMoveOverEventMessageModel messageModel);
    }

    /** Colours for series and pie slices that the model gives none for. */
    private static final int[] PALETTE = {0xFF23B2D2, 0xFFF29E9C, 0xFFA8E3EE, 0xFF5EB7FF, 0xFFFFC069,
            0xFF95DE64, 0xFFB37FEB, 0xFFFF7875};

    public AAChartViewCallBack callBack;
    /** Held as set; the stand-in reports no touches. */
    public Boolean toucheEnable;
    private boolean clearBackground;
    private AAChartModel model;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public AAChartView(Context context) {
        this(context, null);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().scaledDensity;
    }

    /** true leaves the view's background showing instead of the model's background colour. */
    public void setIsClearBackgroundColor(boolean clear) {
        clearBackground = clear;
        invalidate();
    }

    public void aa_drawChartWithChartModel(AAChartModel chartModel) {
        model = chartModel;
        invalidate();
        // The callback is posted straight after the model is stored, for every model, before any
        // drawing has happened; the library calls it when its web page has finished loading.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callBack != null) {
                callBack.chartViewDidFinishLoad(this);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the title, the category labels and, where enabled, the data labels are drawn as
        // text. The subtitle, legend, y-axis labels and title, grid lines and animation settings
        // are held in the model but never drawn, whereas the library's web chart renders them.
        AAChartModel m = model;
        if (m == null) {
            return;
        }
        if (!clearBackground && m.backgroundColor != null) {
            canvas.drawColor(color(m.backgroundColor, Color.TRANSPARENT));
        }
        float pad = 6 * density;
        RectF area = new RectF(getPaddingLeft() + pad, getPaddingTop() + pad,
                getWidth() - getPaddingRight() - pad, getHeight() - getPaddingBottom() - pad);
        int axisColor = color(m.axesTextColor, Color.GRAY);
        if (m.title != null && !m.title.isEmpty()) {
            float size = (m.titleStyle != null && m.titleStyle.fontSize != null ? m.titleStyle.fontSize : 16) * density;
            textPaint.setTextSize(size);
            textPaint.setColor(m.titleStyle != null ? color(m.titleStyle.color, axisColor) : axisColor);
            textPaint.setTypeface(m.titleStyle != null && "bold".equals(m.titleStyle.fontWeight)
                    ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(m.title, area.centerX(), area.top + size, textPaint);
            area.top += size * 1.5f;
        }
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextSize(10 * density);
        List<AASeriesElement> series = new ArrayList<>();
        if (m.series != null) {
            for (Object o : m.series) {
                if (o instanceof AASeriesElement && ((AASeriesElement) o).data != null) {
                    series.add((AASeriesElement) o);
                }
            }
        }
        if (series.isEmpty() || area.width() <= 0 || area.height() <= 0) {
            return;
        }
        // The first series' type decides the whole chart: if it is a pie, only that series is
        // drawn, and a pie series behind a non-pie first series is drawn as a line. The library's
        // web chart can mix a pie with other series.
        if ("pie".equals(typeOf(m, series.get(0)))) {
            drawPie(canvas, m, series.get(0), area, axisColor);
        } else {
            drawCartesian(canvas, m, series, area, axisColor);
        }
    }

    private void drawPie(Canvas canvas, AAChartModel m, AASeriesElement s, RectF area, int textColor) {
        double total = 0;
        for (Object point : s.data) {
            total += Math.max(0, value(point));
        }
        if (total <= 0) {
            return;
        }
        float radius = Math.min(area.width(), area.height()) / 2;
        float inner = radius * percent(s.innerSize);
        float ring = inner > 0 ? (radius + inner) / 2 : radius;
        RectF oval = new RectF(area.centerX() - ring, area.centerY() - ring, area.centerX() + ring, area.centerY() + ring);
        paint.setStyle(inner > 0 ? Paint.Style.STROKE : Paint.Style.FILL);
        paint.setStrokeWidth(radius - inner);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float start = -90;
        for (int j = 0; j < s.data.length; j++) {
            double v = Math.max(0, value(s.data[j]));
            if (v <= 0) {
                continue;
            }
            float sweep = (float) (v / total * 360);
            paint.setColor(themeColor(m, j));
            canvas.drawArc(oval, start, sweep, inner <= 0, paint);
            if (Boolean.TRUE.equals(m.dataLabelsEnabled)) {
                double mid = Math.toRadians(start + sweep / 2);
                String text = label(s.data[j]) != null ? label(s.data[j]) : format(v);
                canvas.drawText(text, area.centerX() + (float) Math.cos(mid) * ring,
                        area.centerY() + (float) Math.sin(mid) * ring, textPaint);
            }
            start += sweep;
        }
    }

    private void drawCartesian(Canvas canvas, AAChartModel m, List<AASeriesElement> series, RectF area, int textColor) {
        int n = 0;
        double min = 0;
        double max = 0;
        int columns = 0;
        for (AASeriesElement s : series) {
            n = Math.max(n, s.data.length);
            for (Object point : s.data) {
                double v = value(point);
                if (!Double.isNaN(v)) {
                    min = Math.min(min, v);
                    max = Math.max(max, v);
                }
            }
            if (isBar(typeOf(m, s))) {
                columns++;
            }
        }
        if (n == 0) {
            return;
        }
        if (max == min) {
            max = min + 1;
        }
        boolean inverted = Boolean.TRUE.equals(m.inverted) || "bar".equals(m.chartType);
        boolean labels = !Boolean.FALSE.equals(m.xAxisLabelsEnabled) && !Boolean.FALSE.equals(m.xAxisVisible);
        textPaint.setColor(textColor);
        float textSize = textPaint.getTextSize();
        if (labels) {
            float widest = 0;
            for (int i = 0; i < n; i++) {
                String c = category(m, series.get(0), i);
                if (c != null) {
                    widest = Math.max(widest, textPaint.measureText(c));
                }
            }
            if (inverted) {
                float w = Math.min(widest + textSize / 2, area.width() * 0.4f);
                textPaint.setTextAlign(Paint.Align.RIGHT);
                for (int i = 0; i < n; i++) {
                    String c = category(m, series.get(0), i);
                    if (c != null) {
                        float y = area.top + (i + 0.5f) * (area.height() / n) + textSize / 3;
                        canvas.drawText(c, area.left + w - textSize / 2, y, textPaint);
                    }
                }
                area.left += w;
            } else {
                area.bottom -= textSize * 1.5f;
                textPaint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < n; i++) {
                    String c = category(m, series.get(0), i);
                    if (c != null) {
                        canvas.drawText(c, area.left + (i + 0.5f) * (area.width() / n), area.bottom + textSize * 1.2f, textPaint);
                    }
                }
            }
        }
        // Values run along the height, or along the width when inverted; slots run the other way.
        float valueStart = inverted ? area.left : area.bottom;
        float valueLength = inverted ? area.width() : -area.height();
        float slotStart = inverted ? area.top : area.left;
        float slot = (inverted ? area.height() : area.width()) / n;
        float zero = (float) (valueStart + (0 - min) / (max - min) * valueLength);
        boolean dataLabels = Boolean.TRUE.equals(m.dataLabelsEnabled);
        textPaint.setTextAlign(Paint.Align.CENTER);
        int column = 0;
        for (int si = 0; si < series.size(); si++) {
            AASeriesElement s = series.get(si);
            int c = s.color != null ? color(s.color, themeColor(m, si)) : themeColor(m, si);
            paint.setColor(c);
            boolean bar = isBar(typeOf(m, s));
            float barWidth = slot * 0.7f / Math.max(columns, 1);
            Path path = new Path();
            boolean started = false;
            float prevSlot = 0;
            float prevValue = 0;
            for (int i = 0; i < s.data.length; i++) {
                double v = value(s.data[i]);
                if (Double.isNaN(v)) {
                    continue;
                }
                float at = (float) (valueStart + (v - min) / (max - min) * valueLength);
                float center = slotStart + (i + 0.5f) * slot;
                if (bar) {
                    float from = slotStart + i * slot + slot * 0.15f + column * barWidth;
                    paint.setStyle(Paint.Style.FILL);
                    RectF r = inverted ? new RectF(Math.min(zero, at), from, Math.max(zero, at), from + barWidth)
                            : new RectF(from, Math.min(zero, at), from + barWidth, Math.max(zero, at));
                    float corner = (m.borderRadius != null ? m.borderRadius : 0) * density;
                    canvas.drawRoundRect(r, corner, corner, paint);
                    center = from + barWidth / 2;
                } else if (!started) {
                    moveTo(path, inverted, center, at);
                    started = true;
                } else if ("spline".equals(typeOf(m, s))) {
                    float mid = (prevSlot + center) / 2;
                    cubicTo(path, inverted, mid, prevValue, mid, at, center, at);
                } else {
                    // Any type other than column, bar, pie or spline ends up here, so area and
                    // scatter series are drawn as plain joined lines with optional markers, where
                    // the library fills areas and leaves scatter points unjoined.
                    lineTo(path, inverted, center, at);
                }
                prevSlot = center;
                prevValue = at;
                if (!bar) {
                    float r = markerRadius(m, s) * density;
                    if (r > 0) {
                        paint.setStyle(Paint.Style.FILL);
                        int fill = s.marker != null ? color(s.marker.fillColor, c) : c;
                        paint.setColor(fill);
                        canvas.drawCircle(inverted ? at : center, inverted ? center : at, r, paint);
                        paint.setColor(c);
                    }
                }
                if (dataLabels) {
                    canvas.drawText(format(v), inverted ? at + textSize : center, inverted ? center : at - textSize / 2, textPaint);
                }
            }
            if (bar) {
                column++;
            } else if (started) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth((s.lineWidth != null ? s.lineWidth : 2) * density);
                canvas.drawPath(path, paint);
            }
        }
    }

    private static void moveTo(Path path, boolean inverted, float slot, float value) {
        if (inverted) path.moveTo(value, slot); else path.moveTo(slot, value);
    }

    private static void lineTo(Path path, boolean inverted, float slot, float value) {
        if (inverted) path.lineTo(value, slot); else path.lineTo(slot, value);
    }

    private static void cubicTo(Path path, boolean inverted, float s1, float v1, float s2, float v2, float s3, float v3) {
        if (inverted) path.cubicTo(v1, s1, v2, s2, v3, s3); else path.cubicTo(s1, v1, s2, v2, s3, v3);
    }

    private static String typeOf(AAChartModel m, AASeriesElement s) {
        return s.type != null ? s.type : m.chartType != null ? m.chartType : "line";
    }

    private static boolean isBar(String type) {
        return "column".equals(type) || "bar".equals(type);
    }

    private static float markerRadius(AAChartModel m, AASeriesElement s) {
        if (s.marker != null && s.marker.radius != null) {
            return s.marker.radius;
        }
        return m.markerRadius != null ? m.markerRadius : 0;
    }

    /** A number, or the last number of a [label, value] point; NaN when there is none. */
    private static double value(Object point) {
        if (point instanceof Number) {
            return ((Number) point).doubleValue();
        }
        if (point instanceof Object[]) {
            Object[] parts = (Object[]) point;
            for (int i = parts.length - 1; i >= 0; i--) {
                if (parts[i] instanceof Number) {
                    return ((Number) parts[i]).doubleValue();
                }
            }
        }
        return Double.NaN;
    }

    /** The label of a [label, value] point, or null. */
    private static String label(Object point) {
        if (point instanceof Object[] && ((Object[]) point).length > 1 && ((Object[]) point)[0] instanceof CharSequence) {
            return ((Object[]) point)[0].toString();
        }
        return null;
    }

    private static String category(AAChartModel m, AASeriesElement first, int i) {
        if (m.categories != null) {
            return i < m.categories.length ? m.categories[i] : null;
        }
        return i < first.data.length ? label(first.data[i]) : null;
    }

    private int themeColor(AAChartModel m, int i) {
        if (m.colorsTheme != null && m.colorsTheme.length > i && m.colorsTheme[i] != null) {
            return color(m.colorsTheme[i].toString(), PALETTE[i % PALETTE.length]);
        }
        return PALETTE[i % PALETTE.length];
    }

    private static float percent(String size) {
        if (size == null || !size.endsWith("%")) {
            return 0;
        }
        try {
            return Float.parseFloat(size.substring(0, size.length() - 1)) / 100f;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String format(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.1f", v);
    }

    private static int color(String value, int fallback) {
        if (value == null) {
            return fallback;
        }
        try {
            // Only the forms Color.parseColor reads (#RRGGBB, #AARRGGBB and some colour names)
            // take effect here. CSS forms such as rgba(...), which the library's web chart
            // accepts, throw and fall back.
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
