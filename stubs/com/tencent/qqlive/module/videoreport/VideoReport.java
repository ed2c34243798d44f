// Stand-in for the DT report SDK (com.tencent.qqlive.module.videoreport.VideoReport): events get
// the provider's public parameters and go out through the app's IDTReport; video players are
// bound to what they play.
package com.tencent.qqlive.module.videoreport;

import android.app.Application;

import com.tencent.qqlive.module.videoreport.dtreport.DTReportComponent;
import com.tencent.qqlive.module.videoreport.dtreport.api.IDTParamProvider;
import com.tencent.qqlive.module.videoreport.dtreport.video.data.VideoEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class VideoReport {
    private static volatile DTReportComponent component;
    private static final Map<Object, VideoEntity> players = new WeakHashMap<>();

    public static void startWithComponent(Application application, DTReportComponent reportComponent) {
        component = reportComponent;
    }

    public static boolean isInit() {
        return component != null;
    }

    /** Returns false before start or when the app's channel refuses the event. */
    public static boolean reportEvent(String eventId, Map<String, ?> params) {
        DTReportComponent c = component;
        if (c == null || c.report == null) return false;
        Map<String, Object> all = new HashMap<>();
        if (params != null) all.putAll(params);
        Map<String, String> strings = new HashMap<>();
        IDTParamProvider p = c.paramProvider;
        if (p != null) {
            p.setEventDynamicParams(eventId, all);
            strings.put("dt_guid", p.getGuid());
            strings.put("dt_accountid", p.getAccountID());
            strings.put("dt_mainlogin", p.getMainLogin());
        }
        for (Map.Entry<String, Object> e : all.entrySet()) strings.put(e.getKey(), String.valueOf(e.getValue()));
        return c.report.dtEvent(null, eventId, strings, all, false);
    }

    public static synchronized void bindVideoPlayerInfo(Object player, VideoEntity entity) {
        if (player != null) players.put(player, entity);
    }

    public static synchronized void unbindVideoPlayerInfo(Object player) {
        players.remove(player);
    }
}
