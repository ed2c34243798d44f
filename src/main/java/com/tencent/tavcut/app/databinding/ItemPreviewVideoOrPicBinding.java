/*
 * Binds item_preview_video_or_pic, which holds two ImageViews and a TextureView under a
 * ConstraintLayout root. bind resolves all three by id and throws NullPointerException naming the
 * first one absent. The inflate overloads create the hierarchy and defer to bind, the only caller
 * of the private constructor.
 */
package com.tencent.tavcut.app.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;

/**
 * A view binding for the {@code item_preview_video_or_pic} layout.
 */
public final class ItemPreviewVideoOrPicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivPic;

    /**
     * Declared as TextureView, so a view under video_container of another class fails with
     * ClassCastException in bind instead of being returned.
     */
    @NonNull
    public final TextureView videoContainer;

    private ItemPreviewVideoOrPicBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCover, @NonNull ImageView ivPic,
            @NonNull TextureView videoContainer) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivPic = ivPic;
        this.videoContainer = videoContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Checks iv_cover, then iv_pic, then video_container. The first lookup that returns null
     * decides which id the error names.
     */
    @NonNull
    public static ItemPreviewVideoOrPicBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.video_container;
            TextureView videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            // All three children are known to be non-null here. Only the root cast can still fail.
            return new ItemPreviewVideoOrPicBinding((ConstraintLayout) rootView, ivCover, ivPic,
                    videoContainer);
        }
        // Example: if iv_pic is absent, iv_cover was found, id equals R.id.iv_pic at the break,
        // and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemPreviewVideoOrPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPreviewVideoOrPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching stays off in the inflater so that root, not parent, is what bind receives.
        View root = inflater.inflate(R.layout.item_preview_video_or_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
