/*
 * Stand-in for Huawei's map kit (com.huawei.hms.maps), a device-bound map renderer that no registry
 * here serves: a map style, the JSON list of {featureType, elementType, stylers} the app keeps in a
 * raw resource. The stand-in map paints its background in the style's landscape (or "all")
 * geometry colour.
 */
package com.huawei.hms.maps.model;

import android.content.Context;
import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class MapStyleOptions {
    /** The background colour the style gives, or null; read by the stand-in's renderer. */
    public final Integer backgroundColor;

    public MapStyleOptions(String json) {
        backgroundColor = backgroundOf(json);
    }

    public static MapStyleOptions loadRawResourceStyle(Context context, int resourceId) {
        try (InputStream in = context.getResources().openRawResource(resourceId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new MapStyleOptions(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read map style resource " + resourceId, e);
        }
    }

    private static Integer backgroundOf(String json) {
        Integer all = null;
        try {
            JSONArray rules = new JSONArray(json);
            for (int i = 0; i < rules.length(); i++) {
                JSONObject rule = rules.optJSONObject(i);
                if (rule == null) {
                    continue;
                }
                String feature = rule.optString("featureType", "all");
                String element = rule.optString("elementType", "all");
                if (!element.equals("all") && !element.startsWith("geometry")) {
                    continue;
                }
                JSONArray stylers = rule.optJSONArray("stylers");
                for (int j = 0; stylers != null && j < stylers.length(); j++) {
                    JSONObject styler = stylers.optJSONObject(j);
                    String color = styler != null ? styler.optString("color", null) : null;
                    if (color == null) {
                        continue;
                    }
                    int value = Color.parseColor(color);
                    if (feature.startsWith("landscape")) {
                        return value;
                    }
                    if (feature.equals("all") && all == null) {
                        all = value;
                    }
                }
            }
        } catch (JSONException | IllegalArgumentException e) {
            return all;
        }
        return all;
    }
}
