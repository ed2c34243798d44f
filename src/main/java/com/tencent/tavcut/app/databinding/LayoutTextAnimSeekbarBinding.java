/*
 * Binds a seekbar layout for text animation with a ConstraintLayout root, exposing an
 * AppCompatSeekBar, a default text label and a bubble label. Either inflate method creates the
 * root and calls bind. bind resolves tav_lib_seekbar, tv_default_seek_text and tv_seek_bubble in
 * that order, and throws naming the first one missing, so a returned binding never has a null
 * field.
 */
package com.tencent.tavcut.app.databinding;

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

public final class LayoutTextAnimSeekbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSeekBar tavLibSeekbar;

  @NonNull
  public final TextView tvDefaultSeekText;

  @NonNull
  public final TextView tvSeekBubble;

  private LayoutTextAnimSeekbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSeekBar tavLibSeekbar, @NonNull TextView tvDefaultSeekText,
      @NonNull TextView tvSeekBubble) {
    this.rootView = rootView;
    this.tavLibSeekbar = tavLibSeekbar;
    this.tvDefaultSeekText = tvDefaultSeekText;
    this.tvSeekBubble = tvSeekBubble;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextAnimSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextAnimSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the layout root; a parent, when given,
    // contributes only layout params.
    View root = inflater.inflate(R.layout.layout_text_anim_seekbar, parent, false);
    // A true flag with a null parent would fail at addView, so attaching requires a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextAnimSeekbarBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tav_lib_seekbar;
      // The seekbar must be an AppCompatSeekBar or a subclass to satisfy this typed lookup.
      AppCompatSeekBar tavLibSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (tavLibSeekbar == null) {
        break missingId;
      }

      id = R.id.tv_default_seek_text;
      TextView tvDefaultSeekText = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultSeekText == null) {
        break missingId;
      }

      id = R.id.tv_seek_bubble;
      TextView tvSeekBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBubble == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three children are found.
      return new LayoutTextAnimSeekbarBinding((ConstraintLayout) rootView, tavLibSeekbar,
          tvDefaultSeekText, tvSeekBubble);
    }
    // Since tav_lib_seekbar is checked first, a layout missing every child reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
