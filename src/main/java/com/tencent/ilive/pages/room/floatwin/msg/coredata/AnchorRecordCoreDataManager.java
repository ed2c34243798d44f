/*
 * Collects two live-room figures for a floating window, an online count and a total like count,
 * and hands them to one caller listener as display strings. The constructor takes a core-data
 * service and a like service from the current room engine when one exists. reqData stores the
 * caller's listener, registers this object with the core-data service, asks it for data, and
 * registers an inner like-count listener at most once. Both service callbacks update the shared
 * fields and report both values together. stopReqData unregisters from the core-data service and
 * drops the caller's listener.
 */
package com.tencent.ilive.pages.room.floatwin.msg.coredata;

import com.tencent.falco.utils.StringUtil;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilivesdk.coredataserviceinterface.CoreDataServiceInterface;
import com.tencent.ilivesdk.coredataserviceinterface.CoreDataServiceItem;
import com.tencent.ilivesdk.floatheartservice_interface.FloatHeartServiceInterface;
import com.tencent.ilivesdk.floatheartservice_interface.model.FloatHeartMessage;

import java.util.ArrayList;

/**
 * Description: 录屏悬浮窗核心数据（在线人数、总点赞数）获取
 */
public class AnchorRecordCoreDataManager implements com.tencent.ilivesdk.coredataserviceinterface.OnGetCoreDataListener {

    /**
     * 核心数据：在线人数
     */
    private String curUVNum = "";
    /**
     * 核心数据：总点赞数
     */
    private long curTotalRoomLike = 0L;

    /**
     * Set by reqData and cleared by stopReqData; both callbacks read it when they fire, so they
     * report to whichever listener is current at that moment.
     */
    private OnGetCoreDataListener onGetCoreDataListener;

    private CoreDataServiceInterface coreDataServiceInterface;
    private FloatHeartServiceInterface roomLikeServiceInterface;
    private FloatHeartServiceInterface.OnReceiveFloatHeartListener roomLikeListener;

    /**
     * When there is no user engine or no current room, both services stay null, and reqData then
     * neither requests data nor registers anything.
     */
    public AnchorRecordCoreDataManager() {
        if (BizEngineMgr.getInstance().getUserEngine() != null
                && BizEngineMgr.getInstance().getUserEngine().getCurrentRoomEngine() != null) {
            coreDataServiceInterface = BizEngineMgr.getInstance().getUserEngine().getCurrentRoomEngine().getService(CoreDataServiceInterface.class);
            roomLikeServiceInterface = BizEngineMgr.getInstance().getUserEngine().getCurrentRoomEngine().getService(FloatHeartServiceInterface.class);
        }
    }

    @Override
    public void onGetCoreDataList(ArrayList<CoreDataServiceItem> coreDataServiceItems) {
        // Items of other types are skipped, so a list with no matching item reports the previous
        // values (an empty string and 0 at first).
        for (CoreDataServiceItem item : coreDataServiceItems) {
            // 类型2：在线人数
            if (item.itemType == 2) {
                // The online count replaces the old value on every update, whereas the like total
                // below is only allowed to rise.
                curUVNum = StringUtil.tenTh2wan(item.itemValue);
            }
            // 类型4：总点赞数
            if (item.itemType == 4) {
                long t = item.itemValue;
                // Both this callback and the like service feed the same total, and only the larger
                // value is kept: a total of 1200 from here followed by 1150 from the like service
                // still shows 1200.
                if (t > curTotalRoomLike) {
                    curTotalRoomLike = t;
                }
            }
        }
        if (onGetCoreDataListener != null) {
            // This reports on every list received, even when no item in it changed a value.
            onGetCoreDataListener.onGetCoreData(curUVNum, StringUtil.tenTh2wan(curTotalRoomLike));
        }
    }

    public void reqData(OnGetCoreDataListener l) {
        onGetCoreDataListener = l;
        if (coreDataServiceInterface != null) {
            coreDataServiceInterface.addOnGetCoreDataListener(this);
            coreDataServiceInterface.getCoreData();
        }
        // The null check on roomLikeListener means repeated reqData calls register the like
        // listener only once; stopReqData does not remove it.
        if (roomLikeServiceInterface != null && roomLikeListener == null) {
            roomLikeListener = new FloatHeartServiceInterface.OnReceiveFloatHeartListener() {
                @Override
                public void onFloatHeartReceive(ArrayList<FloatHeartMessage> floatHeartMessages) {

                }

                @Override
                public void onGetRoomLikeTotalCount(long count) {
                    if (count > curTotalRoomLike) {
                        curTotalRoomLike = count;
                    }
                    // This callback reports to the listener of the latest reqData call, and to
                    // none after stopReqData.
                    if (onGetCoreDataListener != null) {
                        onGetCoreDataListener.onGetCoreData(curUVNum, StringUtil.tenTh2wan(curTotalRoomLike));
                    }
                }

                @Override
                public void onReceiveRoomLikePush(String s, int i) {

                }
            };
            roomLikeServiceInterface.addOnReceiveFloatHeartListener(roomLikeListener);
        }
    }

    public void stopReqData() {
        if (coreDataServiceInterface != null) {
            coreDataServiceInterface.removeOnGetCoreDataListener(this);
        }
        onGetCoreDataListener = null;
    }

    public interface OnGetCoreDataListener {
        void onGetCoreData(String uvNum, String totalRoomLike);
    }

}
