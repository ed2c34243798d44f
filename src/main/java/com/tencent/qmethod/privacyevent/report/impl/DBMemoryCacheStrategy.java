/*
 * Records privacy events per account. Before login, events go straight to a shared DB opened with
 * a null account; after login, they are kept in a static in-memory map keyed by aggregation flag
 * and flushed to the account DB on a repeating one-minute chain. Login discards the cache and
 * moves the shared DB rows into the account DB, recomputing their flags for that account.
 * Reporting merges the account DB rows into the same map, clears the DB and sends each merged
 * entry through the privacy event component. Every access to the map is serialized on one static
 * lock.
 */
package com.tencent.qmethod.privacyevent.report.impl;

import com.tencent.qmethod.privacyevent.api.IPrivacyEventComponent;
import com.tencent.qmethod.privacyevent.api.PrivacyEvent;
import com.tencent.qmethod.privacyevent.data.PrivacyEventInfo;
import com.tencent.qmethod.privacyevent.data.PrivacyEventItem;
import com.tencent.qmethod.privacyevent.db.PrivacyEventDBHelper;
import com.tencent.qmethod.privacyevent.report.api.IPrivacyEventReportStrategy;
import com.tencent.qmethod.privacyevent.report.api.ReportConstant;
import com.tencent.qmethod.privacyevent.util.PrivacyEventUtils;
import com.tencent.qmethod.privacyevent.util.SecurityUtil;
import com.tencent.qmethod.protection.api.PrivacyProtection;
import com.tencent.qmethod.protection.core.PLog;
import com.tencent.qmethod.protection.core.Utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 内存缓存上报策略
 * 使用内存缓存的方式减少 DB 操作
 */
public class DBMemoryCacheStrategy implements IPrivacyEventReportStrategy {
    public static final String TAG = "PrivacyEvent.DBMemoryCacheStrategy";

    /**
     * Ensures the cache-to-DB flush chain is started once; after that, each run schedules the
     * next.
     */
    private static final AtomicBoolean IS_STARTED_COPY = new AtomicBoolean(false);
    /**
     * Delay between cache flushes in milliseconds: 60000, which is one minute.
     */
    public static int sCopyMemoryCacheToDBPeriod = 60000;

    /**
     * Serializes the map together with the DB work done alongside it across recording, flushing,
     * login and reporting.
     */
    private static final Object lock = new Object();
    /**
     * 待上报的事件，key 为 aggFlag
     */
    private static final HashMap<String, PrivacyEventInfo> sWaitingReportMap = new HashMap<>();

