/*
 * Binds the export_progress_view layout to six typed child views under a ConstraintLayout root,
 * including a constraint Group and two ImageViews. inflate builds the tree and calls bind, which
 * resolves the ids in a fixed order. bind either throws a NullPointerException naming the first
 * missing id or passes all six views to the private constructor. Each field is final, so a binding
 * always refers to the tree it was created from.
 */
package com.tencent.tavcut.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;

public final class ExportProgressViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A constraint Group draws nothing itself; changing its visibility applies to the views it
     * references in the layout.
     */
    @NonNull
    public final Group groupExportProgress;

    @NonNull
    public final ImageView ivExportCover;

    @NonNull
    public final ImageView ivIndicator;

    @NonNull
    public final TextView tvExportProgress;

    @NonNull
    public final View viewShader;

    @NonNull
    public final View viewTrack;

    private ExportProgressViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group groupExportProgress, @NonNull ImageView ivExportCover,
            @NonNull ImageView ivIndicator, @NonNull TextView tvExportProgress,
            @NonNull View viewShader, @NonNull View viewTrack) {
        this.rootView = rootView;
        this.groupExportProgress = groupExportProgress;
        this.ivExportCover = ivExportCover;
        this.ivIndicator = ivIndicator;
        this.tvExportProgress = tvExportProgress;
        this.viewShader = viewShader;
        this.viewTrack = viewTrack;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExportProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is created detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExportProgressViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to derive layout params. Attaching is done by addView, so
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.export_progress_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExportProgressViewBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by name.
        int id;
        // Each break leaves this block with id set to the view that was not found. With both
        // iv_indicator and view_track missing, for example, the exception names iv_indicator,
        // since it is searched first.
        missingId: {
            id = R.id.group_export_progress;
            // The result is cast to Group on assignment, so group_export_progress must belong to a
            // Group in the layout or bind throws ClassCastException.
            Group groupExportProgress = ViewBindings.findChildViewById(rootView, id);
            if (groupExportProgress == null) {
                break missingId;
            }

            id = R.id.iv_export_cover;
            ImageView ivExportCover = ViewBindings.findChildViewById(rootView, id);
            if (ivExportCover == null) {
                break missingId;
            }

            id = R.id.iv_indicator;
            ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ivIndicator == null) {
                break missingId;
            }

            id = R.id.tv_export_progress;
            TextView tvExportProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvExportProgress == null) {
                break missingId;
            }

            id = R.id.view_shader;
            View viewShader = ViewBindings.findChildViewById(rootView, id);
            if (viewShader == null) {
                break missingId;
            }

            id = R.id.view_track;
            View viewTrack = ViewBindings.findChildViewById(rootView, id);
            if (viewTrack == null) {
                break missingId;
            }

            // The root cast runs only after all six lookups succeed. A root of another type then
            // throws ClassCastException instead of the missing-view NullPointerException.
            return new ExportProgressViewBinding((ConstraintLayout) rootView,
                    groupExportProgress, ivExportCover, ivIndicator, tvExportProgress, viewShader,
                    viewTrack);
        }
        // getResourceName turns the failing int id into a readable name of the form
        // package:id/view_track for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
