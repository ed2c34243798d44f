/*
 * Wraps the bold/italic text-sticker layout in an object holding typed references to two
 * SelectableStyleItem views, two RoundImageView views and the ConstraintLayout root. The inflate
 * overloads create the view tree and hand it to bind, the one place the references are resolved,
 * so the final fields are set once per binding. Every child is required: bind either returns a
 * complete binding or throws.
 */
package com.tencent.tav.publisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;
import com.tencent.videocut.iconlist.RoundImageView;
import com.tencent.videocut.iconlist.SelectableStyleItem;

public final class FragmentTextStickerBoldItalicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectableStyleItem bold;

  @NonNull
  public final RoundImageView boldImage;

  @NonNull
  public final SelectableStyleItem italic;

  @NonNull
  public final RoundImageView italicImage;

  private FragmentTextStickerBoldItalicBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectableStyleItem bold, @NonNull RoundImageView boldImage,
      @NonNull SelectableStyleItem italic, @NonNull RoundImageView italicImage) {
    this.rootView = rootView;
    this.bold = bold;
    this.boldImage = boldImage;
    this.italic = italic;
    this.italicImage = italicImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextStickerBoldItalicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextStickerBoldItalicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching happens below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_text_sticker_bold_italic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextStickerBoldItalicBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Each step stores the ID in id before its lookup, so on a null result the break leaves id
      // naming that view; with both bold and italic missing, the message names bold, the first one
      // checked.
      id = R.id.bold;
      // findChildViewById searches under rootView and returns null when nothing has this ID; the
      // result type comes from the declaration, so a view of another class throws
      // ClassCastException at this assignment.
      SelectableStyleItem bold = ViewBindings.findChildViewById(rootView, id);
      if (bold == null) {
        break missingId;
      }

      id = R.id.bold_image;
      RoundImageView boldImage = ViewBindings.findChildViewById(rootView, id);
      if (boldImage == null) {
        break missingId;
      }

      id = R.id.italic;
      SelectableStyleItem italic = ViewBindings.findChildViewById(rootView, id);
      if (italic == null) {
        break missingId;
      }

      id = R.id.italic_image;
      RoundImageView italicImage = ViewBindings.findChildViewById(rootView, id);
      if (italicImage == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentTextStickerBoldItalicBinding((ConstraintLayout) rootView, bold, boldImage,
          italic, italicImage);
    }
    // Converts the ID left by the failed step into its resource name so the exception says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
