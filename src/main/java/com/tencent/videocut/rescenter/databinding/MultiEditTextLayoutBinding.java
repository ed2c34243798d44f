/*
 * Binds a text input layout: a ConstraintLayout root with an EditText, an ImageView held as
 * ivClearAll and a TextView held as tvDescCnt. Both inflate overloads build a new tree, optionally
 * add it to a parent, and hand the root to bind. bind resolves et_user_input, iv_clear_all and
 * tv_desc_cnt in that order, throws a NullPointerException naming the first one missing, and casts
 * the root last.
 */
package com.tencent.videocut.rescenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;

public final class MultiEditTextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etUserInput;

  @NonNull
  public final ImageView ivClearAll;

  @NonNull
  public final TextView tvDescCnt;

  private MultiEditTextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etUserInput, @NonNull ImageView ivClearAll, @NonNull TextView tvDescCnt) {
    this.rootView = rootView;
    this.etUserInput = etUserInput;
    this.ivClearAll = ivClearAll;
    this.tvDescCnt = tvDescCnt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params, so the caller must supply them when
    // adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater uses parent only for layout params; the view joins parent
    // only through addView below.
    View root = inflater.inflate(R.layout.multi_edit_text_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiEditTextLayoutBinding bind(@NonNull View rootView) {


    String missingId;
    int id;
    // If the view under et_user_input is not an EditText, the assignment throws a
    // ClassCastException instead of the missing-view error.
    id = R.id.et_user_input;
    EditText etUserInput = ViewBindings.findChildViewById(rootView, id);
    if (etUserInput == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.iv_clear_all;
    ImageView ivClearAll = ViewBindings.findChildViewById(rootView, id);
    if (ivClearAll == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // tv_desc_cnt is checked last, so it is reported only when the input and clear icon were both
    // found.
    id = R.id.tv_desc_cnt;
    TextView tvDescCnt = ViewBindings.findChildViewById(rootView, id);
    if (tvDescCnt == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The ConstraintLayout cast runs after every lookup succeeds; a root of another type fails
    // here with a ClassCastException.
    return new MultiEditTextLayoutBinding((ConstraintLayout) rootView, etUserInput, ivClearAll,
        tvDescCnt);
  }
}
