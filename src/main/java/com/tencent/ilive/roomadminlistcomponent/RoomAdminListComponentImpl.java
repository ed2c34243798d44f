/*
 * Implements the room-admin list component as a launcher for RoomAdminListDialog, with no view or
 * view model of its own. init must supply the host adapter before showAdminList, which hands it to
 * each new dialog. hideAdminList dismisses the most recently shown dialog.
 */
package com.tencent.ilive.roomadminlistcomponent;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tencent.ilive.roomadminlistcomponent_interface.RoomAdminListAdapter;
import com.tencent.ilive.roomadminlistcomponent_interface.RoomAdminListComponent;
import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.uicomponent.UIView;
import com.tencent.ilive.uicomponent.UIViewModel;

public class RoomAdminListComponentImpl extends UIBaseComponent implements RoomAdminListComponent {

    private static final String TAG = "RoomAdminListComponentImpl";
    private RoomAdminListAdapter adapter;

    private RoomAdminListDialog dlg;
    private FragmentActivity activity;


    @Override
    public UIViewModel getViewModel() {
        return null;
    }

    @Override
    public UIView getView() {
        return null;
    }

    @Override
    public void init(RoomAdminListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCreate(View rootView) {
        super.onCreate(rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the activity reference means the next showAdminList skips the duplicate check.
        activity = null;
    }

    @Override
    public void showAdminList(FragmentActivity activity, boolean isLandscape) {
        if (activity == null) {
            return;
        }

        // If the activity that last showed the list still holds a fragment under this tag, the
        // dialog is taken as already open and nothing new is shown.
        if (this.activity != null) {
            FragmentManager fm = this.activity.getSupportFragmentManager();
            Fragment dialogFragment = fm.findFragmentByTag(TAG);
            if (dialogFragment != null) {
                return;
            }
        }

        this.activity = activity;
        FragmentManager fm = this.activity.getSupportFragmentManager();
        dlg = RoomAdminListDialog.newInstance(adapter, isLandscape);
        // The class TAG doubles as the fragment tag that the duplicate check looks up.
        dlg.show(fm, TAG);
    }

    @Override
    public void hideAdminList() {
        if (dlg != null) {
            dlg.dismiss();
        }
    }

}
