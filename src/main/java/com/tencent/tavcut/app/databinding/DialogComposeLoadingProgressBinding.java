/*
 * Connects the dialog_compose_loading_progress layout to typed fields. Inflate builds the view
 * tree and passes its root to bind. Bind finds a description text, a RoundProgressBar and a
 * progress text by id and keeps them with the root. Callers inflate once, or bind a root they
 * already have, and then read the public fields. No lookup is repeated afterwards, so the fields
 * stay tied to that one tree.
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

import com.tencent.tav.widgets.RoundProgressBar;
import com.tencent.tavcut.app.R;

public final class DialogComposeLoadingProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView descriptionTv;

    @NonNull
    public final RoundProgressBar progressBar;

    @NonNull
    public final TextView progressTv;

    /**
     * Private, so an instance exists only after bind has found every required child.
     */
    private DialogComposeLoadingProgressBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull TextView descriptionTv, @NonNull RoundProgressBar progressBar, @NonNull TextView progressTv) {
        this.rootView = rootView;
        this.descriptionTv = descriptionTv;
        this.progressBar = progressBar;
        this.progressTv = progressTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogComposeLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_* attributes get no container to resolve against,
        // and the caller decides where the view goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogComposeLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's root rather than the parent,
        // which is what bind needs, while the parent still supplies layout params. Passing
        // attachToParent true with a null parent reaches addView on null and throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_compose_loading_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogComposeLoadingProgressBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            // The id is set before each lookup, so after a break it names the child that was not
            // found. If several are missing, the first in this order is reported: description,
            // bar, progress text.
            id = R.id.description_tv;
            TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTv == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            RoundProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_tv;
            TextView progressTv = ViewBindings.findChildViewById(rootView, id);
            if (progressTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new DialogComposeLoadingProgressBinding((ConstraintLayout) rootView, descriptionTv,
                    progressBar, progressTv);
        }
        // getResourceName turns the int id into its full name, such as package:id/progress_bar, so
        // the exception says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
