/*
 * Binds the media picker fragment layout to typed fields. inflate parses the layout resource,
 * optionally attaches it to a parent, and hands the root to bind. bind looks up five container
 * views and the top bar view by id, then passes the top bar view to
 * TkdpLayoutPickerTopBinding.bind, so that bar's own children are checked too. A required view
 * that cannot be found makes bind throw a NullPointerException naming its resource, so a binding
 * it returns has every field set.
 */
package com.tencent.tavcut.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;

public final class TkdpLayoutFragmentMediaPickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flAboveLayout;

    @NonNull
    public final FrameLayout flPreviewContainer;

    @NonNull
    public final FrameLayout flSelectedMediaContainer;

    @NonNull
    public final FrameLayout mediaContainer;

    @NonNull
    public final CoordinatorLayout tlMediaContainer;

    /**
     * Binding of the included top bar, built from the view found under R.id.top_layout rather than
     * holding the raw view.
     */
    @NonNull
    public final TkdpLayoutPickerTopBinding topLayout;

    /**
     * Private, so instances come only from bind, which has already checked every argument.
     */
    private TkdpLayoutFragmentMediaPickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flAboveLayout, @NonNull FrameLayout flPreviewContainer,
            @NonNull FrameLayout flSelectedMediaContainer, @NonNull FrameLayout mediaContainer,
            @NonNull CoordinatorLayout tlMediaContainer, @NonNull TkdpLayoutPickerTopBinding topLayout) {
        this.rootView = rootView;
        this.flAboveLayout = flAboveLayout;
        this.flPreviewContainer = flPreviewContainer;
        this.flSelectedMediaContainer = flSelectedMediaContainer;
        this.mediaContainer = mediaContainer;
        this.tlMediaContainer = tlMediaContainer;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TkdpLayoutFragmentMediaPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TkdpLayoutFragmentMediaPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params for
        // that parent and return the layout root itself; attaching happens below, where
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.tkdp_layout_fragment_media_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TkdpLayoutFragmentMediaPickerBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported below.
        int id;
        // Lookups run in this order, so when several views are missing, the first one listed
        // (fl_above_layout before top_layout) is the one named.
        missingId: {
            id = R.id.fl_above_layout;
            FrameLayout flAboveLayout = ViewBindings.findChildViewById(rootView, id);
            if (flAboveLayout == null) {
                break missingId;
            }

            id = R.id.fl_preview_container;
            FrameLayout flPreviewContainer = ViewBindings.findChildViewById(rootView, id);
            if (flPreviewContainer == null) {
                break missingId;
            }

            id = R.id.fl_selected_media_container;
            FrameLayout flSelectedMediaContainer = ViewBindings.findChildViewById(rootView, id);
            if (flSelectedMediaContainer == null) {
                break missingId;
            }

            id = R.id.media_container;
            FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
            if (mediaContainer == null) {
                break missingId;
            }

            id = R.id.tl_media_container;
            CoordinatorLayout tlMediaContainer = ViewBindings.findChildViewById(rootView, id);
            if (tlMediaContainer == null) {
                break missingId;
            }

            id = R.id.top_layout;
            View topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }
            // The nested bind can throw on its own missing children, naming their ids instead of
            // top_layout.
            TkdpLayoutPickerTopBinding binding_topLayout = TkdpLayoutPickerTopBinding.bind(topLayout);

            // The root is cast only after all lookups pass; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new TkdpLayoutFragmentMediaPickerBinding((ConstraintLayout) rootView, flAboveLayout,
                    flPreviewContainer, flSelectedMediaContainer, mediaContainer, tlMediaContainer,
                    binding_topLayout);
        }
        // Reached only through a break, with id still holding the failed lookup; getResourceName
        // turns it into the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
