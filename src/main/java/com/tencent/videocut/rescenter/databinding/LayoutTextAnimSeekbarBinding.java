/*
 * Binds the text animation seek bar layout, a ConstraintLayout root with an AppCompatSeekBar and
 * two TextViews, one for default seek text and one for a bubble. Both inflate overloads build a
 * new tree, optionally add it to a parent, and hand the root to bind. bind resolves the seek bar,
 * then the default text, then the bubble, throwing on the first missing id, and casts the root
 * last.
 */
package com.tencent.videocut.rescenter.databinding;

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
    // With no parent the root gets no container layout params, so the caller must supply them when
    // adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextAnimSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater uses parent only for layout params; the view joins parent
    // only through addView below.
    View root = inflater.inflate(R.layout.layout_text_anim_seekbar, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextAnimSeekbarBinding bind(@NonNull View rootView) {


    String missingId;
    int id;
    // If the view under this id is not an AppCompatSeekBar, the assignment throws a
    // ClassCastException instead of the missing-view error.
    id = R.id.tav_lib_seekbar;
    AppCompatSeekBar tavLibSeekbar = ViewBindings.findChildViewById(rootView, id);
    if (tavLibSeekbar == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.tv_default_seek_text;
    TextView tvDefaultSeekText = ViewBindings.findChildViewById(rootView, id);
    if (tvDefaultSeekText == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The bubble is checked last, so it is reported only when the seek bar and default text were
    // both found.
    id = R.id.tv_seek_bubble;
    TextView tvSeekBubble = ViewBindings.findChildViewById(rootView, id);
    if (tvSeekBubble == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The ConstraintLayout cast happens after all lookups; a root of another type fails here with
    // a ClassCastException.
    return new LayoutTextAnimSeekbarBinding((ConstraintLayout) rootView, tavLibSeekbar,
        tvDefaultSeekText, tvSeekBubble);
  }
}
