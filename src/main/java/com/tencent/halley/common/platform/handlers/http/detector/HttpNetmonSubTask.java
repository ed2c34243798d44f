/*
 * Plain holder for one network-monitoring subtask: a type byte, target strings, byte-valued extras
 * and string info.
 */
package com.tencent.halley.common.platform.handlers.http.detector;

import java.util.ArrayList;
import java.util.Map;

public class HttpNetmonSubTask {
    public byte type = 0x00;
    public ArrayList<String> targets = null;
    public Map<String, byte[]> extra = null;
    public Map<String, String> subInfo = null;
}
