/*
 * Builds the room's "more operations" panel and turns each click on it into a room event or a
 * direct action. It also keeps the panel in step with screen-recording, link-mic and
 * accompany-watch events. onCreate builds the component from the operate_more_slot view.
 * onEnterRoom then registers the click listener and the three observers, so those need onCreate to
 * have run first. One OperateData instance is shared by the "more" click and the recording
 * observer and is pushed to the component through setOpData. The "is_first" flag in the
 * "live_record_screen" preferences drives the recording red dot until the recording item is
 * clicked.
 */
package com.tencent.ilive.pages.room.bizmodule;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.falco.utils.SPUtil;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.operatemorecomponent.OnOperateClick;
import com.tencent.ilive.operatemorecomponent.OperateData;
import com.tencent.ilive.operatemorecomponent.OperateMoreComponent;
import com.tencent.ilive.pages.room.events.AccompanyWatchEvent;
import com.tencent.ilive.pages.room.events.AnchorClickVideoRateEvent;
import com.tencent.ilive.pages.room.events.CameraMirrorEvent;
import com.tencent.ilive.pages.room.events.FaceFilterPanelShowEvent;
import com.tencent.ilive.pages.room.events.InputModeEvent;
import com.tencent.ilive.pages.room.events.LinkMicStateEvent;
import com.tencent.ilive.pages.room.events.RecordScreenEvent;
import com.tencent.ilive.pages.room.events.ShowRoomAdminListEvent;
import com.tencent.ilive.pages.room.events.ShowStickerEvent;
import com.tencent.ilive.pages.room.events.ShowSupervisionHistoryEvent;
import com.tencent.ilive.pages.room.events.SwitchCameraEvent;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceInterface;
import com.tencent.ilivesdk.webcomponent.StartWebViewHelper;
import com.tencent.ilivesdk.webcomponent.activity.TransparentTitleWebActivity;

public class OperateMoreModule extends RoomBizModule {

    private static final String TAG = "OperateMoreModule";

    /**
     * Assigned only in onCreate, and every other method uses it without a null check, so they must
     * run after onCreate.
     */
    private OperateMoreComponent mComponent;
    /**
     * Flags set here persist across calls. For example, isRecordingScreen set by the recording
     * observer is still true when handleMore later pushes the same object for the dialog.
     */
    private OperateData mOperateData = new OperateData();

    /**
     * Milliseconds of the last camera-switch post, used for the 800 ms debounce. Starting at 0
     * lets the first click always pass.
     */
    public long lastClickTime = 0;

    /**
     * Type 1 hides the video-rate item and type 2 shows it again. Any other type leaves it
     * unchanged.
     */
    private void listenAccompanyState() {
        getEvent().observe(AccompanyWatchEvent.class, new Observer<AccompanyWatchEvent>() {
            @Override
            public void onChanged(@Nullable AccompanyWatchEvent event) {
                if (event.type == 1){
                    mComponent.setSingleItemVisibility(OnOperateClick.OperateType.KEY_CHANGE_VIDEO_RATE,View.GONE);
                } else if (event.type == 2){
                    mComponent.setSingleItemVisibility(OnOperateClick.OperateType.KEY_CHANGE_VIDEO_RATE,View.VISIBLE);
                }
            }
        });
    }

    /**
     * Only state 1 hides the video-rate item and every other state shows it. Because this and the
     * accompany observer write the same item, whichever event arrives last decides its visibility.
     */
    private void listenLinkMicState(){
        getEvent().observe(LinkMicStateEvent.class, new Observer<LinkMicStateEvent>() {
            @Override
            public void onChanged(@Nullable LinkMicStateEvent event) {
                if (event.linkMicState == 1){
                    mComponent.setSingleItemVisibility(OnOperateClick.OperateType.KEY_CHANGE_VIDEO_RATE,View.GONE);
                }else{
                    mComponent.setSingleItemVisibility(OnOperateClick.OperateType.KEY_CHANGE_VIDEO_RATE,View.VISIBLE);

                }
            }
        });
    }

