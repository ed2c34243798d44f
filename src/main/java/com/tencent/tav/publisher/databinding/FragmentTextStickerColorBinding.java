/*
 * Wraps the text-sticker color layout in an object holding typed references to a description
 * TextView, a HorizontalColorSelectorView, an AppCompatSeekBar, a value TextView and the
 * ConstraintLayout root. Inflation always passes through bind, which checks the four children in a
 * fixed order and either builds the binding or throws naming the first absent one.
 */
package com.tencent.tav.publisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;
import com.tencent.videocut.widget.HorizontalColorSelectorView;

public final class FragmentTextStickerColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView colorDescription;

  @NonNull
  public final HorizontalColorSelectorView colorSelector;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView seekbarValue;

  private FragmentTextStickerColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView colorDescription, @NonNull HorizontalColorSelectorView colorSelector,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView seekbarValue) {
    this.rootView = rootView;
    this.colorDescription = colorDescription;
    this.colorSelector = colorSelector;
    this.seekBar = seekBar;
    this.seekbarValue = seekbarValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextStickerColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextStickerColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent only shapes layout parameters, and the manual
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_text_sticker_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextStickerColorBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookup order decides the error: if color_description and seek_bar are both missing, id
      // still holds color_description when the block is left, so that name is reported.
      id = R.id.color_description;
      TextView colorDescription = ViewBindings.findChildViewById(rootView, id);
      if (colorDescription == null) {
        break missingId;
      }

      id = R.id.color_selector;
      HorizontalColorSelectorView colorSelector = ViewBindings.findChildViewById(rootView, id);
      if (colorSelector == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // This ID is written in camel case, unlike the others, and must match the layout exactly; it
      // is checked last, so it is reported only when the three earlier views were found.
      id = R.id.seekbarValue;
      TextView seekbarValue = ViewBindings.findChildViewById(rootView, id);
      if (seekbarValue == null) {
        break missingId;
      }

      // All four children exist at this point; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentTextStickerColorBinding((ConstraintLayout) rootView, colorDescription,
          colorSelector, seekBar, seekbarValue);
    }
    // Resolves the failing ID to its resource name and reports it as a NullPointerException rather
    // than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
