/*
 * Binds the compose screen's layout to typed view references. inflate builds the tree from
 * R.layout.activity_compose and hands its root to bind. bind looks up the back button and the two
 * fragment containers by id and stops at the first one it cannot find. The returned object keeps
 * these references, so callers reach the views through its fields without further lookups.
 */
package com.tencent.tav.publisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;

public final class ActivityComposeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final FragmentContainerView bottomContainer;

  @NonNull
  public final FragmentContainerView previewContainer;

  /**
   * Set from the same cast as rootView, so this field and getRoot() return one and the same
   * instance.
   */
  @NonNull
  public final ConstraintLayout root;

  private ActivityComposeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull FragmentContainerView bottomContainer,
      @NonNull FragmentContainerView previewContainer, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomContainer = bottomContainer;
    this.previewContainer = previewContainer;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params and inflate returns the
    // layout root rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_compose, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComposeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      FragmentContainerView bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.preview_container;
      FragmentContainerView previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, since the lookups
      // above check only the children.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ActivityComposeBinding((ConstraintLayout) rootView, backBtn, bottomContainer,
          previewContainer, root);
    }
    // id still holds the id whose lookup failed, so the message names the first missing view in
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
