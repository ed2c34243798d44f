/*
 * Gives typed access to the tkdp_layout_activity_multi_media_picker layout, whose root is a
 * CoordinatorLayout. The inflate overloads build the tree and hand the root to bind, which
 * requires five children: a RelativeLayout under camera_shadow_layout, an ImageView under
 * iv_close, and three FrameLayouts for the camera, multi media picker and preview containers. bind
 * checks them in that order and throws for the first one absent. Otherwise it stores each in a
 * public final field beside the root.
 */
package com.tencent.tav.publisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;

/**
 * A view binding class for the layout file tkdp_layout_activity_multi_media_picker.
 */
public final class TkdpLayoutActivityMultiMediaPickerBinding implements ViewBinding {
    /**
     * Exposed through getRoot. The cast in bind makes a root that is not a CoordinatorLayout throw
     * ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RelativeLayout cameraShadowLayout;

    @NonNull
    public final ImageView ivClose;

    /**
     * The three FrameLayout fields share a type, so only their IDs tell them apart, and bind
     * cannot detect containers whose IDs are swapped in the layout.
     */
    @NonNull
    public final FrameLayout layoutCameraContainer;

    @NonNull
    public final FrameLayout layoutMultiMediaPickerContainer;

    @NonNull
    public final FrameLayout layoutPreviewContainer;

    private TkdpLayoutActivityMultiMediaPickerBinding(@NonNull CoordinatorLayout rootView,
            @NonNull RelativeLayout cameraShadowLayout, @NonNull ImageView ivClose,
            @NonNull FrameLayout layoutCameraContainer,
            @NonNull FrameLayout layoutMultiMediaPickerContainer,
            @NonNull FrameLayout layoutPreviewContainer) {
        this.rootView = rootView;
        this.cameraShadowLayout = cameraShadowLayout;
        this.ivClose = ivClose;
        this.layoutCameraContainer = layoutCameraContainer;
        this.layoutMultiMediaPickerContainer = layoutMultiMediaPickerContainer;
        this.layoutPreviewContainer = layoutPreviewContainer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TkdpLayoutActivityMultiMediaPickerBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with a null parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TkdpLayoutActivityMultiMediaPickerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent, when given, to build the root's
        // layout params. The attach, if requested, happens only through addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.tkdp_layout_activity_multi_media_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TkdpLayoutActivityMultiMediaPickerBinding bind(@NonNull View rootView) {
        // Set to each ID just before its lookup, so a break leaves the failing ID here for the
        // message below.
        int id;
        missingId: {
            id = R.id.camera_shadow_layout;
            RelativeLayout cameraShadowLayout = ViewBindings.findChildViewById(rootView, id);
            if (cameraShadowLayout == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.layout_camera_container;
            FrameLayout layoutCameraContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutCameraContainer == null) {
                break missingId;
            }

            id = R.id.layout_multi_media_picker_container;
            FrameLayout layoutMultiMediaPickerContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutMultiMediaPickerContainer == null) {
                break missingId;
            }

            id = R.id.layout_preview_container;
            FrameLayout layoutPreviewContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutPreviewContainer == null) {
                break missingId;
            }

            return new TkdpLayoutActivityMultiMediaPickerBinding((CoordinatorLayout) rootView,
                    cameraShadowLayout, ivClose, layoutCameraContainer,
                    layoutMultiMediaPickerContainer, layoutPreviewContainer);
        }
        // getResourceName turns the int ID into its full name. For example, a missing iv_close
        // yields a message ending in that name rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
