/*
 * Builds and parses JSON SEI payloads for the chat room. Both builders wrap a data object with a
 * type field, serialize it, prepend a fixed marker string and return the bytes, or null on a JSON
 * error. The parsers read the inner data object back into a ChatRoomSeiInfo, filling user and
 * volume only for the volume sub-type.
 */
package com.tencent.ilivesdk.trtcservice.sei;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.falco.base.libapi.log.LiveLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间SEI消息类
 */

public class TRTCSeiUtil {

    private static final String TAG = "ChatRoomSeiUtil";

    public static final String SEI_TYPE_CHAT_ROOM = "chat_room";

    public static final String KEY_SEI_SUB_TYPE   = "sub_type";
    public static final String KEY_SEI_VOLUME     = "volume";

    public static final String KEY_SEI_UID        = "uid";

    public static final String SEI_SUB_TYPE_VOLUME = "volume";

    public static final String KEY_SEI_CONTENT    = "content";

    /**
     * Example: uid 10001 and volume 35 give data
     * {"sub_type":"volume","content":{"volume":35,"uid":"10001"}} inside
     * {"data":…,"type":"chat_room"}; the uid is written as a string while the volume stays a
     * number.
     */
    public static byte[] buildChatRoomVolumeSei(long uid, long volume) {
        JSONObject data = new JSONObject();
        try {
            data.put(KEY_SEI_SUB_TYPE, SEI_SUB_TYPE_VOLUME);
            JSONObject json = new JSONObject();
            json.put(KEY_SEI_VOLUME, volume);
            json.put(KEY_SEI_UID, String.valueOf(uid));
            data.put(KEY_SEI_CONTENT, json);

            JSONObject json2 = new JSONObject();
            json2.put("data", data);
            json2.put("type", SEI_TYPE_CHAT_ROOM);
            String seiStr = "OnTencentMixInfo" + json2.toString();
            // getBytes uses the platform default charset.
            return seiStr.getBytes();
        } catch (JSONException e) {
            Log.i("SeiUtil", " send volume sei exception:" + e.getMessage());
        }
        return null;
    }

    /**
     * Same envelope as the volume builder, but the caller chooses the type and supplies the inner
     * data object.
     */
    public static byte[] buildCustomSei(String seiType, JSONObject data) {
        JSONObject root = new JSONObject();
        try{
            root.put("type", seiType);
            root.put("data", data);
            String seiStr = "OnTencentMixInfo" + root.toString();
            return seiStr.getBytes();
        } catch (JSONException e){
            e.printStackTrace();
            LiveLogger.d(TAG, "buildCustomSei exception:" + e.getMessage());
        }
        return null;
    }

    /**
     * Expects the inner data object as text, not the prefixed payload; returns null for null,
     * empty or non-JSON text.
     */
    public static ChatRoomSeiInfo parseSeiData(String data) {
        if (!TextUtils.isEmpty(data)) {
            try {
                return parseSeiData(new JSONObject(data));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Never returns null: a missing sub_type leaves every field at its default, another sub-type
     * sets only subType, and a missing content field leaves the object partly filled.
     */
    public static ChatRoomSeiInfo parseSeiData(JSONObject dataJson){
        ChatRoomSeiInfo seiInfo = new ChatRoomSeiInfo();
        try {
            seiInfo.subType = dataJson.getString(KEY_SEI_SUB_TYPE);
            if(SEI_SUB_TYPE_VOLUME.equals(seiInfo.subType)){
                JSONObject contentJson = dataJson.getJSONObject(KEY_SEI_CONTENT);
                seiInfo.userId = contentJson.getString(KEY_SEI_UID);
                seiInfo.volume = contentJson.getLong(KEY_SEI_VOLUME);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return seiInfo;
    }
}
