/*
 * Binds a horizontal color selector whose ConstraintLayout root holds a single ViewPager2. Either
 * inflate method builds the root and hands it to bind. bind finds the pager by id and throws if it
 * is absent, so a returned binding never carries a null pager.
 */
package com.tencent.tavcut.app.databinding;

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
    // With no parent, no container layout params are applied and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorizontalColorSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent; parent, when
    // given, only shapes the layout params.
    View root = inflater.inflate(R.layout.layout_horizontal_color_selector, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorizontalColorSelectorBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.color_selector_viewpager;
      // The pager is looked for below rootView, not on rootView itself.
      ViewPager2 colorSelectorViewpager = ViewBindings.findChildViewById(rootView, id);
      if (colorSelectorViewpager == null) {
        break missingId;
      }

      // The root is cast only after the pager is found, so a missing pager is reported before a
      // wrong root type can raise ClassCastException.
      return new LayoutHorizontalColorSelectorBinding((ConstraintLayout) rootView,
          colorSelectorViewpager);
    }
    // With a single lookup, the resource named here can only be color_selector_viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
