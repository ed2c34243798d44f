/*
 * Binds the selected_media_list_item layout, whose FrameLayout root holds two ImageViews and a
 * TextView, to typed fields. inflate creates the view tree and hands it to bind, which finds the
 * three children by id in order and builds the binding only if all are present; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.tencent.videocut.picker.databinding;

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
    // The false argument keeps the inflater from attaching; when attachToParent is true the root
    // is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.selected_media_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedMediaListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the error.
    int id;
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

      // The cast requires the layout's root to be a FrameLayout; with all three views found, every
      // public field is non-null.
      return new SelectedMediaListItemBinding((FrameLayout) rootView, ivSelectedMedia,
          ivSelectedMediaCancel, tvSelectedMediaDuration);
    }
    // id still holds the lookup that failed, for example tv_selected_media_duration when both
    // images were found, and getResourceName turns it into the package:type/entry name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
