// Stand-in for the RMonitor SDK's constants (com.tencent.rmonitor.RMonitorConstants): log levels for property 104.
package com.tencent.rmonitor;

public class RMonitorConstants {
    public static final int LEVEL_OFF = 0;
    public static final int LEVEL_ERROR = 1;
    public static final int LEVEL_WARN = 2;
    public static final int LEVEL_INFO = 3;
    public static final int LEVEL_DEBUG = 4;
    public static final int LEVEL_VERBOS = 5;
}
