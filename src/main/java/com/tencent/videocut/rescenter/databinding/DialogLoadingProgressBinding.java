/*
 * Binds the progress-dialog layout, whose root is a ConstraintLayout, to a cancel button, a
 * description label, a RoundProgressBar and a progress label. The inflate overloads inflate the
 * layout, optionally add it to the parent, and pass the root to bind. bind checks each child in
 * order and throws a NullPointerException naming the first missing id; otherwise it returns a
 * binding whose fields are all non-null.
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
import com.tencent.videocut.progressbar.RoundProgressBar;

public final class DialogLoadingProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView descriptionTv;

  /**
   * The same object as rootView, because bind assigns the cast root here rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout dialogLay;

  @NonNull
  public final RoundProgressBar progressBar;

  @NonNull
  public final TextView progressTv;

  /**
   * Private; bind is its only caller, and it supplies the checked views.
   */
  private DialogLoadingProgressBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the dialog root comes back, while the parent still
    // provides layout params. Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_loading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingProgressBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Ids are checked in the order cancel_btn, description_tv, progress_bar, progress_tv. For
      // example, with both progress ids missing, the message names progress_bar.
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

      // This cast runs between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException after the first two children are found but before the progress views
      // are checked.
      ConstraintLayout dialogLay = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      // The RoundProgressBar type is inferred from this variable, so a different view class under
      // progress_bar fails with ClassCastException.
      RoundProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      return new DialogLoadingProgressBinding((ConstraintLayout) rootView, cancelBtn,
          descriptionTv, dialogLay, progressBar, progressTv);
    }
    // Resolves the id of the lookup that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
