/*
 * Parses a video SEI payload into a type and, for chat-room payloads, a JSON data string. Fields
 * are never reset, so a failed or unrecognized parse keeps values from an earlier call.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import org.json.JSONObject;

public class VideoSeiInfo {

    private static final String LINK_MIC_TYPE = "linkmic";
    public static final String SEI_TYPE_CHAT_ROOM = "chat_room";
    private VideoSeiType videoSeiType;
    //连麦信息
    private String data;

    public enum VideoSeiType {
        SEI_TYPE_LINK_MIC,
        SEI_TYPE_CHAT_ROOM,
    }

    public String getData() {
        return data;
    }

    public VideoSeiType getVideoSeiType() {
        return videoSeiType;
    }

    public void parse(byte[] seiData) {
        // Bytes are decoded with the platform default charset. Every occurrence of the marker is
        // removed, and the remainder must be a single JSON object.
        String sString = new String(seiData);
        if (!sString.contains("OnTencentMixInfo")) {
            return;
        }
        String realString = sString.replace("OnTencentMixInfo", "");
        try {
            JSONObject jo = new JSONObject(realString);
            if (!jo.has("type")) {
                return;
            }

            String type = jo.getString("type");
            // A link-mic payload sets only the type and leaves data untouched.
            if (LINK_MIC_TYPE.equals(type)) {
                videoSeiType = VideoSeiType.SEI_TYPE_LINK_MIC;
            } else if (SEI_TYPE_CHAT_ROOM.equals(type)) {
                videoSeiType = VideoSeiType.SEI_TYPE_CHAT_ROOM;
                // A missing "data" object throws after the type is set, leaving type chat_room
                // with the previous data.
                JSONObject extraData = jo.getJSONObject("data");
                data = extraData.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
