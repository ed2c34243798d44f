/*
 * Handles floating hearts in a live room. It keeps a type-to-image-URL map, sends the user's
 * clicked hearts to the server, and turns the server's heart broadcasts into per-type counts for
 * registered listeners. init stores the adapter and subscribes to the push channel, so it must run
 * before sendFloatHeart or onDestroy, and fetchFloatHeartInfo must run before
 * getFloatHeartURLByType returns anything. The send and push paths share sentHeartCount: each
 * acknowledged send raises it, and the push handler spends it by dropping incoming entries. Access
 * to the listener list is synchronized on the class object, which is shared by all instances.
 */
package com.tencent.ilivesdk.floatheartservice;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.falco.base.libapi.channel.PushCallback;
import com.tencent.falco.base.libapi.channel.helper.MsgExtInfo;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.ilivesdk.floatheartservice_interface.FloatHeartServiceAdapter;
import com.tencent.ilivesdk.floatheartservice_interface.FloatHeartServiceInterface;
import com.tencent.ilivesdk.floatheartservice_interface.model.FloatHeartMessage;
import com.tencent.ilivesdk.giftservice.util.InBuffer;
import com.tencent.trpcprotocol.ilive.sendFreeLove.sendFreeLove.nano.BroadcastFreeLove;
import com.tencent.trpcprotocol.ilive.sendFreeLove.sendFreeLove.nano.FreeLove;
import com.tencent.trpcprotocol.ilive.sendFreeLove.sendFreeLove.nano.SendFreeLoveReq;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FloatHeartService implements FloatHeartServiceInterface {

    private static final String TAG = "FloatHeartService";

    /**
     * Set by init; the push handler, the fetch path and the send path all read it.
     */
    private FloatHeartServiceAdapter sFloatHeartServiceAdapter;

    /**
     * Guarded by the class lock in add, remove and push dispatch; listeners are called in
     * insertion order, and a listener added twice is called twice.
     */
    private ArrayList<OnReceiveFloatHeartListener> receiveFloatHeartListeners =
            new ArrayList();
    private PushReceiver mPushReceiver;

    /**
     * Sum of loveNum values in the most recent send; it is only logged.
     */
    private int prepareSendCount = 0;
    /**
     * Number of incoming FreeLove entries still to drop; it is raised in the send reply and
     * lowered in the push handler.
     */
    private int sentHeartCount = 0;

    /**
     * Stays null until fetchFloatHeartInfo first runs; entries are added or replaced but never
     * removed, so types from an earlier fetch persist.
     */
    private Map<Integer, String> mapHeartTypeURL;

    /**
     * Fallback used when the adapter gives no config: fixed URLs for types 1 to 8, replacing any
     * entries with those keys.
     */
    private void fetchDefaultFloatHeartInfo() {
        mapHeartTypeURL.put(1,
                "https://now8.gtimg.com/huayang/resource/now/new_gift/1530087414_18.png?timastamp=0");
        mapHeartTypeURL.put(2,
                "https://now8.gtimg.com/huayang/resource/now/new_gift/1530087483_21.png?timastamp=0");
        mapHeartTypeURL.put(3,
                "https://now8.gtimg.com/huayang/resource/now/new_gift/1530087558_24.png?timastamp=0");
        mapHeartTypeURL.put(4,
                "https://now8.gtimg.com/huayang/resource/now/new_gift/1530087605_27.png?timastamp=0");
        mapHeartTypeURL.put(5,
                "https://now8.gtimg.com/huayang/resource/now/new_gift/1530087662_30.png?timastamp=0");
        mapHeartTypeURL.put(6,
                "https://now8.gtimg.com/huayang/resource/now/new_gift/1530087802_33.png?timastamp=0");
        mapHeartTypeURL.put(7,
                "https://now8.gtimg.com/huayang/resource/now/new_gift/1530087851_36.png?timastamp=0");
        mapHeartTypeURL.put(8,
                "https://now8.gtimg.com/huayang/resource/now/new_gift/1530087901_39.png?timastamp=0");
    }

    @Override
    public void addOnReceiveFloatHeartListener(OnReceiveFloatHeartListener listener) {
        synchronized (FloatHeartService.class) {
            receiveFloatHeartListeners.add(listener);
        }
    }

    @Override
    public String getFloatHeartURLByType(int type) {
        // Null both before any fetch and when the fetch added nothing; otherwise null only for a
        // type not in the map.
        if (mapHeartTypeURL == null || mapHeartTypeURL.size() <= 0) {
            return null;
        }
        return mapHeartTypeURL.get(type);
    }

    /**
     * Reports the map's types to the callback synchronously; on a JSON error it reports null
     * instead, and entries put before the error stay in the map.
     */
    @Override
    public void fetchFloatHeartInfo(final FetchFloatHeartInfoCallback fetchFloatHeartInfoCallback) {
        try {
            ArrayList<Integer> aryHeartType = new ArrayList<>();
            if (mapHeartTypeURL == null) {
                mapHeartTypeURL = new HashMap<>();
            }
            JSONObject floatHeartURLConfig = sFloatHeartServiceAdapter.getFloatHeartURLConfig();
            if (floatHeartURLConfig == null) {
                fetchDefaultFloatHeartInfo();
            } else {
                // keyPrefix is a format string taking the URL part and then the timestamp, e.g.
                // keyPrefix "img/%s?t=%d" with eachURL "a.png" and eachTimeStamp 7 gives
                // "img/a.png?t=7". A missing key throws JSONException, which is handled below.
                String keyPrefix = floatHeartURLConfig.getString("keyPrefix");

                JSONArray keySuffixArray = floatHeartURLConfig.getJSONArray("keySuffixArray");
                if (keySuffixArray != null && keySuffixArray.length() > 0) {
                    for (int i = 0; i < keySuffixArray.length(); i++) {
                        JSONObject jsonObject = keySuffixArray.getJSONObject(i);
                        int eachType = jsonObject.getInt("eachType");
                        String eachURL = jsonObject.getString("eachURL");
                        int eachTimeStamp = jsonObject.getInt("eachTimeStamp");
                        String specUrl = String.format(keyPrefix, eachURL, eachTimeStamp);
                        mapHeartTypeURL.put(eachType, specUrl);
                    }
                }
            }

            // HashMap key order is unspecified, so callers cannot rely on the order of the
            // reported types.
            Set<Integer> keys = mapHeartTypeURL.keySet();
            ArrayList<Integer> aryHeartTypes = new ArrayList<>(keys);
            if (fetchFloatHeartInfoCallback != null) {
                fetchFloatHeartInfoCallback.onFloatHeartInfoFetched(aryHeartTypes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (fetchFloatHeartInfoCallback != null) {
                fetchFloatHeartInfoCallback.onFloatHeartInfoFetched(null);
            }
        }
    }

    @Override
    public void init(FloatHeartServiceAdapter serviceAdapter) {
        this.sFloatHeartServiceAdapter = serviceAdapter;
        // Subscribes right away, so hearts may reach listeners as soon as init returns.
        listenPush();
    }

    @Override
    public void onCreate(Context context) {

    }

    @Override
    public void onDestroy() {
        // Drops all listeners and unsubscribes; mPushReceiver is only set by init.
        receiveFloatHeartListeners.clear();
        mPushReceiver.unInit();
    }

    @Override
    public void clearEventOutput() {
        // Removes listeners but leaves the push subscription active, so pushes are still parsed
        // and still consume sentHeartCount.
        receiveFloatHeartListeners.clear();
    }

    /**
     * 监听点赞push
     */
    private void listenPush() {
        // Registers for pushes with command id 48; the callback below runs once per such push.
        mPushReceiver = sFloatHeartServiceAdapter.createPushReceiver().init(
                48,
                new PushCallback() {
                    @Override
                    public void onRecv(int cmdId, byte[] samllIds, MsgExtInfo msgExt) {
                        if (samllIds == null) {
                            return;
                        }
                        try {
                            // Outer frame: an int that must equal 3012, a skipped int, then a
                            // short length and that many bytes. A negative length stops the
                            // handler before any array is allocated.
                            InBuffer inBuffer = new InBuffer(samllIds);
                            int dwAppId = (int)inBuffer.readInt();
                            Log.d(TAG, "收到礼物消息，dwAppId=" + dwAppId);
                            if (dwAppId != 3012) {
                                return;
                            }

                            inBuffer.readInt();
                            int bufLen = inBuffer.readShort();
                            if (bufLen < 0) {
                                Log.e(TAG, "invalid push buffer length=" + bufLen);
                                return;
                            }
                            byte[] buf = new byte[bufLen];
                            inBuffer.readBuffer(buf);

                            // Inner frame: one skipped byte, then a short length and that many
                            // bytes holding the BroadcastFreeLove protobuf.
                            InBuffer data = new InBuffer(buf);
                            data.readByte();

                            int buf2Len = data.readShort();
                            if (buf2Len < 0) {
                                Log.e(TAG, "invalid push body length=" + buf2Len);
                                return;
                            }
                            byte[] buf2 = new byte[buf2Len];
                            data.readBuffer(buf2);

                            // A protobuf parse failure is an IOException and is caught below, so
                            // listeners get nothing for that push.
                            BroadcastFreeLove
                                    broadcastFreeLove = BroadcastFreeLove.parseFrom(buf2);

                            sFloatHeartServiceAdapter.getLogger().i(TAG,
                                    "listenPush get push total = " + broadcastFreeLove.totalFreeLoveNum);
                            //将每种类型爱心的数量已经最终类型一并传出去
                            SparseArray<Integer> heartCount = new SparseArray();
                            // Example: entries (1,2), (1,3), (2,1) with sentHeartCount 1 drop the
                            // first entry, leaving sentHeartCount at 0 and counts {1:3, 2:1}.
                            for (FreeLove freeLove : broadcastFreeLove.freeLoves) {
                                Log.d(TAG, "receive heart, type=" + freeLove.loveType + ";num=" + freeLove.loveNum);
                                // While sentHeartCount is positive, each incoming FreeLove entry
                                // is dropped and the counter falls by one per entry, not by
                                // loveNum. sentHeartCount grows by the entry count of each
                                // acknowledged send in onRecv below.
                                if (sentHeartCount > 0) {
                                    Log.d(TAG, "skip heart, last=" + (sentHeartCount - 1));
                                    sentHeartCount--;
                                } else {
                                    heartCount.put(freeLove.loveType, heartCount.get(freeLove.loveType, 0) + freeLove.loveNum);
                                }
                            }

                            ArrayList<FloatHeartMessage> heartMessages = new ArrayList<>();
                            // SparseArray iterates in ascending key order, so messages are ordered
                            // by heart type.
                            for (int i = 0; i < heartCount.size(); i++) {
                                FloatHeartMessage heartMessage = new FloatHeartMessage();
                                heartMessage.floatHeartType = heartCount.keyAt(i);
                                heartMessage.floatHeartCount = heartCount.valueAt(i);
                                heartMessages.add(heartMessage);
                            }

                            // Each listener gets the per-type list, which is empty if all entries
                            // were dropped, and the room total. The nickname call passes the
                            // number of entries, not hearts, and that number includes dropped
                            // entries.
                            synchronized (FloatHeartService.class) {
                                for (int i = 0; i < receiveFloatHeartListeners.size(); i++) {
                                    receiveFloatHeartListeners.get(
                                            i).onFloatHeartReceive(heartMessages);
                                    receiveFloatHeartListeners.get(
                                            i).onGetRoomLikeTotalCount(broadcastFreeLove.totalFreeLoveNum);
                                    if (broadcastFreeLove.freeLoves.length > 0) {
                                        receiveFloatHeartListeners.get(
                                                i).onReceiveRoomLikePush(broadcastFreeLove.userNick,
                                                broadcastFreeLove.freeLoves.length);
                                    }
                                }
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }

    @Override
    public void removeOnReceiveFloatHeartListener(
            OnReceiveFloatHeartListener listener) {
        synchronized (FloatHeartService.class) {
            receiveFloatHeartListeners.remove(listener);
        }
    }

    /**
     * eventId goes out as "like_type" and value as "like_num"; sendFloatHeart always passes 0 and
     * the loveNum. Nothing is reported when there is no adapter or no reporter.
     */
    private void reportToDT(int eventId, int value) {
        if (sFloatHeartServiceAdapter == null
                || sFloatHeartServiceAdapter.getDataReport() == null) {
            return;
        }
        sFloatHeartServiceAdapter.getDataReport().newDTReportTask()
                .addKeyValue("like_type", eventId).addKeyValue("like_num", value)
                .report("live_like");
    }

    /**
     * Builds one FreeLove per distinct clicked type and sends them all in a single request. The
     * listener only hears about errors; a successful reply is not forwarded to it.
     */
    @Override
    public void sendFloatHeart(final SparseIntArray clickedHeartList,
                               final FloatHeartSenderListener floatHeartSenderListener) {
        SendFreeLoveReq req = new SendFreeLoveReq();
        req.anchorUid = sFloatHeartServiceAdapter.getAnchorUid();
        req.roomId = sFloatHeartServiceAdapter.getRoomId();
        req.id = sFloatHeartServiceAdapter.getProgramId();
        req.freeLoves = new FreeLove[clickedHeartList.size()];
        int count = 0;
        // The second bound never limits the loop, since the array was sized from the same list.
        for (int i = 0; i < clickedHeartList.size() && i < req.freeLoves.length; i++) {
            FreeLove heart = new FreeLove();
            heart.loveType = clickedHeartList.keyAt(i);
            // get on the type just read from keyAt returns that entry's clicked count.
            heart.loveNum = clickedHeartList.get(heart.loveType);
            count += heart.loveNum;
            req.freeLoves[i] = heart;

            // One report per entry, so two clicked types produce two reports.
            reportToDT(0, heart.loveNum);
        }
        // Overwritten by each send; onRecv adds this send's own entry count when the reply arrives.
        // Example: clicks {1:3, 2:2} give two entries and a count of 5.
        prepareSendCount = count;
        // Captured per request, so each reply adds its own entry count whatever later sends do.
        final int sentEntries = req.freeLoves.length;
        Log.d(TAG, "clicked heart, num=" + prepareSendCount);
        byte[] requestBytes = MessageNano.toByteArray(req);
        sFloatHeartServiceAdapter.getChannel().sendWithTRpc(
                "ilive-send_free_love-send_free_love-SendFreeLove",
                requestBytes,
                new ChannelCallback() {
                    @Override
                    public void onRecv(byte[] data) {
                        // Raised only on success; a failed or timed-out send leaves it unchanged,
                        // so no incoming entries are dropped for that send.
                        sentHeartCount += sentEntries;
                        if (sFloatHeartServiceAdapter != null
                                && sFloatHeartServiceAdapter.getLogger() != null) {
                            sFloatHeartServiceAdapter.getLogger().d(TAG,
                                    "sync heart, count=" + sentEntries);
                        }
                    }

                    @Override
                    public void onError(boolean isTimeout, int errCode, String errMsg) {
                        if (floatHeartSenderListener != null) {
                            floatHeartSenderListener.onError(isTimeout, errCode, errMsg);
                        }
                    }
                }
        );
    }
}
