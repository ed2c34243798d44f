/*
 * Binds a sticker list item layout, whose root is a ConstraintLayout, to a download icon, a
 * LoadingView, a selected-state image and a thumbnail image. The inflate overloads inflate the
 * layout, add it to the parent only when asked, and call bind. bind looks up the four children in
 * order and throws a NullPointerException naming the first one it cannot find; otherwise every
 * field is non-null.
 */
package com.tencent.videocut.rescenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;
import com.tencent.videocut.iconlist.online.LoadingView;

public final class ItemStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView downloadIc;

  /**
   * Declared as LoadingView, so the view under progress_bar in this layout must be that class.
   */
  @NonNull
  public final LoadingView progressBar;

  @NonNull
  public final ImageView stickerItemSelectedIv;

  @NonNull
  public final ImageView stickerThumbnail;

  /**
   * Private; instances come only from bind after every lookup has succeeded.
   */
  private ItemStickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView downloadIc,
      @NonNull LoadingView progressBar, @NonNull ImageView stickerItemSelectedIv,
      @NonNull ImageView stickerThumbnail) {
    this.rootView = rootView;
    this.downloadIc = downloadIc;
    this.progressBar = progressBar;
    this.stickerItemSelectedIv = stickerItemSelectedIv;
    this.stickerThumbnail = stickerThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns the item root and still lets the
    // parent shape its layout params. Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Order of checks: download_ic, progress_bar, sticker_item_selected_iv, sticker_thumbnail.
      // For example, with download_ic present but progress_bar absent, the message names
      // progress_bar even if later ids are missing too.
      id = R.id.download_ic;
      ImageView downloadIc = ViewBindings.findChildViewById(rootView, id);
      if (downloadIc == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The LoadingView type is inferred from this variable, so a view of another class under this
      // id causes ClassCastException rather than a null result.
      LoadingView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sticker_item_selected_iv;
      ImageView stickerItemSelectedIv = ViewBindings.findChildViewById(rootView, id);
      if (stickerItemSelectedIv == null) {
        break missingId;
      }

      id = R.id.sticker_thumbnail;
      ImageView stickerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (stickerThumbnail == null) {
        break missingId;
      }

      // The root is cast last, after all four children are found. A root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ItemStickerBinding((ConstraintLayout) rootView, downloadIc, progressBar,
          stickerItemSelectedIv, stickerThumbnail);
    }
    // Resolves the id held at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
