/*
 * Finds the two SelectableStyleItem views and two RoundImageView views of the
 * fragment_text_sticker_bold_italic layout once and keeps them in final fields. The inflate
 * methods build the hierarchy and hand its root to bind. bind is the only caller of the private
 * constructor, so each instance holds non-null references to all four views and to a
 * ConstraintLayout root.
 */
package com.tencent.tavcut.app.databinding;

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

/**
 * A view binding for the {@code fragment_text_sticker_bold_italic} layout.
 */
public final class FragmentTextStickerBoldItalicBinding implements ViewBinding {
    /**
     * Top view of the layout and the value of getRoot. bind casts the given root to
     * ConstraintLayout, so a root of any other type fails there with ClassCastException.
     */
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

    /**
     * Searches the views below rootView for each id, in field order. A view found under an id but
     * with a class other than the declared one fails with ClassCastException at its assignment.
     */
    @NonNull
    public static FragmentTextStickerBoldItalicBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Each null check breaks out of this block and skips the return, so the lines after the
        // block run only when a view is absent, and the ids after it are never searched.
        missingId: {
            id = R.id.bold;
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

            return new FragmentTextStickerBoldItalicBinding((ConstraintLayout) rootView, bold,
                    boldImage, italic, italicImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentTextStickerBoldItalicBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTextStickerBoldItalicBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view here. parent, which may be null, only supplies
        // layout params, so inflate returns root itself rather than parent.
        View root = inflater.inflate(R.layout.fragment_text_sticker_bold_italic, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
