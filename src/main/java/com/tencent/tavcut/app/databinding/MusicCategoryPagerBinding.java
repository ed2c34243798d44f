/*
 * Binds the music category page layout, whose one required child is a RecyclerView. With a single
 * lookup, bind checks it directly and throws at once when it is missing, instead of using a
 * labelled block.
 */
package com.tencent.tavcut.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;

public final class MusicCategoryPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  private MusicCategoryPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicCategoryPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicCategoryPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent is required only when attachToParent is true.
    View root = inflater.inflate(R.layout.music_category_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicCategoryPagerBinding bind(@NonNull View rootView) {
    // A null result means the layout has no recycle_view below the root, and no holder is built.
    int id = R.id.recycle_view;
    RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
    if (recycleView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new MusicCategoryPagerBinding((ConstraintLayout) rootView, recycleView);
  }
}
