/*
 * Binds a music player bar whose root is a ConstraintLayout, exposing delete and play icons, a
 * rounded cover icon and a MarqueeText name. The inflate overloads produce the root and hand it to
 * bind, which looks up music_delete, music_icon, music_name and music_play in that order. The
 * first id not found aborts with NullPointerException naming it, so a returned binding has every
 * view set.
 */
package com.tencent.tavcut.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;
import com.tencent.videocut.iconlist.RoundImageView;
import com.tencent.videocut.widget.MarqueeText;

public final class LayoutMusicPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView musicDelete;

  @NonNull
  public final RoundImageView musicIcon;

  @NonNull
  public final MarqueeText musicName;

  @NonNull
  public final ImageView musicPlay;

  private LayoutMusicPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView musicDelete, @NonNull RoundImageView musicIcon,
      @NonNull MarqueeText musicName, @NonNull ImageView musicPlay) {
    this.rootView = rootView;
    this.musicDelete = musicDelete;
    this.musicIcon = musicIcon;
    this.musicName = musicName;
    this.musicPlay = musicPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned bar is unattached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the bar's root; the addView below attaches
    // it only on request.
    View root = inflater.inflate(R.layout.layout_music_player, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicPlayerBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.music_delete;
      ImageView musicDelete = ViewBindings.findChildViewById(rootView, id);
      if (musicDelete == null) {
        break missingId;
      }

      id = R.id.music_icon;
      RoundImageView musicIcon = ViewBindings.findChildViewById(rootView, id);
      if (musicIcon == null) {
        break missingId;
      }

      id = R.id.music_name;
      // The lookup is typed as MarqueeText, so a view with this id must be of that class or a
      // subclass.
      MarqueeText musicName = ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.music_play;
      ImageView musicPlay = ViewBindings.findChildViewById(rootView, id);
      if (musicPlay == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the four lookups succeed.
      return new LayoutMusicPlayerBinding((ConstraintLayout) rootView, musicDelete, musicIcon,
          musicName, musicPlay);
    }
    // id holds the lookup that failed; if music_icon is missing, it is named even when later views
    // are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
