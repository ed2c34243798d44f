package com.tencent.ilive.commonpages.room.basemodule;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.pages.room.events.ShowLiveOverEvent;

import java.util.Locale;

/**
 * The live-over page of a room: builds its component in the slot the subclass names and shows it on each
 * ShowLiveOverEvent, with the rest of the room hidden; its close, or back while it shows, closes the page.
 */
public abstract class BaseLiveOverModule extends RoomBizModule {

    /** Where the shown live-over came from; null until it shows. */
    protected ShowLiveOverEvent.Source source;
    protected boolean mIsShowLiveOver;
    private ViewGroup slotParent;
    private int slotIndex;

    public abstract int getViewSlotId();

    public abstract void initComponent(View slotView);

    public abstract void reportLiveOverShow(int source);

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        getEvent().observe(ShowLiveOverEvent.class, new Observer<ShowLiveOverEvent>() {
            @Override
            public void onChanged(ShowLiveOverEvent event) {
                if (event != null && !mIsShowLiveOver) {
                    showLiveOver(event.notifyMsg, event.source);
                }
            }
        });
    }

    @Override
    public void onInflateComponent() {
        super.onInflateComponent();
        View slot = getRootView().findViewById(getViewSlotId());
        slotParent = (ViewGroup) slot.getParent();
        slotIndex = slotParent.indexOfChild(slot);
        initComponent(slot);
    }

    public void showLiveOver(String notifyMsg, ShowLiveOverEvent.Source source) {
        this.source = source;
        mIsShowLiveOver = true;
    }

    /**
     * Hides every view of the room's page but the live-over page (the view now standing where its slot stood): its
     * siblings in each layer up to the window's content.
     */
    protected void hideLogicLayer() {
        View shown = slotParent.getChildAt(slotIndex);
        while (shown != null && shown.getId() != android.R.id.content && shown.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) shown.getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) != shown) {
                    parent.getChildAt(i).setVisibility(View.GONE);
                }
            }
            shown = parent;
        }
    }

    protected void showNotify(String notifyMsg) {
        if (!TextUtils.isEmpty(notifyMsg)) {
            Toast.makeText(context, notifyMsg, Toast.LENGTH_LONG).show();
        }
    }

    /** seconds as h:mm:ss, e.g. 3725 -> "01:02:05". */
    protected String getTimeString(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    public void onCloseClick() {
        ((Activity) context).finish();
    }

    @Override
    public boolean onBackPressed() {
        if (mIsShowLiveOver) {
            ((Activity) context).finish();
            return true;
        }
        return super.onBackPressed();
    }
}
