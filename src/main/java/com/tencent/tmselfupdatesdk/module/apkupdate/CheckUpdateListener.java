/*
 * Callback contract for update-check results: ApkUpdateMessageHandler calls it on its thread with
 * update details or a failure message.
 */
package com.tencent.tmselfupdatesdk.module.apkupdate;

import com.tencent.tmselfupdatesdk.model.ApkUpdateDetail;

import java.util.ArrayList;

public interface  CheckUpdateListener {
    public void onCheckUpdateSucceed(ArrayList<ApkUpdateDetail> apkUpdateDetails);
    public void onCheckUpdateFailed(String errorMsg);
}
