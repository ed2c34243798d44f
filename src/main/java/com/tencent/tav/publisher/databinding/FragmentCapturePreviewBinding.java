/*
 * Inflates or wraps the fragment_capture_preview layout and exposes its ConstraintLayout root with
 * a button and an image view as typed fields. Inflation always goes through bind. Bind resolves
 * both children by id and throws, naming the missing id, if either is absent.
 */
package com.tencent.tav.publisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;

public final class FragmentCapturePreviewBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, handed back by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button nextStepButton;

  @NonNull
  public final ImageView previewView;

  private FragmentCapturePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button nextStepButton, @NonNull ImageView previewView) {
    this.rootView = rootView;
    this.nextStepButton = nextStepButton;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCapturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCapturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; adding to it happens below, and
    // requesting attachment with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_capture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCapturePreviewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.next_step_button;
      // Looked up first, so if both children are missing the error names next_step_button.
      Button nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.preview_view;
      ImageView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentCapturePreviewBinding((ConstraintLayout) rootView, nextStepButton,
          previewView);
    }
    // If next_step_button is found but preview_view is not, id holds R.id.preview_view here and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
