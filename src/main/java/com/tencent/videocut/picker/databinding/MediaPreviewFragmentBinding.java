/*
 * Wraps the views of the media_preview_fragment layout so callers reach ten child views through
 * typed fields instead of repeated lookups. Both inflate overloads end in bind, which looks each
 * child up by id in a fixed order and calls the private constructor only after all ten are found,
 * so every instance holds all ten views. The layout root must be a ConstraintLayout, because bind
 * casts it to that type. A binding keeps no state beyond the view references it is given.
 */
package com.tencent.videocut.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.tavcut.app.R;

public final class MediaPreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flIndexContainer;

  @NonNull
  public final ImageView imageViewPlayerController;

  @NonNull
  public final LinearLayout llBottomPlayerControl;

  @NonNull
  public final RelativeLayout rlPreviewTop;

  @NonNull
  public final ViewPager2 rvPreviewList;

  @NonNull
  public final SeekBar seekBarIndicator;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPlayerTime;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Private, so bind is the one way to build an instance; it stores the views as found and checks
   * nothing itself.
   */
  private MediaPreviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flIndexContainer, @NonNull ImageView imageViewPlayerController,
      @NonNull LinearLayout llBottomPlayerControl, @NonNull RelativeLayout rlPreviewTop,
      @NonNull ViewPager2 rvPreviewList, @NonNull SeekBar seekBarIndicator,
      @NonNull TextView tvConfirm, @NonNull TextView tvPlayerTime, @NonNull TextView tvSelect,
      @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.flIndexContainer = flIndexContainer;
    this.imageViewPlayerController = imageViewPlayerController;
    this.llBottomPlayerControl = llBottomPlayerControl;
    this.rlPreviewTop = rlPreviewTop;
    this.rvPreviewList = rvPreviewList;
    this.seekBarIndicator = seekBarIndicator;
    this.tvConfirm = tvConfirm;
    this.tvPlayerTime = tvPlayerTime;
    this.tvSelect = tvSelect;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and stays detached
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the parent only supplies layout parameters, and attaching is done by
    // hand below. With attachToParent true the parent must not be null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.media_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both the attached and detached paths, so the same lookup rules and error apply
    // either way.
    return bind(root);
  }

  @NonNull
  public static MediaPreviewFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.fl_index_container;
      // findChildViewById searches the views under rootView and returns null when none matches;
      // the variable it is assigned to decides the type returned.
      FrameLayout flIndexContainer = ViewBindings.findChildViewById(rootView, id);
      if (flIndexContainer == null) {
        break missingId;
      }

      id = R.id.imageView_player_controller;
      ImageView imageViewPlayerController = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayerController == null) {
        break missingId;
      }

      id = R.id.ll_bottom_player_control;
      LinearLayout llBottomPlayerControl = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPlayerControl == null) {
        break missingId;
      }

      id = R.id.rl_preview_top;
      RelativeLayout rlPreviewTop = ViewBindings.findChildViewById(rootView, id);
      if (rlPreviewTop == null) {
        break missingId;
      }

      id = R.id.rv_preview_list;
      ViewPager2 rvPreviewList = ViewBindings.findChildViewById(rootView, id);
      if (rvPreviewList == null) {
        break missingId;
      }

      id = R.id.seekBar_indicator;
      SeekBar seekBarIndicator = ViewBindings.findChildViewById(rootView, id);
      if (seekBarIndicator == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_player_time;
      TextView tvPlayerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerTime == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new MediaPreviewFragmentBinding((ConstraintLayout) rootView, flIndexContainer,
          imageViewPlayerController, llBottomPlayerControl, rlPreviewTop, rvPreviewList,
          seekBarIndicator, tvConfirm, tvPlayerTime, tvSelect, tvTotalTime);
    }
    // getResourceName gives a full name of the form package:type/entry, so a missing tv_select
    // after eight successful lookups yields "Missing required view with ID:
    // <package>:id/tv_select".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
