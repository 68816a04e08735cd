/*
 * Holds the settings for one ad-slot request, built through the nested Builder: callers chain
 * setters, then build() copies every builder field into a new PeltaLioSlot, which exposes them
 * only through getters. Unset sizes read back as zero pairs, and an unset timeout reads back as
 * Long.MAX_VALUE.
 */
package com.peltalio.sdk.model;

import android.util.Pair;

public class PeltaLioSlot {
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;

    private String id;
    private String mediaExtra;

    /**
     * This is the default when the builder's timeout is never set, and the builder starts from the
     * same value, so build() carries it through.
     */
    private long loadTimeOut = Long.MAX_VALUE;
    /**
     * This stays 0 unless it is set, and 0 matches neither VERTICAL nor HORIZONTAL.
     */
    private int orientation;
    private Pair<Integer, Integer> imageAcceptedSize;
    private Pair<Float, Float> expressViewAcceptedSize;

    public static class Builder {
        public String id;
        public Pair imageAcceptedSize;

        public Pair expressViewAcceptedSize;
        public String mediaExtra;
        public int orientation;
        public long loadTimeOut = Long.MAX_VALUE;

        /**
         * The int argument widens to long, so the largest settable timeout is Integer.MAX_VALUE;
         * only the untouched default reaches Long.MAX_VALUE.
         */
        public Builder setLoadTimeOut(int loadTimeOut) {
            this.loadTimeOut = loadTimeOut;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            this.imageAcceptedSize = new Pair<Integer, Integer>(width, height);
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.expressViewAcceptedSize = new Pair<Float, Float>(width, height);
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            this.mediaExtra = mediaExtra;
            return this;
        }

        /**
         * Copies field by field, so later builder calls don't change a slot already built, though
         * both share the same Pair objects.
         */
        public PeltaLioSlot build() {
            PeltaLioSlot peltaLioSlot = new PeltaLioSlot();
            peltaLioSlot.id = this.id;
            peltaLioSlot.imageAcceptedSize = this.imageAcceptedSize;
            peltaLioSlot.expressViewAcceptedSize = this.expressViewAcceptedSize;
            peltaLioSlot.mediaExtra = this.mediaExtra;
            peltaLioSlot.orientation = this.orientation;
            peltaLioSlot.loadTimeOut = this.loadTimeOut;
            return peltaLioSlot;
        }
    }

    public Pair<Float, Float> getExpressViewAcceptedSize() {
        // A missing size is replaced with (0f, 0f) on first read and kept, so callers never
        // receive null.
        if (expressViewAcceptedSize == null) expressViewAcceptedSize = new Pair<>(0f, 0f);
        return expressViewAcceptedSize;
    }

    public String getId() {
        return this.id;
    }

    public Pair<Integer, Integer> getImageAcceptedSize() {
        // As above, an unset image size becomes (0, 0) rather than null.
        if (imageAcceptedSize == null) imageAcceptedSize = new Pair<>(0, 0);
        return imageAcceptedSize;
    }

    public long getLoadTimeOut() {
        return this.loadTimeOut;
    }

    public String getMediaExtra() {
        return this.mediaExtra;
    }

    public int getOrientation() {
        return orientation;
    }

}
