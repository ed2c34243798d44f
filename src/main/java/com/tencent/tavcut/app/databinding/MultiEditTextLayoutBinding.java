/*
 * Exposes the multi-line text input layout as typed fields: an edit field, a clear-all icon and a
 * count label. Get an instance through inflate, which inflates the layout and delegates to bind,
 * or call bind on an existing root. bind throws rather than return a holder with a missing view.
 */
package com.tencent.tavcut.app.databinding;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so layout params come from parent. The view is added below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.multi_edit_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiEditTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups, in the order input, clear icon, count label. id is updated before each, so a
    // break reports the first missing one.
    missingId: {
      id = R.id.et_user_input;
      EditText etUserInput = ViewBindings.findChildViewById(rootView, id);
      if (etUserInput == null) {
        break missingId;
      }

      id = R.id.iv_clear_all;
      ImageView ivClearAll = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAll == null) {
        break missingId;
      }

      id = R.id.tv_desc_cnt;
      TextView tvDescCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCnt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MultiEditTextLayoutBinding((ConstraintLayout) rootView, etUserInput, ivClearAll,
          tvDescCnt);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
