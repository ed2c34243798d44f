/*
 * Shows the current room's admins in a dialog built on HalfDialogBase. onCreateView builds the
 * list and starts a fetch through the host adapter. The reply either fills AdminListViewAdapter
 * and updates the count text, or, on error or timeout, shows a retry view when the list is empty.
 * The retry button clears the rows and fetches again. Revoking an admin in the list calls back
 * into onAdapterDataChanged. onDismiss releases and nulls the list adapter, which the fetch
 * callbacks treat as the signal to ignore late replies.
 */
package com.tencent.ilive.roomadminlistcomponent;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.ilive.dialog.HalfDialogBase;
import com.tencent.ilive.litelivelistview.IXListViewListener;
import com.tencent.ilive.litelivelistview.LiteLiveListView;
import com.tencent.ilive.roomadminlistcomponent_interface.RoomAdminListAdapter;
import com.tencent.ilive.roomadminlistcomponent_interface.model.SimpleRoomAdminInfo;
import com.tencent.ilive.uicomponent.roomadminlistcomponent.R;

import java.util.List;

public class RoomAdminListDialog extends HalfDialogBase implements IXListViewListener, View.OnClickListener, AdapterView.OnItemClickListener, AdminListViewAdapter.AdapterDataChangedCallback {
    private static final String TAG = "RoomAdminListDialog";
    private boolean isLandscape = false;

    private RoomAdminListAdapter adapter;

    public LiteLiveListView mListView;

    public View rootView;
    public LinearLayout mContentView;
    public AdminListViewAdapter listViewAdapter;

    public View mEmptyAction;
    public View mEmptyView = null;
    public TextView mEmptyTips;
    public TextView mRoomAdminsCounts;

    /**
     * True while a fetch is in flight; fetchRoomAdminList refuses to start a second one until a
     * callback clears it.
     */
    public boolean mLoading = false;

    /**
     * Adapter and orientation are set directly on the new instance, not through a fragment
     * arguments bundle.
     */
    public static RoomAdminListDialog newInstance(RoomAdminListAdapter adapter, boolean isLandscape) {
        RoomAdminListDialog dialog = new RoomAdminListDialog();
        dialog.adapter = adapter;
        dialog.isLandscape = isLandscape;
        return dialog;
    }

    private void fetchRoomAdminList() {
        if (mLoading) {
            adapter.getLogger().d(TAG, "already loading");
            return;
        }

        adapter.getLogger().i(TAG, "fetch --- mRoomId is ");

        // The retry button is hidden while loading; onFetchError and onFetchTimeout show it again
        // only when the list is empty.
        mEmptyAction.setVisibility(View.GONE);
        mLoading = true;
        adapter.getCurrentRoomAdminList(new RoomAdminListAdapter.GetAdminListCallback() {
            @Override
            public void onSuccess(List<SimpleRoomAdminInfo> roomAdminList, int counts) {
                // A null listViewAdapter means onDismiss has run, so the reply is dropped before
                // any view is touched.
                if (listViewAdapter == null) {
                    return;
                }
                mLoading = false;
                RoomAdminListDialog.this.onFetchSuccess(roomAdminList, counts);
            }

            @Override
            public void onFail(boolean isTimeout, int errorCode, String errorMsg) {
                if (listViewAdapter == null) {
                    return;
                }
                mLoading = false;
                if (isTimeout) {
                    onFetchTimeout();
                } else {
                    onFetchError(errorCode, errorMsg);
                }

            }

        });
    }

