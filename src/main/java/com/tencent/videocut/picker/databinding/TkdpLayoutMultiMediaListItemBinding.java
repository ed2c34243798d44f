/*
 * Binds a picker media-list item layout whose root is a FrameLayout to typed fields for a
 * thumbnail, a disable mask, a duration label, a selection-number label and a view named
 * viewSelectNumDelegate. Both inflate overloads end in bind, which looks up each child by resource
 * id and builds the binding only when every lookup succeeds. A lookup that fails skips
 * construction and throws a NullPointerException naming the missing id. Because the constructor is
 * private, every instance has passed those checks.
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

public final class TkdpLayoutMultiMediaListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this field instead
   * of searching for a child.
   */
  @NonNull
  public final FrameLayout flMediaItemContainer;

  @NonNull
  public final ImageView ivDisableMask;

  @NonNull
  public final ImageView ivMediaThumbnail;

  @NonNull
  public final TextView tvMediaDuration;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final View viewSelectNumDelegate;

  /**
   * Only bind calls this, after it has confirmed that every argument is non-null.
   */
  private TkdpLayoutMultiMediaListItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMediaItemContainer, @NonNull ImageView ivDisableMask,
      @NonNull ImageView ivMediaThumbnail, @NonNull TextView tvMediaDuration,
      @NonNull TextView tvSelectNum, @NonNull View viewSelectNumDelegate) {
    this.rootView = rootView;
    this.flMediaItemContainer = flMediaItemContainer;
    this.ivDisableMask = ivDisableMask;
    this.ivMediaThumbnail = ivMediaThumbnail;
    this.tvMediaDuration = tvMediaDuration;
    this.tvSelectNum = tvSelectNum;
    this.viewSelectNumDelegate = viewSelectNumDelegate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkdpLayoutMultiMediaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkdpLayoutMultiMediaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the item root rather than the
    // parent, and bind needs that root. The parent, when given, still supplies the root's layout
    // params. If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.tkdp_layout_multi_media_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkdpLayoutMultiMediaListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // This cast throws ClassCastException before any lookup if the inflated root is not a
      // FrameLayout.
      FrameLayout flMediaItemContainer = (FrameLayout) rootView;

      // id is assigned before each lookup so that after a break it still holds the failing id. For
      // example, if only tv_media_duration is absent, the first two lookups succeed and the
      // exception names tv_media_duration.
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

      id = R.id.tv_media_duration;
      TextView tvMediaDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaDuration == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.view_select_num_delegate;
      View viewSelectNumDelegate = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectNumDelegate == null) {
        break missingId;
      }

      return new TkdpLayoutMultiMediaListItemBinding((FrameLayout) rootView, flMediaItemContainer,
          ivDisableMask, ivMediaThumbnail, tvMediaDuration, tvSelectNum, viewSelectNumDelegate);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // exception readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
