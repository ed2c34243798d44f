package com.tencent.ilive.supervisionmenucomponent_interface;

import androidx.fragment.app.FragmentManager;

import com.tencent.ilive.supervisionmenucomponent_interface.widget.SlidingMenuClickListener;
import com.tencent.ilive.supervisionmenucomponent_interface.widget.SlidingMenuItem;
import com.tencent.ilive.uicomponent.UIOuter;

import java.util.List;

/**
 * The room admin's supervision menu (mute, kick out, report): a sheet of items whose tap goes to the listener; with a
 * target user's uid the sheet is headed by that user's name.
 */
public interface SupervisionMenuComponent extends UIOuter {
    void init(SupervisionMenuAdapter adapter);

    void showSupervisionMenu(FragmentManager fragmentManager, List<SlidingMenuItem> items, SlidingMenuClickListener listener);

    void showSupervisionMenu(FragmentManager fragmentManager, List<SlidingMenuItem> items, long targetUid,
                             SlidingMenuClickListener listener);
}
