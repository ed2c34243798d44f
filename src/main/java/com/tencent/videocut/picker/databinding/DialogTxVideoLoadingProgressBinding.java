/*
 * Gives typed access to the dialog_tx_video_loading_progress layout: a ConstraintLayout root
 * holding cancel and description TextViews, a RoundProgressBar and a progress TextView. inflate
 * builds the tree and passes it to bind, which checks the four children in declaration order and
 * throws a NullPointerException naming the first absent id. dialogLay is not a separate child but
 * the root itself, so dialogLay and getRoot() return the same object.
 */
package com.tencent.videocut.picker.databinding;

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
import com.tencent.videocut.progressbar.RoundProgressBar;

public final class DialogTxVideoLoadingProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final ConstraintLayout dialogLay;

  @NonNull
  public final RoundProgressBar progressBar;

  @NonNull
  public final TextView progressTv;

  private DialogTxVideoLoadingProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView descriptionTv,
      @NonNull ConstraintLayout dialogLay, @NonNull RoundProgressBar progressBar,
      @NonNull TextView progressTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.descriptionTv = descriptionTv;
    this.dialogLay = dialogLay;
    this.progressBar = progressBar;
    this.progressTv = progressTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTxVideoLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTxVideoLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent only lends layout params. The explicit
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_tx_video_loading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTxVideoLoadingProgressBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id whose lookup failed.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves the failing id for the error message. For
      // example, a missing progress_bar stops the checks before progress_tv is looked up.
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

      // dialogLay is not looked up by id; the root view itself is used. This step can fail only
      // with a ClassCastException, never as a missing view, and it leaves id unchanged.
      ConstraintLayout dialogLay = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      RoundProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      return new DialogTxVideoLoadingProgressBinding((ConstraintLayout) rootView, cancelBtn,
          descriptionTv, dialogLay, progressBar, progressTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
