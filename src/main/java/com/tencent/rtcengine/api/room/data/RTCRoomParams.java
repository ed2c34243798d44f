/*
 * Immutable room description. The nested Builder gathers values through chained setters, and
 * build() copies them into a new instance, so every room is fixed once built.
 */
package com.tencent.rtcengine.api.room.data;

/**
 * A room to enter, switch to or connect: room id, user, role (0 anchor, 1 audience), the user's signature, the
 * scene (0 video call, 1 live), the stream id and the business info handed to the cloud.
 */
public class RTCRoomParams {
    /**
     * 0 when the builder never set it.
     */
    private final long roomId;
    /**
     * null unless set through the builder, as are userSig, streamId and bussinessInfo.
     */
    private final String userId;
    /**
     * Defaults to 0, which the class comment names anchor, so a room built without setRoleType
     * enters as anchor.
     */
    private final int roleType;
    private final String userSig;
    /**
     * Defaults to 0, the video call scene.
     */
    private final int scene;
    private final String streamId;
    private final String bussinessInfo;

    /**
     * Private: instances come only from Builder.build(). Since the values are copied here, later
     * builder setters leave rooms already built unchanged.
     */
    private RTCRoomParams(Builder builder) {
        roomId = builder.roomId;
        userId = builder.userId;
        roleType = builder.roleType;
        userSig = builder.userSig;
        scene = builder.scene;
        streamId = builder.streamId;
        bussinessInfo = builder.bussinessInfo;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    public int getRoleType() {
        return roleType;
    }

    public String getUserSig() {
        return userSig;
    }

    public int getScene() {
        return scene;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getBussinessInfo() {
        return bussinessInfo;
    }

    /**
     * Reusable: build() copies its state rather than handing it out. For example, setting a new
     * userId and building again yields a second room while the first keeps its own values.
     */
    public static class Builder {
        private long roomId;
        private String userId;
        private int roleType;
        private String userSig;
        private int scene;
        private String streamId;
        private String bussinessInfo;

        public Builder setRoomId(long roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setRoleType(int roleType) {
            this.roleType = roleType;
            return this;
        }

        public Builder setUserSig(String userSig) {
            this.userSig = userSig;
            return this;
        }

        public Builder setScene(int scene) {
            this.scene = scene;
            return this;
        }

        public Builder setStreamId(String streamId) {
            this.streamId = streamId;
            return this;
        }

        public Builder setBussinessInfo(String bussinessInfo) {
            this.bussinessInfo = bussinessInfo;
            return this;
        }

        public RTCRoomParams build() {
            return new RTCRoomParams(this);
        }
    }
}
