/*
 * View binding for activity_backup_client: a LinearLayout root with an EditText key, a
 * ProgressBar, a LinearLayout status, a CornerTextView submit and a ScrollView wStatus. inflate
 * creates the layout, adds it to a parent only on request, and passes it to bind. bind resolves
 * each child by id and fails on the first one it cannot find.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerTextView;
import com.torvatec.app.bundle.R;

public final class ActivityBackupClientBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final EditText key;
    public final ProgressBar progress;
    public final LinearLayout status;
    public final CornerTextView submit;
    public final ScrollView wStatus;

    private ActivityBackupClientBinding(LinearLayout rootView, EditText key, ProgressBar progress, LinearLayout status, CornerTextView submit, ScrollView wStatus) {
        this.rootView = rootView;
        this.key = key;
        this.progress = progress;
        this.status = status;
        this.submit = submit;
        this.wStatus = wStatus;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityBackupClientBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBackupClientBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {

        // Inflating against the parent without attaching lets the parent supply layout params.
        // attachToRoot set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_backup_client, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ActivityBackupClientBinding bind(View rootView) {
        int id;
        // Lookups run in the order key, progress, status, submit, w_status. Each one assigns id
        // first, so the exception names the earliest view absent from the layout.
        missingId:
        {
            id = R.id.key;
            // findChildViewById searches the views below rootView, and its result is typed by the
            // assignment. A view with the right id but another class therefore fails with
            // ClassCastException.
            EditText key = ViewBindings.findChildViewById(rootView, id);
            if (key == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.status;
            LinearLayout status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.submit;
            CornerTextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.w_status;
            ScrollView wStatus = ViewBindings.findChildViewById(rootView, id);
            if (wStatus == null) {
                break missingId;
            }

            // Reached only when all five views were found. The root is cast to LinearLayout.
            return new ActivityBackupClientBinding((LinearLayout) rootView, key, progress, status, submit, wStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
