/*
 * Binds item_tx_video_media_list, whose root is a CardView holding two ImageViews, a LinearLayout
 * and two TextViews. clMediaItemContainer is not looked up by id like the other views: bind casts
 * the root itself and stores it, so that field and getRoot refer to the same object. The inflate
 * overloads create the hierarchy and pass the root to bind. bind throws on the first missing child
 * and otherwise builds the binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;

/**
 * A view binding for the {@code item_tx_video_media_list} layout.
 */
public final class ItemTxVideoMediaListBinding implements ViewBinding {
    /**
     * The CardView root, returned by getRoot with CardView as its declared type.
     */
    @NonNull
    private final CardView rootView;

    /**
     * The same object as rootView. bind fills it from the cast root, not from a child lookup.
     */
    @NonNull
    public final CardView clMediaItemContainer;

    @NonNull
    public final ImageView ivDisableMask;

    @NonNull
    public final ImageView ivMediaThumbnail;

    @NonNull
    public final LinearLayout llMediaIndex;

    @NonNull
    public final TextView tvMediaDuration;

    @NonNull
    public final TextView tvMediaIndex;

    private ItemTxVideoMediaListBinding(@NonNull CardView rootView,
            @NonNull CardView clMediaItemContainer, @NonNull ImageView ivDisableMask,
            @NonNull ImageView ivMediaThumbnail, @NonNull LinearLayout llMediaIndex,
            @NonNull TextView tvMediaDuration, @NonNull TextView tvMediaIndex) {
        this.rootView = rootView;
        this.clMediaItemContainer = clMediaItemContainer;
        this.ivDisableMask = ivDisableMask;
        this.ivMediaThumbnail = ivMediaThumbnail;
        this.llMediaIndex = llMediaIndex;
        this.tvMediaDuration = tvMediaDuration;
        this.tvMediaIndex = tvMediaIndex;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Casts the root first, then looks up five children in field order. No partial binding is ever
     * returned.
     */
    @NonNull
    public static ItemTxVideoMediaListBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a CardView fails with
            // ClassCastException at once, before any missing child could be reported.
            CardView cardView = (CardView) rootView;

            // The first id checked. If iv_disable_mask is absent, the remaining four ids are never
            // searched.
            id = R.id.iv_disable_mask;
            ImageView ivDisableMask = ViewBindings.findChildViewById(rootView, id);
            if (ivDisableMask == null) {
                break missingId;
            }

            id = R.id.iv_media_thumbnail;
            ImageView ivMediaThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivMediaThumbnail == null) {
                break missingId;
            }

            id = R.id.ll_media_index;
            LinearLayout llMediaIndex = ViewBindings.findChildViewById(rootView, id);
            if (llMediaIndex == null) {
                break missingId;
            }

            id = R.id.tv_media_duration;
            TextView tvMediaDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvMediaDuration == null) {
                break missingId;
            }

            id = R.id.tv_media_index;
            TextView tvMediaIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvMediaIndex == null) {
                break missingId;
            }

            // rootView is cast again for the first argument, and cardView is that same view, so
            // both CardView fields hold one object.
            return new ItemTxVideoMediaListBinding((CardView) rootView, cardView, ivDisableMask,
                    ivMediaThumbnail, llMediaIndex, tvMediaDuration, tvMediaIndex);
        }
        // Example: if tv_media_duration is absent, the first three lookups succeed, id equals
        // R.id.tv_media_duration at the break, and that resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * No parent, so the root gets no container layout params and stays unattached.
     */
    @NonNull
    public static ItemTxVideoMediaListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTxVideoMediaListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so it returns the CardView root itself, which the cast in
        // bind requires. parent only shapes layout params.
        View root = inflater.inflate(R.layout.item_tx_video_media_list, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
