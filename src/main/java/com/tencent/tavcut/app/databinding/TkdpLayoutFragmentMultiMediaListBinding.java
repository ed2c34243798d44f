/*
 * Binds the media list fragment layout. inflate parses the layout and passes its root to bind,
 * which finds the list RecyclerView and the empty-album TextView by id and wraps them with the
 * root. A missing view stops bind with a NullPointerException naming that view's resource.
 */
package com.tencent.tavcut.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;

public final class TkdpLayoutFragmentMultiMediaListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvMediaList;

    @NonNull
    public final TextView tvEmptyAlbum;

    private TkdpLayoutFragmentMultiMediaListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvMediaList, @NonNull TextView tvEmptyAlbum) {
        this.rootView = rootView;
        this.rvMediaList = rvMediaList;
        this.tvEmptyAlbum = tvEmptyAlbum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TkdpLayoutFragmentMultiMediaListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TkdpLayoutFragmentMultiMediaListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params, and attaching is done by hand below.
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.tkdp_layout_fragment_multi_media_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TkdpLayoutFragmentMultiMediaListBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // rv_media_list is checked first, so if both views are missing the exception names it.
            id = R.id.rv_media_list;
            RecyclerView rvMediaList = ViewBindings.findChildViewById(rootView, id);
            if (rvMediaList == null) {
                break missingId;
            }

            id = R.id.tv_empty_album;
            TextView tvEmptyAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyAlbum == null) {
                break missingId;
            }

            // Cast after both lookups; a root other than ConstraintLayout throws
            // ClassCastException.
            return new TkdpLayoutFragmentMultiMediaListBinding((ConstraintLayout) rootView, rvMediaList,
                    tvEmptyAlbum);
        }
        // id still holds the lookup that failed when the break reached here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
