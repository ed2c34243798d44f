/*
 * Holds typed references to the views of the media preview layout: a top bar, a ViewPager2 of
 * previews, and bottom player controls with a play icon, a seek bar and two time labels. Both
 * inflate overloads inflate the layout and hand its root to bind. bind resolves ten required
 * children in a fixed order and throws on the first one that is absent, so no partly filled holder
 * is ever returned. All fields are final, and after construction callers only read them and
 * getRoot.
 */
package com.tencent.tavcut.app.databinding;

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

  /**
   * Typed ViewPager2, so the rv_preview_list view must be a ViewPager2; the generic lookup result
   * is cast to this type on assignment.
   */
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
   * Private, so instances come only from bind, after every view has been checked for null.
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
    // Inflates detached; the caller attaches getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params. The explicit addView below
    // does the attaching, and parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.media_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPreviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a missing view breaks out while id still holds that view's resource id. The
    // order of the ten checks decides which id is reported when several are absent. For example,
    // with both tv_confirm and tv_select absent, the message names tv_confirm.
    missingId: {
      id = R.id.fl_index_container;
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

      // Reached only when all ten lookups succeed. The cast requires the layout's top view to be a
      // ConstraintLayout.
      return new MediaPreviewFragmentBinding((ConstraintLayout) rootView, flIndexContainer,
          imageViewPlayerController, llBottomPlayerControl, rlPreviewTop, rvPreviewList,
          seekBarIndicator, tvConfirm, tvPlayerTime, tvSelect, tvTotalTime);
    }
    // Only reached via break. The exception message carries the resource name of the first view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