    /**
     * Writes every cached event into the given account's DB, empties the cache, then schedules
     * itself again. Each run uses the account logged in at that time, falling back to the given accountID.
     */
    private static void copyCacheToCurrentAccountDB(String accountID) {
        IPrivacyEventComponent component = PrivacyEvent.getPrivacyEventComponent();
        // The account is re-read on each run so that flushes follow a later login. The captured
        // accountID, which may be null if the chain started before login, is used only when no
        // component is set.
        String currentAccountID = component != null ? component.getAccountID() : accountID;
        synchronized (lock) {
            PrivacyEventDBHelper helper = PrivacyEventDBHelper.getInstance(PrivacyProtection.getApplicationContext(), currentAccountID);
            Iterator<Map.Entry<String, PrivacyEventInfo>> iterator = sWaitingReportMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, PrivacyEventInfo> stringPrivacyEventInfoEntry = iterator.next();
                PrivacyEventInfo info = stringPrivacyEventInfoEntry.getValue();
                if (info != null) {
                    helper.insertOrUpdateInfo(info);
                }
                // Each entry is removed through the iterator, even one with a null value, so the
                // map is empty when the flush ends.
                iterator.remove();
            }
        }
        // 启动下次任务
        PrivacyEventUtils.dbThreadExecute(() -> copyCacheToCurrentAccountDB(accountID), sCopyMemoryCacheToDBPeriod);
    }

    /**
     * 记录用户隐私事件
     * 处理方式： 缓存到内存中，定时批量插入 DB
     *
     * @param item 隐私保护 data
     */
    private static void handleUnRealTimeReport(PrivacyEventItem item, String accountID, boolean isCount) {
        // Runs under the lock because it is queued from onEventRecord and can overlap flushes,
        // login and reports.
        synchronized (lock) {
            boolean needReplace = false;
            String infoName = item.infoName;
            String infoDesc = item.infoDesc == null ? ReportConstant.DEFAULT_DESC : item.infoDesc;
            // A null description becomes DEFAULT_DESC before hashing, so null and empty
            // descriptions produce the same flag and fold into one entry.
            String eventAggFlag = SecurityUtil.getEventAggFlag(accountID, infoName, infoDesc);
            // 新增数据时需要将 aggFlag 设置为加密过的 aggFlag，并且设置成加密过的 infoDesc，count 设置为 1
            PrivacyEventInfo info = sWaitingReportMap.get(eventAggFlag);
            // Worked example: a first event with isCount false creates an entry with count 1. A
            // second event with isCount true raises it to 2, and a third with isCount false leaves
            // it at 2. New entries always start at 1, whatever isCount is.
            if (info == null) {
                // 放入内存缓存
                info = new PrivacyEventInfo(item, eventAggFlag, 1);
                // The description is converted only once, when the entry is created, and the flag
                // was already computed from the unconverted description.
                info.item.infoDesc = SecurityUtil.getSensitiveData(info.item.infoName, info.item.infoDesc);
                needReplace = true;
            } else if (isCount) {
                // 直接累加
                info.infoCount++;
            }
            if (needReplace) {
                sWaitingReportMap.put(eventAggFlag, info);
            }
        }
    }

    /**
     * Discards events cached under the previous account. It then queues a DB-thread task that
     * re-flags every shared-DB row for this account, converts its description, upserts it into the
     * account DB and finally clears the shared DB.
     */
    @Override
    public void handleAfterLogin(String accountID) {
        synchronized (lock) {
            // 1) 丢弃未提交的收集的数据
            if (!sWaitingReportMap.isEmpty()) {
                sWaitingReportMap.clear();
            }
            // 2) 登录后，将系统账号的 DB 复制到当前用户的 DB
            PrivacyEventDBHelper publicHelper = PrivacyEventDBHelper.getInstance(PrivacyProtection.getApplicationContext(), null);
            PrivacyEventDBHelper accountHelper = PrivacyEventDBHelper.getInstance(PrivacyProtection.getApplicationContext(), accountID);
            PrivacyEventUtils.dbThreadExecute(() -> {
                List<PrivacyEventInfo> infos = publicHelper.queryAll();
                for (PrivacyEventInfo info : infos) {
                    String infoName = info.item.infoName;
                    String infoDesc = info.item.infoDesc;
                    if (infoDesc == null) {
                        // record 的时候有可能存的是 null，当用户登录之后，上报的时候，就只能用 sdk 内部虚拟的 ReportConstant.DEFAULT_DESC
                        infoDesc = ReportConstant.DEFAULT_DESC;
                    }
                    // The flag is recomputed with the real account because pre-login rows were
                    // flagged with DEFAULT_ACCOUNT_ID, which would not match flags of events
                    // cached after login.
                    info.aggFlag = SecurityUtil.getEventAggFlag(accountID, infoName, infoDesc);
                    // 进入 DB 之前需要 sensitive data
                    info.item.infoDesc = SecurityUtil.getSensitiveData(info.item.infoName, info.item.infoDesc);
                    accountHelper.insertOrUpdateInfo(info);
                }
                // The shared DB is cleared only after every row has been copied, so an exception
                // midway leaves the shared rows in place.
                publicHelper.deleteAll();
            }, 0);
        }
        PLog.d(TAG, "[handleAfterLogin] have copied public DB to current accountID DB");
    }

    @Override
    public void onEventRecord(PrivacyEventItem item, boolean isCount) {
        // With no component there is no account to read, so the event is dropped and the flush
        // chain is not started.
        if (PrivacyEvent.getPrivacyEventComponent() == null) {
            PLog.d(TAG, "[onEventRecord] Privacy event component is null");
            return;
        }
        String accountID = PrivacyEvent.getPrivacyEventComponent().getAccountID();
        // A null account means no login yet. The event bypasses the cache and goes straight to the
        // shared DB, with its description unconverted until login.
        if (accountID == null) {
            // 在用户没有登录之前，记录事件，统一使用默认的 account id
            // 首先构造出 PrivacyEventInfo 对象，此时 infoDesc 为明文；
            // 插入数据到系统账号的 DB
            PrivacyEventDBHelper helper = PrivacyEventDBHelper.getInstance(PrivacyProtection.getApplicationContext(), null);
            String infoName = item.infoName;
            String infoDesc = item.infoDesc == null ? ReportConstant.DEFAULT_DESC : item.infoDesc;
            // isCount is ignored on this path: every call inserts a separate row with count 1,
            // flagged with DEFAULT_ACCOUNT_ID.
            String eventAggFlag = SecurityUtil.getEventAggFlag(ReportConstant.DEFAULT_ACCOUNT_ID, infoName, infoDesc);
            // count 设置为 1
            PrivacyEventUtils.dbThreadExecute(
                    () -> helper.insertOne(
                            new PrivacyEventInfo(item, eventAggFlag, 1)
                    ), 0);
        } else {
            // 先去查询是否已经存在
            Utils.execute(() -> {
                // Caching is queued rather than done inline, so the caller never waits on the
                // lock.
                handleUnRealTimeReport(item, accountID, isCount);
            }, 0);
        }
        // 每一分钟会将内存中的数据批量插入到 DB
        if (IS_STARTED_COPY.compareAndSet(false, true)) {
            // The accountID captured by the first event, possibly null, stays the fallback for
            // every later flush.
            PrivacyEventUtils.dbThreadExecute(() -> copyCacheToCurrentAccountDB(accountID), sCopyMemoryCacheToDBPeriod);
        }
    }

    /**
     * Holds the lock while DB rows are merged into the map and sent, so no flush or record can
     * change the map in between.
     */
    @Override
    public void reportPrivacyEvent() {
        IPrivacyEventComponent privacyEventComponent = PrivacyEvent.getPrivacyEventComponent();
        // With no component, nothing is read or sent, and both the cache and the DB keep their
        // data.
        if (privacyEventComponent != null) {
            synchronized (lock) {
                PrivacyEventDBHelper helper = PrivacyEventDBHelper.getInstance(PrivacyProtection.getApplicationContext(), privacyEventComponent.getAccountID());
                // 1）遍历所有的数据
                // 2）发送数据到上报 SDK
                // 3）删除已经全部上报过的数据
                List<PrivacyEventInfo> infos = helper.queryAll();
                for (PrivacyEventInfo info : infos) {
                    // 将相同 aggFlag 的数据放到一起
                    if (!sWaitingReportMap.containsKey(info.aggFlag)) {
                        sWaitingReportMap.put(info.aggFlag, info);
                    } else {
                        PrivacyEventInfo entityInfo = sWaitingReportMap.get(info.aggFlag);
                        if (entityInfo != null) {
                            entityInfo.infoCount += info.infoCount;
                        }
                    }
                }
                // Rows are deleted before sending, so from here on they exist only as map entries.
                helper.deleteAll();
                // 一次性全量上报
                Iterator<Map.Entry<String, PrivacyEventInfo>> iterator = sWaitingReportMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, PrivacyEventInfo> stringPrivacyEventInfoEntry = iterator.next();
                    PrivacyEventInfo info = stringPrivacyEventInfoEntry.getValue();
                    if (info != null) {
                        // Each merged entry is handed to the component and then removed, leaving
                        // the map empty for newly cached events.
                        privacyEventComponent.sendEventInfo(info);
                        iterator.remove();
                    }
                }
            }
        }
    }
}
