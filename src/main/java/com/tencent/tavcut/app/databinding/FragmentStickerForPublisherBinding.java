/*
 * Wraps the fragment_sticker_for_publisher layout: two divider views, a close image, a
 * TavTabLayout and a ViewPager2 under a ConstraintLayout root. Both inflate overloads funnel into
 * bind, which can also be used on an existing view. bind checks the five ids in order and throws a
 * NullPointerException for the first one it cannot find.
 */
package com.tencent.tavcut.app.databinding;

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
  @NonNull
  private final ConstraintLayout rootView;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerForPublisherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without being attached, so the returned View is its root. When
    // attachToParent asks for it, the root is added to parent afterwards, which then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_sticker_for_publisher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerForPublisherBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // divide_line is also looked up by the filter panel binding. Each binding searches only
      // under the rootView it is given, so the two lookups do not clash.
      id = R.id.divide_line;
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

      // sticker_vp is checked last, so it is reported only when the four views before it were all
      // found.
      id = R.id.sticker_vp;
      ViewPager2 stickerVp = ViewBindings.findChildViewById(rootView, id);
      if (stickerVp == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast. getRoot later returns this same object.
      return new FragmentStickerForPublisherBinding((ConstraintLayout) rootView, divideLine,
          ivStickerClose, rowDivideLine, stickerTabLayout, stickerVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
