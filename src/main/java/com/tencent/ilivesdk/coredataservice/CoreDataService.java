/*
 * Fetches real-time live metrics for a room and passes them to registered listeners. Data arrives
 * two ways: getCoreData sends one tRPC request built from the adapter's room id and program id,
 * and onCreate registers a push handler for CMD_ID_LIVE_INFO. Both paths parse an IliveInfo, turn
 * its metric items into CoreDataServiceItem objects and hand the same list to every listener.
 * setAdapter must run before onCreate and before getCoreData, since both use mAdapter at once.
 */
package com.tencent.ilivesdk.coredataservice;

import android.content.Context;
import android.text.TextUtils;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.falco.base.libapi.channel.PushCallback;
import com.tencent.falco.base.libapi.channel.helper.MsgExtInfo;
import com.tencent.ilivesdk.coredataserviceinterface.CoreDataServiceAdapter;
import com.tencent.ilivesdk.coredataserviceinterface.CoreDataServiceInterface;
import com.tencent.ilivesdk.coredataserviceinterface.CoreDataServiceItem;
import com.tencent.ilivesdk.coredataserviceinterface.OnGetCoreDataListener;
import com.tencent.trpcprotocol.ilive.iliveMetricsSvr.iliveMetricsSvr.DataItem;
import com.tencent.trpcprotocol.ilive.iliveMetricsSvr.iliveMetricsSvr.GetRealTimeMetricsReq;
import com.tencent.trpcprotocol.ilive.iliveMetricsSvr.iliveMetricsSvr.GetRealTimeMetricsRsp;
import com.tencent.trpcprotocol.ilive.iliveMetricsSvr.iliveMetricsSvr.IliveInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 核心数据上报返回
 */
public class CoreDataService implements CoreDataServiceInterface {

    private static final String TAG = "CoreDataService";
    private static final String CMD_REAL_TIME_METRICS = "ilive-ilive_metrics_svr-ilive_metrics_svr-GetRealTimeMetrics";
    /**
     * Push command id given to the push receiver in initPushCoreDataListener; the payload of such
     * a push is parsed as an IliveInfo.
     */
    private static final int CMD_ID_LIVE_INFO = 0xD5;

    private CoreDataServiceAdapter mAdapter;
    /**
     * Copy-on-write lets the loops iterate over a snapshot, so a listener can remove itself inside
     * onGetCoreDataList without causing a ConcurrentModificationException.
     */
    private List<OnGetCoreDataListener> mOnGetCoreDataListenerList = new CopyOnWriteArrayList<>();

