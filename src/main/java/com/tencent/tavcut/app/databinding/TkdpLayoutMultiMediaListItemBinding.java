/*
 * Binds one item of the multi-media list. inflate parses the item layout, and bind collects the
 * thumbnail, disable mask, duration and select-number views plus a delegate View. The FrameLayout
 * root serves as both rootView and flMediaItemContainer, so those two fields refer to the same
 * object. Lookups run in a fixed order and stop at the first missing id, which is reported in a
 * NullPointerException.
 */
package com.tencent.tavcut.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;

public final class TkdpLayoutMultiMediaListItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flMediaItemContainer;

    @NonNull
    public final ImageView ivDisableMask;

    @NonNull
    public final ImageView ivMediaThumbnail;

    @NonNull
    public final TextView tvMediaDuration;

    @NonNull
    public final TextView tvSelectNum;

    /**
     * Typed only as View, so any view class can sit at this id in the layout.
     */
    @NonNull
    public final View viewSelectNumDelegate;

    /**
     * Private; bind is the only caller and passes the root twice.
     */
    private TkdpLayoutMultiMediaListItemBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flMediaItemContainer, @NonNull ImageView ivDisableMask,
            @NonNull ImageView ivMediaThumbnail, @NonNull TextView tvMediaDuration,
            @NonNull TextView tvSelectNum, @NonNull View viewSelectNumDelegate) {
        this.rootView = rootView;
        this.flMediaItemContainer = flMediaItemContainer;
        this.ivDisableMask = ivDisableMask;
        this.ivMediaThumbnail = ivMediaThumbnail;
        this.tvMediaDuration = tvMediaDuration;
        this.tvSelectNum = tvSelectNum;
        this.viewSelectNumDelegate = viewSelectNumDelegate;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TkdpLayoutMultiMediaListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TkdpLayoutMultiMediaListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the item root comes back rather than the parent. Attaching,
        // when asked, is done below and needs a non-null parent.
        View root = inflater.inflate(R.layout.tkdp_layout_multi_media_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TkdpLayoutMultiMediaListItemBinding bind(@NonNull View rootView) {
        // The root view doubles as the item container; a missing child view breaks out with its id.
        FrameLayout flMediaItemContainer = (FrameLayout) rootView;
        // The cast above runs before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException even when children are missing.
        int id;
        missingId: {
            // iv_disable_mask is checked first; if it and tv_select_num are both absent, it is the
            // one named.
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

            id = R.id.tv_media_duration;
            TextView tvMediaDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvMediaDuration == null) {
                break missingId;
            }

            id = R.id.tv_select_num;
            TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectNum == null) {
                break missingId;
            }

            id = R.id.view_select_num_delegate;
            View viewSelectNumDelegate = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectNumDelegate == null) {
                break missingId;
            }

            // The second cast repeats the first on the same object, so flMediaItemContainer and
            // rootView stay identical.
            return new TkdpLayoutMultiMediaListItemBinding((FrameLayout) rootView, flMediaItemContainer,
                    ivDisableMask, ivMediaThumbnail, tvMediaDuration, tvSelectNum, viewSelectNumDelegate);
        }
        // Reached only via break, with id still set to the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
