/*
 * Keeps the menu entries in one list, shows them through a ListView inside a PopupWindow, and
 * passes each row tap to every registered item listener. Entries arrive as a batch from the page
 * or one at a time by a fixed id, and later calls relabel or remove them by id. onCreate must run
 * first: it builds the list adapter over dataList and captures the Context that icons, dp sizes
 * and windows need. Before it, id-based adds are dropped and refreshes do nothing.
 */
package com.tencent.ilive.popupcomponent;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.tencent.ilive.popupcomponent.widget.OptListAdapter;
import com.tencent.ilive.popupcomponent_interface.ItemData;
import com.tencent.ilive.popupcomponent_interface.OnClickItemListener;
import com.tencent.ilive.popupcomponent_interface.PopupComponent;
import com.tencent.ilive.popupcomponent_interface.PopupComponentAdapter;
import com.tencent.ilive.popupcomponent_interface.PopupStyle;
import com.tencent.ilive.uicomponent.UIBaseComponent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The room's "more" menu: the page's items (addDefaultItemData) and the ones the room turns on and off (the admin's
 * supervise history, the video scale), in a popup list under the "more" button (showMoreOperateView) or along the
 * room's edge (showPopup). A tapped item goes to the item listeners.
 */
public class PopupComponentImpl extends UIBaseComponent implements PopupComponent {
    private PopupComponentAdapter adapter;
    private View rootView;
    private Context context;
    /**
     * Every menu entry in display order. The list adapter gets it in onCreate, and each change
     * here ends in notifyChanged so an open popup redraws.
     */
    private final ArrayList<ItemData> dataList = new ArrayList<>();
    private final List<OnClickItemListener> listeners = new ArrayList<>();
    private OptListAdapter listAdapter;
    private PopupWindow popupWindow;
    /**
     * Last value given to updateVideoCallbackScale. It starts at 0, so the scale item shows the
     * second wording until a callback sets 1.
     */
    private int videoCallbackScale;

    @Override
    public void init(PopupComponentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCreate(View rootView) {
        super.onCreate(rootView);
        this.rootView = rootView;
        this.context = rootView.getContext();
        listAdapter = new OptListAdapter(context);
        listAdapter.setDataList(dataList);
        listAdapter.setListener(new OnClickItemListener() {
            @Override
            public void onClick(int position, ItemData itemData) {
                // Iterates a copy, so a listener that registers another listener during a tap does
                // not break the loop with a ConcurrentModificationException.
                for (OnClickItemListener listener : new ArrayList<>(listeners)) {
                    listener.onClick(position, itemData);
                }
            }
        });
    }

    @Override
    public void showPopup(PopupStyle popupStyle) {
        boolean landscape = popupStyle == PopupStyle.LANDSCAPE;
        // Landscape gives a 200dp-wide strip of full height at the END edge; portrait gives full
        // width, as tall as its rows, at the bottom. At density 3 the landscape strip is 600 px
        // wide.
        PopupWindow window = createWindow(landscape ? dp(200) : ViewGroup.LayoutParams.MATCH_PARENT,
                landscape ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        window.showAtLocation(rootView, landscape ? Gravity.END : Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showMoreOperateView(View anchor) {
        createWindow(dp(160), ViewGroup.LayoutParams.WRAP_CONTENT).showAsDropDown(anchor);
    }

    private PopupWindow createWindow(int width, int height) {
        // Only one popup is kept: the old window closes first, so showing the menu twice never
        // leaves two open.
        dismissPopup();
        ListView list = new ListView(context);
        list.setBackgroundColor(0xFFFFFFFF);
        list.setAdapter(listAdapter);
        popupWindow = new PopupWindow(list, width, height, true);
        // A transparent background together with outside-touchable lets a tap outside the list
        // close the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }

    @Override
    public void addDefaultItemData(List<ItemData> list) {
        // A null batch is ignored. Entries are appended as given with no check for ids already
        // present, so a second call can add duplicates.
        if (list != null) {
            dataList.addAll(list);
            notifyChanged();
        }
    }

    @Override
    public void addSuperviseItem() {
        addItem(SUPERVISE_DATA_ID, R.drawable.ic_more_operate_history, "管理历史");
    }

    @Override
    public void removeSuperviseItem() {
        removeItem(SUPERVISE_DATA_ID);
    }

    @Override
    public void addVideoScaleItem() {
        addItem(VIDEO_SCALE_DATE_ID, R.drawable.ic_more_video_scale, videoScaleWording());
    }

    @Override
    public void removeVideoScaleItem() {
        removeItem(VIDEO_SCALE_DATE_ID);
    }

    @Override
    public void removeLevelSwitchItem() {
        removeItem(VIDEO_RATE_DATA_ID);
    }

    /** The video rate item shows the current level. */
    @Override
    public void setCurVideoLevel(String level) {
        // Only relabels an existing video-rate entry, which this class never adds itself, so that
        // entry must come in a default batch. A null or empty level keeps the old text.
        ItemData item = findItem(VIDEO_RATE_DATA_ID);
        if (item != null && level != null && !level.isEmpty()) {
            item.wording = level;
            notifyChanged();
        }
    }

    @Override
    public void addOnItemClickListener(OnClickItemListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** The scale item names the fill the player's last scale callback (1: filled) lets a tap switch to. */
    @Override
    public void updateVideoCallbackScale(int currentPos) {
        // Stored even when no scale item is present, so a later addVideoScaleItem picks up the
        // current wording.
        videoCallbackScale = currentPos;
        ItemData item = findItem(VIDEO_SCALE_DATE_ID);
        if (item != null) {
            item.wording = videoScaleWording();
            notifyChanged();
        }
    }

    private String videoScaleWording() {
        return videoCallbackScale == 1 ? "完整画面" : "铺满画面";
    }

    private void addItem(int dataId, int iconRes, String wording) {
        // Adding an id that is already present does nothing, and before onCreate (no context) the
        // add is silently dropped, so these items must be added after the view exists.
        if (findItem(dataId) != null || context == null) {
            return;
        }
        ItemData item = new ItemData();
        item.dataId = dataId;
        item.icon = context.getResources().getDrawable(iconRes);
        item.wording = wording;
        dataList.add(item);
        notifyChanged();
    }

    private void removeItem(int dataId) {
        // Removes every entry with the id, including duplicates from default batches, and still
        // refreshes when none matched.
        for (Iterator<ItemData> it = dataList.iterator(); it.hasNext(); ) {
            if (it.next().dataId == dataId) {
                it.remove();
            }
        }
        notifyChanged();
    }

    private ItemData findItem(int dataId) {
        for (ItemData item : dataList) {
            if (item.dataId == dataId) {
                return item;
            }
        }
        return null;
    }

    private void notifyChanged() {
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissPopup();
        listeners.clear();
    }
}
