package com.tencent.ilive.commonpages.room.basemodule;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.pages.room.events.KeyboardEvent;

/**
 * Watches the soft keyboard over the room's view: each time it shows or hides, the room's modules hear of it as a
 * KeyboardEvent, and the layer that getNormalLayout gives (none here; the room's subclasses name theirs) moves up
 * by the keyboard's height so its input stays above the keyboard, and back down once it hides.
 */
public class SoftKeyBoardAdjustModule extends RoomBizModule {
    private boolean keyboardShown;
    private View watchedView;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            watchedView.getWindowVisibleDisplayFrame(visible);
            int screenHeight = watchedView.getRootView().getHeight();
            int keyboardHeight = screenHeight - visible.bottom;
            boolean shown = screenHeight > 0 && keyboardHeight > screenHeight / 4;
            if (shown == keyboardShown) {
                return;
            }
            keyboardShown = shown;
            View normalLayout = getNormalLayout();
            if (normalLayout != null) {
                normalLayout.setTranslationY(shown ? -keyboardHeight : 0);
            }
            KeyboardEvent event = new KeyboardEvent();
            event.shown = shown;
            getEvent().post(event);
        }
    };

    /** The layer to move above the keyboard; null moves nothing. */
    public View getNormalLayout() {
        return null;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        watchedView = getRootView();
        if (watchedView != null) {
            watchedView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    @Override
    public void onDestroy() {
        if (watchedView != null) {
            watchedView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        super.onDestroy();
    }
}
