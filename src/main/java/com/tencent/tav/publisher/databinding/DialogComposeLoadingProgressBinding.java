/*
 * Binds the compose loading dialog's layout to typed references for a description text, a round
 * progress bar and a progress text. inflate builds the tree from
 * R.layout.dialog_compose_loading_progress and passes its root to bind. bind resolves the three
 * children by id in order, throws on the first one missing and casts the root to ConstraintLayout.
 */
package com.tencent.tav.publisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tav.widgets.RoundProgressBar;
import com.tencent.tavcut.app.R;

public final class DialogComposeLoadingProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final RoundProgressBar progressBar;

  @NonNull
  public final TextView progressTv;

  private DialogComposeLoadingProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTv, @NonNull RoundProgressBar progressBar,
      @NonNull TextView progressTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.progressBar = progressBar;
    this.progressTv = progressTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComposeLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComposeLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent; attaching,
    // when asked for, happens by hand below.
    View root = inflater.inflate(R.layout.dialog_compose_loading_progress, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComposeLoadingProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogComposeLoadingProgressBinding((ConstraintLayout) rootView, descriptionTv,
          progressBar, progressTv);
    }
    // If progress_bar were absent, description_tv would already have matched, id would hold
    // progress_bar's id, and the message would name it without progress_tv ever being looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
