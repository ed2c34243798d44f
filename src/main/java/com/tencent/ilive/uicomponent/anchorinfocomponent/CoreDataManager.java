/*
 * Keeps the anchor header's core-data strip in sync with incoming items, showing a total-UV line
 * and a room-like total line. Items from updateCoreData are routed by type to the matching
 * TextView and stored by type in a map, and the standalone like-count update reuses the stored
 * type-4 item for its label and visibility. The like total shown is a running maximum shared by
 * both update paths, so it never goes down.
 */
package com.tencent.ilive.uicomponent.anchorinfocomponent;

import android.view.View;
import android.widget.TextView;

import com.tencent.falco.utils.StringUtil;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilive.uicomponent.anchorinfocomponentinterface.AnchorInfoAdapter;
import com.tencent.ilive.uicomponent.anchorinfocomponentinterface.CoreDataItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CoreDataManager implements ThreadCenter.HandlerKeyable {
    private static final String TAG = "CoreDataManager";

    private View mRootView;
    private AnchorInfoAdapter mAnchorInfoAdapter;
    private Map<Integer, CoreDataItem> coreDataMap = new HashMap<>();

    private View coreDataLayout;
    private TextView totalUV;
    private TextView totalRoomLikeTV;

    private long curTotalRoomLike = 0;

    public CoreDataManager(View rootView, AnchorInfoAdapter adapter) {
        mRootView = rootView;
        mAnchorInfoAdapter = adapter;

        coreDataLayout = rootView.findViewById(R.id.layout_core_data);
        totalUV = (TextView) rootView.findViewById(R.id.total_uv_tv);
        totalRoomLikeTV = (TextView) rootView.findViewById(R.id.total_room_like_tv);
    }

    private void setCoreDataItemVisible(View dataView, CoreDataItem item) {
        mAnchorInfoAdapter.getLogger().i(TAG, "setCoreDataItemVisible = " + item.isShow);
        // The item's flag, not its value, decides visibility, so a zero count can still be shown.
        if (item.isShow) {
            dataView.setVisibility(View.VISIBLE);
        } else {
            mAnchorInfoAdapter.getLogger().i(TAG, item.itemName + "updateTotalUV View.GONE");
            dataView.setVisibility(View.GONE);
        }
    }

    private void updateTotalRoomLike(CoreDataItem totalRoomLike) {
        mAnchorInfoAdapter.getLogger().i(TAG, "updateTotalRoomLike = " + totalRoomLike.itemValue);
        // Only a larger value replaces the stored total; with 120 shown, an item of 100 still
        // shows 120 while an item of 150 shows 150.
        if (totalRoomLike.itemValue > curTotalRoomLike) {
            curTotalRoomLike = totalRoomLike.itemValue;
        }
        String text = totalRoomLike.itemName + " " + StringUtil.tenTh2wan(curTotalRoomLike);
        totalRoomLikeTV.setText(text);
        setCoreDataItemVisible(totalRoomLikeTV, totalRoomLike);
    }

    private void updateTotalUV(CoreDataItem totalUvItem) {
        mAnchorInfoAdapter.getLogger().i(TAG, "updateTotalUV = " + totalUvItem.itemValue);
        String text = totalUvItem.itemName + " " + StringUtil.tenTh2wan(totalUvItem.itemValue);
        totalUV.setText(text);
        setCoreDataItemVisible(totalUV, totalUvItem);
    }

    public void setCoreDataLayoutVisibility(int visibility) {
        mAnchorInfoAdapter.getLogger().i(TAG, "setCoreDataLayoutVisibility = " + visibility);
        coreDataLayout.setVisibility(visibility);
    }

    public void updateCoreData(ArrayList<CoreDataItem> CoreDatas) {
        mAnchorInfoAdapter.getLogger().i(TAG, "updateCoreData");
        // The list must not be null; items of types other than 2 and 4 change no view but are
        // still stored, and a later item of the same type replaces the earlier one in the map.
        for (CoreDataItem item : CoreDatas) {
            // item type 2: total UV
            if (item.itemType == 2) {
                updateTotalUV(item);
            }
            // item type 4: total room likes
            if (item.itemType == 4) {
                updateTotalRoomLike(item);
            }
            coreDataMap.put(item.itemType, item);
        }
    }

    public void updateTotalRoomLike(long totalRoomLike) {
        CoreDataItem item = coreDataMap.get(4);
        // With no type-4 item yet, a shown default item is built and stored so later calls reuse
        // it; a type-4 item from updateCoreData then overwrites it.
        if (item == null) {
            mAnchorInfoAdapter.getLogger().i(TAG, "updateTotalRoomLike roomLikeItem == null");
            item = new CoreDataItem();
            item.isShow = true;
            item.itemName = "点赞";
            item.itemValue = curTotalRoomLike;
            item.itemType = 4;
            coreDataMap.put(4, item);
        }

        if (totalRoomLike > curTotalRoomLike) {
            curTotalRoomLike = totalRoomLike;
        }
        String text = item.itemName + " " + StringUtil.tenTh2wan(curTotalRoomLike);
        totalRoomLikeTV.setText(text);
        setCoreDataItemVisible(totalRoomLikeTV, item);
    }

    public void onDestroy() {

    }
}
