/*
 * Gives typed access to the fourteen child views of the export_fragment layout plus its
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind resolves each id in
 * a fixed order and either throws a NullPointerException naming the first missing view or calls
 * the private constructor. None of the child fields is the root itself; each one comes from its
 * own lookup. Every field is final and non-null once built, so callers can use them directly
 * without null checks.
 */
package com.tencent.tavcut.app.databinding;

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
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnExportFinish;

    /**
     * Declared as a LinearLayout, so only LinearLayout and View methods are available on it
     * without a cast, whatever its name suggests.
     */
    @NonNull
    public final LinearLayout btnPublishAsTemplate;

    @NonNull
    public final ConstraintLayout clBottomContainer;

    @NonNull
    public final ConstraintLayout clTextContainer;

    @NonNull
    public final ImageView ivClose;

    /**
     * llShareGroup and the three llShareTo rows are looked up independently. Nothing here checks
     * that the rows sit inside the group, only that each id exists under the root.
     */
    @NonNull
    public final LinearLayout llShareGroup;

    @NonNull
    public final LinearLayout llShareToQqFriends;

    @NonNull
    public final LinearLayout llShareToWesee;

    @NonNull
    public final LinearLayout llShareToWxFriends;

    /**
     * The assignment in bind casts to ExportProgressView, so the view with id top_progress_view
     * must be that class or a subclass, or binding fails with ClassCastException.
     */
    @NonNull
    public final ExportProgressView topProgressView;

    @NonNull
    public final TextView tvExportingHint;

    @NonNull
    public final TextView tvExportingTitle;

    @NonNull
    public final TextView tvRetryExport;

    /**
     * Kept as a plain View, so only View operations such as visibility or background apply to it.
     */
    @NonNull
    public final View viewShader;

    /**
     * Arguments follow the field order. Because several share a type, such as the five
     * LinearLayouts and four TextViews, swapping two still compiles, so the call in bind must stay
     * aligned with this list when a view is added.
     */
    private ExportFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnExportFinish,
            @NonNull LinearLayout btnPublishAsTemplate, @NonNull ConstraintLayout clBottomContainer,
            @NonNull ConstraintLayout clTextContainer, @NonNull ImageView ivClose,
            @NonNull LinearLayout llShareGroup, @NonNull LinearLayout llShareToQqFriends,
            @NonNull LinearLayout llShareToWesee, @NonNull LinearLayout llShareToWxFriends,
            @NonNull ExportProgressView topProgressView, @NonNull TextView tvExportingHint,
            @NonNull TextView tvExportingTitle, @NonNull TextView tvRetryExport,
            @NonNull View viewShader) {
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
        return rootView;
    }

    @NonNull
    public static ExportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left detached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExportFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here. Attachment is left to addView
        // below, which throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.export_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExportFragmentBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by name.
        int id;
        // The order of lookups decides the message when several views are missing. For example,
        // with both iv_close and view_shader absent, the break at iv_close fires first, so the
        // exception names iv_close.
        missingId: {
            id = R.id.btn_export_finish;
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
            // This is the last lookup, so control reaches the return only after all fourteen
            // children were found.
            View viewShader = ViewBindings.findChildViewById(rootView, id);
            if (viewShader == null) {
                break missingId;
            }

            // The root cast happens only here. A root that is not a ConstraintLayout passes every
            // lookup and then throws ClassCastException.
            return new ExportFragmentBinding((ConstraintLayout) rootView, btnExportFinish,
                    btnPublishAsTemplate, clBottomContainer, clTextContainer, ivClose,
                    llShareGroup, llShareToQqFriends, llShareToWesee, llShareToWxFriends,
                    topProgressView, tvExportingHint, tvExportingTitle, tvRetryExport, viewShader);
        }
        // Reached only through a break, with id still naming the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
