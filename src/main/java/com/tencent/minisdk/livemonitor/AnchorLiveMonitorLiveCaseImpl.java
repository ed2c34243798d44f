/*
 * Monitors an anchor's live session once per second while the room is entered. onEnterRoom fetches
 * the room control service, records the entry time and schedules monitorTask. On each run, the
 * task adds upstream loss and memory figures to a running total and sends a report every
 * reportInterval runs. It then builds a bean with TRTC quality stats and the elapsed live time and
 * posts it to every registered LiveData. All observers must share one LifecycleOwner, and
 * onExitRoom removes them and stops the loop. For a continued live, a one-off query supplies an
 * offset so the live time counts from the earlier start.
 */
package com.tencent.minisdk.livemonitor;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.util.Pair;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceInterface;
import com.tencent.ilivesdk.liveoverservice_interface.LiveOverServiceInterface;
import com.tencent.ilivesdk.liveoverservice_interface.model.LiveOverReq;
import com.tencent.ilivesdk.liveoverservice_interface.model.LiveOverRsp;
import com.tencent.ilivesdk.roomservice_interface.RoomServiceInterface;
import com.tencent.ilivesdk.startliveserviceinterface.StartLiveServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomCtrlServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomServiceInterface;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.minisdk.livemonitorinterface.AnchorLiveMonitorBean;
import com.tencent.minisdk.livemonitorinterface.AnchorLiveMonitorLiveCase;
import com.tencent.minisdk.livemonitorinterface.AnchorLiveUpStreamQuaBean;
import com.tencent.minisdk.livemonitorinterface.LiveNetWorkSpeed;
import com.tencent.rtcengine.api.room.data.RTCQualityStatistics;

import java.util.HashSet;
import java.util.Set;

public class AnchorLiveMonitorLiveCaseImpl extends AnchorLiveMonitorLiveCase {

    private static final String LOG_TAG = "AnchorLiveStatusModule";

    /**
     * Delay between runs of monitorTask; with the default interval of 60 runs, a report goes out
     * roughly once a minute.
     */
    private static final int POST_INTERVAL_MS = 1000;

    private Context appContext;

    private static final int DEFAULT_UPSTREAM_INTERVAL = 60;
    /**
     * Holds one LiveData per registered observer, all observed with lifecycleOwner, so
     * removeAllObservers can detach each one through that owner.
     */
    private Set<MutableLiveData<AnchorLiveMonitorBean>> liveDataSet = new HashSet<>();
    private LifecycleOwner lifecycleOwner;

    /**
     * Time of the last real TRTC sample; calls within 2000 ms of it reuse lastBean instead of
     * sampling again.
     */
    private long lastSampleTime = 0;

    private long enterRoomTime = 0;

    /**
     * Milliseconds already spent live before this entry, set by the requestLiveOverData callback;
     * it stays 0 for a fresh start.
     */
    private long timeOffset = 0;

    /**
     * Holds the last sampled TRTC values, used both for reuse between samples and as the previous
     * value in the loss averaging.
     */
    private AnchorLiveMonitorBean lastBean = new AnchorLiveMonitorBean();

    private StartLiveServiceInterface startLiveService;
    private LiveOverServiceInterface liveOverService;

    private LiveNetWorkSpeed txSpeedCalc;
    private LiveNetWorkSpeed rxSpeedCalc;

    private TRTCRoomCtrlServiceInterface roomCtrlService;
    private LiveConfigServiceInterface liveConfigService;

    private AnchorLiveUpStreamQuaBean upStreamQuaBean;

    private DataReportInterface dataReport;
    /**
     * Counts monitorTask runs that had statistics; a report is sent whenever the count is a
     * multiple of reportInterval, including the very first run at 0.
     */
    private int reportCount = 0;
    private int reportInterval = DEFAULT_UPSTREAM_INTERVAL;

    /**
     * 编码类型
     */
    private String encodeType;

    /**
     * Only the current process is queried for memory.
     */
    private int[] pidArray = {android.os.Process.myPid()};

