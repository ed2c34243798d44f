/*
 * View binding for the export_fragment layout. It holds typed, non-null references to the root
 * ConstraintLayout and to fourteen child views found by ID. inflate builds the layout and passes
 * its root to bind, which looks up each child in a fixed order and builds the binding only when
 * every one is found. The lookup stops at the first absent ID and throws a NullPointerException
 * naming that ID's resource name. All fields are final and are set once in the private
 * constructor, so a binding reflects the view tree as it was at bind time.
 */
package com.tencent.videocut.base.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;
import com.tencent.videocut.module.edit.export.ExportProgressView;

public final class ExportFragmentBinding implements ViewBinding {
    /**
     * The layout root. bind casts the given view to ConstraintLayout, so the layout's root must be
     * one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is the child with the matching ID in export_fragment; for example,
     * btnExportFinish is R.id.btn_export_finish.
     */
    @NonNull
    public final TextView btnExportFinish;

    @NonNull
    public final LinearLayout btnPublishAsTemplate;

    @NonNull
    public final ConstraintLayout clBottomContainer;

    @NonNull
    public final ConstraintLayout clTextContainer;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llShareGroup;

    @NonNull
    public final LinearLayout llShareToQqFriends;

    @NonNull
    public final LinearLayout llShareToWesee;

    @NonNull
    public final LinearLayout llShareToWxFriends;

    @NonNull
    public final ExportProgressView topProgressView;

    @NonNull
    public final TextView tvExportingHint;

    @NonNull
    public final TextView tvExportingTitle;

    @NonNull
    public final TextView tvRetryExport;

    @NonNull
    public final View viewShader;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ExportFragmentBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView btnExportFinish, @NonNull LinearLayout btnPublishAsTemplate,
        @NonNull ConstraintLayout clBottomContainer, @NonNull ConstraintLayout clTextContainer,
        @NonNull ImageView ivClose, @NonNull LinearLayout llShareGroup,
        @NonNull LinearLayout llShareToQqFriends, @NonNull LinearLayout llShareToWesee,
        @NonNull LinearLayout llShareToWxFriends, @NonNull ExportProgressView topProgressView,
        @NonNull TextView tvExportingHint, @NonNull TextView tvExportingTitle,
        @NonNull TextView tvRetryExport, @NonNull View viewShader) {
        this.rootView = rootView;
        this.btnExportFinish = btnExportFinish;
        this.btnPublishAsTemplate = btnPublishAsTemplate;
        this.clBottomContainer = clBottomContainer;
        this.clTextContainer = clTextContainer;
        this.ivClose = ivClose;
        this.llShareGroup = llShareGroup;
        this.llShareToQqFriends = llShareToQqFriends;
        this.llShareToWesee = llShareToWesee;
        this.llShareToWxFriends = llShareToWxFriends;
        this.topProgressView = topProgressView;
        this.tvExportingHint = tvExportingHint;
        this.tvExportingTitle = tvExportingTitle;
        this.tvRetryExport = tvRetryExport;
        this.viewShader = viewShader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root view that was passed to bind.
        return rootView;
    }

    @NonNull
    public static ExportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a parent and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExportFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses attachToRoot false even when attaching, so that the returned view is the layout
        // root itself, which bind needs. The parent, if given, still supplies the layout params.
        View root = inflater.inflate(R.layout.export_fragment, parent, false);
        // Passing attachToParent as true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExportFragmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Labeled block: each failed lookup breaks out of it with id still holding the missing ID,
        // so the code after the block can name that ID.
        missingId: {
            id = R.id.btn_export_finish;
            // ViewBindings.findChildViewById searches the root's descendants and returns null when
            // no view has the given ID.
            TextView btnExportFinish = ViewBindings.findChildViewById(rootView, id);
            if (btnExportFinish == null) {
                break missingId;
            }

            id = R.id.btn_publish_as_template;
            LinearLayout btnPublishAsTemplate = ViewBindings.findChildViewById(rootView, id);
            if (btnPublishAsTemplate == null) {
                break missingId;
            }

            id = R.id.cl_bottom_container;
            ConstraintLayout clBottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (clBottomContainer == null) {
                break missingId;
            }

            id = R.id.cl_text_container;
            ConstraintLayout clTextContainer = ViewBindings.findChildViewById(rootView, id);
            if (clTextContainer == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_share_group;
            LinearLayout llShareGroup = ViewBindings.findChildViewById(rootView, id);
            if (llShareGroup == null) {
                break missingId;
            }

            id = R.id.ll_share_to_qq_friends;
            LinearLayout llShareToQqFriends = ViewBindings.findChildViewById(rootView, id);
            if (llShareToQqFriends == null) {
                break missingId;
            }

            id = R.id.ll_share_to_wesee;
            LinearLayout llShareToWesee = ViewBindings.findChildViewById(rootView, id);
            if (llShareToWesee == null) {
                break missingId;
            }

            id = R.id.ll_share_to_wx_friends;
            LinearLayout llShareToWxFriends = ViewBindings.findChildViewById(rootView, id);
            if (llShareToWxFriends == null) {
                break missingId;
            }

            id = R.id.top_progress_view;
            ExportProgressView topProgressView = ViewBindings.findChildViewById(rootView, id);
            if (topProgressView == null) {
                break missingId;
            }

            id = R.id.tv_exporting_hint;
            TextView tvExportingHint = ViewBindings.findChildViewById(rootView, id);
            if (tvExportingHint == null) {
                break missingId;
            }

            id = R.id.tv_exporting_title;
            TextView tvExportingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvExportingTitle == null) {
                break missingId;
            }

            id = R.id.tv_retry_export;
            TextView tvRetryExport = ViewBindings.findChildViewById(rootView, id);
            if (tvRetryExport == null) {
                break missingId;
            }

            id = R.id.view_shader;
            View viewShader = ViewBindings.findChildViewById(rootView, id);
            if (viewShader == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed. The root cast throws a
            // ClassCastException if the root is not a ConstraintLayout.
            return new ExportFragmentBinding((ConstraintLayout) rootView, btnExportFinish,
                btnPublishAsTemplate, clBottomContainer, clTextContainer, ivClose, llShareGroup,
                llShareToQqFriends, llShareToWesee, llShareToWxFriends, topProgressView,
                tvExportingHint, tvExportingTitle, tvRetryExport, viewShader);
        }
        // Example: if iv_close is absent, the first four lookups succeed, id is left at
        // R.id.iv_close, and the message ends with that ID's full resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so callers are not forced to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
