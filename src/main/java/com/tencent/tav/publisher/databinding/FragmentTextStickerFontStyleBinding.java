/*
 * Wraps the text-sticker font-style layout in an object holding typed references to a
 * TavTabLayout, a ViewPager2 and the ConstraintLayout root. The inflate overloads build the tree
 * and delegate to bind, which requires both children and fails with the resource name of the first
 * one it cannot find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.tavcut.app.R;
import com.tencent.videocut.widget.TavTabLayout;

public final class FragmentTextStickerFontStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TavTabLayout fontStyleTab;

  @NonNull
  public final ViewPager2 fontStyleViewpager;

  private FragmentTextStickerFontStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TavTabLayout fontStyleTab, @NonNull ViewPager2 fontStyleViewpager) {
    this.rootView = rootView;
    this.fontStyleTab = fontStyleTab;
    this.fontStyleViewpager = fontStyleViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextStickerFontStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextStickerFontStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflation and done by addView below, so a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_text_sticker_font_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextStickerFontStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a null result leaves it naming the missing view; the
      // tab is checked first, so if both children are absent it is the one reported.
      id = R.id.font_style_tab;
      TavTabLayout fontStyleTab = ViewBindings.findChildViewById(rootView, id);
      if (fontStyleTab == null) {
        break missingId;
      }

      id = R.id.font_style_viewpager;
      // The result's type comes from the declaration; a view with this ID that is not a ViewPager2
      // throws ClassCastException rather than breaking out.
      ViewPager2 fontStyleViewpager = ViewBindings.findChildViewById(rootView, id);
      if (fontStyleViewpager == null) {
        break missingId;
      }

      // Both children were found; the root must be a ConstraintLayout or the cast throws.
      return new FragmentTextStickerFontStyleBinding((ConstraintLayout) rootView, fontStyleTab,
          fontStyleViewpager);
    }
    // Turns the ID of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
