/*
 * Gives typed access to the item_preview_video_or_pic layout: a ConstraintLayout root with two
 * ImageViews, ivCover and ivPic, and a TextureView, videoContainer. inflate builds the tree and
 * hands it to bind. bind checks each child in that order and returns a binding only when all three
 * are found; otherwise it throws a NullPointerException that names the first missing id.
 */
package com.tencent.videocut.picker.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;

public final class ItemPreviewVideoOrPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextureView videoContainer;

  private ItemPreviewVideoOrPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull ImageView ivPic, @NonNull TextureView videoContainer) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPic = ivPic;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewVideoOrPicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied and it is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewVideoOrPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_preview_video_or_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewVideoOrPicBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id whose lookup failed.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.video_container;
      TextureView videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Every child was found; the root cast still throws ClassCastException if the inflated root
      // is not a ConstraintLayout.
      return new ItemPreviewVideoOrPicBinding((ConstraintLayout) rootView, ivCover, ivPic,
          videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