    /**
     * Reports one click on the admin button. room_type comes from the current live info and
     * room_mode is fixed at 0.
     */
    private void reportAdminClicked(){
        getRoomEngine().getService(DataReportInterface.class)
                .newTask()
                .setPage("room_page")
                .setPageDesc("直播间")
                .setModule("manager")
                .setModuleDesc("管理员")
                .setActType("click")
                .setActTypeDesc("管理员按钮点击一次")
                .addKeyValue("room_type", roomBizContext.mLiveInfo.roomInfo.roomType)
                .addKeyValue("room_mode", 0)
                .send();
    }

    /**
     * Keeps any query the link already has and appends both ids as encoded parameters. For
     * example, roomId 123 with programId "p" adds programID=p&roomID=123 after the existing
     * parameters.
     */
    public String buildUrl(String dataPanel, String programId, long roomId) {
        Uri.Builder builder = Uri.parse(dataPanel).buildUpon();
        builder.appendQueryParameter("programID", programId);
        builder.appendQueryParameter("roomID",String.valueOf(roomId));
        return builder.toString();
    }

    /**
     * The red-dot flag mirrors isFirst, and the data is pushed before the dialog opens so the
     * dialog shows the current recording state too.
     */
    public void handleMore(boolean isFirst) {
        if (isFirst) {
            mOperateData.needShowRecordingRedDot = true;
        } else {
            mOperateData.needShowRecordingRedDot = false;
        }
        mComponent.setOpData(mOperateData);
        mComponent.showMoreDialog((FragmentActivity) context, landscape, getStreamType());

    }
    /**
     * The comment item is shown only when the host exposes SDK info and reports accompany-watch
     * support. Otherwise the component's own default stands.
     */
    public void mayNeedShowComment(){
        HostProxyInterface service = getRoomEngine().getService(HostProxyInterface.class);
        //判断宿主是否支持直播伴看
        if (service.getSdkInfoInterface() != null) {
            if (service.getSdkInfoInterface().supportAccompanyWatch()) {
                mComponent.showCommentItem();
            }
        }
    }


    /**
     * Each event re-reads the preference to refresh the red-dot flag. Event 2 with isStartRecord
     * marks recording on, event 3 with isStopRecord marks it off, and event 4 marks it off
     * unconditionally.
     */
    public void observeRecordScreenEvent() {
        getEvent().observe(RecordScreenEvent.class, new Observer<RecordScreenEvent>() {
            @Override
            public void onChanged(@Nullable RecordScreenEvent recordScreenEvent) {
                boolean isFirst = SPUtil.get(context, "live_record_screen").
                        getBoolean("is_first", true);
                if (isFirst) {
                    mOperateData.needShowRecordingRedDot = true;
                } else {
                    mOperateData.needShowRecordingRedDot = false;
                }
                // Other event names, and events 2 or 3 without their flag, only change the red-dot
                // flag in the shared data. Nothing is pushed to the component until the next
                // setOpData.
                switch (recordScreenEvent.mEventName) {
                    case 2:
                        if (recordScreenEvent.isStartRecord) {
                            mOperateData.isRecordingScreen = true;
                            mComponent.setOpData(mOperateData);
                        }
                        break;
                    case 3:
                        if (recordScreenEvent.isStopRecord) {
                            mOperateData.isRecordingScreen = false;
                            mComponent.setOpData(mOperateData);
                        }
                        break;
                    case 4:
                        mOperateData.isRecordingScreen = false;
                        mComponent.setOpData(mOperateData);
                        break;
                }
            }
        });
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // The component is rooted in the operate_more_slot view, which must exist in the room's
        // root layout.
        mComponent = (OperateMoreComponent) getComponentFactory().getComponent(OperateMoreComponent.class)
                .setRootView(getRootView().findViewById(R.id.operate_more_slot))
                .build();
        mayNeedShowComment();
    }

