/*
 * Reporting: fetch the reason texts for a kind of target, then send a report naming the anchor,
 * room, subroom and reported user with one reason text. Failures arrive through
 * CallbackBase.onFail.
 */
package com.tencent.ilivesdk.supervisionservice_interface;

import java.util.List;

public interface ReportInterface {
    /**
     * Reasons depend on who is reported, chosen by ReportType.
     */
    List<String> getReportReason(ReportType type);

    void report(long anchorUid, long roomId, long subRoomId, long reportedId, String reportReason, ReportCallback callback);

    /**
     * Who is reported; the values are the bits of the reason request's source mask.
     */
    enum ReportType {
        TYPE_UNKNOWN(0),
        TYPE_ANCHOR(1),
        TYPE_VISITOR(2);

        private final int value;

        ReportType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Maps a number back to its constant by linear search; any number without a match, such as
         * 3, gives TYPE_UNKNOWN, as does 0.
         */
        public static ReportType valueOf(int value) {
            for (ReportType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return TYPE_UNKNOWN;
        }
    }

    interface ReportCallback extends CallbackBase {
        void onSuccess(long targetUserUid);
    }
}
