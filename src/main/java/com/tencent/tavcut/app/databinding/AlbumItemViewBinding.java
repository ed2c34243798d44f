/*
 * Gives typed access to the three views of one album entry inside a ConstraintLayout root: a
 * thumbnail image, a media count text and an album name text. inflate builds the album_item_view
 * layout and always finishes in bind, which looks the views up in a fixed order and either returns
 * a complete binding or throws.
 */
package com.tencent.tavcut.app.databinding;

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
    // Inflating against the parent gives the row layout params for that parent without attaching
    // it; attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.album_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run thumbnail, count, then name. If both count and name are absent, the error names
    // tv_album_media_count, because that check comes first and breaks out before the name is
    // tried.
    missingId: {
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

      // The two TextView arguments share a type, so their order must match the constructor
      // parameters or count and name would be swapped without any error.
      return new AlbumItemViewBinding((ConstraintLayout) rootView, ivAlbumThumbnail,
          tvAlbumMediaCount, tvAlbumName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
