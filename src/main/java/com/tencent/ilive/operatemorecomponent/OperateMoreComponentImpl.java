/*
 * Inflates the "more" icon into a ViewStub and, when asked, rebuilds one shared item list from
 * ItemsConfig and shows it in either a portrait grid dialog or a landscape list dialog.
 * showMoreDialog picks the orientation. Each populate path refills mItemList, patches the
 * screen-recording item from OperateData and the definition item from the adapter's current level,
 * applies any pending hide of the definition item, and appends the comment item. Clicks from
 * either dialog go to the registered OnOperateClick and then to onReportClick. setOpData and
 * showCommentItem only affect the next rebuild, while hiding or reshowing the definition item also
 * edits the current list and notifies both adapters.
 */
package com.tencent.ilive.operatemorecomponent;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.uicomponent.UIView;
import com.tencent.ilive.uicomponent.UIViewModel;
import com.tencent.ilive.uicomponent.operatemorecomponent.R;
import com.tencent.ilivesdk.roomservice_interface.model.LiveRoomMode;

import java.util.ArrayList;

/**
 * 更多操作封装
 */

public class OperateMoreComponentImpl extends UIBaseComponent implements OperateMoreComponent {
    /**
     * Taken from the root view in onCreate and used when the adapters are first built.
     */
    private Context mContext;

    /**
     * Receives the icon click and item clicks from both dialogs. It is null until
     * addOperateClickListener and again after onDestroy; dialog clicks are then still reported but
     * not forwarded.
     */
    private OnOperateClick mOperateClick;
    /**
     * Built on the first portrait show and reused afterwards, because each dialog drops its own
     * reference when it is dismissed.
     */
    private OperateGridAdapter mGridAdapter;
    private OperateLandListAdapter mLandscapeListAdapter;

    //初始化所有的操作按钮的model
    private ArrayList<ItemModel> mItemList = new ArrayList<>();
    /**
     * Set by init and used without a null check for rebuilds, logging and reporting, so init must
     * be called before showMoreDialog or setSingleItemVisibility.
     */
    private OperateMoreAdapter mAdapter;
    /**
     * The definition item from the latest rebuild. It is kept even while removed from mItemList so
     * that exact instance can be put back.
     */
    private ItemModel videoRateItem;
    /**
     * Position the definition item had when it was last removed, used for reinsertion: in [A,
     * rate, B] it is 1, so reshowing rebuilds [A, rate, B].
     */
    private int videoRateItemIndex;
    /**
     * Pending hide request for the definition item. It outlives rebuilds, so a hide requested
     * before the item exists is applied on the next showMoreDialog.
     */
    private volatile boolean shouldHideRateItem;
    /**
     * Created once by showCommentItem and appended after the configured items on every rebuild.
     */
    private ItemModel commentItem;
    /**
     * Set by setOpData; while null, the recording item keeps the icon and red dot it gets from
     * ItemsConfig.
     */
    private OperateData mOperateData;

    private final String TAG = "OperateMoreComponentImpl";

    @Override
    public void init(OperateMoreAdapter adapter) {
        this.mAdapter = adapter;
    }

