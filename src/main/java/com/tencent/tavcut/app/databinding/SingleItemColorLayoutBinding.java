/*
 * Binds the single_item_color_layout views, two plain View children under a FrameLayout root, into
 * final fields. The inflate overloads create the tree and pass it to bind. bind finds both
 * children by ID, color_block first, and throws naming the first one that is absent.
 */
package com.tencent.tavcut.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;

public final class SingleItemColorLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View colorBlock;

  @NonNull
  public final View selectStatus;

  private SingleItemColorLayoutBinding(@NonNull FrameLayout rootView, @NonNull View colorBlock,
      @NonNull View selectStatus) {
    this.rootView = rootView;
    this.colorBlock = colorBlock;
    this.selectStatus = selectStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleItemColorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleItemColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout params. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.single_item_color_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleItemColorLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so that its ID can be reported.
    int id;
    // If both children are absent, only color_block is reported, because the search stops at the
    // first null and select_status is never looked up.
    missingId: {
      id = R.id.color_block;
      View colorBlock = ViewBindings.findChildViewById(rootView, id);
      if (colorBlock == null) {
        break missingId;
      }

      id = R.id.select_status;
      View selectStatus = ViewBindings.findChildViewById(rootView, id);
      if (selectStatus == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException even though
      // both children were found.
      return new SingleItemColorLayoutBinding((FrameLayout) rootView, colorBlock, selectStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
