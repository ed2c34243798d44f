/*
 * Binds the dialog_two_button layout: a title, a description and two TextView buttons, negativeBtn
 * and positiveBtn, under a ConstraintLayout root. inflate creates the tree and hands it to bind.
 * bind looks up each child by id in turn and throws on the first one missing; otherwise the
 * private constructor stores the views in final fields. dialogLay is the same object as the root
 * returned by getRoot().
 */
package com.tencent.tavcut.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;

public final class DialogTwoButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView descriptionTv;

    @NonNull
    public final ConstraintLayout dialogLay;

    @NonNull
    public final TextView negativeBtn;

    @NonNull
    public final TextView positiveBtn;

    @NonNull
    public final TextView titleTv;

    private DialogTwoButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView descriptionTv, @NonNull ConstraintLayout dialogLay,
            @NonNull TextView negativeBtn, @NonNull TextView positiveBtn, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.descriptionTv = descriptionTv;
        this.dialogLay = dialogLay;
        this.negativeBtn = negativeBtn;
        this.positiveBtn = positiveBtn;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is built detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets its layout params apply to the root. addView
        // then attaches only when asked, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_two_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTwoButtonBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by name.
        int id;
        // The lookup order is description, negative, positive, title, and it decides which id is
        // reported when several are missing: with both buttons absent, the message names
        // negative_btn.
        missingId: {
            id = R.id.description_tv;
            TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTv == null) {
                break missingId;
            }

            // Not a lookup: the root is cast and reused, so a root that is not a ConstraintLayout
            // fails here with ClassCastException before the button lookups run.
            ConstraintLayout dialogLay = (ConstraintLayout) rootView;

            id = R.id.negative_btn;
            TextView negativeBtn = ViewBindings.findChildViewById(rootView, id);
            if (negativeBtn == null) {
                break missingId;
            }

            id = R.id.positive_btn;
            TextView positiveBtn = ViewBindings.findChildViewById(rootView, id);
            if (positiveBtn == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new DialogTwoButtonBinding((ConstraintLayout) rootView, descriptionTv, dialogLay,
                    negativeBtn, positiveBtn, titleTv);
        }
        // Reached only by a break, when id still holds the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
