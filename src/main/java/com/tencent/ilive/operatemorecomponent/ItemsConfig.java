/*
 * Builds the panel entries for one live room mode as a map from string key to ItemModel, then
 * chooses which entries to show and in what order. getItems first restores any labels renamed by
 * the previous call. It then reads the host's JSON config, using the "landscape" or "normal" array
 * under "items", keeping the listed order, dropping hidden or unknown keys and applying custom
 * names. If the config is null, fails to parse or leaves nothing to show, the fixed key array for
 * the orientation gives the order instead. Returned lists share the same ItemModel instances, so
 * renames change them in place.
 */
package com.tencent.ilive.operatemorecomponent;

import com.tencent.ilive.uicomponent.operatemorecomponent.R;
import com.tencent.ilivesdk.roomservice_interface.model.LiveRoomMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置下划加号弹框展示的条目: 名称、是否展示、排序等
 */
public class ItemsConfig
{
    private static final String TAG = "ItemsConfig";
    // keys
    private static final String KEY_BEAUTY = "beauty";
    private static final String KEY_FILTER = "filter";
    private static final String KEY_MAGIC = "magic";
    private static final String KEY_CAMERA = "camera";
    private static final String KEY_MIRROR = "mirror";
    private static final String KEY_RECORD_SCREEN = "record";
    private static final String KEY_ADMIN = "admin";
    private static final String KEY_ADMIN_HISTORY = "admin_history";
    private static final String KEY_CHANGE_VIDEO_RATE = "change_video_rate";
    private static final String KEY_DATA_PANEL = "data_panel";
    private static final String KEY_STICKER = "sticker";
    /**
     * Default portrait order. Its 11 keys are exactly those phone mode puts; keys the other modes
     * lack are skipped.
     */
    private static final String[] itemsNormal = {
            KEY_BEAUTY, KEY_FILTER, KEY_MAGIC, KEY_CAMERA, KEY_MIRROR, KEY_RECORD_SCREEN, KEY_ADMIN,
            KEY_ADMIN_HISTORY, KEY_CHANGE_VIDEO_RATE, KEY_DATA_PANEL, KEY_STICKER};

    /**
     * Default landscape order, six keys. Push-stream mode has only the first two of them.
     */
    private static final String[] itemsLandscape = {
            KEY_ADMIN, KEY_ADMIN_HISTORY, KEY_CAMERA, KEY_MIRROR, KEY_BEAUTY, KEY_FILTER};

    /**
     * Filled once by the constructor. getItems rewrites mText on these shared models and puts the
     * original name back at the start of the next call.
     */
    private Map<String /*key*/, ItemModel> itemsMap = new HashMap<>();

    /**
     * Maps a key to the label its item had before its first rename in the current getItems call,
     * so restoreNames can undo the rename.
     */
    private Map<String /*key*/, String> originalNames = new HashMap<>();

    /**
     * The lookup cannot miss, because a key is recorded only after itemsMap.get found its model.
     * Clearing the map lets the next call record fresh originals.
     */
    private void restoreNames()
    {
        for (Map.Entry<String, String> entry : originalNames.entrySet()) {
            itemsMap.get(entry.getKey()).mText = entry.getValue();
        }
        originalNames.clear();
    }

    /**
     * Fills the map once for the mode. A mode not matched here leaves the map empty, so getItems
     * returns an empty list; a null mode throws NullPointerException in the switch.
     */
    public ItemsConfig(LiveRoomMode roomMode)
    {
        switch (roomMode) {
            case TYPE_PHONE:
                generatePhoneLiveItems();
                break;
            case TYPE_SCREEN_CAP:
                generateScreenCapLiveItems();
                break;
            case TYPE_PUSH_STREAM:
                generatePushStreamLiveItems();
                break;
        }
    }

    /* 推流直播的items */
    private void generatePushStreamLiveItems()
    {
        // Push-stream mode gets three entries: admin, admin history and data panel.
        itemsMap.put(KEY_ADMIN, new ItemModel(OnOperateClick.OperateType.ADMIN,
                R.drawable.operate_admin_icon, "管理员"));

        int resId = R.drawable.operate_admin_history_icon;
        itemsMap.put(KEY_ADMIN_HISTORY, new ItemModel(OnOperateClick.OperateType.ADMIN_HISTORY,
                resId, "管理记录"));

        resId = R.drawable.operate_data_panel;
        itemsMap.put(KEY_DATA_PANEL, new ItemModel(OnOperateClick.OperateType.KEY_DATA_PANEL,
                resId, "数据看板"));

    }

