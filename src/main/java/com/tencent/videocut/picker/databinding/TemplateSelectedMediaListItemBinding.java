/*
 * Maps the template_selected_media_list_item layout to a binding with three AppCompatTextView and
 * two AppCompatImageView fields under a ConstraintLayout root. inflate builds the tree and always
 * delegates to bind, which finds the five children in declaration order and stops at the first
 * that is absent. The ids iv_desc, iv_index and iv_seconds are bound as text views, so the layout
 * must declare them as AppCompatTextView or a subclass, or the assignment fails with a
 * ClassCastException.
 */
package com.tencent.videocut.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;

public final class TemplateSelectedMediaListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ivDesc;

  @NonNull
  public final AppCompatTextView ivIndex;

  @NonNull
  public final AppCompatTextView ivSeconds;

  @NonNull
  public final AppCompatImageView ivSelectedMedia;

  @NonNull
  public final AppCompatImageView ivSelectedMediaCancel;

  /**
   * Only bind calls this, after each lookup has returned a view, so no field is left null.
   */
  private TemplateSelectedMediaListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ivDesc, @NonNull AppCompatTextView ivIndex,
      @NonNull AppCompatTextView ivSeconds, @NonNull AppCompatImageView ivSelectedMedia,
      @NonNull AppCompatImageView ivSelectedMediaCancel) {
    this.rootView = rootView;
    this.ivDesc = ivDesc;
    this.ivIndex = ivIndex;
    this.ivSeconds = ivSeconds;
    this.ivSelectedMedia = ivSelectedMedia;
    this.ivSelectedMediaCancel = ivSelectedMediaCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateSelectedMediaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root has no parent layout parameters until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateSelectedMediaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; false returns the root unattached.
    View root = inflater.inflate(R.layout.template_selected_media_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateSelectedMediaListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.iv_desc;
      AppCompatTextView ivDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivDesc == null) {
        break missingId;
      }

      id = R.id.iv_index;
      AppCompatTextView ivIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivIndex == null) {
        break missingId;
      }

      id = R.id.iv_seconds;
      AppCompatTextView ivSeconds = ViewBindings.findChildViewById(rootView, id);
      if (ivSeconds == null) {
        break missingId;
      }

      id = R.id.iv_selected_media;
      AppCompatImageView ivSelectedMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedMedia == null) {
        break missingId;
      }

      id = R.id.iv_selected_media_cancel;
      AppCompatImageView ivSelectedMediaCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedMediaCancel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new TemplateSelectedMediaListItemBinding((ConstraintLayout) rootView, ivDesc, ivIndex,
          ivSeconds, ivSelectedMedia, ivSelectedMediaCancel);
    }
    // If iv_index is missing, ivDesc was found first, id holds R.id.iv_index, and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
