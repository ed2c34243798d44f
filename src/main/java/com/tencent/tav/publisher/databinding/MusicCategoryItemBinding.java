/*
 * Wraps the music category item layout in an object holding typed references to a RoundImageView,
 * an AppCompatTextView and the ConstraintLayout root, which is also exposed a second time as
 * layout_2. The inflate overloads build the tree and delegate to bind, which requires both
 * looked-up children.
 */
package com.tencent.tav.publisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;
import com.tencent.videocut.iconlist.RoundImageView;

public final class MusicCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView categoryView;

  /**
   * Holds the same object as rootView, as set in bind, so changes made through it affect the root.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final AppCompatTextView nameView;

  private MusicCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView categoryView, @NonNull ConstraintLayout layout_2,
      @NonNull AppCompatTextView nameView) {
    this.rootView = rootView;
    this.categoryView = categoryView;
    this.layout_2 = layout_2;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; addView below attaches it and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.music_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicCategoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.category_view;
      RoundImageView categoryView = ViewBindings.findChildViewById(rootView, id);
      if (categoryView == null) {
        break missingId;
      }

      // Taken from the root itself, not from a child lookup, so it can never be missing and id is
      // left at category_view; a root that is not a ConstraintLayout throws ClassCastException
      // here, before name_view is checked.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.name_view;
      AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // Passes the root twice, once as the root and once as layout2, so getRoot and layout_2
      // return the same view.
      return new MusicCategoryItemBinding((ConstraintLayout) rootView, categoryView, layout2,
          nameView);
    }
    // Names the view whose lookup failed, either category_view or name_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