    @Override
    public void onEnterRoom(boolean success) {
        super.onEnterRoom(success);

        mComponent.addOperateClickListener(new OnOperateClick() {
            @Override
            public void onClick(OperateType type) {
                if (type != null) {
                    LiveLogger.onlineLog().d("直播页面点击更多", "OperateMoreModule", "operate more, type: " + type.name());
                }
                // Read once before the switch, so MORE and RECORD_SCREEN both see the value from
                // before this click.
                boolean isFirst = SPUtil.get(context, "live_record_screen").
                        getBoolean("is_first", true);
                switch (type) {
                    case MORE:
                        handleMore(isFirst);
                        break;
                    case BEAUTY:
                        // Beauty, filter and magic post the same panel event and differ only in
                        // the argument 1, 2 or 3.
                        getEvent().post(new FaceFilterPanelShowEvent(1));
                        break;
                    case FILTER:
                        getEvent().post(new FaceFilterPanelShowEvent(2));
                        break;
                    case MAGIC:
                        getEvent().post(new FaceFilterPanelShowEvent(3));
                        break;
                    case CAMERA:
                        // Debounce example: with lastClickTime 10 000, a click at 10 500 gives
                        // 500, which is not over 800, so it is ignored. A click at 10 900 gives
                        // 900, so it posts and restamps the time.
                        if (System.currentTimeMillis() - lastClickTime > 800) { //防抖
                            getEvent().post(new SwitchCameraEvent());
                            lastClickTime = System.currentTimeMillis();
                        }
                        break;
                    case MIRROR:
                        getEvent().post(new CameraMirrorEvent());
                        break;
                    case ADMIN:
                        reportAdminClicked();
                        getEvent().post(new ShowRoomAdminListEvent());
                        break;
                    case ADMIN_HISTORY:
                        getEvent().post(new ShowSupervisionHistoryEvent());
                        break;
                    case RECORD_SCREEN: {
                        // Clears the flag on the first recording click only, and commit writes it
                        // synchronously. From then on the recording observer and later "more"
                        // clicks read false and hide the red dot.
                        if (isFirst) {
                            SPUtil.get(context, "live_record_screen")
                                    .putBoolean("is_first", false).commit();
                        }
                        RecordScreenEvent event = new RecordScreenEvent(5);
                        getEvent().post(event);
                    }
                        break;
                    case KEY_CHANGE_VIDEO_RATE:
                        AnchorClickVideoRateEvent anchorClickVideoRateEvent = new AnchorClickVideoRateEvent();
                        getEvent().post(anchorClickVideoRateEvent);
                        break;
                    case KEY_DATA_PANEL:
                        toLiveDataPanelClick();
                        break;
                    case KEY_INPUT_COMMENT:
                        getEvent().post(new InputModeEvent());
                        break;
                    case STICKER:
                        getEvent().post(new ShowStickerEvent());
                        break;
                    default:
                        break;
                }
            }
        });

        // All three observers are registered each time onEnterRoom runs, after the click listener.
        observeRecordScreenEvent();

        listenLinkMicState();
        listenAccompanyState();
    }



    /**
     * Opens the data panel in an inner web view using data_panel_url from the live config. An
     * empty or missing value falls back to "" and nothing opens.
     */
    public void toLiveDataPanelClick(){
        String dataPanelLink = BizEngineMgr.getInstance().getLiveEngine()
                .getService(LiveConfigServiceInterface.class).getString("data_panel_url", "");
        if (!TextUtils.isEmpty(dataPanelLink)){
            Intent intent = new Intent(context, TransparentTitleWebActivity.class);
            long roomId = getRoomBizContext().getRoomInfo().roomId;
            String programId = getRoomBizContext().getRoomInfo().programId;
            intent.putExtra("hide_title_left", true);
            intent.putExtra("needskey", true);
            // The room's id and program id are appended to the configured link as query
            // parameters.
            intent.putExtra("url", buildUrl(dataPanelLink, programId, roomId));
            StartWebViewHelper.startInnerWebView(context, intent);
        }
    }

}
