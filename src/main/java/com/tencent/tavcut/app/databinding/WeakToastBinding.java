/*
 * Binds the weak toast layout. inflate parses it, and bind finds the single text view by id under
 * a FrameLayout root, or throws a NullPointerException naming that id.
 */
package com.tencent.tavcut.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;

public final class WeakToastBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvWeakToastText;

    /**
     * Private; instances come only from bind.
     */
    private WeakToastBinding(@NonNull FrameLayout rootView, @NonNull TextView tvWeakToastText) {
        this.rootView = rootView;
        this.tvWeakToastText = tvWeakToastText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeakToastBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeakToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.weak_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeakToastBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // With a single lookup, the exception can only name tv_weak_toast_text.
            id = R.id.tv_weak_toast_text;
            TextView tvWeakToastText = ViewBindings.findChildViewById(rootView, id);
            if (tvWeakToastText == null) {
                break missingId;
            }

            // The FrameLayout cast runs after the lookup; another root type throws
            // ClassCastException.
            return new WeakToastBinding((FrameLayout) rootView, tvWeakToastText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