    /* 手机直播的items */
    private void generatePhoneLiveItems()
    {
        // Phone mode puts all eleven keys of itemsNormal. It is the only mode with beauty, filter,
        // magic, camera, mirror and sticker.
        itemsMap.put(KEY_BEAUTY, new ItemModel(OnOperateClick.OperateType.BEAUTY,
                R.drawable.operate_beaty_icon, "美颜"));

        itemsMap.put(KEY_FILTER, new ItemModel(OnOperateClick.OperateType.FILTER,
                R.drawable.operate_filter_icon, "滤镜"));

        itemsMap.put(KEY_MAGIC, new ItemModel(OnOperateClick.OperateType.MAGIC,
                R.drawable.operate_magic_icon, "魔法"));

        itemsMap.put(KEY_CAMERA, new ItemModel(OnOperateClick.OperateType.CAMERA,
                R.drawable.operate_camera_icon, "镜头"));

        itemsMap.put(KEY_MIRROR, new ItemModel(OnOperateClick.OperateType.MIRROR,
                R.drawable.operate_mirror_icon, "镜像"));

        itemsMap.put(KEY_ADMIN, new ItemModel(OnOperateClick.OperateType.ADMIN,
                R.drawable.operate_admin_icon, "管理员"));

        int resId = R.drawable.operate_admin_history_icon;
        itemsMap.put(KEY_ADMIN_HISTORY, new ItemModel(OnOperateClick.OperateType.ADMIN_HISTORY,
                resId, "管理记录"));

        resId = R.drawable.op_more_record_btn;
        itemsMap.put(KEY_RECORD_SCREEN, new ItemModel(OnOperateClick.OperateType.RECORD_SCREEN,
                resId, "录屏"));

        resId = R.drawable.change_video_rate_high;
        itemsMap.put(KEY_CHANGE_VIDEO_RATE, new ItemModel(OnOperateClick.OperateType.KEY_CHANGE_VIDEO_RATE,
                resId, "清晰度"));

        resId = R.drawable.operate_data_panel;
        itemsMap.put(KEY_DATA_PANEL, new ItemModel(OnOperateClick.OperateType.KEY_DATA_PANEL,
                resId, "数据看板"));

        itemsMap.put(KEY_STICKER, new ItemModel(OnOperateClick.OperateType.STICKER,
                R.drawable.operate_sticker_icon, "公告板"));
    }

    /* 录屏直播的items */
    private void generateScreenCapLiveItems()
    {
        itemsMap.put(KEY_ADMIN, new ItemModel(OnOperateClick.OperateType.ADMIN,
                R.drawable.operate_admin_icon, "管理员"));

        int resId = R.drawable.operate_admin_history_icon;
        itemsMap.put(KEY_ADMIN_HISTORY, new ItemModel(OnOperateClick.OperateType.ADMIN_HISTORY,
                resId, "管理记录"));

        resId = R.drawable.op_more_record_btn;
        itemsMap.put(KEY_RECORD_SCREEN, new ItemModel(OnOperateClick.OperateType.RECORD_SCREEN,
                resId, "录屏"));

        resId = R.drawable.change_video_rate_high;
        itemsMap.put(KEY_CHANGE_VIDEO_RATE, new ItemModel(OnOperateClick.OperateType.KEY_CHANGE_VIDEO_RATE,
                resId, "清晰度"));

        resId = R.drawable.operate_data_panel;
        itemsMap.put(KEY_DATA_PANEL, new ItemModel(OnOperateClick.OperateType.KEY_DATA_PANEL,
                resId, "数据看板"));
    }

    /**
     * Example in phone mode: the normal array
     * [{"key":"camera","name":"X"},{"key":"beauty","hide":1},{"key":"foo"}] gives one item, camera
     * labelled X. Beauty is hidden, and foo is logged as a config error.
     */
    public ArrayList<ItemModel> getItems(OperateMoreAdapter adapter, boolean isLandscape)
    {
        // This must run before parsing; otherwise a label set by an earlier config would persist
        // after the current config drops its "name".
        restoreNames();
        JSONObject config = adapter.getItemsConfig();
        if (config != null) {
            try {
                // A missing "items" object or orientation array throws JSONException, which is
                // caught here and leads to the default list.
                JSONArray itemArray = config.getJSONObject("items").getJSONArray(isLandscape ? "landscape" : "normal");
                if (itemArray != null && itemArray.length() > 0) {
                    ArrayList<ItemModel> result = new ArrayList<>();
                    for (int i = 0; i < itemArray.length(); i++) {
                        JSONObject itemObj = itemArray.getJSONObject(i);
                        // A missing "key" or a non-numeric "hide" also throws, which discards
                        // every item collected so far in favour of the defaults. Names already
                        // changed stay until the next call restores them.
                        String key = itemObj.getString("key");
                        ItemModel itemModel = itemsMap.get(key);
                        if (itemModel == null) {
                            adapter.getLogger().e(TAG, "config error, key=" + key);
                            continue;
                        } else if (itemObj.has("hide") && itemObj.getInt("hide") == 1) {
                            // Only "hide" equal to 1 hides an item, and a hidden item is skipped
                            // before any rename is applied.
                            continue;
                        }

                        if (itemObj.has("name")) { // 支持定制名称
                            // Only the first rename of a key saves the original, so a duplicate
                            // key cannot store a custom name as the original. In that case the
                            // same instance is added twice and shows the later name in both
                            // places.
                            if (!originalNames.containsKey(key)) {
                                originalNames.put(key, itemModel.mText);
                            }
                            itemModel.mText = itemObj.getString("name");
                        }
                        result.add(itemModel);
                    }
                    // When every entry is hidden or unknown, the defaults are used, so a config
                    // cannot empty the panel.
                    if (!result.isEmpty()) {
                        return result;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                adapter.getLogger().e(TAG, "getItems-> parse config failed, json=" + config.toString());
            }
        }
        return getDefaultItems(isLandscape);
    }

    /**
     * Keeps the fixed array order. For example, landscape in push-stream mode yields just admin
     * and admin history.
     */
    private ArrayList<ItemModel> getDefaultItems(boolean isLandscape)
    {
        ArrayList<ItemModel> arrayList = new ArrayList<>();
        String[] items = isLandscape ? itemsLandscape : itemsNormal;
        for (int i = 0; i < items.length; i++) {
            // Keys not put for the current room mode (a screen-capture or push-stream live has no
            // beauty, for one) are skipped, as the config path skips them.
            ItemModel itemModel = itemsMap.get(items[i]);
            if (itemModel != null) {
                arrayList.add(itemModel);
            }
        }
        return arrayList;

    }
}
