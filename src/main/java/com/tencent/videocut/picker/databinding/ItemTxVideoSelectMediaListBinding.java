/*
 * Gives typed access to the item_tx_video_select_media_list layout: a CardView root holding
 * ivMediaDelete and ivMediaThumbnail ImageViews and a tvMediaDuration TextView.
 * clMediaItemContainer is the root itself, not a looked-up child. inflate builds the tree and
 * hands it to bind. bind returns a binding only when all three children exist; otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.tencent.videocut.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;

public final class ItemTxVideoSelectMediaListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView clMediaItemContainer;

  @NonNull
  public final ImageView ivMediaDelete;

  @NonNull
  public final ImageView ivMediaThumbnail;

  @NonNull
  public final TextView tvMediaDuration;

  private ItemTxVideoSelectMediaListBinding(@NonNull CardView rootView,
      @NonNull CardView clMediaItemContainer, @NonNull ImageView ivMediaDelete,
      @NonNull ImageView ivMediaThumbnail, @NonNull TextView tvMediaDuration) {
    this.rootView = rootView;
    this.clMediaItemContainer = clMediaItemContainer;
    this.ivMediaDelete = ivMediaDelete;
    this.ivMediaThumbnail = ivMediaThumbnail;
    this.tvMediaDuration = tvMediaDuration;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTxVideoSelectMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTxVideoSelectMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params only. The addView below needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_tx_video_select_media_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTxVideoSelectMediaListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id whose lookup failed.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException rather than the missing-view error.
      CardView clMediaItemContainer = (CardView) rootView;

      id = R.id.iv_media_delete;
      ImageView ivMediaDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaDelete == null) {
        break missingId;
      }

      id = R.id.iv_media_thumbnail;
      ImageView ivMediaThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaThumbnail == null) {
        break missingId;
      }

      // This is the last check. Reaching it means both ImageViews were found, so tv_media_duration
      // is the only id the message can name from here.
      id = R.id.tv_media_duration;
      TextView tvMediaDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaDuration == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clMediaItemContainer.
      return new ItemTxVideoSelectMediaListBinding((CardView) rootView, clMediaItemContainer,
          ivMediaDelete, ivMediaThumbnail, tvMediaDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
