/*
 * Each call to showSupervisionMenu creates and shows a new SlidingMenuDialog under TAG, so an
 * earlier sheet is never reused. The uid overload shows the sheet at once and only then asks the
 * adapter for the user. Because the callback only sets the title, the sheet is usable before the
 * answer comes, and without it. init must run before that overload for the lookup to happen.
 */
package com.tencent.ilive.supervisionmenucomponent;

import androidx.fragment.app.FragmentManager;

import com.tencent.ilive.supervisionmenucomponent_interface.SupervisionMenuAdapter;
import com.tencent.ilive.supervisionmenucomponent_interface.SupervisionMenuComponent;
import com.tencent.ilive.supervisionmenucomponent_interface.widget.SlidingMenuClickListener;
import com.tencent.ilive.supervisionmenucomponent_interface.widget.SlidingMenuItem;
import com.tencent.ilive.supervisionmenucomponent_interface.widget.TargetUserInfo;
import com.tencent.ilive.uicomponent.UIBaseComponent;

import java.util.List;

/**
 * The room admin's supervision menu (mute, kick out, report): a SlidingMenuDialog of the given items. With a target
 * user, the adapter looks the user up and the sheet's title shows the user's name once it is known.
 */
public class SupervisionMenuComponentImpl extends UIBaseComponent implements SupervisionMenuComponent {
    private static final String TAG = "SupervisionMenuComponent";
    private SupervisionMenuAdapter adapter;

    @Override
    public void init(SupervisionMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void showSupervisionMenu(FragmentManager fragmentManager, List<SlidingMenuItem> items,
                                    SlidingMenuClickListener listener) {
        SlidingMenuDialog dialog = new SlidingMenuDialog();
        dialog.setMenu(items, listener);
        dialog.show(fragmentManager, TAG);
    }

    @Override
    public void showSupervisionMenu(FragmentManager fragmentManager, List<SlidingMenuItem> items, long targetUid,
                                    SlidingMenuClickListener listener) {
        final SlidingMenuDialog dialog = new SlidingMenuDialog();
        dialog.setMenu(items, listener);
        dialog.show(fragmentManager, TAG);
        if (adapter == null) {
            return;
        }
        adapter.QueryTargetUserInfo(targetUid, new SupervisionMenuAdapter.OnQueryTargetUserInfoCallback() {
            @Override
            public void onFail(boolean fromCache, int errCode, String msg) {
                // A failed lookup is only logged; the sheet stays open with no title.
                adapter.getLogger().e(TAG, "query target user failed: " + errCode + " " + msg);
            }

            @Override
            public void onSuccess(TargetUserInfo userInfo) {
                // setTitle copes with either order: before the view exists it stores the nick, and
                // after that it updates the view. A null or empty nick hides the title row.
                dialog.setTitle(userInfo.nick);
            }
        });
    }
}
