/*
 * Collects the views of the fragment_filter_pannel layout: two divider views, the clear image, a
 * ViewPager2, an AppCompatSeekBar and a TavTabLayout. inflate creates the view tree and passes it
 * to bind. bind looks each view up by id and creates the binding only when all six exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.tencent.tavcut.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.tavcut.app.R;
import com.tencent.videocut.widget.TavTabLayout;

public final class FragmentFilterPannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divideLine;

  @NonNull
  public final ImageView filterClear;

  @NonNull
  public final ViewPager2 filterVp;

  @NonNull
  public final View rowDivideLine;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final TavTabLayout stickerTabLayout;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view.
   */
  private FragmentFilterPannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divideLine, @NonNull ImageView filterClear, @NonNull ViewPager2 filterVp,
      @NonNull View rowDivideLine, @NonNull AppCompatSeekBar seekbar,
      @NonNull TavTabLayout stickerTabLayout) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.filterClear = filterClear;
    this.filterVp = filterVp;
    this.rowDivideLine = rowDivideLine;
    this.seekbar = seekbar;
    this.stickerTabLayout = stickerTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterPannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach, so the returned
    // root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterPannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filter_pannel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterPannelBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divide_line;
      // divide_line and row_divide_line are typed as plain View, so a view of any class with these
      // ids satisfies the lookup.
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.filter_clear;
      ImageView filterClear = ViewBindings.findChildViewById(rootView, id);
      if (filterClear == null) {
        break missingId;
      }

      id = R.id.filter_vp;
      ViewPager2 filterVp = ViewBindings.findChildViewById(rootView, id);
      if (filterVp == null) {
        break missingId;
      }

      id = R.id.row_divide_line;
      View rowDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (rowDivideLine == null) {
        break missingId;
      }

      id = R.id.seekbar;
      // findChildViewById returns a generic type. A view with this id but of another class
      // therefore fails with ClassCastException at this assignment rather than returning null.
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.sticker_tab_layout;
      TavTabLayout stickerTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickerTabLayout == null) {
        break missingId;
      }

      return new FragmentFilterPannelBinding((ConstraintLayout) rootView, divideLine, filterClear,
          filterVp, rowDivideLine, seekbar, stickerTabLayout);
    }
    // For example, with divide_line and filter_clear present but filter_vp absent, the message
    // names filter_vp and no later id is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
