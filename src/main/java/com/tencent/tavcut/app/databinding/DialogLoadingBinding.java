/*
 * Holds typed references to the views of the dialog_loading layout. inflate creates the view tree
 * and hands it to bind, which looks up the cancel button, the description text and the TavPAGView
 * by id. The private constructor then stores them with the ConstraintLayout root. Every field is
 * set once here, so callers read fields such as cancelBtn instead of searching the tree
 * themselves.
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
import com.tencent.videocut.pag.TavPAGView;

public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final TextView descriptionTv;

    @NonNull
    public final TavPAGView loadingIv;

    private DialogLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn,
            @NonNull TextView descriptionTv, @NonNull TavPAGView loadingIv) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.descriptionTv = descriptionTv;
        this.loadingIv = loadingIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params from the root's layout
        // attributes. Attaching is done separately below, and with attachToParent true a null
        // parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this block with id still naming that view, so only a
        // complete set of views reaches the return. With cancel_btn absent, for instance, the
        // message ends in the form package:id/cancel_btn.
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

            id = R.id.loading_iv;
            TavPAGView loadingIv = ViewBindings.findChildViewById(rootView, id);
            if (loadingIv == null) {
                break missingId;
            }

            // The cast runs only after all three lookups succeed; a root that is not a
            // ConstraintLayout then throws ClassCastException rather than NullPointerException.
            return new DialogLoadingBinding((ConstraintLayout) rootView, cancelBtn, descriptionTv,
                    loadingIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
