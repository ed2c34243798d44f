/*
 * Binds the views of a media-list item layout whose root is a CardView, giving typed access to a
 * delete icon, a thumbnail and a duration label. Both inflate methods end in bind, and bind can
 * also take a root that was inflated elsewhere. bind looks up each child by id in a fixed order
 * and throws on the first one it cannot find, so a returned binding holds every view non-null.
 */
package com.tencent.tavcut.app.databinding;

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
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTxVideoSelectMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root and
    // parent only supplies layout params; the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_tx_video_select_media_list, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTxVideoSelectMediaListBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // A root that is not a CardView fails here with ClassCastException, before any id lookup
      // runs.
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

      id = R.id.tv_media_duration;
      TextView tvMediaDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaDuration == null) {
        break missingId;
      }

      return new ItemTxVideoSelectMediaListBinding((CardView) rootView, clMediaItemContainer,
          ivMediaDelete, ivMediaThumbnail, tvMediaDuration);
    }
    // Only a break reaches this point, so id holds the first lookup that failed; if the thumbnail
    // and the duration label are both missing, iv_media_thumbnail is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
