/*
 * View binding for activity_backup_server: a LinearLayout root with a TextView key, a ProgressBar,
 * a LinearLayout status and a ScrollView wStatus. inflate creates the layout and hands it to bind,
 * which resolves every child by id and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;

public final class ActivityBackupServerBinding implements ViewBinding {

    private final LinearLayout rootView;
    /**
     * Typed as TextView here, while the client binding types its key as an EditText.
     */
    public final TextView key;
    public final ProgressBar progress;
    public final LinearLayout status;
    public final ScrollView wStatus;

    private ActivityBackupServerBinding(LinearLayout rootView, TextView key, ProgressBar progress, LinearLayout status, ScrollView wStatus) {
        this.rootView = rootView;
        this.key = key;
        this.progress = progress;
        this.status = status;
        this.wStatus = wStatus;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityBackupServerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBackupServerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {

        // Inflating with the parent but without attaching gives the root the parent's layout
        // params. It is added by hand only when attachToRoot is true, which then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_backup_server, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ActivityBackupServerBinding bind(View rootView) {
        int id;
        // The four lookups run key, progress, status, w_status. id is set before each one, so a
        // break leaves it at the view that was absent.
        missingId:
        {
            id = R.id.key;
            TextView key = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.w_status;
            ScrollView wStatus = ViewBindings.findChildViewById(rootView, id);
            if (wStatus == null) {
                break missingId;
            }

            // All four views were found. The root is cast to LinearLayout, which throws
            // ClassCastException for any other root type.
            return new ActivityBackupServerBinding((LinearLayout) rootView, key, progress, status, wStatus);
        }
        // The message carries the resource name of the absent id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
