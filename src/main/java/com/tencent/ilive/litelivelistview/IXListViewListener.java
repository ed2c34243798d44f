package com.tencent.ilive.litelivelistview;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/** Written from its implementations (ChatRoomAnchorOptionDialog, RoomAdminListDialog). */
public interface IXListViewListener {
    void onRefresh();
    void onLoadMore();
    boolean isLandscape();
    int getPortraitHeightDp();
    int getLandscapeWidthDp();
    void onClick(View v);
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    void onDismiss(DialogInterface dialog);
    void onItemClick(AdapterView<?> parent, View view, int position, long id);
    void onPause();
    void onAdapterDataChanged(int itemCount, long count);
}
