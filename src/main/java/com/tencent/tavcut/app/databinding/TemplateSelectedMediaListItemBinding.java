/*
 * Binds the template_selected_media_list_item layout, three AppCompatTextViews and two
 * AppCompatImageViews under a ConstraintLayout root, into final fields. The inflate overloads
 * create the tree and hand it to bind. bind checks five child IDs in a fixed order and either
 * builds the binding from all of them or throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.tencent.tavcut.app.databinding;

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

  /**
   * ivDesc, ivIndex and ivSeconds are all AppCompatTextView fields, so their content is set with
   * text methods, not image methods.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateSelectedMediaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout params. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException. The
    // view is added before bind, so it stays in parent even if bind throws.
    View root = inflater.inflate(R.layout.template_selected_media_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateSelectedMediaListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so that its ID can be reported.
    int id;
    // Lookup order is iv_desc, iv_index, iv_seconds, iv_selected_media, iv_selected_media_cancel.
    // For example, with only iv_seconds missing, the first two lookups succeed and id is
    // R.id.iv_seconds at the break. The two image views are never searched.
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

      // The root must be a ConstraintLayout; a root of another type throws ClassCastException here
      // after all five lookups have succeeded.
      return new TemplateSelectedMediaListItemBinding((ConstraintLayout) rootView, ivDesc, ivIndex,
          ivSeconds, ivSelectedMedia, ivSelectedMediaCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
