/*
 * Holds the values of one privacy event as public mutable fields, and the nested Builder assembles
 * them step by step. Each Builder setter stores one value and returns the same builder so calls
 * can be chained, and build copies the current values into a new item.
 */
package com.tencent.qmethod.privacyevent.data;

/**
 *
 * 本地存储的隐私事件结构
 *
 */
public class PrivacyEventItem {
    /**
     * Public fields, so code outside the builder reads and writes them directly, as
     * PrivacyEventDBHelper does when it maps them to table columns.
     */
    public String infoType;
    public String infoName;
    public String infoReason;
    public String infoScene;
    public String infoDesc;
    public String eventTime;
    public int actionType;
    public String privacyChannel;

    /**
     * Fields that are never set stay null, and actionType stays 0.
     */
    public static class Builder {
        private String infoType = null;
        private String infoName = null;
        private String infoReason = null;
        private String infoScene = null;
        private String infoDesc = null;
        private String eventTime = null;
        private int actionType = 0;
        private String privacyChannel = null;

        public Builder() {
        }

        /**
         * Each call creates a separate item from the builder's current values, so one builder can
         * produce several items, and later setter calls do not change items already built.
         */
        public PrivacyEventItem build() {
            PrivacyEventItem item = new PrivacyEventItem();
            item.infoType = infoType;
            item.infoName = infoName;
            item.infoReason = infoReason;
            item.infoScene = infoScene;
            item.infoDesc = infoDesc;
            item.eventTime = eventTime;
            item.actionType = actionType;
            item.privacyChannel = privacyChannel;
            return item;
        }


        public Builder actionType(int actionType) {
            this.actionType = actionType;
            return this;
        }

        public Builder eventTime(String eventTime) {
            this.eventTime = eventTime;
            return this;
        }

        public Builder infoDesc(String infoDesc) {
            this.infoDesc = infoDesc;
            return this;
        }

        public Builder infoName(String infoName) {
            this.infoName = infoName;
            return this;
        }

        public Builder infoReason(String infoReason) {
            this.infoReason = infoReason;
            return this;
        }

        public Builder infoScene(String infoScene) {
            this.infoScene = infoScene;
            return this;
        }

        public Builder infoType(String infoType) {
            this.infoType = infoType;
            return this;
        }

        public Builder privacyChannel(String privacyChannel) {
            this.privacyChannel = privacyChannel;
            return this;
        }
    }

}
