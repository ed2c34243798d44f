/*
 * Gives typed fields for the layout_loading_progress_dialog layout: cancel text, description text,
 * RoundProgressBar, progress text, and dialogLay. Both inflate overloads finish in bind, which
 * looks each child up by id and stops at the first one that is absent. dialogLay is not searched
 * for; bind sets it to the root cast to ConstraintLayout, so it is the same object getRoot()
 * returns. Callers get a binding only if the layout has every required child.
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

public final class LayoutLoadingProgressDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final TextView descriptionTv;

    /**
     * Points at the root view itself, because bind passes the root in for this field.
     */
    @NonNull
    public final ConstraintLayout dialogLay;

    @NonNull
    public final RoundProgressBar progressBar;

    @NonNull
    public final TextView progressTv;

    /**
     * Private; it runs only from bind, once every lookup has returned a non-null view.
     */
    private LayoutLoadingProgressDialogBinding(@NonNull ConstraintLayout rootView,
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
    public static LayoutLoadingProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the returned root is free-standing and the caller
        // must place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoadingProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate hands back the layout root for bind, and not the parent.
        // Attaching happens below only on request, and a true flag with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_loading_progress_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadingProgressDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            // The order is cancel, description, bar, progress text. Writing id before each lookup
            // means a break leaves the first missing id, for example cancel_btn when both it and
            // progress_bar are absent.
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

            // dialogLay cannot be reported missing. A root of another type makes this cast throw
            // ClassCastException.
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

            return new LayoutLoadingProgressDialogBinding((ConstraintLayout) rootView, cancelBtn,
                    descriptionTv, dialogLay, progressBar, progressTv);
        }
        // Maps the id back to a resource name such as package:id/progress_tv, so the exception
        // names the child the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
