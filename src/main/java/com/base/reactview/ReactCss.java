package com.base.reactview;

import com.google.gson.JsonElement;

/**
 * Envelope of a template: the lowest platform version it needs and the ReactBean JSON itself.
 */
public class ReactCss {
    public float minVersion;
    public JsonElement content;
}
