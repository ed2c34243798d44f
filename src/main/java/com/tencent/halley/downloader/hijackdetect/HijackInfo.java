/*
 * Collects hijack-detection state for one download and flattens it, together with the results of
 * the per-URL verification tasks, into one comma-separated report string.
 */
package com.tencent.halley.downloader.hijackdetect;

import com.tencent.halley.common.base.SettingsQuerier;
import com.tencent.halley.downloader.task.TaskDivider;

import java.util.Iterator;
import java.util.List;

public class HijackInfo {
    public int sizeHijack = 0;
    public long resetFlow = 0;
    public long originalSize = -1;
    public int originalDetectIndex = -1;
    public long currentReqIndex = -1;
    public String finalUrl = "";
    public String hijackChannel = "";

    /**
     * Fields come out in a fixed order: the six own fields, the force-feature setting, whether any
     * task was hijacked, whether every task was, the divider's rollback flow, the flow, the URL
     * count, then the channel. It also overwrites hijackChannel with the channel of the first
     * hijacked task, and keeps the previous value when none is hijacked.
     */
    public String getHijackInfo(TaskDivider taskDivider, List<HijackTask> hijackTaskList, int hijackUrlCount, long flow) {
        StringBuilder sb = new StringBuilder();
        sb.append(this.sizeHijack);
        sb.append(",");
        sb.append(this.resetFlow);
        sb.append(",");
        sb.append(this.originalDetectIndex);
        sb.append(",");
        sb.append(this.originalSize);
        sb.append(",");
        sb.append(this.currentReqIndex);
        sb.append(",");
        sb.append(this.finalUrl);
        sb.append(",");
        // Reads the "down_hijack_force_feature" setting as an int, with the remaining arguments
        // bounding it and giving its default.
        int forceFeatureHijack = SettingsQuerier.queryInt("down_hijack_force_feature", 0, 1, 0);
        boolean hasFailed = false;
        if (hijackTaskList.size() > 0) {
            for (HijackTask e : hijackTaskList) {
                if (e.isHijack) {
                    this.hijackChannel = e.hijackChannel;
                    hasFailed = true;
                    break;
                }
            }
        }
        // Reported as "1" only when the list is non-empty and every task is hijacked
        boolean hasVerify = true;
        if (hijackTaskList.size() > 0) {
            hasVerify = false;
            Iterator<HijackTask> it = hijackTaskList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (!it.next().isHijack) {
                    hasVerify = true;
                    break;
                }
            }
        }
        // -1 is written when there is no divider to ask.
        int hijackRollbackFlow = taskDivider != null ? taskDivider.getHijackRollbackFlow() : -1;
        sb.append(forceFeatureHijack);
        sb.append(",");
        sb.append(hasFailed ? "1" : "0");
        sb.append(",");
        sb.append(hasVerify ? "0" : "1");
        sb.append(",");
        sb.append(hijackRollbackFlow);
        sb.append(",");
        // A flow that is zero or negative is written as "0", so -5 becomes "0".
        sb.append(flow > 0 ? Long.valueOf(flow) : "0");
        sb.append(",");
        sb.append(hijackUrlCount);
        sb.append(",");
        sb.append(this.hijackChannel);
        return sb.toString();
    }
}
