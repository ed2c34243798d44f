/*
 * Binds the icon list item layout's RoundImageView and title TextView. The inflate overload
 * attaches the layout's views directly to the given parent and binds that parent, so getRoot
 * returns the caller's container. bind checks image before title and throws on the first id it
 * cannot find.
 */
package com.tencent.videocut.rescenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;
import com.tencent.videocut.iconlist.RoundImageView;

import java.util.Objects;

public final class LayoutIconlistItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final TextView title;

  private LayoutIconlistItemBinding(@NonNull View rootView, @NonNull RoundImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the container passed to inflate or bind, which may hold views besides this item's.
    return rootView;
  }

  @NonNull
  public static LayoutIconlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_iconlist_item, parent);
    // bind runs on parent because inflate added the item's children straight into it; ids are
    // resolved within parent's tree, including any views it held before.
    return bind(parent);
  }

  @NonNull
  public static LayoutIconlistItemBinding bind(@NonNull View rootView) {


    String missingId;
    int id;
    id = R.id.image;
    RoundImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // title is only checked after image is found, so a layout missing both reports image.
    id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutIconlistItemBinding(rootView, image, title);
  }
}
