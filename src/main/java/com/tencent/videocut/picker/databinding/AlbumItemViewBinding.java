/*
 * Gives typed access to the album_item_view layout: a ConstraintLayout root with a thumbnail
 * ImageView and TextViews for the media count and album name. inflate builds the tree and hands it
 * to bind. bind looks up the three children and either returns a binding with all of them non-null
 * or throws a NullPointerException naming the first missing id.
 */
package com.tencent.videocut.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;

public final class AlbumItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlbumThumbnail;

  @NonNull
  public final TextView tvAlbumMediaCount;

  @NonNull
  public final TextView tvAlbumName;

  private AlbumItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAlbumThumbnail, @NonNull TextView tvAlbumMediaCount,
      @NonNull TextView tvAlbumName) {
    this.rootView = rootView;
    this.ivAlbumThumbnail = ivAlbumThumbnail;
    this.tvAlbumMediaCount = tvAlbumMediaCount;
    this.tvAlbumName = tvAlbumName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params only. Attaching happens separately and needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.album_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumItemViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id whose lookup failed.
    int id;
    missingId: {
      // Each lookup first sets id, so a break reports the child that failed. For example, if the
      // thumbnail is found but tv_album_media_count is not, the message names tv_album_media_count
      // and tv_album_name is never checked.
      id = R.id.iv_album_thumbnail;
      ImageView ivAlbumThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_album_media_count;
      TextView tvAlbumMediaCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumMediaCount == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new AlbumItemViewBinding((ConstraintLayout) rootView, ivAlbumThumbnail,
          tvAlbumMediaCount, tvAlbumName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
