/*
 * Inflates or wraps the single_item_color_layout and resolves its two child views, color_block and
 * select_status, into final fields. If either view is absent, bind throws a NullPointerException
 * that names the first missing ID.
 */
package com.tencent.videocut.rescenter.databinding;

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
    // With no parent, LayoutInflater ignores the root's layout_ attributes, so callers that need
    // them should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleItemColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root that bind expects;
    // attaching happens afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.single_item_color_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleItemColorLayoutBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the ID of the first missing view.
    int id;
    missingId: {
      // The lookups run in a fixed order, so if both views are absent the error names color_block,
      // because id still holds its value when the block is left.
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

      // The root is cast to FrameLayout only after both children are found, so a wrong root type
      // surfaces here as a ClassCastException.
      return new SingleItemColorLayoutBinding((FrameLayout) rootView, colorBlock, selectStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
