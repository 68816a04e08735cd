/*
 * Stand-in for Huawei's map kit (com.huawei.hms.maps), a device-bound map renderer that no registry
 * here serves: a circle of a radius in metres around a centre, with stroke and fill. It is Parcelable,
 * as the app hands circles to another screen in an Intent.
 */
package com.huawei.hms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CircleOptions implements Parcelable {
    /** Read by the stand-in's renderer. */
    public LatLng center;
    public double radius;
    public int strokeColor = 0xFF000000;
    public int fillColor;
    public float strokeWidth = 10f;

    public CircleOptions() {
    }

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public CircleOptions fillColor(int color) {
        fillColor = color;
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(center != null ? 1 : 0);
        if (center != null) {
            dest.writeDouble(center.latitude);
            dest.writeDouble(center.longitude);
        }
        dest.writeDouble(radius);
        dest.writeInt(strokeColor);
        dest.writeInt(fillColor);
        dest.writeFloat(strokeWidth);
    }

    public static final Creator<CircleOptions> CREATOR = new Creator<CircleOptions>() {
        @Override
        public CircleOptions createFromParcel(Parcel in) {
            CircleOptions options = new CircleOptions();
            if (in.readInt() == 1) {
                options.center = new LatLng(in.readDouble(), in.readDouble());
            }
            options.radius = in.readDouble();
            options.strokeColor = in.readInt();
            options.fillColor = in.readInt();
            options.strokeWidth = in.readFloat();
            return options;
        }

        @Override
        public CircleOptions[] newArray(int size) {
            return new CircleOptions[size];
        }
    };
}
