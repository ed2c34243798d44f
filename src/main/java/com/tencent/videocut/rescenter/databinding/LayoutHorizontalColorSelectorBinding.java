/*
 * Wraps the horizontal color selector layout, whose root is a ConstraintLayout, and exposes its
 * single ViewPager2. Either inflate overload builds a fresh view tree and hands its root to bind,
 * which looks up the pager and then casts the root. The one-argument overload inflates with no
 * parent and leaves the view detached.
 */
package com.tencent.videocut.rescenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.tavcut.app.R;

public final class LayoutHorizontalColorSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 colorSelectorViewpager;

  private LayoutHorizontalColorSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 colorSelectorViewpager) {
    this.rootView = rootView;
    this.colorSelectorViewpager = colorSelectorViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHorizontalColorSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so whoever adds it later
    // must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorizontalColorSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while keeping the view detached; the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_horizontal_color_selector, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorizontalColorSelectorBinding bind(@NonNull View rootView) {


    String missingId;
    int id;
    id = R.id.color_selector_viewpager;
    ViewPager2 colorSelectorViewpager = ViewBindings.findChildViewById(rootView, id);
    // Without the pager no binding can be built; the exception names the missing id.
    if (colorSelectorViewpager == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast happens only after the lookup succeeds, so a root that is not a ConstraintLayout
    // gives a ClassCastException rather than the missing-view error.
    return new LayoutHorizontalColorSelectorBinding((ConstraintLayout) rootView,
        colorSelectorViewpager);
  }
}
