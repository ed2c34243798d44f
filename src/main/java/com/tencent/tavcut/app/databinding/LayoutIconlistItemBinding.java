/*
 * Binds an icon-list item whose views are inflated into a parent the caller supplies, exposing a
 * RoundImageView and a title. The parent acts as the root. bind finds image and then title among
 * its descendants, and throws with the resource name of the first one that is absent.
 */
package com.tencent.tavcut.app.databinding;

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
    return rootView;
  }

  @NonNull
  public static LayoutIconlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation, because the item's views have to be placed into
    // an existing container.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_iconlist_item, parent);
    // bind takes parent, because inflating with a root and no attach flag fills that root in
    // place.
    return bind(parent);
  }

  @NonNull
  public static LayoutIconlistItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutIconlistItemBinding(rootView, image, title);
    }
    // For example, when image is missing, the message names image even if title would also have
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