    public AnchorLiveMonitorLiveCaseImpl(ServiceAccessor serviceAccessor) {
        super(serviceAccessor);
    }

    /**
     * 这里处理循环任务
     */
    private final Runnable monitorTask = new Runnable() {
        @Override
        public void run() {
            // Ends the loop: once the room is no longer visible, the task neither samples nor
            // reschedules itself.
            if (!isRoomVisible) {
                return;
            }
            //统计并上报上行质量
            collectUpStreamStats();
            AnchorLiveMonitorBean bean = createMonitorBean();
            postToObservers(bean);
            // Reschedules itself, so the single postLogicTask in onEnterRoom keeps the loop going
            // until the task is removed or the room becomes invisible.
            ThreadCenter.postDelayedLogicTask(monitorTask, POST_INTERVAL_MS);
        }
    };

    /**
     * 获取TRTC质量相关数据
     *
     * @param bean bean
     */
    private void fillQualityStats(AnchorLiveMonitorBean bean) {
        long now = System.currentTimeMillis();
        // Within the first 5 s after entry, the bean keeps its default TRTC fields.
        if ((now - enterRoomTime) < 5000) {
            // 前5s内不采样
            return;
        }
        // Example: with a sample at 10000 ms, a call at 11500 ms is only 1500 ms later, so it
        // copies lastBean and lastSampleTime stays 10000; a call at 12500 ms samples again.
        if ((now - lastSampleTime) < 2000) {
            // 2s 内的复用最后一次采样结果，不再重新采样
            bean.cloneTRTCkData(lastBean);
            return;
        }
        lastSampleTime = now;
        if (null != roomCtrlService) {
            if (null != roomCtrlService.getRTCQualityStatistics()) {
                RTCQualityStatistics rtcQualityStatistics = roomCtrlService.getRTCQualityStatistics();

                RTCQualityStatistics.RTCCommonStatistics copyStatistics = rtcQualityStatistics.commonStatistics;
                if (copyStatistics != null) {
                    bean.appCpuUsage = copyStatistics.appCpuUsage;
                    bean.sysCpuUsage = copyStatistics.sysCpuUsage;
                }

                RTCQualityStatistics.RTCNetworkStatistics networkStatistics = rtcQualityStatistics.networkStatistics;
                if (null != networkStatistics) {
                    // 与上次结果取平均
                    bean.trtcUpLoss = (networkStatistics.upLoss + lastBean.trtcUpLoss) / 2;
                    bean.trtcDownLoss = (networkStatistics.downLoss + lastBean.trtcDownLoss) / 2;
                    bean.trtcRTT = networkStatistics.rtt;

                    if (null != txSpeedCalc) {
                        // Each calculator was created in onEnterRoom with the entry time and gets
                        // the byte count plus the averaged loss; its Pair supplies a speed and a
                        // type, both stored on the bean.
                        Pair<Float, Integer> txResult = txSpeedCalc.calcSpeed(networkStatistics.sentBytes, bean.trtcUpLoss);
                        bean.trtcTXSpeed = txResult.first;
                        bean.speedTXType = txResult.second;
                    }

                    if (null != rxSpeedCalc) {
                        Pair<Float, Integer> rxResult = rxSpeedCalc.calcSpeed(rtcQualityStatistics.networkStatistics.receiveBytes, bean.trtcDownLoss);
                        bean.trtcRXSpeed = rxResult.first;
                        bean.speedRXType = rxResult.second;
                    }
                }
                // Saves this sample, including the averaged loss, as the base for the next average
                // and for reuse within 2 s.
                lastBean.cloneTRTCkData(bean);
            }
        }
    }

