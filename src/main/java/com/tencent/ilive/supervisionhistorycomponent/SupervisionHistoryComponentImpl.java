/*
 * Shows and dismisses a supervision history dialog built from the adapter set in init.
 * showHistoryDialog remembers the activity and dialog it last used, so a second call does nothing
 * while that dialog's fragment is still attached. dismissHistoryDialog closes the remembered
 * dialog, and onDestroy forgets the activity.
 */
package com.tencent.ilive.supervisionhistorycomponent;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tencent.ilive.supervisionhistorycomponent.ui.SupervisionHistoryDialog;
import com.tencent.ilive.supervisionhistorycomponent_interface.SupervisionHistoryAdapter;
import com.tencent.ilive.supervisionhistorycomponent_interface.SupervisionHistoryComponent;
import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.uicomponent.UIView;
import com.tencent.ilive.uicomponent.UIViewModel;

public class SupervisionHistoryComponentImpl extends UIBaseComponent implements SupervisionHistoryComponent {
    private static final String TAG = "SupervisionHistoryComponentImpl";

    private SupervisionHistoryAdapter adapter;
    private SupervisionHistoryDialog historyDialog;
    private FragmentActivity activity;

    @Override
    public void init(SupervisionHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public UIViewModel getViewModel() {
        return null;
    }

    @Override
    public UIView getView() {
        return null;
    }

    @Override
    public void onCreate(View view) {
        super.onCreate(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activity = null;
    }

    /**
     * 展示历史记录dialog
     */
    @Override
    public void showHistoryDialog(FragmentActivity activity, boolean isLandScape) {
        if (activity == null) return;
        // The duplicate check looks up the tag in the activity from the previous call, not in the
        // one just passed; if that activity was cleared by onDestroy or never set, a new dialog is
        // shown.
        if (this.activity != null) {
            Fragment historyDialog = this.activity.getSupportFragmentManager().findFragmentByTag(SupervisionHistoryComponentImpl.TAG);
            if (historyDialog != null) {
                return;
            }
        }
        this.activity = activity;
        FragmentManager manager = activity.getSupportFragmentManager();
        // The dialog receives whatever adapter init stored, or null if init was never called.
        historyDialog = SupervisionHistoryDialog.newInstance(adapter, isLandScape);
        historyDialog.show(manager, TAG);
    }

    @Override
    public void dismissHistoryDialog() {
        if (historyDialog != null) {
            // Any exception from dismiss is printed and swallowed; the reference is kept, so a
            // later call tries again.
            try {
                historyDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
