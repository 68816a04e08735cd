/*
 * Holds the mutable platform version and tells whether it reaches a required minimum.
 */
package com.base.reactview;

/**
 * @Typename  平台支持
 */
public class ReactPlatform {
    public static int version = 20001;

    public static boolean support(float minVersion) {
        if (version >= minVersion) {
            return true;
        }
        return false;
    }
}
