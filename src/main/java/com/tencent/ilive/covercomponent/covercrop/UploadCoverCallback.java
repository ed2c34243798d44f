/*
 * Crop page lifecycle hooks plus the upload outcome: success carries a JSONObject and failure
 * carries no detail.
 */
package com.tencent.ilive.covercomponent.covercrop;

import android.os.Bundle;
import org.json.JSONObject;

/** Written from its implementations (LiveStartPhotoCropActivity). */
public interface UploadCoverCallback {
    void onBackPressed();
    void onCreate(Bundle savedInstanceState);
    void onFailed();
    void onSuccess(JSONObject jsonObject);
    void onResume();
}
