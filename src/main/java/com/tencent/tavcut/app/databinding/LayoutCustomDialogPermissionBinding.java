/*
 * Maps the layout_custom_dialog_permission layout onto typed fields: a content text, a title text,
 * an ImageView icon and the RelativeLayout root. Inflating passes the new root to bind, which
 * resolves each child by id and throws if one is missing. dialogRoot is the root itself cast to
 * RelativeLayout rather than a separate child, so it and getRoot() refer to one view.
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

public final class LayoutCustomDialogPermissionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView dialogContent;

    /**
     * Same view as rootView, since bind assigns the root here.
     */
    @NonNull
    public final RelativeLayout dialogRoot;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final ImageView icon;

    /**
     * Private; only bind calls it, with rootView and dialogRoot being the same view.
     */
    private LayoutCustomDialogPermissionBinding(@NonNull RelativeLayout rootView,
                                                @NonNull TextView dialogContent, @NonNull RelativeLayout dialogRoot, @NonNull TextView dialogTitle,
                                                @NonNull ImageView icon) {
        this.rootView = rootView;
        this.dialogContent = dialogContent;
        this.dialogRoot = dialogRoot;
        this.dialogTitle = dialogTitle;
        this.icon = icon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCustomDialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is returned unattached and its layout_* attributes are not
        // applied from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomDialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than the parent, and bind
        // needs that root. Adding by hand only when attachToParent is true means a true flag with
        // a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_custom_dialog_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomDialogPermissionBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            // The id is stored before each lookup, so a break leaves the missing child's id
            // behind. The check order is content, title, icon, so the first absent one of these is
            // the one reported.
            id = R.id.dialogContent;
            TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
            if (dialogContent == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout root is not a RelativeLayout,
            // before any child lookup after dialogContent.
            RelativeLayout dialogRoot = (RelativeLayout) rootView;

            id = R.id.dialogTitle;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            return new LayoutCustomDialogPermissionBinding((RelativeLayout) rootView, dialogContent, dialogRoot,
                    dialogTitle, icon);
        }
        // getResourceName turns the id into a readable resource name, such as package:id/icon, so
        // the failure names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
