/*
 * Binds an online icon-list item with a caption, inflated into a parent the caller supplies,
 * exposing a download icon, a rounded image, a selectable border item and a title. The parent
 * serves as the root. bind checks download_ic, image, imageBorder and title in that order and
 * stops at the first one missing, so a returned binding has all four views. Reordering the lookups
 * changes only which id an error reports.
 */
package com.tencent.tavcut.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;
import com.tencent.videocut.iconlist.RoundImageView;
import com.tencent.videocut.iconlist.SelectableStyleItem;

import java.util.Objects;

public final class LayoutIconlistOnlineIconTextItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView downloadIc;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final SelectableStyleItem imageBorder;

  @NonNull
  public final TextView title;

  private LayoutIconlistOnlineIconTextItemBinding(@NonNull View rootView,
      @NonNull ImageView downloadIc, @NonNull RoundImageView image,
      @NonNull SelectableStyleItem imageBorder, @NonNull TextView title) {
    this.rootView = rootView;
    this.downloadIc = downloadIc;
    this.image = image;
    this.imageBorder = imageBorder;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIconlistOnlineIconTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because inflation adds the item's views directly into it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_iconlist_online_icon_text_item, parent);
    // The parent is bound instead of the inflater's result; both are the same container when a
    // root is given without an attach flag.
    return bind(parent);
  }

  @NonNull
  public static LayoutIconlistOnlineIconTextItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.download_ic;
      ImageView downloadIc = ViewBindings.findChildViewById(rootView, id);
      if (downloadIc == null) {
        break missingId;
      }

      id = R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This is the only id written in camel case here, so a layout change must keep imageBorder
      // spelled this way or bind throws.
      id = R.id.imageBorder;
      SelectableStyleItem imageBorder = ViewBindings.findChildViewById(rootView, id);
      if (imageBorder == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutIconlistOnlineIconTextItemBinding(rootView, downloadIc, image, imageBorder,
          title);
    }
    // If both the border and the title are missing, imageBorder is reported because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
