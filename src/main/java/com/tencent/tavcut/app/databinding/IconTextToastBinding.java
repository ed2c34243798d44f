/*
 * Binds the icon_text_toast layout: a ConstraintLayout root holding a nested ConstraintLayout, a
 * TextView and an ImageView. Instances come only from bind, reached directly or through inflate.
 * bind checks all three children before it builds the binding and throws NullPointerException
 * naming the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;

/**
 * A view binding for the {@code icon_text_toast} layout.
 */
public final class IconTextToastBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by id among the views below the root, not the root itself, so it is a separate view
     * from rootView even though both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout clToastContent;

    @NonNull
    public final TextView toastDescription;

    @NonNull
    public final ImageView toastIcon;

    private IconTextToastBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clToastContent, @NonNull TextView toastDescription,
            @NonNull ImageView toastIcon) {
        this.rootView = rootView;
        this.clToastContent = clToastContent;
        this.toastDescription = toastDescription;
        this.toastIcon = toastIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A child found with the wrong class fails with ClassCastException at its assignment. A child
     * not found at all ends in the NullPointerException below.
     */
    @NonNull
    public static IconTextToastBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            // cl_toast_content is searched first. If it is absent, the other two ids are never
            // searched and the message names cl_toast_content.
            id = R.id.cl_toast_content;
            ConstraintLayout clToastContent = ViewBindings.findChildViewById(rootView, id);
            if (clToastContent == null) {
                break missingId;
            }

            id = R.id.toast_description;
            TextView toastDescription = ViewBindings.findChildViewById(rootView, id);
            if (toastDescription == null) {
                break missingId;
            }

            id = R.id.toast_icon;
            ImageView toastIcon = ViewBindings.findChildViewById(rootView, id);
            if (toastIcon == null) {
                break missingId;
            }

            // The root cast comes last, so a non-ConstraintLayout root is detected only once every
            // child has been found.
            return new IconTextToastBinding((ConstraintLayout) rootView, clToastContent,
                    toastDescription, toastIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IconTextToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconTextToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns root itself. parent, when given, only
        // shapes the layout params, and attaching is left to the next lines.
        View root = inflater.inflate(R.layout.icon_text_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
