/*
 * Binds the tkdp_layout_fragment_multi_media_list layout, a ConstraintLayout holding a
 * RecyclerView and a TextView, to typed fields. inflate builds the views and bind looks up
 * rv_media_list and then tv_empty_album, returning a binding only when both exist.
 */
package com.tencent.videocut.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;

public final class TkdpLayoutFragmentMultiMediaListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMediaList;

  @NonNull
  public final TextView tvEmptyAlbum;

  private TkdpLayoutFragmentMultiMediaListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMediaList, @NonNull TextView tvEmptyAlbum) {
    this.rootView = rootView;
    this.rvMediaList = rvMediaList;
    this.tvEmptyAlbum = tvEmptyAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkdpLayoutFragmentMultiMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkdpLayoutFragmentMultiMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added to parent
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.tkdp_layout_fragment_multi_media_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkdpLayoutFragmentMultiMediaListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.rv_media_list;
      RecyclerView rvMediaList = ViewBindings.findChildViewById(rootView, id);
      if (rvMediaList == null) {
        break missingId;
      }

      id = R.id.tv_empty_album;
      TextView tvEmptyAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyAlbum == null) {
        break missingId;
      }

      // Reached only with both views found; the cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new TkdpLayoutFragmentMultiMediaListBinding((ConstraintLayout) rootView, rvMediaList,
          tvEmptyAlbum);
    }
    // With rv_media_list present but tv_empty_album absent, id holds R.id.tv_empty_album and the
    // message ends with its full name, <package>:id/tv_empty_album.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
