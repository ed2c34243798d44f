/*
 * Binds the loading-dialog layout, whose root is a ConstraintLayout, to a cancel button, a
 * description label and a TavPAGView. inflate inflates the layout without attaching it, adds it to
 * the parent only when asked, and returns bind(root). bind checks the three children in order and
 * throws a NullPointerException naming the first missing id. Otherwise it builds the binding
 * through the private constructor, so every field is non-null.
 */
package com.tencent.videocut.rescenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;
import com.tencent.videocut.pag.TavPAGView;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TavPAGView loadingIv;

  /**
   * Reachable only from bind, which passes the children it has already checked.
   */
  private DialogLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView descriptionTv, @NonNull TavPAGView loadingIv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.descriptionTv = descriptionTv;
    this.loadingIv = loadingIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root the parent's layout params and still
    // returns the dialog root for bind. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookups run in the order cancel_btn, description_tv, loading_iv. With several ids missing,
      // only the first in that order is reported.
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.loading_iv;
      // findChildViewById infers its return type from this variable, so a view of another class
      // under loading_iv would fail with ClassCastException rather than a null result.
      TavPAGView loadingIv = ViewBindings.findChildViewById(rootView, id);
      if (loadingIv == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A root that is not a
      // ConstraintLayout throws ClassCastException.
      return new DialogLoadingBinding((ConstraintLayout) rootView, cancelBtn, descriptionTv,
          loadingIv);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
