/*
 * Gives typed access to the tkdp_layout_menu_list_item layout, a RelativeLayout root with an
 * ImageView under menuIcon and a TextView under menuName. inflate creates the tree, optionally
 * adds it to a parent, and passes it to bind. bind throws a NullPointerException naming the first
 * of the two IDs not found.
 */
package com.tencent.tav.publisher.databinding;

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

/**
 * A view binding class for the layout file tkdp_layout_menu_list_item.
 */
public final class TkdpLayoutMenuListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final TextView menuName;

    private TkdpLayoutMenuListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView menuIcon, @NonNull TextView menuName) {
        this.rootView = rootView;
        this.menuIcon = menuIcon;
        this.menuName = menuName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TkdpLayoutMenuListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TkdpLayoutMenuListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below, so with attachToParent true the parent must be
        // non-null.
        View root = inflater.inflate(R.layout.tkdp_layout_menu_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TkdpLayoutMenuListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before the lookup so that, if menuIcon is absent, the exception reports
            // R.id.menuIcon and menuName is never looked up.
            id = R.id.menuIcon;
            ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuIcon == null) {
                break missingId;
            }

            id = R.id.menuName;
            TextView menuName = ViewBindings.findChildViewById(rootView, id);
            if (menuName == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; any other root type throws
            // ClassCastException.
            return new TkdpLayoutMenuListItemBinding((RelativeLayout) rootView, menuIcon, menuName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
