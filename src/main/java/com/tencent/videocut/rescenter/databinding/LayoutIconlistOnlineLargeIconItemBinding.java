/*
 * Binds the large online icon item, a CardView holding a download icon, an image, a selection mask
 * and a title. Both inflate overloads create a new tree with a CardView root, optionally add it to
 * a parent, and pass it to bind. bind finds the four children in order and casts the root last.
 * The one-argument inflate yields a detached view with no parent layout params.
 */
package com.tencent.videocut.rescenter.databinding;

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
   * selectMask is typed as a plain View, so any view class under select_mask satisfies the lookup.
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
  public static LayoutIconlistOnlineLargeIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false means the root gets no layout params from a container;
    // callers adding it later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIconlistOnlineLargeIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater only borrows parent for layout params; attaching is
    // left to the check below.
    View root = inflater.inflate(R.layout.layout_iconlist_online_large_icon_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIconlistOnlineLargeIconItemBinding bind(@NonNull View rootView) {


    String missingId;
    int id;
    // Lookups run in the order download_ic, image, select_mask, title, and the first one missing
    // is the one named in the exception.
    id = R.id.download_ic;
    ImageView downloadIc = ViewBindings.findChildViewById(rootView, id);
    if (downloadIc == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.image;
    ImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.select_mask;
    View selectMask = ViewBindings.findChildViewById(rootView, id);
    if (selectMask == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast comes after all four lookups, so a root that is not a CardView fails with a
    // ClassCastException only once every child was found.
    return new LayoutIconlistOnlineLargeIconItemBinding((CardView) rootView, downloadIc, image,
        selectMask, title);
  }
}
