/*
 * Drives a notice component from VideoStickNoticeEvent posts, using an observer registered in
 * onInitComponentEvent. A show event builds the component on first use inside the
 * aud_room_video_stick_notice_slot view, then sets the event's message and shows it. A hide event
 * acts only if a component already exists.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.ilive.audience.R;
import com.tencent.ilive.audiencepages.room.events.VideoStickNoticeEvent;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.videosticknoticecomponentinterface.VideoStickNoticeComponent;

/**
 * 针对竖边开播顶部固定展示的公告通知
 */
public class AudVideoStickNoticeModule extends RoomBizModule {
    public VideoStickNoticeComponent component;

    public void handleEvent(VideoStickNoticeEvent event) {
        // A hide event that arrives before any show returns without creating the component.
        if (!event.show) {
            if (component != null) {
                component.hideNotice();
            }
            return;
        }

        // After this call component is non-null, which the setText and showNotice calls that
        // follow depend on.
        initIfNecessary();

        String content = event.message;
        component.setText(content);
        component.showNotice();
    }

    public void initIfNecessary() {
        if (component == null) {
            // The component is built once and then reused, so later show events only update its
            // text.
            component = (VideoStickNoticeComponent) getComponentFactory()
                    .getComponent(VideoStickNoticeComponent.class)
                    .setRootView(getRootView().findViewById(R.id.aud_room_video_stick_notice_slot))
                    .build();
        }
    }

    @Override
    public void onInitComponentEvent() {
        super.onInitComponentEvent();
        getEvent().observe(VideoStickNoticeEvent.class,
                new Observer<VideoStickNoticeEvent>() {
                    @Override
                    public void onChanged(@Nullable VideoStickNoticeEvent videoStickNoticeEvent) {
                        handleEvent(videoStickNoticeEvent);
                    }
                });
    }
}
