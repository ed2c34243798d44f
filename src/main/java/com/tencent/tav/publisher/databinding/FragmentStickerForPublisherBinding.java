/*
 * Inflates or wraps the fragment_sticker_for_publisher layout and exposes typed references to its
 * ConstraintLayout root and five required children. These are two plain View lines, an ImageView,
 * a TavTabLayout and a ViewPager2. Either inflate overload ends in bind. Bind looks the children
 * up by id in order and either constructs the binding or throws naming the first id not found.
 */
package com.tencent.tav.publisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.tavcut.app.R;
import com.tencent.videocut.widget.TavTabLayout;

public final class FragmentStickerForPublisherBinding implements ViewBinding {
  /**
   * The view given to bind, which getRoot returns unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, like rowDivideLine, so callers get base View methods without a cast.
   */
  @NonNull
  public final View divideLine;

  @NonNull
  public final ImageView ivStickerClose;

  @NonNull
  public final View rowDivideLine;

  @NonNull
  public final TavTabLayout stickerTabLayout;

  @NonNull
  public final ViewPager2 stickerVp;

  /**
   * Private and reached only from bind, so all five arguments are non-null.
   */
  private FragmentStickerForPublisherBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divideLine, @NonNull ImageView ivStickerClose, @NonNull View rowDivideLine,
      @NonNull TavTabLayout stickerTabLayout, @NonNull ViewPager2 stickerVp) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.ivStickerClose = ivStickerClose;
    this.rowDivideLine = rowDivideLine;
    this.stickerTabLayout = stickerTabLayout;
    this.stickerVp = stickerVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerForPublisherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerForPublisherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false; attaching happens through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sticker_for_publisher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerForPublisherBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.divide_line;
      // Checked in the order divide_line, iv_sticker_close, row_divide_line, sticker_tab_layout,
      // sticker_vp; the first null one stops the search.
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.iv_sticker_close;
      ImageView ivStickerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerClose == null) {
        break missingId;
      }

      id = R.id.row_divide_line;
      View rowDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (rowDivideLine == null) {
        break missingId;
      }

      id = R.id.sticker_tab_layout;
      TavTabLayout stickerTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickerTabLayout == null) {
        break missingId;
      }

      id = R.id.sticker_vp;
      ViewPager2 stickerVp = ViewBindings.findChildViewById(rootView, id);
      if (stickerVp == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a ConstraintLayout or the cast throws.
      return new FragmentStickerForPublisherBinding((ConstraintLayout) rootView, divideLine,
          ivStickerClose, rowDivideLine, stickerTabLayout, stickerVp);
    }
    // If divide_line and iv_sticker_close resolve but row_divide_line does not, id is
    // R.id.row_divide_line and the last two ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
