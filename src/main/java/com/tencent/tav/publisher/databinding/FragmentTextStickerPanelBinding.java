/*
 * Wraps the text-sticker panel layout in an object holding typed references to its
 * ConstraintLayout root and five required children: a plain View, an ImageView, a TavTabLayout, a
 * MultiEditText and a ViewPager2. Both inflate overloads build the tree and delegate to bind,
 * which resolves the children in declaration order and throws for the first missing one, so a
 * returned binding always has every field set.
 */
package com.tencent.tav.publisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.tavcut.app.R;
import com.tencent.videocut.widget.MultiEditText;
import com.tencent.videocut.widget.TavTabLayout;

public final class FragmentTextStickerPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divide;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final TavTabLayout tabTextSticker;

  @NonNull
  public final MultiEditText textStickerInput;

  @NonNull
  public final ViewPager2 textStickerViewpager;

  private FragmentTextStickerPanelBinding(@NonNull ConstraintLayout rootView, @NonNull View divide,
      @NonNull ImageView ivConfirm, @NonNull TavTabLayout tabTextSticker,
      @NonNull MultiEditText textStickerInput, @NonNull ViewPager2 textStickerViewpager) {
    this.rootView = rootView;
    this.divide = divide;
    this.ivConfirm = ivConfirm;
    this.tabTextSticker = tabTextSticker;
    this.textStickerInput = textStickerInput;
    this.textStickerViewpager = textStickerViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextStickerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextStickerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the addView below does the attaching and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_text_sticker_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextStickerPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Storing the ID before each lookup lets the break carry it out of the block; if divide and
      // iv_confirm are both missing, divide is reported because it is checked first.
      id = R.id.divide;
      // Looked up as a plain View, so any view class with this ID satisfies the check; only its
      // presence matters.
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.tab_text_sticker;
      TavTabLayout tabTextSticker = ViewBindings.findChildViewById(rootView, id);
      if (tabTextSticker == null) {
        break missingId;
      }

      id = R.id.text_sticker_input;
      // The type comes from the declaration, so a view with this ID that is not a MultiEditText
      // throws ClassCastException instead of breaking out.
      MultiEditText textStickerInput = ViewBindings.findChildViewById(rootView, id);
      if (textStickerInput == null) {
        break missingId;
      }

      id = R.id.text_sticker_viewpager;
      ViewPager2 textStickerViewpager = ViewBindings.findChildViewById(rootView, id);
      if (textStickerViewpager == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentTextStickerPanelBinding((ConstraintLayout) rootView, divide, ivConfirm,
          tabTextSticker, textStickerInput, textStickerViewpager);
    }
    // Maps the failing ID to its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
