/*
 * Binds the tkdp_layout_fragment_media_picker layout: five containers, four FrameLayouts and a
 * CoordinatorLayout, plus an included top section wrapped in its own TkdpLayoutPickerTopBinding.
 * bind resolves each child by id in order, and for top_layout first fetches a plain View and then
 * passes it to that nested binding's bind, so callers reach the included views through topLayout.
 * Construction happens only after every lookup returns a view; the first missing id ends the
 * search and is reported by name.
 */
package com.tencent.videocut.picker.databinding;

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
   * Holds a binding object rather than a view; it is built from the view found under
   * R.id.top_layout.
   */
  @NonNull
  public final TkdpLayoutPickerTopBinding topLayout;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkdpLayoutFragmentMediaPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand below means the parent only lends layout
    // parameters unless attachToParent is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.tkdp_layout_fragment_media_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkdpLayoutFragmentMediaPickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the error.
    int id;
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
      // Typed as View because the included layout is passed on to its own binding instead of being
      // stored directly.
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind always gets a real view; anything it throws
      // passes straight to the caller, since the labeled block catches nothing.
      TkdpLayoutPickerTopBinding binding_topLayout = TkdpLayoutPickerTopBinding.bind(topLayout);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TkdpLayoutFragmentMediaPickerBinding((ConstraintLayout) rootView, flAboveLayout,
          flPreviewContainer, flSelectedMediaContainer, mediaContainer, tlMediaContainer,
          binding_topLayout);
    }
    // A null top_layout lands here like the other views, with id naming R.id.top_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
