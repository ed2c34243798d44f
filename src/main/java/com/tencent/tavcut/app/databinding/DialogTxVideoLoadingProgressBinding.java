/*
 * Holds the views of the dialog_tx_video_loading_progress layout as typed fields: a cancel text, a
 * description text, a RoundProgressBar, a progress text and dialogLay. The inflate overloads
 * produce the root and hand it to bind. Bind looks up each child by id in a fixed order and builds
 * the binding only when all are found. dialogLay is not looked up; it is the root cast to
 * ConstraintLayout, so dialogLay and getRoot() give the same object.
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

public final class DialogTxVideoLoadingProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final TextView descriptionTv;

    /**
     * Same object as rootView, since bind stores the root here rather than a child.
     */
    @NonNull
    public final ConstraintLayout dialogLay;

    @NonNull
    public final RoundProgressBar progressBar;

    @NonNull
    public final TextView progressTv;

    /**
     * Private; bind is the only caller and passes the root twice, once as rootView and once as
     * dialogLay.
     */
    private DialogTxVideoLoadingProgressBinding(@NonNull ConstraintLayout rootView,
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
    public static DialogTxVideoLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching. The caller places the returned root, and its layout_*
        // attributes are not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTxVideoLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so inflate returns the layout root and not the parent.
        // attachToParent true then adds that root by hand, which needs a non-null parent or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_tx_video_loading_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTxVideoLoadingProgressBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            // Lookups run in the order cancel, description, bar, progress text. Each one records
            // its id first, so if cancel_btn and progress_tv are both absent, the error names
            // cancel_btn.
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

            // dialogLay needs no lookup and cannot be missing, but a root that is not a
            // ConstraintLayout throws ClassCastException here.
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

            return new DialogTxVideoLoadingProgressBinding((ConstraintLayout) rootView, cancelBtn,
                    descriptionTv, dialogLay, progressBar, progressTv);
        }
        // Converts the recorded int id to its resource name, for example package:id/cancel_btn,
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
