/*
 * Binds the selected_media_list_item layout, a FrameLayout root with two ImageViews and a
 * TextView, into final fields. Both inflate overloads create the tree from the layout and pass it
 * to bind. bind looks up the three children by ID in order and either returns a complete binding
 * or throws naming the first missing ID.
 */
package com.tencent.tavcut.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;

public final class SelectedMediaListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSelectedMedia;

  @NonNull
  public final ImageView ivSelectedMediaCancel;

  @NonNull
  public final TextView tvSelectedMediaDuration;

  private SelectedMediaListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSelectedMedia, @NonNull ImageView ivSelectedMediaCancel,
      @NonNull TextView tvSelectedMediaDuration) {
    this.rootView = rootView;
    this.ivSelectedMedia = ivSelectedMedia;
    this.ivSelectedMediaCancel = ivSelectedMediaCancel;
    this.tvSelectedMediaDuration = tvSelectedMediaDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedMediaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedMediaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout params. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException. The
    // view is added before bind runs, so a bind failure still leaves it in parent.
    View root = inflater.inflate(R.layout.selected_media_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedMediaListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so that its ID can be reported.
    int id;
    // Example: if iv_selected_media exists but iv_selected_media_cancel does not, id is
    // R.id.iv_selected_media_cancel at the break, so the message names that ID and
    // tv_selected_media_duration is never searched.
    missingId: {
      id = R.id.iv_selected_media;
      ImageView ivSelectedMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedMedia == null) {
        break missingId;
      }

      id = R.id.iv_selected_media_cancel;
      ImageView ivSelectedMediaCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedMediaCancel == null) {
        break missingId;
      }

      id = R.id.tv_selected_media_duration;
      TextView tvSelectedMediaDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedMediaDuration == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException here
      // after all three lookups have succeeded.
      return new SelectedMediaListItemBinding((FrameLayout) rootView, ivSelectedMedia, ivSelectedMediaCancel, tvSelectedMediaDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
