/*
 * Resolves the five child views of the fragment_text_sticker_panel layout (a plain View, an
 * ImageView, a TavTabLayout, a MultiEditText and a ViewPager2) under a ConstraintLayout root and
 * exposes them as public final fields. The inflate overloads create the hierarchy and pass its
 * root to bind. bind searches for each view in turn, throws on the first absent one, and otherwise
 * calls the private constructor. No field is written after construction, so a binding keeps the
 * same references once built.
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
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.tavcut.app.R;
import com.tencent.videocut.widget.MultiEditText;
import com.tencent.videocut.widget.TavTabLayout;

/**
 * A view binding for the {@code fragment_text_sticker_panel} layout.
 */
public final class FragmentTextStickerPanelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as plain View, so its lookup accepts a view of any class that carries the divide
     * id.
     */
    @NonNull
    public final View divide;

    @NonNull
    public final ImageView ivConfirm;

    @NonNull
    public final TavTabLayout tabTextSticker;

    @NonNull
    public final MultiEditText textStickerInput;

    @NonNull
    public final ViewPager2 textStickerViewpager;

    private FragmentTextStickerPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull View divide, @NonNull ImageView ivConfirm,
            @NonNull TavTabLayout tabTextSticker, @NonNull MultiEditText textStickerInput,
            @NonNull ViewPager2 textStickerViewpager) {
        this.rootView = rootView;
        this.divide = divide;
        this.ivConfirm = ivConfirm;
        this.tabTextSticker = tabTextSticker;
        this.textStickerInput = textStickerInput;
        this.textStickerViewpager = textStickerViewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The five lookups run in field order, and the exception names only the first missing view.
     * With several views absent, correcting one exposes the next on the following run.
     */
    @NonNull
    public static FragmentTextStickerPanelBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // The break statements leave this block before the return is reached, and id then holds
        // the id that was not found.
        missingId: {
            id = R.id.divide;
            View divide = ViewBindings.findChildViewById(rootView, id);
            if (divide == null) {
                break missingId;
            }

            id = R.id.iv_confirm;
            ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
            if (ivConfirm == null) {
                break missingId;
            }

            id = R.id.tab_text_sticker;
            TavTabLayout tabTextSticker = ViewBindings.findChildViewById(rootView, id);
            if (tabTextSticker == null) {
                break missingId;
            }

            id = R.id.text_sticker_input;
            MultiEditText textStickerInput = ViewBindings.findChildViewById(rootView, id);
            if (textStickerInput == null) {
                break missingId;
            }

            id = R.id.text_sticker_viewpager;
            ViewPager2 textStickerViewpager = ViewBindings.findChildViewById(rootView, id);
            if (textStickerViewpager == null) {
                break missingId;
            }

            // Reached only after all five lookups returned non-null views. The root is cast to
            // ConstraintLayout only at this point.
            return new FragmentTextStickerPanelBinding((ConstraintLayout) rootView, divide,
                    ivConfirm, tabTextSticker, textStickerInput, textStickerViewpager);
        }
        // Turns the numeric id into its full resource name, in package:type/entry form, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentTextStickerPanelBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. true with a null parent fails at
     * addView with NullPointerException.
     */
    @NonNull
    public static FragmentTextStickerPanelBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_text_sticker_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
