/*
 * Binds the online icon-with-text list item: a download icon, a rounded image, its selectable
 * border and a title. inflate attaches the layout's views to a required parent and binds that
 * parent, so the binding's root is the caller's container rather than a new view. bind resolves
 * the four ids in the order download_ic, image, imageBorder, title, and stops at the first missing
 * one with a NullPointerException naming it. Only a fully resolved set reaches the private
 * constructor.
 */
package com.tencent.videocut.rescenter.databinding;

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
  /**
   * When created through inflate this is the caller's parent, so getRoot may return a container
   * that also holds other views.
   */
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
    // A null parent fails here with a NullPointerException whose message is "parent", before
    // inflation.
    Objects.requireNonNull(parent, "parent");
    // inflate with a non-null root and no attach flag attaches the result, so no explicit addView
    // is needed.
    inflater.inflate(R.layout.layout_iconlist_online_icon_text_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutIconlistOnlineIconTextItemBinding bind(@NonNull View rootView) {


    String missingId;
    int id;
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
    // Each lookup is typed by the assignment, so if the view under imageBorder is not a
    // SelectableStyleItem the assignment throws a ClassCastException instead of the missing-view
    // error.
    id = R.id.imageBorder;
    SelectableStyleItem imageBorder = ViewBindings.findChildViewById(rootView, id);
    if (imageBorder == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // All four references are non-null here; the constructor stores them without further checks.
    return new LayoutIconlistOnlineIconTextItemBinding(rootView, downloadIc, image, imageBorder,
        title);
  }
}
