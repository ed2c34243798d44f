/*
 * Connects the cover-picking component to the cover upload service and to the prepare page's
 * shared context and event bus. onCreate gets the upload service from the user engine and builds
 * the component in the cover_slot view. When the component has stored a local file, the module
 * uploads it and passes the result back to the component. Each cover change is written to
 * LivePrepareBizContext and announced with CoverInfoChangeEvent. The component is filled in three
 * ways: from the apply-room info in onLivePrepare, from notice items in AnchorPredictEvent, and
 * from page results forwarded to it.
 */
package com.tencent.ilive.pages.liveprepare.bizmodule;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.covercomponent_interface.CoverComponent;
import com.tencent.ilive.covercomponent_interface.OnCoverChangedListener;
import com.tencent.ilive.covercomponent_interface.StoreFileTaskCallback;
import com.tencent.ilive.covercomponent_interface.model.CoverInfo;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.pages.liveprepare.LivePrepareBizContext;
import com.tencent.ilive.pages.liveprepare.events.ActivityResultEvent;
import com.tencent.ilive.pages.liveprepare.events.AnchorPredictEvent;
import com.tencent.ilive.pages.room.events.CoverInfoChangeEvent;
import com.tencent.ilivesdk.coverservice_interface.CoverServiceInterface;
import com.tencent.ilivesdk.coverservice_interface.UploadCoverCallback;
import com.tencent.ilivesdk.startliveserviceinterface.model.LiveApplyRoomInfo;
import com.tencent.ilivesdk.startliveserviceinterface.model.LiveApplyRoomNoticeItem;

import org.json.JSONObject;

/**
 * 封面模块
 */
public class CoverModule extends LivePrepareBaseModule {

    private final String TAG = "CoverModule";

    private CoverComponent mCoverComponent;
    private Context mContext;

    private CoverServiceInterface mCoverService;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        mContext = context;
        // Kept in a field because the upload callback below calls it long after onCreate returns.
        mCoverService = BizEngineMgr.getInstance().getUserEngine().getService(CoverServiceInterface.class);

        // Component
        mCoverComponent = (CoverComponent) getComponentFactory()
                .getComponent(CoverComponent.class)
                .setRootView(getRootView().findViewById(R.id.cover_slot))
                .build();

        // The component calls this after saving the chosen image locally; this starts the network
        // upload of that file.
        mCoverComponent.setStoreFileTaskCallback(new StoreFileTaskCallback() {
            @Override
            public void onSuccess(final String filePath, final String fileName) {
                // Defaults to 0 when there is no apply-room info yet, so the upload is sent with
                // room id "0"; a room id of 12345 is sent as "12345".
                long roomId = 0L;
                if (startLiveService.getLiveApplyRoomInfo() != null) {
                    roomId = startLiveService.getLiveApplyRoomInfo().roomId;
                }
                // Both outcomes go back to the component: failure marks the cover failed and
                // writes an immediate online log, and success hands over the server's JSON reply.
                mCoverService.UploadCover(filePath, String.valueOf(roomId), fileName, new UploadCoverCallback() {
                    @Override
                    public void onFailed() {
                        mCoverComponent.setCoverFailed();
                        LiveLogger.onlineLogImmediately().i(
                                "上传开播封面失败",
                                TAG,
                                "Upload cover fail");
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        mCoverComponent.setCoverSuccess(jsonObject);
                    }
                });
            }
        });
        // The CoverInfoChangeEvent carries no data, so listeners must read the cover from the
        // shared LivePrepareBizContext set on the next line.
        mCoverComponent.setOnCoverChangedListener(new OnCoverChangedListener() {
            @Override
            public void OnCoverChanged(CoverInfo coverInfo) {
                ((LivePrepareBizContext) getBizLogicContext()).coverInfo = coverInfo;
                getEvent().post(new CoverInfoChangeEvent());
            }
        });
    }

    @Override
    public void onInflateComponent() {
        super.onInflateComponent();

        // 页面返回结果转交给封面组件
        getEvent().observe(ActivityResultEvent.class, new Observer<ActivityResultEvent>() {
            @Override
            public void onChanged(@Nullable ActivityResultEvent activityResultEvent) {
                // Passes the request code, result code and returned intent to the component, so it
                // can handle results from pages it opened.
                mCoverComponent.onActivityResult(activityResultEvent.requestCode, activityResultEvent.resultCode, activityResultEvent.data);
            }
        });

        getEvent().observe(AnchorPredictEvent.class, new Observer<AnchorPredictEvent>() {
            @Override
            public void onChanged(@Nullable AnchorPredictEvent anchorPredictEvent) {
                // The event is ignored unless the component, the event and its notice item all
                // exist.
                if (mCoverComponent != null && anchorPredictEvent != null && anchorPredictEvent.getNoticeItem() != null) {
                    setRoomCoverInfo(anchorPredictEvent.getNoticeItem());
                }
            }
        });
    }

    @Override
    public void onLivePrepare() {
        super.onLivePrepare();

        // 设置房间封面信息
        if (startLiveService != null && startLiveService.getLiveApplyRoomInfo() != null) {
            LiveApplyRoomInfo roomInfo = startLiveService.getLiveApplyRoomInfo();
            // 设置封面信息
            CoverInfo coverInfo = new CoverInfo();
            // A cover taken from the apply-room info is marked not editable, and only the three
            // logo URLs are copied, without their times.
            coverInfo.edit = false;
            coverInfo.roomLogo = roomInfo.roomLogo;
            coverInfo.roomLogo_3_4 = roomInfo.roomLogo34;
            coverInfo.roomLogo_16_9 = roomInfo.roomLogo169;
            mCoverComponent.setCoverInfo(coverInfo);
        }
    }

    /**
     * 设置房间封面信息
     */
    private void setRoomCoverInfo(LiveApplyRoomNoticeItem item) {
        // Builds an editable cover from a notice item, copying each ratio's logo together with its
        // time; the 1:1 logo (roomLogo11) goes into the plain roomLogo field.
        CoverInfo info = new CoverInfo();
        info.edit = true;
        info.roomLogo = item.roomLogo11;
        info.roomLogoTime = item.roomLogo11Time;
        info.roomLogo_3_4 = item.roomLogo34;
        info.roomLogo_3_4_Time = item.roomLogo34Time;
        info.roomLogo_16_9 = item.roomLogo169;
        info.roomLogo_16_9_Time = item.roomLogo169Time;
        mCoverComponent.setCoverInfo(info);
    }

}
