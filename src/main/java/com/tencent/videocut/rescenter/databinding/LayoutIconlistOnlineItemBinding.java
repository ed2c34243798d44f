/*
 * Binds the online icon list item, which has a download icon, a rounded image and a selectable
 * border but no title. inflate attaches the layout's views to a required parent and binds that
 * parent, so the parent becomes the root. bind resolves download_ic, image and imageBorder in that
 * order and throws a NullPointerException naming the first one absent.
 */
package com.tencent.videocut.rescenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;
import com.tencent.videocut.iconlist.RoundImageView;
import com.tencent.videocut.iconlist.SelectableStyleItem;

import java.util.Objects;

public final class LayoutIconlistOnlineItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView downloadIc;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final SelectableStyleItem imageBorder;

  private LayoutIconlistOnlineItemBinding(@NonNull View rootView, @NonNull ImageView downloadIc,
      @NonNull RoundImageView image, @NonNull SelectableStyleItem imageBorder) {
    this.rootView = rootView;
    this.downloadIc = downloadIc;
    this.image = image;
    this.imageBorder = imageBorder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIconlistOnlineItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before
    // inflation.
    Objects.requireNonNull(parent, "parent");
    // The views are attached to parent by this call, so bind below is run on parent itself.
    inflater.inflate(R.layout.layout_iconlist_online_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutIconlistOnlineItemBinding bind(@NonNull View rootView) {


    String missingId;
    int id;
    // download_ic is checked first; if it and later ids are missing, only download_ic is reported.
    id = R.id.download_ic;
    ImageView downloadIc = ViewBindings.findChildViewById(rootView, id);
    if (downloadIc == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.image;
    RoundImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // If the view under imageBorder is not a SelectableStyleItem, the assignment throws a
    // ClassCastException rather than the missing-view error.
    id = R.id.imageBorder;
    SelectableStyleItem imageBorder = ViewBindings.findChildViewById(rootView, id);
    if (imageBorder == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only when all three views were found.
    return new LayoutIconlistOnlineItemBinding(rootView, downloadIc, image, imageBorder);
  }
}