    @Override
    public void onCreate(View rootView) {
        super.onCreate(rootView);
        mContext = rootView.getContext();

        // The root view must be a ViewStub and the inflated layout's root an ImageView, or these
        // casts throw ClassCastException.
        ViewStub viewStub = (ViewStub) rootView;
        viewStub.setLayoutResource(R.layout.operate_more_icon);
        ImageView view = (ImageView) viewStub.inflate();

        //更多
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOperateClick != null){
                    // The icon only signals MORE; opening the dialog is left to the listener.
                    mOperateClick.onClick(OnOperateClick.OperateType.MORE);
                }
            }
        });
    }

    /**
     * 竖屏界面，初始化6列grid对话框所需数据
     */
    private void initPotraitOperateMoreData(LiveRoomMode mode) {
        //竖屏更多布局
        mItemList.clear();
        // mItemList is cleared and refilled in place rather than replaced, so it stays the same
        // list object that was passed to the adapters when they were built.
        ItemsConfig itemConfig = new ItemsConfig(mode);
        ArrayList<ItemModel> itemModels = itemConfig.getItems(mAdapter, false);
        if (itemModels != null) {
            mItemList.addAll(itemModels);
        }
        // Built only on the first portrait show; later shows reuse it with the refreshed list.
        if (mGridAdapter == null) {
            mGridAdapter = new OperateGridAdapter(mContext, mItemList);
        }
        mGridAdapter.setIsLandscape(false);

        //如果存在录屏Item
        for (ItemModel model : itemModels) {
            // Items are recognised by their display text, so this patching applies only while
            // ItemsConfig gives them exactly these labels.
            if ("录屏".equals(model.mText)) {
                this.initRecordScreenItem(model);
            }
            if ("清晰度".equals(model.mText)) {
                // Remembered so setSingleItemVisibility can later remove or reinsert this exact
                // instance.
                videoRateItem = model;
                initChangeVideoRateItem(model);
            }
        }
        // The hide runs before the comment item is appended, so the saved index counts only
        // configured items.
        shouldHideRateItem();
        shouldShowCommentItem();
    }

    /**
     * Same rebuild as the portrait path, but it asks ItemsConfig for landscape items and builds
     * the landscape list adapter instead of the grid adapter.
     */
    private void initLandscapeOperateMoreData(LiveRoomMode mode) {
        mItemList.clear();
        ItemsConfig itemConfig = new ItemsConfig(mode);
        ArrayList<ItemModel> itemModels = itemConfig.getItems(mAdapter, true);
        if (itemModels != null) {
            mItemList.addAll(itemModels);
        }
        if (mLandscapeListAdapter == null) {
            mLandscapeListAdapter = new OperateLandListAdapter(mContext, mItemList);
        }

        //如果存在录屏Item
        for (ItemModel model : itemModels) {
            if ("录屏".equals(model.mText)) {
                this.initRecordScreenItem(model);
            }
            if ("清晰度".equals(model.mText)) {
                videoRateItem = model;
                initChangeVideoRateItem(model);
            }
        }
        shouldHideRateItem();
        shouldShowCommentItem();
    }

    /**
     * Removes the definition item only when a hide is pending, saving its index first. If no
     * definition item has been built yet, it only logs and leaves the flag for the next rebuild.
     * Each adapter that exists is notified, since either one may be showing the list.
     */
    private void shouldHideRateItem() {
        if (videoRateItem == null) {
            mAdapter.getLogger().i(TAG, "shouldHideRateItem videoRateItem == null");
            return;
        }
        if (shouldHideRateItem) {
            videoRateItemIndex = mItemList.indexOf(videoRateItem);
            // -1 means the item is not in the list, for example after an earlier hide; the list is
            // then left unchanged.
            if (videoRateItemIndex == -1) {
                mAdapter.getLogger().i(TAG, "setSingleItemVisibility videoRateItemIndex == -1 return");
                return;
            }
            mItemList.remove(videoRateItem);
            if (null != mGridAdapter) {
                mGridAdapter.notifyDataSetChanged();
            }
            if (null != mLandscapeListAdapter) {
                mLandscapeListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Appends without a duplicate check. It is only called right after mItemList is cleared and
     * refilled, so the comment item appears once, at the end.
     */
    private void shouldShowCommentItem() {
        if (commentItem != null) {
            mItemList.add(commentItem);
        }
    }

    /**
     * Values from getCurLiveLevel that select the definition item's icon.
     */
    private final int VIDEO_SUPER = 4;
    private final int VIDEO_HIGH = 3;
    private final int VIDEO_STANDARD = 2;
    private final int VIDEO_FLOW = 1;

    /**
     * 初始化切换清晰度按钮图标和上报
     */
    private void initChangeVideoRateItem(ItemModel itemModel) {
        // A level outside 1 to 4 leaves the icon from ItemsConfig unchanged. An exposure event
        // carrying the level is sent on every rebuild that contains this item.
        int level = mAdapter.getCurLiveLevel();
        switch (level) {
            case VIDEO_SUPER:
                itemModel.mImageId = R.drawable.change_video_rate_super;
                break;
            case VIDEO_HIGH:
                itemModel.mImageId = R.drawable.change_video_rate_high;
                break;
            case VIDEO_STANDARD:
                itemModel.mImageId = R.drawable.change_video_rate_standard;
                break;
            case VIDEO_FLOW:
                itemModel.mImageId = R.drawable.change_video_rate_flow;
                break;
        }
        mAdapter.getReporter().newTask()
                .setPage("room_page")
                .setPageDesc("直播间")
                .setModule("definition")
                .setModuleDesc("清晰度")
                .setActType("view")
                .setActTypeDesc("曝光")
                .addKeyValue("zt_int1", mAdapter.getCurLiveLevel())
                .send();
    }

    /**
     * Needs setOpData first; without OperateData the item keeps its ItemsConfig icon and red-dot
     * state. Otherwise the icon follows isRecordingScreen and the red dot follows
     * needShowRecordingRedDot.
     */
    private void initRecordScreenItem(ItemModel model) {
        if (null == model) {
            return;
        }

        OperateData opData = mOperateData;
        if (null == opData) {
            return;
        }

        if (opData.isRecordingScreen) {
            model.mImageId = R.drawable.op_btn_recording;
        } else {
            model.mImageId = R.drawable.op_more_record_btn;
        }

        if (opData.needShowRecordingRedDot) {
            model.mNeedShowRedDot = true;
        } else {
            model.mNeedShowRedDot = false;
        }
    }

    /**
     * Portrait dialog clicks are forwarded to the listener if one is set, then reported either
     * way.
     */
    private OperateMoreDialog.ItemClickListener mOnItemClickListener = new OperateMoreDialog.ItemClickListener() {
        @Override
        public void onClick(OnOperateClick.OperateType type) {
            if(mOperateClick != null){
                mOperateClick.onClick(type);
            }
            onReportClick(type);
        }
    };

    /**
     * Landscape counterpart, with identical behaviour.
     */
    private OperateMoreDialog.ItemClickListener mLandItemClickListener = new OperateMoreDialog.ItemClickListener() {
        @Override
        public void onClick(OnOperateClick.OperateType type) {
            if(mOperateClick != null){
                mOperateClick.onClick(type);
            }
            onReportClick(type);
        }
    };


    /**
     * Sends one click event for six operation types. Any other type, including MORE and the
     * definition item, sends nothing here.
     */
    public void onReportClick(OnOperateClick.OperateType type) {
        switch (type) {
            case BEAUTY:
                mAdapter.getReporter().newTask()
                        .setPage("room_page")
                        .setPageDesc("直播间")
                        .setModule("beauty")
                        .setModuleDesc("美颜")
                        .setActType("click")
                        .setActTypeDesc("美颜按钮点击一次")
                        .send();
                break;
            case FILTER:
                mAdapter.getReporter().newTask()
                        .setPage("room_page")
                        .setPageDesc("直播间")
                        .setModule("filter")
                        .setModuleDesc("滤镜")
                        .setActType("click")
                        .setActTypeDesc("滤镜tab点击一次")
                        .send();
                break;
            case MIRROR:
                mAdapter.getReporter().newTask()
                        .setPage("room_page")
                        .setPageDesc("直播间")
                        .setModule("mirror")
                        .setModuleDesc("镜像")
                        .setActType("click")
                        .setActTypeDesc("镜像按钮点击一次")
                        .send();

                break;
            case CAMERA:
                mAdapter.getReporter().newTask()
                        .setPage("room_page")
                        .setPageDesc("直播间")
                        .setModule("camera")
                        .setModuleDesc("镜头")
                        .setActType("click")
                        .setActTypeDesc("镜头翻转按钮点击一次")
                        .send();
                break;
            case ADMIN:
                mAdapter.getReporter().newTask()
                        .setPage("room_page")
                        .setPageDesc("直播间")
                        .setModule("manager")
                        .setModuleDesc("管理员")
                        .setActType("click")
                        .setActTypeDesc("管理员按钮点击一次")
                        .send();
                break;
            case ADMIN_HISTORY:
                mAdapter.getReporter().newTask()
                        .setPage("room_page")
                        .setPageDesc("直播间")
                        .setModule("manager_history")
                        .setModuleDesc("管理历史")
                        .setActType("click")
                        .setActTypeDesc("管理历史按钮点击一次")
                        .send();
                break;
            default:
                break;
        }
    }

    @Override
    public void addOperateClickListener(OnOperateClick clickListener) {
        // Replaces any earlier listener; only one is held.
        this.mOperateClick = clickListener;
    }

    @Override
    public void setOpData(OperateData opData) {
        // Read only on the next rebuild; items already built are not refreshed.
        this.mOperateData = opData;
    }

    @Override
    public void onDestroy() {
        // After this, dialogs that are still open report clicks but forward nothing.
        super.onDestroy();
        mOperateClick = null;
        mItemList.clear();
    }

    private void populatePotraitDialog(FragmentActivity activity, LiveRoomMode mode) {
        // The rebuild must come first so the grid adapter exists and holds fresh items before the
        // dialog takes it.
        this.initPotraitOperateMoreData(mode);

        OperateMoreDialog moreDialog = new OperateMoreDialog();
        // This also sets the grid's column cap to six.
        moreDialog.setIsLandscape(false);
        moreDialog.setGridAdapter(mGridAdapter);
        moreDialog.setItemClickListener(mOnItemClickListener);
        // A new dialog instance is created for each show; both orientations use the same fragment
        // tag.
        moreDialog.show(activity.getSupportFragmentManager().beginTransaction(), "operate_more_dialog");
    }

    private void populateLandscapeDialog(FragmentActivity activity, LiveRoomMode mode) {
        this.initLandscapeOperateMoreData(mode);

        OperateMoreLandDialog moreDialog = new OperateMoreLandDialog();
        moreDialog.setListAdapter(mLandscapeListAdapter);
        moreDialog.setItemClickListener(mLandItemClickListener);
        moreDialog.show(activity.getSupportFragmentManager().beginTransaction(), "operate_more_dialog");
    }

    /**
     * 显示更多操作对话框
     */
    @Override
    public void showMoreDialog(FragmentActivity activity, boolean isLandscape, LiveRoomMode mode) {
        mAdapter.getLogger().i(TAG, "showMoreDialog-isLandscape=" + isLandscape);
        // The caller decides the orientation; mode is only passed through to ItemsConfig.
        if (isLandscape == false) {
            //竖屏
            populatePotraitDialog(activity, mode);
        } else {
            //全屏
            populateLandscapeDialog(activity, mode);
        }
    }

    @Override
    public UIViewModel getViewModel() {
        return null;
    }

    @Override
    public UIView getView() {
        return null;
    }



    /**
     * @param type       操作项唯一Id
     * @param visibility 是否可见
     * @brief 设置指定项的可见性
     */
    @Override
    public void setSingleItemVisibility(OnOperateClick.OperateType type, int visibility) {
        // Only the definition item is handled; any other type is ignored.
        if (type.equals(OnOperateClick.OperateType.KEY_CHANGE_VIDEO_RATE)) {
            mAdapter.getLogger().i(TAG, "setSingleItemVisibility KEY_CHANGE_VIDEO_RATE " + visibility);
            // Showing clears the pending hide, then reinserts the saved instance at its old
            // position if it is missing and the saved index is not negative.
            if (visibility == View.VISIBLE) {
                shouldHideRateItem = false;
                if (videoRateItem == null) {
                    mAdapter.getLogger().i(TAG, "setSingleItemVisibility videoRateItem == null");
                    return;
                }
                if (!mItemList.contains(videoRateItem)) {
                    if (videoRateItemIndex >= 0) {
                        mItemList.add(videoRateItemIndex, videoRateItem);
                        if (null != mGridAdapter) {
                            mGridAdapter.notifyDataSetChanged();
                        }
                        if (null != mLandscapeListAdapter) {
                            mLandscapeListAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } else if (visibility != View.VISIBLE) {
                // Any value other than VISIBLE, such as GONE or INVISIBLE, hides the item. The
                // flag makes later rebuilds hide it too, and the current list is edited now.
                shouldHideRateItem = true;
                shouldHideRateItem();
            }
        }
    }

    /**
     * 显示评论按钮
     */
    @Override
    public void showCommentItem() {
        // The item is created only once; repeated calls do nothing. It is not added to the current
        // list and appears from the next rebuild onward, at the end.
        if (commentItem != null) {
            return;
        }
        commentItem = new ItemModel(OnOperateClick.OperateType.KEY_INPUT_COMMENT, R.drawable.ilive_operate_ic_input,
                "评论");
    }

}
