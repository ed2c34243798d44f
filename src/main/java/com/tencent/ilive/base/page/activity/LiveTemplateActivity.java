package com.tencent.ilive.base.page.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.ilive.base.page.fragment.LiveTemplateFragment;

/**
 * An activity that shows one live page: the fragment its subclass creates fills the window.
 */
public abstract class LiveTemplateActivity extends LiveActivity {
    public static final String KEY_SIMPLE_MODE = "is_simple_mode";
    protected LiveTemplateFragment fragment;

    public abstract LiveTemplateFragment createFragment(boolean isSimpleMode);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fragment = createFragment(getIntent().getBooleanExtra(KEY_SIMPLE_MODE, false));
        if (fragment != null) {
            // A page restored from saved state gets its fragment anew: the restored one lacks what createFragment sets.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored instanceof LiveTemplateFragment) {
                    transaction.remove(restored);
                }
            }
            transaction.replace(container.getId(), fragment).commitNow();
        }
    }

    /**
     * What a page started from this activity hands back goes on to the fragment, whose modules take it (the
     * cover's photo pick and crop).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public LiveTemplateFragment getFragment() {
        return fragment;
    }
}