    /**
     * 设置CoreData业务的适配器
     */
    @Override
    public void setAdapter(CoreDataServiceAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * 此实现无需清除事件输出
     */
    @Override
    public void clearEventOutput() {
    }

    /**
     * 添加获取核心数据回调
     * @return 已存在或为null时返回false
     */
    @Override
    public boolean addOnGetCoreDataListener(OnGetCoreDataListener onGetCoreDataListener) {
        // Returns false for null or for the same instance added again. The check uses ==, so two
        // distinct listener objects that are equal by equals are both added.
        boolean ret = true;

        if (onGetCoreDataListener != null) {
            for (OnGetCoreDataListener listener : mOnGetCoreDataListenerList) {
                if (onGetCoreDataListener == listener) {
                    ret = false;
                    break;
                }
            }
            if (ret) {
                mOnGetCoreDataListenerList.add(onGetCoreDataListener);
            }
        } else {
            ret = false;
        }
        return ret;
    }

    /**
     * 移除获取核心数据回调
     * @return 是否移除成功
     */
    @Override
    public boolean removeOnGetCoreDataListener(OnGetCoreDataListener onGetCoreDataListener) {
        boolean ret = false;
        if (onGetCoreDataListener != null && mOnGetCoreDataListenerList != null) {
            for (OnGetCoreDataListener listener : mOnGetCoreDataListenerList) {
                if (onGetCoreDataListener == listener) {
                    ret = true;
                    // Removing during the for-each is allowed because the iterator reads a
                    // snapshot. The break stops after the first match, and add never stores the
                    // same instance twice.
                    mOnGetCoreDataListenerList.remove(listener);
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * 获取核心数据
     */
    @Override
    public void getCoreData() {
        // The adapter's program id is sent as the program field of the request; a null mAdapter
        // fails here.
        getCoreDataFirst(mAdapter.getRoomId(), mAdapter.getProgramId());
    }

    /**
     * Service销毁
     */
    @Override
    public void onDestroy() {
        if(mOnGetCoreDataListenerList != null){
            mOnGetCoreDataListenerList.clear();
        }
    }

    /**
     * Service创建
     */
    @Override
    public void onCreate(Context context) {
        // The list is replaced with an empty one, so listeners added before onCreate are dropped;
        // register listeners after onCreate.
        mOnGetCoreDataListenerList = new CopyOnWriteArrayList<>();
        initPushCoreDataListener();
    }

    private void getCoreDataFirst(long roomId, String chatId) {
        mAdapter.getLogger().i(TAG, "getCoreDataFirst roomId = " + roomId + " programId = " + chatId);
        GetRealTimeMetricsReq.Builder getRealTimeMetricsReq = GetRealTimeMetricsReq.newBuilder().setRoomID(roomId);
        // An empty or null chatId leaves the program field unset, so the request carries only the
        // room id; otherwise the id is sent as UTF-8 bytes.
        if (!TextUtils.isEmpty(chatId)) {
            getRealTimeMetricsReq.setProgramID(ByteString.copyFrom(chatId, StandardCharsets.UTF_8));
        }

        mAdapter.getChannel().sendWithTRpc(CMD_REAL_TIME_METRICS, getRealTimeMetricsReq.build().toByteArray(), new ChannelCallback() {
            @Override
            public void onRecv(byte[] data) {

                GetRealTimeMetricsRsp getRealTimeMetricsRsp;
                try {
                    getRealTimeMetricsRsp = GetRealTimeMetricsRsp.parseFrom(data);
                    IliveInfo iliveInfo = getRealTimeMetricsRsp.getMetrics();
                    onGetLiveInfo(iliveInfo);
                } catch (Throwable e) {
                    e.printStackTrace();
                    mAdapter.getLogger().e(TAG, "parse GetRealTimeMetricsRsp error: " + e.getMessage());
                }
            }

            @Override
            public void onError(boolean isTimeout, int code, String msg) {
                mAdapter.getLogger().e(TAG, "getCoreDataFirst isTimeout = " + isTimeout + " code = " + code + " msg = " + msg);
            }
        });
    }

    private void initPushCoreDataListener() {
        mAdapter.getPushReceiver().init(CMD_ID_LIVE_INFO, new PushCallback() {
            @Override
            public void onRecv(int cmd, byte[] bytes, MsgExtInfo msgExtInfo) {
                IliveInfo iliveInfo;
                try {
                    iliveInfo = IliveInfo.parseFrom(bytes);
                    onGetLiveInfo(iliveInfo);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    mAdapter.getLogger().e(TAG, "onRecv 0xD5 err");
                }
            }

        });
    }


    private void onGetLiveInfo(IliveInfo iliveInfo) {
        ArrayList<CoreDataServiceItem> dataList = transToCoreDataList(iliveInfo);
        // A response with no metric items reaches no listener.
        if (dataList == null || dataList.size() == 0) {
            mAdapter.getLogger().i(TAG, "onGetLiveInfo dataList == null || dataList.size() == 0");
            return;
        }
        // Every listener receives the same list instance, so a listener that changes the list
        // changes what the later listeners see.
        for (OnGetCoreDataListener onGetCoreDataListener : mOnGetCoreDataListenerList) {
            if (onGetCoreDataListener != null) {
                onGetCoreDataListener.onGetCoreDataList(dataList);
            }
        }
    }

    private ArrayList<CoreDataServiceItem> transToCoreDataList(IliveInfo iliveInfo) {
        ArrayList<CoreDataServiceItem> list = new ArrayList<>();
        List<DataItem> dataItemList = iliveInfo.getMetricsDataList();
        for (DataItem dataItem : dataItemList) {
            CoreDataServiceItem item = new CoreDataServiceItem();
            // getTypeValue returns the raw protobuf enum number, so types this client does not
            // know still pass through as ints.
            item.itemType = dataItem.getTypeValue();
            item.itemName = dataItem.getName();
            item.itemValue = dataItem.getValue();
            item.isShow = dataItem.getIsShow();
            mAdapter.getLogger().i(TAG, "get Item " + item.toString());
            list.add(item);
        }
        return list;
    }
}
