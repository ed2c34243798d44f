/*
 * Binds one music category list item: a rounded image, a name label and the root layout. bind
 * finds the two children by id and reuses the root itself as layout_2. It throws an exception
 * naming the first missing child.
 */
package com.tencent.tavcut.app.databinding;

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
   * Refers to the same ConstraintLayout as rootView, so layout_2 and getRoot return one object.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. Attaching is done explicitly below, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.music_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break reports category_view if it is absent, and
    // otherwise name_view.
    missingId: {
      id = R.id.category_view;
      RoundImageView categoryView = ViewBindings.findChildViewById(rootView, id);
      if (categoryView == null) {
        break missingId;
      }

      // The root itself is reused rather than searched for; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.name_view;
      AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      return new MusicCategoryItemBinding((ConstraintLayout) rootView, categoryView, layout2,
          nameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