    private void onFetchError(int errorCode, String errorMsg) {
        mLoading = false;

        // Rows already shown stay visible on failure; only an empty list is swapped for the error
        // view with its retry button.
        if (listViewAdapter.getCount() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyTips.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.prompt_error),
                    null, null);
            mEmptyTips.setText(R.string.net_work_exception_please_click);
            mEmptyAction.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
            mRoomAdminsCounts.setVisibility(View.GONE);
        }
        adapter.getLogger().i(TAG, "fetchRoomAdminList onError msg=" + errorMsg + " code= " + errorCode);
    }

    private void onFetchSuccess(List<SimpleRoomAdminInfo> adminlistrsp, int counts) {
        adapter.getLogger().i(TAG, "onFetchSuccess");

        // Size is taken before appendData so a null list counts as zero rows; appendData then
        // empties the adapter.
        int size = adminlistrsp != null ? adminlistrsp.size() : 0;
        listViewAdapter.appendData(adminlistrsp);

        // The whole list arrives in one reply, so load-more is switched off and the listener that
        // would call onLoadMore is removed.
        mListView.disableLoadMore();
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(null);

        // For example, a reply with 3 admins and counts 5 formats the count text from 3 and 5 and
        // makes the list visible.
        onAdapterDataChanged(size, counts);
    }

    private void onFetchTimeout() {
        mLoading = false;

        if (listViewAdapter.getCount() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyTips.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.prompt_error),
                    null, null);
            mEmptyTips.setText(R.string.net_work_exception_please_click);
            mEmptyAction.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
            mRoomAdminsCounts.setVisibility(View.GONE);
        }
        adapter.getLogger().i(TAG, "fetchRoomAdminList onTimeout");

    }

    @Override
    public boolean isLandscape() {
        return isLandscape;
    }

    /**
     * Dialog size in dp: 354 tall in portrait, and getLandscapeWidthDp gives 375 wide in
     * landscape.
     */
    @Override
    public int getPortraitHeightDp() {
        return 354;
    }

    @Override
    public int getLandscapeWidthDp() {
        return 375;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_action) {
            onRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(isLandscape ? R.layout.layout_room_admin_list_landscape_dialog : R.layout.layout_room_admin_list_normal_dialog
                , container, false);
        listViewAdapter = new AdminListViewAdapter(getContext(), adapter, this);
        mListView = rootView.findViewById(R.id.listview);
        mListView.setAdapter(listViewAdapter);
        // Pull-to-load lets onLoadMore start a fetch until the first successful reply turns it
        // off; pull-to-refresh stays off, so refreshing comes from the retry button.
        mListView.setXListViewListener(this);
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(false);
        mListView.setOnItemClickListener(this);
        mListView.setDividerHeight(0);
        mListView.getFooterView().setHint("", "", "");
        mRoomAdminsCounts = rootView.findViewById(R.id.room_admins_count_text_view);

        mContentView = rootView.findViewById(R.id.content_view);
        mEmptyView = rootView.findViewById(R.id.empty_view);
        mEmptyTips = rootView.findViewById(R.id.tips);
        mEmptyAction = rootView.findViewById(R.id.btn_action);
        mEmptyAction.setOnClickListener(this);

        fetchRoomAdminList();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Releasing first turns pending revoke callbacks into no-ops; nulling the adapter makes
        // pending fetch callbacks return early.
        listViewAdapter.release();
        listViewAdapter = null;
        mListView = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions include header views and are shifted to adapter indices; with one header,
        // position 1 maps to row 0, and header or footer taps are ignored.
        if (position < mListView.getHeaderViewsCount() || position >= mListView.getHeaderViewsCount() + listViewAdapter.getCount()) {
            return;
        }
        Object tmpObj = listViewAdapter.getItem(position - mListView.getHeaderViewsCount());
        long hostId = 0;
        if (tmpObj instanceof SimpleRoomAdminInfo) {
            hostId = ((SimpleRoomAdminInfo) tmpObj).uid;
        }
    }

    @Override
    public void onLoadMore() {
        fetchRoomAdminList();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // Clearing first means a failed fetch finds zero rows and shows the error view.
        listViewAdapter.clearData();
        fetchRoomAdminList();
    }

    @Override
    public void onAdapterDataChanged(int itemCount, long count) {
        mRoomAdminsCounts.setText(getString(R.string.room_admins_count, itemCount, count));
        mRoomAdminsCounts.setVisibility(View.VISIBLE);

        // Zero rows, from an empty reply or after the last admin is revoked, shows the empty tip
        // instead of the list; the retry button is hidden in both branches.
        if (itemCount == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyTips.setText(getString(R.string.room_admin_empty_tips));
            mListView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
        mEmptyAction.setVisibility(View.GONE);

    }
}
