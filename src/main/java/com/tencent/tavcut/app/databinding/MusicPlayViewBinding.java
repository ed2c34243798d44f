/*
 * Binds the views of the music_play_view layout, a LinearLayout root with two ImageViews and a
 * MarqueeTextView, into final fields. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each child by ID in a fixed order and throws on the first one missing, so a
 * returned binding always has every field set.
 */
package com.tencent.tavcut.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tav.publisher.music.view.MarqueeTextView;
import com.tencent.tavcut.app.R;

public final class MusicPlayViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView musicClose;

  @NonNull
  public final MarqueeTextView musicText;

  private MusicPlayViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo,
      @NonNull ImageView musicClose, @NonNull MarqueeTextView musicText) {
    this.rootView = rootView;
    this.logo = logo;
    this.musicClose = musicClose;
    this.musicText = musicText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicPlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicPlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies
    // layout params. Attaching happens below and needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.music_play_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicPlayViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so that its ID can be reported.
    int id;
    // Lookups run in the order logo, music_close, music_text. If the first two are found but
    // music_text is not, id still holds R.id.music_text at the break, so the message names it.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.music_close;
      ImageView musicClose = ViewBindings.findChildViewById(rootView, id);
      if (musicClose == null) {
        break missingId;
      }

      id = R.id.music_text;
      MarqueeTextView musicText = ViewBindings.findChildViewById(rootView, id);
      if (musicText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails here with
      // ClassCastException even when all three children exist.
      return new MusicPlayViewBinding((LinearLayout) rootView, logo, musicClose, musicText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
