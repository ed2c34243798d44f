/*
 * Switches an anchor room between its portrait and landscape views for one
 * AnchorPortraitBootModules instance. The constructor subscribes to TurnToPortraitEvent so that
 * each event asks the hosting Activity for user-controlled portrait orientation. onSwitchScreen
 * registers two landscape-only modules once, then calls showLand. showLand swaps which root view
 * is visible and sets the window's system UI flags. In landscape it keeps the bars hidden by
 * running itself again whenever they reappear.
 */
package com.tencent.ilive.pages.room.roomconfig;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.ilive.pages.room.bizmodule.AnchorLandBackModule;
import com.tencent.ilive.pages.room.bizmodule.AnchorLandBarrageModule;
import com.tencent.ilive.pages.room.events.TurnToPortraitEvent;

public class AnchorLandControl {
    /**
     * Landscape flags: hide both the status bar and the navigation bar, lay content out behind
     * them, and let a swipe reveal the bars only for a moment.
     */
    private static final int SYSTEM_UI_VISIBILITY_HIDE = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    /**
     * Portrait flags keep the stable full-screen layout but drop the two hide flags, so both bars
     * show again.
     */
    private static final int SYSTEM_UI_VISIBILITY_SHOW = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    /**
     * Guards onSwitchScreen so the two landscape modules are added at most once per instance.
     */
    public boolean landInited = false;
    public AnchorPortraitBootModules mAnchorPortraitBootModules;

    public AnchorLandControl(final AnchorPortraitBootModules anchorPortraitBootModules) {
        mAnchorPortraitBootModules = anchorPortraitBootModules;
        // 切换为竖立
        anchorPortraitBootModules.getModuleEvent().observe(TurnToPortraitEvent.class, new Observer<TurnToPortraitEvent>() {
            @Override
            public void onChanged(@Nullable TurnToPortraitEvent turnToPortraitEvent) {
                ((Activity) mAnchorPortraitBootModules.getPortraitView().getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
            }
        });
    }

    public void onSwitchScreen(boolean isLand) {
        if (!landInited) {
            mAnchorPortraitBootModules.addNormalLayoutBizModules(new AnchorLandBackModule());
            mAnchorPortraitBootModules.addNormalLayoutBizModules(new AnchorLandBarrageModule());
            landInited = true;
        }

        showLand(mAnchorPortraitBootModules, isLand);
    }

    public void showLand(final AnchorPortraitBootModules anchorPortraitBootModules, boolean isLand) {
        // Returns before any view is touched when index 3 of the UI layout list is null; the list
        // needs at least four entries, or get throws.
        if (anchorPortraitBootModules.getUiLayoutList().get(3) == null) {
            return;
        }
        View portraitView = anchorPortraitBootModules.getPortraitView();
        final View landscapeView = anchorPortraitBootModules.getLandscapeView();
        View decorView = ((Activity) landscapeView.getContext()).getWindow().getDecorView();
        if (isLand) {
            portraitView.setVisibility(View.GONE);
            landscapeView.setVisibility(View.VISIBLE);

            decorView.setSystemUiVisibility(SYSTEM_UI_VISIBILITY_HIDE);

            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int i) {
                    // SYSTEM_UI_FLAG_VISIBLE is 0, so this runs only when no visibility flag is
                    // set, as after a swipe. Running showLand(true) hides the bars again and
                    // registers this listener again.
                    if (i == View.SYSTEM_UI_FLAG_VISIBLE) {
                        showLand(anchorPortraitBootModules, true);
                    }
                }
            });
        } else {
            portraitView.setVisibility(View.VISIBLE);
            landscapeView.setVisibility(View.GONE);

            decorView.setSystemUiVisibility(SYSTEM_UI_VISIBILITY_SHOW);
            // Removing the listener stops the landscape callback from hiding the bars again while
            // in portrait.
            decorView.setOnSystemUiVisibilityChangeListener(null);
        }
    }

}
