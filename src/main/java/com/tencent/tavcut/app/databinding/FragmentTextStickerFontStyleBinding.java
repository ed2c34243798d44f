/*
 * Binds the fragment_text_sticker_font_style layout, a ConstraintLayout root holding a
 * TavTabLayout and a ViewPager2. inflate creates the hierarchy and passes its root to bind. bind
 * looks up both children and is the only path to the constructor, so a returned binding never has
 * a null field.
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
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.tavcut.app.R;
import com.tencent.videocut.widget.TavTabLayout;

/**
 * A view binding for the {@code fragment_text_sticker_font_style} layout.
 */
public final class FragmentTextStickerFontStyleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TavTabLayout fontStyleTab;

    @NonNull
    public final ViewPager2 fontStyleViewpager;

    private FragmentTextStickerFontStyleBinding(@NonNull ConstraintLayout rootView,
            @NonNull TavTabLayout fontStyleTab, @NonNull ViewPager2 fontStyleViewpager) {
        this.rootView = rootView;
        this.fontStyleTab = fontStyleTab;
        this.fontStyleViewpager = fontStyleViewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up font_style_tab first and font_style_viewpager second. If either is absent, it
     * throws instead of returning a partial binding.
     */
    @NonNull
    public static FragmentTextStickerFontStyleBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // A break from this block skips the return, so the two lines after the block run only for
        // a missing view.
        missingId: {
            id = R.id.font_style_tab;
            TavTabLayout fontStyleTab = ViewBindings.findChildViewById(rootView, id);
            if (fontStyleTab == null) {
                break missingId;
            }

            id = R.id.font_style_viewpager;
            ViewPager2 fontStyleViewpager = ViewBindings.findChildViewById(rootView, id);
            if (fontStyleViewpager == null) {
                break missingId;
            }

            return new FragmentTextStickerFontStyleBinding((ConstraintLayout) rootView,
                    fontStyleTab, fontStyleViewpager);
        }
        // Example: for a layout lacking font_style_viewpager, the tab lookup succeeds, the block
        // breaks with id equal to R.id.font_style_viewpager, and that resource name appears in the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentTextStickerFontStyleBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTextStickerFontStyleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Root is never attached by the inflater here. parent may be null and only guides the
        // layout params.
        View root = inflater.inflate(R.layout.fragment_text_sticker_font_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
