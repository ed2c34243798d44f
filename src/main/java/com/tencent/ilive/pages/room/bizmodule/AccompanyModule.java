/*
 * Connects the accompaniment component to the room. onCreate builds the component on the accompany
 * slot view and gives it the lyrics slot. It then registers three listeners: keyboard changes
 * reposition lyrics that are on screen, button clicks go through handleClick, and playing status
 * is copied into the shared room state. handleClick blocks the action with a toast while
 * accompany-watch mode is on, and onDestroy clears the music manager's event output.
 */
package com.tencent.ilive.pages.room.bizmodule;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.music.AccompanyStatus;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilive.accompanycomponent_interface.AccompanyComponent;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.pages.room.events.KeyboardEvent;
import com.tencent.ilivesdk.accompanywatchserviceinterface.AccompanyWatchServiceInterface;
import com.tencent.ilivesdk.musicmanagerservice_interface.MusicManagerServiceInterface;

public class AccompanyModule extends RoomBizModule {

    private AccompanyComponent accompanyComponent;

    /**
     * The accompany-watch check runs on every click, so the current mode always decides. In that
     * mode a toast is shown with duration argument 1 and the component never sees the click.
     */
    public void handleClick() {
        // 陪看模式下伴奏功能不可用
        AccompanyWatchServiceInterface accompanyWatchServiceInterface = getRoomEngine().getService(AccompanyWatchServiceInterface.class);
        if (accompanyWatchServiceInterface.isAccompanyWatchMode()) {
            getRoomEngine().getService(ToastInterface.class).showToast("陪看开启中，此功能不可用", 1);
            return;
        }
        accompanyComponent.handleClickAccompanyButton();
    }

    @Override
    public void onCreate(Context roomContext) {
        super.onCreate(roomContext);

        accompanyComponent = getComponentFactory()
                .getComponent(AccompanyComponent.class)
                .setRootView(getRootView().findViewById(R.id.operate_accompany_slot))
                .build();

        // If the build yields null, nothing below runs, so no keyboard, click or state listener is
        // registered.
        if (accompanyComponent == null) {
            return;
        }

        // landscape is the inherited field as it stands at creation time, not the parameter later
        // passed to onEnterRoom.
        accompanyComponent.setOrientation(landscape);
        accompanyComponent.initLyricsView(getRootView().findViewById(R.id.accompany_lyrics_slot));
        accompanyComponent.setDrag(true);
        getEvent().observe(KeyboardEvent.class, new Observer<KeyboardEvent>() {
            @Override
            public void onChanged(@Nullable KeyboardEvent keyboardEvent) {
                // Only lyrics currently on screen are re-positioned; hidden lyrics are left as
                // they are.
                if (accompanyComponent.isLyricShowing()) {
                    accompanyComponent.initLocation();
                }
            }
        });
        accompanyComponent.setOnButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick();
            }
        });
        accompanyComponent.setStateChangeListener(new AccompanyComponent.OnAccompanyStateChangeListener() {
            @Override
            public void onChange(AccompanyStatus status) {
                // Overwritten on every status change, so the room state always holds the latest
                // playing flag.
                getRoomBizContext().getRoomState().isAccompanyMusic = status.isPlaying;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the parent teardown and resets the music manager service's event output.
        getRoomEngine().getService(MusicManagerServiceInterface.class).clearEventOutput();
    }

    @Override
    public void onEnterRoom(boolean landscape) {
        super.onEnterRoom(landscape);
    }
}