    /**
     * 续播时查询已开播时长
     */
    private void requestLiveOverData() {
        RoomServiceInterface roomService = getService(RoomServiceInterface.class);
        // Only continued lives with a known room are queried; otherwise timeOffset stays 0.
        if (!isLiveContinuing() || null == liveOverService || null == roomService || null == roomService.getLiveInfo() || null == roomService.getLiveInfo().roomInfo) {
            return;
        }
        LiveOverReq liveOverReq = new LiveOverReq();
        liveOverReq.roomId = roomService.getLiveInfo().roomInfo.roomId;
        liveOverReq.isAnchor = true;
        liveOverService.queryLiveOverData(liveOverReq, new LiveOverServiceInterface.LiveOverRequestListener() {
            @Override
            public void onRecv(LiveOverServiceInterface.RetCode retCode, String s, LiveOverRsp liveOverRsp) {
                if (retCode == LiveOverServiceInterface.RetCode.SUCCESS && null != liveOverRsp) {
                    // liveTimeSecond is in seconds, so 90 becomes an offset of 90000 ms; beans
                    // built before this callback runs lack the offset.
                    timeOffset = liveOverRsp.liveTimeSecond * 1000;
                    LiveLogger.d(LOG_TAG, "offset time : " + timeOffset);
                }
            }
        });
    }

    /**
     * 创建开播状态数据，要和进房时的起播时间对齐
     *
     * @return 返回构建的消息数据
     */
    private AnchorLiveMonitorBean createMonitorBean() {
        AnchorLiveMonitorBean bean = new AnchorLiveMonitorBean();
        fillQualityStats(bean);
        // Example: entry at 100000 ms, now at 160000 ms and an offset of 90000 ms give a live time
        // of 150000 ms.
        if (enterRoomTime > 0) {
            // 累加开播时长
            bean.liveTime = System.currentTimeMillis() - enterRoomTime + timeOffset;
        }
        return bean;
    }

    private boolean isLiveContinuing() {
        if (null == startLiveService) {
            return false;
        }
        // Counts as continuing only when continueLiveStatus equals 1; any other value does not.
        return startLiveService.getLiveApplyRoomInfo().continueLiveStatus == 1;
    }

    private void postToObservers(AnchorLiveMonitorBean bean) {
        if (null == bean) {
            return;
        }
        if (liveDataSet.isEmpty()) {
            return;
        }
        for (MutableLiveData<AnchorLiveMonitorBean> liveData : liveDataSet) {
            // postValue may be called from any thread, unlike setValue, which suits calls from the
            // ThreadCenter task; every observer receives the same bean instance.
            liveData.postValue(bean);
        }
    }

    private void removeAllObservers() {
        if (liveDataSet.isEmpty()) {
            return;
        }
        for (MutableLiveData<AnchorLiveMonitorBean> liveData : liveDataSet) {
            // Each LiveData was observed with lifecycleOwner, so removing by that owner drops its
            // observer.
            liveData.removeObservers(lifecycleOwner);
        }
        // Clearing the owner lets the next registerObserver call, for example after the room is
        // entered again, set a new one.
        lifecycleOwner = null;
        liveDataSet.clear();
    }

