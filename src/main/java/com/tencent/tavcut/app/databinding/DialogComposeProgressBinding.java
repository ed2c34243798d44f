/*
 * Gives typed access to the views of the dialog_compose_progress layout. It holds a description
 * text, a RoundProgressBar and a progress text, plus the ConstraintLayout root. Both inflate
 * overloads end in bind, which resolves every child by id in one pass and fails at once if any is
 * absent. The result is a fixed set of references that callers use to update the text and the
 * progress bar.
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

public final class DialogComposeProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView descriptionTv;

    @NonNull
    public final RoundProgressBar progressBar;

    @NonNull
    public final TextView progressTv;

    /**
     * Reached only from bind, after all three lookups have returned non-null views.
     */
    private DialogComposeProgressBinding(@NonNull ConstraintLayout rootView,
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
    public static DialogComposeProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent and no attaching, so the returned root is detached and lacks
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogComposeProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root itself. Attaching is
        // done by hand below, and only when asked. A true flag with a null parent fails with
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_compose_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogComposeProgressBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            // Because id is written before each lookup, a break leaves it holding the missing
            // child's id. With description_tv and progress_tv both absent, the message names
            // description_tv.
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

            // If the layout root is not a ConstraintLayout, this cast throws ClassCastException
            // instead of returning a binding.
            return new DialogComposeProgressBinding((ConstraintLayout) rootView, descriptionTv,
                    progressBar, progressTv);
        }
        // The numeric id is mapped back to its resource name so the NullPointerException message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
