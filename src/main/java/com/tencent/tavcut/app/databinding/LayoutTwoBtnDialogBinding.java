/*
 * Exposes the layout_two_btn_dialog layout as typed fields: a message text, a negative button, a
 * positive button and a title, all TextViews, under a RelativeLayout root. Inflate builds the tree
 * and passes the root to bind. Bind looks the four children up by id and builds the binding only
 * if all of them exist, otherwise it throws with the first missing id. Callers then set the text
 * and click handling through these fields.
 */
package com.tencent.tavcut.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;

public final class LayoutTwoBtnDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView negativeButton;

    @NonNull
    public final TextView positiveButton;

    @NonNull
    public final TextView title;

    /**
     * Private; bind creates the instance only after all four children were found.
     */
    private LayoutTwoBtnDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView message, @NonNull TextView negativeButton,
            @NonNull TextView positiveButton, @NonNull TextView title) {
        this.rootView = rootView;
        this.message = message;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTwoBtnDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives no parent and does not attach, so the root comes back detached without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTwoBtnDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means inflate returns the layout root itself for bind. The root is added
        // to parent only when attachToParent is true, which requires a non-null parent or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_two_btn_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTwoBtnDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            // Checked in the order message, negative, positive, title. Since id is set before each
            // lookup, a layout lacking both negative_button and title is reported as missing
            // negative_button.
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.negative_button;
            TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.positive_button;
            TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; otherwise this cast throws ClassCastException.
            return new LayoutTwoBtnDialogBinding((RelativeLayout) rootView, message, negativeButton,
                    positiveButton, title);
        }
        // getResourceName converts the int id to a name such as package:id/title, so the error
        // message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
