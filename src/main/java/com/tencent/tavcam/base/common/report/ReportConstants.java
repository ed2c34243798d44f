/*
 * Report map keys and event-type codes; ReportHelper puts one of the three codes under EVENT_TYPE
 * before reporting.
 */
package com.tencent.tavcam.base.common.report;

public class ReportConstants {

    public static final String EVENT_TYPE = "EventType";
    public static final String POSITION = "Position";

    public static class EventType {

        public static final String TYPE_CLICK = "0";
        public static final String TYPE_EXPOSURE = "1";
        public static final String TYPE_PERFORMANCE = "2";

    }

    public static class Position {
    }

}
