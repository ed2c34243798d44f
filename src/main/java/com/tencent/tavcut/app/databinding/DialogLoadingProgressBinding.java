/*
 * Binds the dialog_loading_progress layout. inflate builds the tree, and bind resolves the cancel
 * button, the description text, the RoundProgressBar and the progress text by id before the
 * private constructor stores them. dialogLay is not looked up: it is the root itself, so getRoot()
 * and dialogLay return the same ConstraintLayout. Lookups run in a fixed order and stop at the
 * first missing view, whose resource name becomes the NullPointerException message.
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
import com.tencent.videocut.progressbar.RoundProgressBar;

public final class DialogLoadingProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final TextView descriptionTv;

    @NonNull
    public final ConstraintLayout dialogLay;

    @NonNull
    public final RoundProgressBar progressBar;

    @NonNull
    public final TextView progressTv;

    private DialogLoadingProgressBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cancelBtn, @NonNull TextView descriptionTv,
            @NonNull ConstraintLayout dialogLay, @NonNull RoundProgressBar progressBar,
            @NonNull TextView progressTv) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.descriptionTv = descriptionTv;
        this.dialogLay = dialogLay;
        this.progressBar = progressBar;
        this.progressTv = progressTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so the root keeps no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate passes the parent for layout params but never attaches through the inflater.
        // Attachment happens only through addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_loading_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingProgressBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by name.
        int id;
        // A break leaves this block with id holding the view that was not found, so the code after
        // it can name that view. Only the path where every lookup succeeds returns.
        missingId: {
            id = R.id.cancel_btn;
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.description_tv;
            TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTv == null) {
                break missingId;
            }

            // The root doubles as dialogLay. This cast comes before the progress lookups, so a
            // root of another type throws ClassCastException even if progress_bar is also missing.
            ConstraintLayout dialogLay = (ConstraintLayout) rootView;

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

            return new DialogLoadingProgressBinding((ConstraintLayout) rootView, cancelBtn,
                    descriptionTv, dialogLay, progressBar, progressTv);
        }
        // getResourceName turns the int id into a full name, such as package:id/progress_tv, for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
