/*
 * Binds item_sticker: a ConstraintLayout root holding a download icon, a LoadingView, a selection
 * marker and a thumbnail, the three non-loading views being ImageViews. bind looks each one up by
 * id and throws on the first absent view. When every lookup succeeds, bind builds the binding
 * through the private constructor. Both inflate overloads create the hierarchy and then call bind,
 * so every instance has all four views set.
 */
package com.tencent.tavcut.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;
import com.tencent.videocut.iconlist.online.LoadingView;

/**
 * A view binding for the {@code item_sticker} layout.
 */
public final class ItemStickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView downloadIc;

    /**
     * Looked up by the progress_bar id but declared as LoadingView. The view under that id must be
     * a LoadingView or a subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final LoadingView progressBar;

    @NonNull
    public final ImageView stickerItemSelectedIv;

    @NonNull
    public final ImageView stickerThumbnail;

    private ItemStickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView downloadIc,
            @NonNull LoadingView progressBar, @NonNull ImageView stickerItemSelectedIv,
            @NonNull ImageView stickerThumbnail) {
        this.rootView = rootView;
        this.downloadIc = downloadIc;
        this.progressBar = progressBar;
        this.stickerItemSelectedIv = stickerItemSelectedIv;
        this.stickerThumbnail = stickerThumbnail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in field order, and a missing view stops the search at once. A binding is
     * returned only when all four views exist below rootView.
     */
    @NonNull
    public static ItemStickerBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Breaking from this labeled block is the only way to reach the exception, and id names
        // the view not found.
        missingId: {
            id = R.id.download_ic;
            ImageView downloadIc = ViewBindings.findChildViewById(rootView, id);
            if (downloadIc == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            LoadingView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.sticker_item_selected_iv;
            ImageView stickerItemSelectedIv = ViewBindings.findChildViewById(rootView, id);
            if (stickerItemSelectedIv == null) {
                break missingId;
            }

            id = R.id.sticker_thumbnail;
            ImageView stickerThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (stickerThumbnail == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout happens only here, after every child lookup has
            // succeeded.
            return new ItemStickerBinding((ConstraintLayout) rootView, downloadIc, progressBar,
                    stickerItemSelectedIv, stickerThumbnail);
        }
        // Example: if sticker_item_selected_iv is absent, download_ic and progress_bar were found,
        // id equals R.id.sticker_item_selected_iv, and that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * No parent, so the inflated root gets no container layout params and is not attached
     * anywhere.
     */
    @NonNull
    public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach and so returns root itself. parent, when non-null,
        // only shapes its layout params.
        View root = inflater.inflate(R.layout.item_sticker, parent, false);
        // attachToParent set to true with a null parent fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
