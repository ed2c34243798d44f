/*
 * Binds an online icon-list item without a caption, inflated into a parent the caller supplies,
 * exposing a download icon, a rounded image and a selectable border item. bind uses the parent as
 * the root and resolves download_ic, image and imageBorder in turn. A missing view raises
 * NullPointerException carrying that id's resource name, so a binding is never built with a
 * partial set of views.
 */
package com.tencent.tavcut.app.databinding;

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
    // The parent must exist before inflating, because the layout's views are attached straight
    // into it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_iconlist_online_item, parent);
    // The returned binding's root is this parent, not a view created by the layout.
    return bind(parent);
  }

  @NonNull
  public static LayoutIconlistOnlineItemBinding bind(@NonNull View rootView) {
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

      id = R.id.imageBorder;
      // The lookup uses the camel-case id imageBorder, unlike the snake-case ids around it.
      SelectableStyleItem imageBorder = ViewBindings.findChildViewById(rootView, id);
      if (imageBorder == null) {
        break missingId;
      }

      return new LayoutIconlistOnlineItemBinding(rootView, downloadIc, image, imageBorder);
    }
    // id names the first failed lookup; for example, a missing download icon is reported even when
    // the other two views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
