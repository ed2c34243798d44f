/*
 * Exposes the six views of the fragment_cut layout as final fields of one binding: three image
 * buttons, the play-time text, a ReorderContainerView and a TimelinePanel. inflate creates the
 * view tree and forwards its root to bind. bind fetches each view by id in declaration order and
 * throws if any is absent. getRoot returns the same ConstraintLayout that bind received.
 */
package com.tencent.tavcut.app.databinding;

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
   * The constructor is private, so a binding comes only from bind, which checks every argument
   * first. That check is what makes the NonNull marks on the fields hold.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attachToRoot false lets the root take the parent's layout params,
    // while the call still returns the root itself.
    View root = inflater.inflate(R.layout.fragment_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below with a
    // break, skipping the remaining lookups and the return.
    missingId: {
      id = R.id.clear_btn;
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

      return new FragmentCutBinding((ConstraintLayout) rootView, clearBtn, confirmBtn, playBtn,
          playTime, reorderClipList, viewScaleLayout);
    }
    // Suppose reorder_clip_list is missing after the first four views are found. Then id is
    // R.id.reorder_clip_list here, its resource name ends the exception message, and
    // view_scale_layout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
