/*
 * Binds the picker's top bar layout, either on its own or through the media picker fragment
 * binding, which calls bind on its top_layout view. bind finds the album indicator ImageView and
 * album title TextView and throws a NullPointerException naming the first missing one.
 */
package com.tencent.tavcut.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;

public final class TkdpLayoutPickerTopBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView albumIndicatorView;

    @NonNull
    public final TextView albumTextView;

    /**
     * Same object as rootView; both come from the one cast in bind.
     */
    @NonNull
    public final RelativeLayout topLayout;

    /**
     * Private; bind is the only caller.
     */
    private TkdpLayoutPickerTopBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView albumIndicatorView, @NonNull TextView albumTextView,
            @NonNull RelativeLayout topLayout) {
        this.rootView = rootView;
        this.albumIndicatorView = albumIndicatorView;
        this.albumTextView = albumTextView;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TkdpLayoutPickerTopBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is inflated detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TkdpLayoutPickerTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.tkdp_layout_picker_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TkdpLayoutPickerTopBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // album_indicator_view is checked before album_text_view, so it is named if both are
            // missing.
            id = R.id.album_indicator_view;
            ImageView albumIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (albumIndicatorView == null) {
                break missingId;
            }

            id = R.id.album_text_view;
            TextView albumTextView = ViewBindings.findChildViewById(rootView, id);
            if (albumTextView == null) {
                break missingId;
            }

            // The root view is the top layout itself.
            RelativeLayout topLayout = (RelativeLayout) rootView;

            // The cast runs only after both lookups succeed; a root that is not a RelativeLayout
            // throws ClassCastException instead of returning.
            return new TkdpLayoutPickerTopBinding(topLayout, albumIndicatorView, albumTextView, topLayout);
        }
        // When called from the fragment binding, this exception propagates out of that bind and
        // names an id from this layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
