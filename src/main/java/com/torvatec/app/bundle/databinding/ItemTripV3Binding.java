/*
 * Gives typed access to the views of the item_trip_v3 layout, so callers reach them through fields
 * instead of doing their own ID lookups and casts. Either inflate overload builds the layout and
 * passes its root to bind. bind looks up thirty-one child views by ID in a fixed order and hands
 * them, with the root, to the private constructor. Callers that already hold an inflated root may
 * call bind directly. The binding stores only final references; if any required view is absent, no
 * instance is built and bind throws, naming the first missing ID.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonor.chart.AAChartCoreLib.AAChartCreator.AAChartView;
import com.base.corner.CornerView;
import com.torvatec.app.bundle.R;

/**
 * Instances exist only through bind, so a binding always has every field set to a view found under
 * its root.
 */
public final class ItemTripV3Binding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind fills it by casting the given root to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The field has the same simple name as its type. Inside this class a bare AAChartView in an
     * expression means the field, while in a declaration it means the type, as the local in bind
     * shows.
     */
    @NonNull
    public final AAChartView AAChartView;

    @NonNull
    public final TextView energyTitle;

    @NonNull
    public final TextView energyVal;

    @NonNull
    public final LinearLayout energyWrapper;

    @NonNull
    public final FrameLayout guiji;

    @NonNull
    public final TextView labelYh;

    @NonNull
    public final TextView locationBegin;

    @NonNull
    public final LinearLayout locationBeginRow;

    @NonNull
    public final TextView locationEnd;

    @NonNull
    public final LinearLayout locationEndRow;

    @NonNull
    public final FrameLayout mapOver;

    /**
     * Declared as plain View, so only View members are usable on it without a cast; bind accepts
     * whatever view class carries this ID.
     */
    @NonNull
    public final View mapPlaceholder;

    @NonNull
    public final ImageView mapPreview;

    @NonNull
    public final TextView month;

    @NonNull
    public final LinearLayout officialSummaryOverlay;

    @NonNull
    public final TextView per100;

    @NonNull
    public final LinearLayout per100Block;

    @NonNull
    public final TextView per100unit;

    @NonNull
    public final CornerView progressLc;

    @NonNull
    public final CornerView progressSc;

    @NonNull
    public final CornerView progressYh;

    @NonNull
    public final TextView sourceBadge;

    @NonNull
    public final TextView speed;

    @NonNull
    public final LinearLayout speedBlock;

    @NonNull
    public final TextView speedUnit;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView txtLc;

    @NonNull
    public final TextView txtSc;

    @NonNull
    public final TextView txtYh;

    @NonNull
    public final LinearLayout wEnergy;

    @NonNull
    public final LinearLayout wTime;

    /**
     * Private, with arguments in the same order as the fields; bind is its only caller and must
     * pass the views in this order, since many of them share a type and a swap would compile but
     * bind the wrong view.
     */
    private ItemTripV3Binding(@NonNull LinearLayout rootView, @NonNull AAChartView AAChartView,
            @NonNull TextView energyTitle, @NonNull TextView energyVal, @NonNull LinearLayout energyWrapper,
            @NonNull FrameLayout guiji, @NonNull TextView labelYh, @NonNull TextView locationBegin,
            @NonNull LinearLayout locationBeginRow, @NonNull TextView locationEnd,
            @NonNull LinearLayout locationEndRow, @NonNull FrameLayout mapOver, @NonNull View mapPlaceholder,
            @NonNull ImageView mapPreview, @NonNull TextView month, @NonNull LinearLayout officialSummaryOverlay,
            @NonNull TextView per100, @NonNull LinearLayout per100Block, @NonNull TextView per100unit,
            @NonNull CornerView progressLc, @NonNull CornerView progressSc, @NonNull CornerView progressYh,
            @NonNull TextView sourceBadge, @NonNull TextView speed, @NonNull LinearLayout speedBlock,
            @NonNull TextView speedUnit, @NonNull TextView time, @NonNull TextView txtLc, @NonNull TextView txtSc,
            @NonNull TextView txtYh, @NonNull LinearLayout wEnergy, @NonNull LinearLayout wTime) {
        this.rootView = rootView;
        this.AAChartView = AAChartView;
        this.energyTitle = energyTitle;
        this.energyVal = energyVal;
        this.energyWrapper = energyWrapper;
        this.guiji = guiji;
        this.labelYh = labelYh;
        this.locationBegin = locationBegin;
        this.locationBeginRow = locationBeginRow;
        this.locationEnd = locationEnd;
        this.locationEndRow = locationEndRow;
        this.mapOver = mapOver;
        this.mapPlaceholder = mapPlaceholder;
        this.mapPreview = mapPreview;
        this.month = month;
        this.officialSummaryOverlay = officialSummaryOverlay;
        this.per100 = per100;
        this.per100Block = per100Block;
        this.per100unit = per100unit;
        this.progressLc = progressLc;
        this.progressSc = progressSc;
        this.progressYh = progressYh;
        this.sourceBadge = sourceBadge;
        this.speed = speed;
        this.speedBlock = speedBlock;
        this.speedUnit = speedUnit;
        this.time = time;
        this.txtLc = txtLc;
        this.txtSc = txtSc;
        this.txtYh = txtYh;
        this.wEnergy = wEnergy;
        this.wTime = wTime;
    }

    /**
     * Returns the same view that was handed to bind, typed as LinearLayout rather than View so
     * callers can use it as a LinearLayout without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so LayoutInflater cannot build layout params for the layout's root element
     * and its layout_ attributes are dropped; the root comes back without a parent and without
     * those params.
     */
    @NonNull
    public static ItemTripV3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates item_trip_v3 and binds it; parent, when given, supplies the layout params for the
     * root even when the root is not attached.
     */
    @NonNull
    public static ItemTripV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false, because with true LayoutInflater returns the
        // parent instead of the new view, and bind needs the inflated root itself.
        View root = inflater.inflate(R.layout.item_trip_v3, parent, false);
        // Attaching is done here by hand, so parent must be non-null whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child of rootView by ID and wraps them in a binding; rootView must be
     * the root of an item_trip_v3 layout, whether it was inflated here or elsewhere.
     */
    @NonNull
    public static ItemTripV3Binding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // lookup failed.
        int id;
        // Every lookup either succeeds and continues or breaks out of this block; the only normal
        // exit is the return at its end, so code after the block runs only when a view is missing.
        missingId:
        {
            // The ID is stored before each lookup, which is what lets the failure path report the
            // right name.
            id = R.id.AAChartView;
            // findChildViewById searches below rootView, and its result is cast to the local's
            // declared type, so a view with this ID but another class raises ClassCastException
            // here rather than returning null.
            AAChartView AAChartView = ViewBindings.findChildViewById(rootView, id);
            if (AAChartView == null) {
                break missingId;
            }

            id = R.id.energyTitle;
            TextView energyTitle = ViewBindings.findChildViewById(rootView, id);
            if (energyTitle == null) {
                break missingId;
            }

            id = R.id.energyVal;
            TextView energyVal = ViewBindings.findChildViewById(rootView, id);
            if (energyVal == null) {
                break missingId;
            }

            id = R.id.energyWrapper;
            LinearLayout energyWrapper = ViewBindings.findChildViewById(rootView, id);
            if (energyWrapper == null) {
                break missingId;
            }

            id = R.id.guiji;
            FrameLayout guiji = ViewBindings.findChildViewById(rootView, id);
            if (guiji == null) {
                break missingId;
            }

            id = R.id.label_yh;
            TextView labelYh = ViewBindings.findChildViewById(rootView, id);
            if (labelYh == null) {
                break missingId;
            }

            id = R.id.location_begin;
            TextView locationBegin = ViewBindings.findChildViewById(rootView, id);
            if (locationBegin == null) {
                break missingId;
            }

            id = R.id.location_begin_row;
            LinearLayout locationBeginRow = ViewBindings.findChildViewById(rootView, id);
            if (locationBeginRow == null) {
                break missingId;
            }

            // Lookups run in this fixed order and stop at the first miss: if location_end is
            // absent, the eight lookups before it succeed, id holds R.id.location_end at the
            // break, and the later views are never searched.
            id = R.id.location_end;
            TextView locationEnd = ViewBindings.findChildViewById(rootView, id);
            if (locationEnd == null) {
                break missingId;
            }

            id = R.id.location_end_row;
            LinearLayout locationEndRow = ViewBindings.findChildViewById(rootView, id);
            if (locationEndRow == null) {
                break missingId;
            }

            id = R.id.map_over;
            FrameLayout mapOver = ViewBindings.findChildViewById(rootView, id);
            if (mapOver == null) {
                break missingId;
            }

            id = R.id.mapPlaceholder;
            View mapPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (mapPlaceholder == null) {
                break missingId;
            }

            id = R.id.mapPreview;
            ImageView mapPreview = ViewBindings.findChildViewById(rootView, id);
            if (mapPreview == null) {
                break missingId;
            }

            id = R.id.month;
            TextView month = ViewBindings.findChildViewById(rootView, id);
            if (month == null) {
                break missingId;
            }

            id = R.id.official_summary_overlay;
            LinearLayout officialSummaryOverlay = ViewBindings.findChildViewById(rootView, id);
            if (officialSummaryOverlay == null) {
                break missingId;
            }

            id = R.id.per100;
            TextView per100 = ViewBindings.findChildViewById(rootView, id);
            if (per100 == null) {
                break missingId;
            }

            id = R.id.per100_block;
            LinearLayout per100Block = ViewBindings.findChildViewById(rootView, id);
            if (per100Block == null) {
                break missingId;
            }

            id = R.id.per100unit;
            TextView per100unit = ViewBindings.findChildViewById(rootView, id);
            if (per100unit == null) {
                break missingId;
            }

            id = R.id.progress_lc;
            CornerView progressLc = ViewBindings.findChildViewById(rootView, id);
            if (progressLc == null) {
                break missingId;
            }

            id = R.id.progress_sc;
            CornerView progressSc = ViewBindings.findChildViewById(rootView, id);
            if (progressSc == null) {
                break missingId;
            }

            id = R.id.progress_yh;
            CornerView progressYh = ViewBindings.findChildViewById(rootView, id);
            if (progressYh == null) {
                break missingId;
            }

            id = R.id.source_badge;
            TextView sourceBadge = ViewBindings.findChildViewById(rootView, id);
            if (sourceBadge == null) {
                break missingId;
            }

            id = R.id.speed;
            TextView speed = ViewBindings.findChildViewById(rootView, id);
            if (speed == null) {
                break missingId;
            }

            id = R.id.speed_block;
            LinearLayout speedBlock = ViewBindings.findChildViewById(rootView, id);
            if (speedBlock == null) {
                break missingId;
            }

            id = R.id.speedUnit;
            TextView speedUnit = ViewBindings.findChildViewById(rootView, id);
            if (speedUnit == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.txt_lc;
            TextView txtLc = ViewBindings.findChildViewById(rootView, id);
            if (txtLc == null) {
                break missingId;
            }

            id = R.id.txt_sc;
            TextView txtSc = ViewBindings.findChildViewById(rootView, id);
            if (txtSc == null) {
                break missingId;
            }

            id = R.id.txt_yh;
            TextView txtYh = ViewBindings.findChildViewById(rootView, id);
            if (txtYh == null) {
                break missingId;
            }

            id = R.id.w_energy;
            LinearLayout wEnergy = ViewBindings.findChildViewById(rootView, id);
            if (wEnergy == null) {
                break missingId;
            }

            id = R.id.w_time;
            LinearLayout wTime = ViewBindings.findChildViewById(rootView, id);
            if (wTime == null) {
                break missingId;
            }

            // Reached only when all thirty-one lookups succeeded; the cast throws
            // ClassCastException if the root view is not a LinearLayout, and the arguments must
            // follow the constructor's parameter order.
            return new ItemTripV3Binding((LinearLayout) rootView, AAChartView, energyTitle, energyVal, energyWrapper,
                    guiji, labelYh, locationBegin, locationBeginRow, locationEnd, locationEndRow, mapOver,
                    mapPlaceholder, mapPreview, month, officialSummaryOverlay, per100, per100Block, per100unit,
                    progressLc, progressSc, progressYh, sourceBadge, speed, speedBlock, speedUnit, time, txtLc, txtSc,
                    txtYh, wEnergy, wTime);
        }
        // Turns the failing integer ID into its resource name, of the form package:id/entry, so
        // the message shows, for example, id/w_time instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException carrying the first missing view's name; nothing is
        // returned, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
