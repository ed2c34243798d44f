/*
 * Inflates or wraps the fragment_filter_list layout and exposes its ConstraintLayout root and one
 * RecyclerViewAtViewPager2 child. Bind requires that child to exist and throws with its resource
 * name otherwise.
 */
package com.tencent.tav.publisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tav.publisher.compose.base.RecyclerViewAtViewPager2;
import com.tencent.tavcut.app.R;

public final class FragmentFilterListBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerViewAtViewPager2 filterRv;

  private FragmentFilterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerViewAtViewPager2 filterRv) {
    this.rootView = rootView;
    this.filterRv = filterRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only contributes layout params; a true attachToParent then
    // calls addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.filter_rv;
      RecyclerViewAtViewPager2 filterRv = ViewBindings.findChildViewById(rootView, id);
      if (filterRv == null) {
        break missingId;
      }

      // Reached only when filter_rv was found; the root is cast to ConstraintLayout and the cast
      // throws for another type.
      return new FragmentFilterListBinding((ConstraintLayout) rootView, filterRv);
    }
    // The only break is for filter_rv, so id always holds R.id.filter_rv here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
