/*
 * Receives four corner radii in clockwise order, starting at the left-top corner.
 */
package com.base.corner;

public interface Corner {
    void setCorner(float leftTop, float rightTop, float rightBottom, float leftBottom);
}
