/*
 * Gives typed access to the item_tx_video_media_list layout: a CardView root holding ivDisableMask
 * and ivMediaThumbnail ImageViews, an llMediaIndex LinearLayout, and tvMediaDuration and
 * tvMediaIndex TextViews. clMediaItemContainer is not looked up; it is the root itself, so it and
 * getRoot() are one object. inflate builds the tree and passes it to bind, which checks the five
 * children in order and throws a NullPointerException naming the first missing id.
 */
package com.tencent.videocut.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;

public final class ItemTxVideoMediaListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView clMediaItemContainer;

  @NonNull
  public final ImageView ivDisableMask;

  @NonNull
  public final ImageView ivMediaThumbnail;

  @NonNull
  public final LinearLayout llMediaIndex;

  @NonNull
  public final TextView tvMediaDuration;

  @NonNull
  public final TextView tvMediaIndex;

  private ItemTxVideoMediaListBinding(@NonNull CardView rootView,
      @NonNull CardView clMediaItemContainer, @NonNull ImageView ivDisableMask,
      @NonNull ImageView ivMediaThumbnail, @NonNull LinearLayout llMediaIndex,
      @NonNull TextView tvMediaDuration, @NonNull TextView tvMediaIndex) {
    this.rootView = rootView;
    this.clMediaItemContainer = clMediaItemContainer;
    this.ivDisableMask = ivDisableMask;
    this.ivMediaThumbnail = ivMediaThumbnail;
    this.llMediaIndex = llMediaIndex;
    this.tvMediaDuration = tvMediaDuration;
    this.tvMediaIndex = tvMediaIndex;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTxVideoMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTxVideoMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so parent only lends layout params. Attaching by hand
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tx_video_media_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTxVideoMediaListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id whose lookup failed.
    int id;
    missingId: {
      // This cast runs before any id is set. A root that is not a CardView ends bind with a
      // ClassCastException and never reaches the missing-view message.
      CardView clMediaItemContainer = (CardView) rootView;

      // id is reassigned before each lookup, so a break reports that child. For example, if
      // iv_disable_mask is present but iv_media_thumbnail is not, the message names
      // iv_media_thumbnail and the last three checks are skipped.
      id = R.id.iv_disable_mask;
      ImageView ivDisableMask = ViewBindings.findChildViewById(rootView, id);
      if (ivDisableMask == null) {
        break missingId;
      }

      id = R.id.iv_media_thumbnail;
      ImageView ivMediaThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaThumbnail == null) {
        break missingId;
      }

      id = R.id.ll_media_index;
      LinearLayout llMediaIndex = ViewBindings.findChildViewById(rootView, id);
      if (llMediaIndex == null) {
        break missingId;
      }

      id = R.id.tv_media_duration;
      TextView tvMediaDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaDuration == null) {
        break missingId;
      }

      id = R.id.tv_media_index;
      TextView tvMediaIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaIndex == null) {
        break missingId;
      }

      // All five children were found. The root is passed twice, as rootView and as
      // clMediaItemContainer.
      return new ItemTxVideoMediaListBinding((CardView) rootView, clMediaItemContainer,
          ivDisableMask, ivMediaThumbnail, llMediaIndex, tvMediaDuration, tvMediaIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