    /**
     * 进行上行质量的统计
     */
    private void collectUpStreamStats() {
        // Runs before createMonitorBean on each tick; reportCount advances only on ticks when room
        // statistics are available.
        if (null != roomCtrlService) {
            if (null != roomCtrlService.getRTCQualityStatistics()) {
                RTCQualityStatistics rtcQualityStatistics = roomCtrlService.getRTCQualityStatistics();
                RTCQualityStatistics.RTCNetworkStatistics networkStatistics = rtcQualityStatistics.networkStatistics;
                int loss = 0;
                if (null != networkStatistics) {
                    // When network statistics are missing, loss stays 0 and still counts toward
                    // the running figures.
                    loss = networkStatistics.upLoss;
                }

                // 获取手机以及App占用信息
                ActivityManager am = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
                Debug.MemoryInfo[] memoryInfo = am.getProcessMemoryInfo(pidArray);
                //单位kb
                final long appMemorySize = memoryInfo[0].getTotalPss();

                ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(outInfo);
                //单位b
                final long phoneMemorySize = outInfo.totalMem - outInfo.availMem;
                // Adds this tick to the running figures, which the report reads and then resets.
                upStreamQuaBean.accCount(loss, appMemorySize, phoneMemorySize);

                //每隔 reportInterval 次上报一次
                if (reportCount % reportInterval == 0) {
                    dataReport.newQualityTask()
                            .setActType("push_stream_quality")
                            .setActTypeDesc("\u4e0a\u884c\u8d28\u91cf")
                            .addKeyValue("zt_int1", upStreamQuaBean.getAvgAppMem()) //应用内存
                            .addKeyValue("zt_int2", reportCount / reportInterval) //累计次数
                            .addKeyValue("zt_int3", upStreamQuaBean.getAvgLoss()) //丢包
                            .addKeyValue("zt_int4", upStreamQuaBean.getAvgPhoneMem()) //手机内存
                            .addKeyValue("zt_str1", encodeType.equals("_265") ? "1" : "0") //编码方式
                            .addKeyValue("zt_str2", String.valueOf(roomCtrlService.getGear())) //码率
                            .send();
                    upStreamQuaBean.reset();
                }
                reportCount++;
            }
        }
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // Used for the ActivityManager lookup on each tick.
        appContext = context;
        startLiveService = getService(StartLiveServiceInterface.class);
        liveOverService = getService(LiveOverServiceInterface.class);
        liveConfigService = getService(LiveConfigServiceInterface.class);
        upStreamQuaBean = new AnchorLiveUpStreamQuaBean();
        reportCount = 0;
        // Config sets how many ticks pass between reports; a value of zero or below falls back to
        // 60, which keeps the modulo in collectUpStreamStats from dividing by zero.
        reportInterval = liveConfigService.getInt("anchor_qua_report_upstream_interval", DEFAULT_UPSTREAM_INTERVAL);
        if (reportInterval <= 0) {
            reportInterval = DEFAULT_UPSTREAM_INTERVAL;
        }
        dataReport = getService(DataReportInterface.class);
    }

    @Override
    public void onDestroy() {
        LiveLogger.d(LOG_TAG, "onDestroy");
        // reportCount restarts at 0, and the pending run is removed so the task does not fire
        // after destruction.
        reportCount = 0;
        ThreadCenter.removeLogicTask(monitorTask);
    }

    @Override
    public void onEnterRoom() {
        super.onEnterRoom();
        LiveLogger.d(LOG_TAG, "onEnterRoom");
        // Both samplers need the control service, so it is fetched at each entry before the loop
        // starts.
        roomCtrlService = getService(TRTCRoomServiceInterface.class).getRoomCtrlService();
        encodeType = roomCtrlService.getEncodeType();
        // The entry time anchors the 5 s warm-up, the live-time count and both speed calculators.
        enterRoomTime = System.currentTimeMillis();
        txSpeedCalc = new LiveNetWorkSpeed(enterRoomTime);
        rxSpeedCalc = new LiveNetWorkSpeed(enterRoomTime);
        // The loop starts after super.onEnterRoom has set isRoomVisible; otherwise the first run
        // would return at once.
        ThreadCenter.postLogicTask(monitorTask);
        requestLiveOverData();
    }

    @Override
    public void onExitRoom() {
        super.onExitRoom();
        LiveLogger.d(LOG_TAG, "onExitRoom");
        // Observers are dropped on exit, so callers must register again after the next entry.
        removeAllObservers();
        // isRoomVisible is already false from super.onExitRoom, so a run that has not yet checked
        // it returns without rescheduling.
        ThreadCenter.removeLogicTask(monitorTask);
    }

    @Override
    public void registerObserver(LifecycleOwner lifecycleOwner, Observer<AnchorLiveMonitorBean> observer) {
        if (null == lifecycleOwner || null == observer) {
            return;
        }
        // The first owner registered becomes the only one accepted, and observers from any other
        // owner are ignored until removeAllObservers clears it.
        if (null == this.lifecycleOwner) {
            this.lifecycleOwner = lifecycleOwner;
        }
        if (this.lifecycleOwner != lifecycleOwner) {
            return;
        }
        // Each observer gets its own LiveData, so postToObservers delivers every bean to each of
        // them.
        MutableLiveData<AnchorLiveMonitorBean> liveData = new MutableLiveData<>();
        liveData.observe(lifecycleOwner, observer);
        liveDataSet.add(liveData);
    }
}
