/*
 * Binds a large-icon online item whose root is a CardView, exposing a download icon, an image, a
 * selection mask and a title. The inflate overloads create the root, optionally attach it, and
 * pass it to bind. bind resolves download_ic, image, select_mask and title in order and throws
 * naming the first missing id, so a returned binding holds all four children.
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

public final class LayoutIconlistOnlineLargeIconItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView downloadIc;

  @NonNull
  public final ImageView image;

  /**
   * Only the base View type is needed, because the mask is used as a plain view with no
   * subtype-specific calls.
   */
  @NonNull
  public final View selectMask;

  @NonNull
  public final TextView title;

  private LayoutIconlistOnlineLargeIconItemBinding(@NonNull CardView rootView,
      @NonNull ImageView downloadIc, @NonNull ImageView image, @NonNull View selectMask,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.downloadIc = downloadIc;
    this.image = image;
    this.selectMask = selectMask;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIconlistOnlineLargeIconItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the card gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIconlistOnlineLargeIconItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the card itself; parent, if given, only supplies layout
    // params before the optional addView.
    View root = inflater.inflate(R.layout.layout_iconlist_online_large_icon_item, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIconlistOnlineLargeIconItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.download_ic;
      ImageView downloadIc = ViewBindings.findChildViewById(rootView, id);
      if (downloadIc == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.select_mask;
      View selectMask = ViewBindings.findChildViewById(rootView, id);
      if (selectMask == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The CardView cast comes after all four lookups, so a missing child is reported before a
      // wrong root type fails the cast.
      return new LayoutIconlistOnlineLargeIconItemBinding((CardView) rootView, downloadIc, image,
          selectMask, title);
    }
    // Lookups run download_ic, image, select_mask, title, so with image and title both missing the
    // message names image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
