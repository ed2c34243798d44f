/*
 * Delivers one finished drop-frame result: if the shared database helper exists, it first passes
 * the meta to every registered drop-frame listener, then inserts a DropFrameTable row built from
 * app id, process name, app version, the given uin and the meta. uin and meta are fixed at
 * construction.
 */
package com.tencent.rmonitor.dropframe;

import com.tencent.rmonitor.base.db.table.DropFrameTable;
import com.tencent.rmonitor.base.meta.BaseInfo;
import com.tencent.rmonitor.base.meta.DropFrameResultMeta;
import com.tencent.rmonitor.base.plugin.listener.IDropFrameListener;
import com.tencent.rmonitor.base.plugin.listener.ListenerManager;
import com.tencent.rmonitor.common.util.AppInfo;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public class InsertRunnable implements Runnable {
    private final String uin;
    private final DropFrameResultMeta meta;


    public InsertRunnable(String uin, DropFrameResultMeta meta) {
        this.uin = uin;
        this.meta = meta;
    }

    @Override
    public void run() {

        // With no dbHelper, listeners are not notified either and the runnable does nothing.
        if (BaseInfo.dbHelper != null) {
            IDropFrameListener entry;
            for (Iterator<IDropFrameListener> it = ListenerManager.dropFrameListener
                    .getListenerList().iterator(); it.hasNext(); ) {
                entry = it.next();
                entry.onRecordData(meta);
            }

            DropFrameTable dropFrameTable = new DropFrameTable(
                    BaseInfo.userMeta.appId,
                    AppInfo.obtainProcessName(BaseInfo.app),
                    BaseInfo.userMeta.appVersion,
                    uin,
                    meta);
            // The callback passed to insert returns null, so nothing follows the insert.
            BaseInfo.dbHelper.getDbHandler().insert(dropFrameTable, new Function0<Integer>() {
                @Override
                public Integer invoke() {
                    return null;
                }
            });
        }
    }
}
