/*
 * Inflates or wraps the fragment_cut layout and collects typed references to its ConstraintLayout
 * root and six required child views. These include three image views, a text view, a
 * ReorderContainerView and a TimelinePanel. Both inflate overloads funnel into bind, which checks
 * the ids one at a time in a fixed order. Bind builds the binding only if all six ids resolve;
 * otherwise it throws with the name of the first one missing.
 */
package com.tencent.tav.publisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;
import com.tencent.videocut.timeline.reorder.ReorderContainerView;
import com.tencent.videocut.timeline.widget.panel.TimelinePanel;

public final class FragmentCutBinding implements ViewBinding {
  /**
   * Root handed to bind and returned by getRoot; the other fields are descendants found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final ImageView confirmBtn;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final TextView playTime;

  @NonNull
  public final ReorderContainerView reorderClipList;

  @NonNull
  public final TimelinePanel viewScaleLayout;

  /**
   * Private, so every instance comes from bind with all six views already checked for null.
   */
  private FragmentCutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clearBtn,
      @NonNull ImageView confirmBtn, @NonNull ImageView playBtn, @NonNull TextView playTime,
      @NonNull ReorderContainerView reorderClipList, @NonNull TimelinePanel viewScaleLayout) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.confirmBtn = confirmBtn;
    this.playBtn = playBtn;
    this.playTime = playTime;
    this.reorderClipList = reorderClipList;
    this.viewScaleLayout = viewScaleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new hierarchy is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attach is false; attaching happens through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCutBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.clear_btn;
      // Lookups go clear_btn, confirm_btn, play_btn, play_time, reorder_clip_list, then
      // view_scale_layout, and the first null one decides the reported id.
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      ImageView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.play_time;
      TextView playTime = ViewBindings.findChildViewById(rootView, id);
      if (playTime == null) {
        break missingId;
      }

      id = R.id.reorder_clip_list;
      ReorderContainerView reorderClipList = ViewBindings.findChildViewById(rootView, id);
      if (reorderClipList == null) {
        break missingId;
      }

      id = R.id.view_scale_layout;
      TimelinePanel viewScaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewScaleLayout == null) {
        break missingId;
      }

      // All six views exist; the root must be a ConstraintLayout or the cast throws.
      return new FragmentCutBinding((ConstraintLayout) rootView, clearBtn, confirmBtn, playBtn,
          playTime, reorderClipList, viewScaleLayout);
    }
    // For example, if the first four ids resolve but reorder_clip_list does not, id is
    // R.id.reorder_clip_list, view_scale_layout is never looked up, and that first name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
