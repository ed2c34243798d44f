/*
 * Inflates or wraps the dialog_compose_progress layout and holds typed references to its
 * ConstraintLayout root and the child views it needs. Both inflate overloads end in bind, which
 * looks up each child by id in a fixed order and either builds the binding or throws naming the
 * first id that was not found. A returned binding therefore has every field set.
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

public final class DialogComposeProgressBinding implements ViewBinding {
  /**
   * Same instance that bind received; only getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final RoundProgressBar progressBar;

  @NonNull
  public final TextView progressTv;

  private DialogComposeProgressBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogComposeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComposeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout params and
    // attaching is done below; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_compose_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComposeProgressBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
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

      // Reached only when all three lookups returned non-null; the cast throws if the layout root
      // is not a ConstraintLayout.
      return new DialogComposeProgressBinding((ConstraintLayout) rootView, descriptionTv,
          progressBar, progressTv);
    }
    // Reached only through a break: if description_tv resolves but progress_bar does not, id still
    // holds R.id.progress_bar and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
