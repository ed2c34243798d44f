/*
 * Binds a menu list item layout. inflate parses it, and bind finds the icon ImageView and name
 * TextView under a RelativeLayout root, throwing a NullPointerException that names whichever id is
 * missing first.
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
        // Detached inflate: no parent, so no parent layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TkdpLayoutMenuListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params. With attachToParent true it must be non-null, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.tkdp_layout_menu_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TkdpLayoutMenuListItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // menuIcon is looked up before menuName, so it is reported when both are missing.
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

            // The cast happens only once both views are found; a root that is not a RelativeLayout
            // throws ClassCastException.
            return new TkdpLayoutMenuListItemBinding((RelativeLayout) rootView, menuIcon, menuName);
        }
        // getResourceName gives the full resource name for the id left by the failing lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
