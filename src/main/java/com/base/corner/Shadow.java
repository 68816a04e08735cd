/*
 * Declares setShadow with a float radius, x and y, and int start and end values.
 */
package com.base.corner;

public interface Shadow {
    void setShadow(float radius, float x, float y, int start, int end);
}
