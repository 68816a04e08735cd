/*
 * View binding for activity_backup: it holds the FrameLayout root and two CornerLinearLayout
 * children, client and server. bind looks up each child by id and, when one is absent, throws a
 * NullPointerException that names that id's resource.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerLinearLayout;
import com.torvatec.app.bundle.R;

public final class ActivityBackupBinding implements ViewBinding {

    private final FrameLayout rootView;
    /**
     * 用户端
     */
    public final CornerLinearLayout client;
    /**
     * 服务端
     */
    public final CornerLinearLayout server;

    private ActivityBackupBinding(FrameLayout rootView, CornerLinearLayout client, CornerLinearLayout server) {
        this.rootView = rootView;
        this.client = client;
        this.server = server;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityBackupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBackupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {

        View root = inflater.inflate(R.layout.activity_backup, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ActivityBackupBinding bind(View rootView) {
        int id;
        // Each lookup sets id before searching, so breaking out of this block leaves id at the
        // first view not found. client is checked before server, so when both are absent the
        // message names client.
        missingId:
        {
            id = R.id.client;
            CornerLinearLayout client = ViewBindings.findChildViewById(rootView, id);
            if (client == null) {
                break missingId;
            }

            id = R.id.server;
            CornerLinearLayout server = ViewBindings.findChildViewById(rootView, id);
            if (server == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a layout with another root type throws
            // ClassCastException here.
            return new ActivityBackupBinding((FrameLayout) rootView, client, server);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
