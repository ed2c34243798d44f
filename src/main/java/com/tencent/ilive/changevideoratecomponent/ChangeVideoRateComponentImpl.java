/*
 * Keeps the latest rate list and listener, and hands them to a fresh VideoRateDialog each time
 * showChangeDialog runs. The sheet is shown through the FragmentActivity behind the root view's
 * context, so onCreate must come first. At most one sheet is held in dialog: a new show dismisses
 * the old one first, and onDestroy dismisses it too.
 */
package com.tencent.ilive.changevideoratecomponent;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tencent.ilive.changevideoratecomponent_interface.ChangeVideoRateComponent;
import com.tencent.ilive.changevideoratecomponent_interface.ChangeVideoRateComponentAdapter;
import com.tencent.ilive.changevideoratecomponent_interface.model.ChangeVideoRateListener;
import com.tencent.ilive.changevideoratecomponent_interface.model.VideoRateItemData;
import com.tencent.ilive.uicomponent.UIBaseComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's video rate (definition) chooser: a VideoRateDialog over the page the component was placed in.
 */
public class ChangeVideoRateComponentImpl extends UIBaseComponent implements ChangeVideoRateComponent {
    private static final String TAG = "ChangeVideoRateComponent";
    private ChangeVideoRateComponentAdapter adapter;
    /**
     * A list of its own, so later changes to the caller's list don't reach it.
     */
    private final List<VideoRateItemData> rateList = new ArrayList<>();
    private ChangeVideoRateListener listener;
    private View rootView;
    private VideoRateDialog dialog;

    @Override
    public void onCreate(View rootView) {
        super.onCreate(rootView);
        this.rootView = rootView;
    }

    @Override
    public void init(ChangeVideoRateComponentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void setVideoRateList(List<VideoRateItemData> list) {
        // A null list empties the choices instead of failing, so the next sheet shows only the
        // cancel row.
        rateList.clear();
        if (list != null) {
            rateList.addAll(list);
        }
        if (dialog != null) {
            dialog.setRates(rateList);
        }
    }

    @Override
    public void setChangeVideoRateListener(ChangeVideoRateListener listener) {
        this.listener = listener;
    }

    @Override
    public void showChangeDialog() {
        // A fragment manager is reached only through a FragmentActivity context. Without one, the
        // request is just logged, and is logged only if init ran.
        if (rootView == null || !(rootView.getContext() instanceof FragmentActivity)) {
            if (adapter != null) {
                adapter.getLogger().e(TAG, "no page to show the video rate dialog in");
            }
            return;
        }
        FragmentActivity activity = (FragmentActivity) rootView.getContext();
        if (activity.isFinishing()) {
            return;
        }
        // Dismisses a sheet still open, so only one is ever held; the listener also hears of that
        // sheet's dismissal.
        hideChangeDialog();
        dialog = new VideoRateDialog();
        dialog.setRates(rateList);
        dialog.setListener(listener);
        dialog.show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public void hideChangeDialog() {
        if (dialog != null) {
            // getFragmentManager is null once the sheet is no longer added, and dismissing is then
            // skipped. dismissAllowingStateLoss still works after the activity saved its state,
            // where plain dismiss would throw.
            if (dialog.getFragmentManager() != null) {
                dialog.dismissAllowingStateLoss();
            }
            // Dropped even when it was not dismissed, so the next show starts clean.
            dialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideChangeDialog();
    }
}
