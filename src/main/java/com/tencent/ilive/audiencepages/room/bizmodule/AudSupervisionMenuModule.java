/*
 * Turns each SupervisionMenuEvent posted on the room event bus into a two-item sliding menu for
 * the user it names, and shows that menu through the inherited supervision menu component. The
 * first item depends on the event's isBanChat flag: it either bans chat or lifts the ban. The
 * second item always removes the user from the room. Choosing an item calls the inherited handler
 * with the event's uid and then sends a click report whose zt_str1 value identifies the choice.
 * Cancelling the menu sends the same report with a fixed value.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.ilive.commonpages.room.basemodule.BaseSupervisionMenuModule;
import com.tencent.ilive.pages.room.events.SupervisionMenuEvent;
import com.tencent.ilive.supervisionmenucomponent_interface.widget.SlidingMenuClickListener;
import com.tencent.ilive.supervisionmenucomponent_interface.widget.SlidingMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 观众管理面板
 */
public class AudSupervisionMenuModule extends
        BaseSupervisionMenuModule {
    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // Every posted event opens a fresh menu, and handleManageButtonClick reads the event's
        // fields directly, so it expects a non-null event.
        getEvent().observe(SupervisionMenuEvent.class,
                new Observer<SupervisionMenuEvent>() {
                    @Override
                    public void onChanged(@Nullable SupervisionMenuEvent
                                                  supervisionMenuEvent) {
                        handleManageButtonClick(
                                supervisionMenuEvent);
                    }
                }
        );
    }

    @Override
    public void handleManageButtonClick(final SupervisionMenuEvent supervisionMenuEvent) {
        // The ids set here are what onMenuItemClick switches on: 1 bans chat, 2 lifts the ban, 3
        // removes the user. Only one of 1 or 2 is added, so the menu always holds exactly two
        // items.
        List<SlidingMenuItem> list = new ArrayList<>();
        if (supervisionMenuEvent.isBanChat) {
            list.add(new SlidingMenuItem(2, "取消禁言"));
        } else {
            list.add(new SlidingMenuItem(1, "禁言"));
        }
        list.add(new SlidingMenuItem(3, "移出直播间"));
        // context is cast to FragmentActivity to get its fragment manager, so this module must run
        // inside such an activity or the cast throws ClassCastException.
        mSupervisionMenuComponent.showSupervisionMenu(
                ((FragmentActivity) context).getSupportFragmentManager(),
                list,
                supervisionMenuEvent.uid,
                new SlidingMenuClickListener() {
                    @Override
                    public void onCancelItemClick() {
                        // Cancel reports zt_str1 as 5, which sets it apart from the values 2 to 4
                        // that item clicks send.
                        getRoomEngine().getService(DataReportInterface.class).newTask()
                                .setPage("room_page")
                                .setPageDesc("直播间")
                                .setModule("manage_list")
                                .setModuleDesc("管理列表")
                                .setActType("click")
                                .setActTypeDesc("点击")
                                .addKeyValue("zt_str1", 5)
                                .send();
                    }

                    @Override
                    public void onMenuItemClick(SlidingMenuItem
                                                        slidingMenuItem) {
                        // Starting at 3 means an id outside 1 to 3 takes the default branch and
                        // reports 3, the same value as lifting a ban.
                        int zt_str1 = 3;
                        // For example, picking id 1 bans the user's chat and reports 2, while
                        // picking id 3 removes the user and reports 4.
                        switch (slidingMenuItem.mMenuId) {
                            case 1:
                                handleForbiddenMenuItemClick(
                                        supervisionMenuEvent.uid, true);
                                zt_str1 = 2;
                                break;
                            case 2:
                                handleForbiddenMenuItemClick(supervisionMenuEvent.uid, false);
                                zt_str1 = 3;
                                break;
                            case 3:
                                zt_str1 = 4;
                                handleRemoveOutRoomMenuItemClick(supervisionMenuEvent.uid);
                                break;
                            default:
                                break;
                        }
                        // The report is sent after the switch, so in every case it follows the
                        // handler call, whichever order the case sets zt_str1 in.
                        getRoomEngine().getService(DataReportInterface.class).newTask()
                                .setPage("room_page")
                                .setPageDesc("直播间")
                                .setModule("manage_list")
                                .setModuleDesc("管理列表")
                                .setActType("click")
                                .setActTypeDesc("点击")
                                .addKeyValue("zt_str1", zt_str1)
                                .send();
                    }
                });
    }
}
