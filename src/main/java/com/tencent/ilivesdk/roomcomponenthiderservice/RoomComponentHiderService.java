/*
 * Fetches a room's hide-buttons config from a config server and passes it to a caller's callback.
 * getRoomHiderConfig records the callback and room id, then fetchServerConfigs builds a request
 * through post. post sends it on the logic thread and delivers the reply on the UI thread to an
 * OnCgiResponse that remembers which room the request was for. The parsed "shield_data" value is
 * kept in mHideConfig, which getCurrentHideConfig returns until a later successful parse replaces
 * it. setAdapter must run before any fetch, because post uses the HTTP and app-info services it
 * stores.
 */
package com.tencent.ilivesdk.roomcomponenthiderservice;

import android.content.Context;

import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.http.HttpInterface;
import com.tencent.falco.base.libapi.http.HttpResponse;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilivesdk.roomcomponenthiderservice_interface.RoomComponentHiderServiceAdapter;
import com.tencent.ilivesdk.roomcomponenthiderservice_interface.RoomComponentHiderServiceInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomComponentHiderService implements RoomComponentHiderServiceInterface, ThreadCenter.HandlerKeyable{

    /**
     * Holds the callback from the latest request, and each getRoomHiderConfig call replaces it. A
     * reply to an earlier request can therefore reach a newer callback if the room ids still
     * match.
     */
    public RoomComponentHiderServiceInterface.CallBack       mCallback;
    /**
     * Room of the most recent request. post sends it in the request body, and each reply is
     * compared with it to drop replies that arrive after a room change.
     */
    public long                                              mRoomId;
    // hide buttons config
    public JSONObject                                        mHideConfig;
    public HttpInterface                                     mHttpInterface;
    public AppGeneralInfoService                             mAppGeneralInfoService;

    @Override
    public void onCreate(Context context) {

    }

    @Override
    public void clearEventOutput() {

    }

    @Override
    public void setAdapter(RoomComponentHiderServiceAdapter roomcomponenthiderServiceAdapter) {
        // Both services are used only later, by post, so calling fetch before this fails on a null
        // field.
        mHttpInterface = roomcomponenthiderServiceAdapter.getHttp();
        mAppGeneralInfoService = roomcomponenthiderServiceAdapter.getAppInfo();
    }


    @Override
    public void getRoomHiderConfig(long roomid, String programid, RoomComponentHiderServiceInterface.CallBack callback) {
        // Both fields are set before fetching because post reads mRoomId when it builds the
        // request body.
        this.mCallback = callback;
        this.mRoomId = roomid;
        fetchServerConfigs(roomid, programid);
    }

    @Override
    public JSONObject getCurrentHideConfig() {
        return mHideConfig;
    }


    @Override
    public void onDestroy() {
        mCallback = null;
    }

    /**
     * The roomid argument is captured in the OnCgiResponse for the staleness check, but the
     * request body itself uses the mRoomId field.
     */
    public void fetchServerConfigs(final long roomid, final String programid) {
        post(programid, new OnCgiResponse(roomid) {
            @Override
            public void onRecv(JSONObject json) {
                try {
                    // onDestroy clears the callback, so a reply that arrives after it is silently
                    // ignored.
                    if (mCallback == null) {
                        return;
                    }
                    if (mRoomId != getRoomId()) {     // 回包了发现已经回到其它房间了
                        return;
                    }
                    if (json == null) {
                        mCallback.onDataGet(new JSONObject());
                        return;
                    }
                    // A missing "retcode", "datas" or "items" throws JSONException, which the
                    // catch below turns into an empty config for the callback.
                    int retCode = json.getInt("retcode");
                    if (retCode != 0) {
                        // A nonzero code yields an empty object, but mHideConfig keeps whatever an
                        // earlier successful reply stored.
                        mCallback.onDataGet(new JSONObject());
                    } else {
                        JSONObject datas = json.getJSONObject("datas");
                        JSONArray items = datas.getJSONArray("items");

                        //items is an array of entries holding a key and a value
                        for (int i = 0 ; i < items.length(); i++) {
                            JSONObject config_item = items.getJSONObject(i);
                            // Entries lacking either field are skipped. If no entry has the key
                            // "shield_data", the callback is never called for this reply.
                            if (config_item.has("key") && config_item.has("value")) {
                                String key = config_item.getString("key");
                                if ("shield_data".equals(key)) {
                                    // The value is itself a JSON string, which is parsed into a
                                    // fresh object that replaces the previous config.
                                    mHideConfig = new JSONObject(config_item.optString("value"));
                                    // also index each entry of "data" by its name
                                    JSONArray array = mHideConfig.optJSONArray("data");
                                    if (array != null) {
                                        for (int j = 0; j < array.length(); j++) {
                                            JSONObject obj = array.optJSONObject(j);
                                            // For example, data [{"name":"gift",...}] also stores
                                            // that entry under the top-level key "gift". A later
                                            // entry with the same name overwrites an earlier one.
                                            mHideConfig.put(obj.optString("name"),obj);
                                        }
                                    }
                                    // This runs once per "shield_data" entry, so duplicate entries
                                    // call the callback more than once, and the last one wins in
                                    // mHideConfig.
                                    mCallback.onDataGet(mHideConfig);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mCallback.onDataGet(new JSONObject());
                }
            }
        });
    }

    /**
     * Builds the JSON body on the calling thread, then hands the HTTP call to the logic thread.
     */
    private void post(final String programid, final OnCgiResponse onCgiResponse) {

        final JSONObject body = new JSONObject();
        try {
            body.put("client_type", mAppGeneralInfoService.getClientType());                                                //platform
            JSONArray configkeys = new JSONArray();
            configkeys.put("shield_data");
            body.put("config_key", configkeys);//config key
            body.put("flag", 0);

            JSONArray platformInfoArray = new JSONArray();
            {
                // programid
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("client_identified_name", "programid");
                jsonObject.put("client_identified_value", programid);
                platformInfoArray.put(jsonObject);
            }
            {
                // roomid
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("client_identified_name", "roomid");
                // The room id is sent as a string, like the program id.
                jsonObject.put("client_identified_value", String.valueOf(mRoomId));
                platformInfoArray.put(jsonObject);
            }
            body.put("client_infos", platformInfoArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The config server is a setting (system property live.roomhider.url); these are its defaults.
        final String url = System.getProperty("live.roomhider.url", mAppGeneralInfoService.isSvrTestEnv()
                ? "https://test.config-host.example/cgi-bin/general/platform_config/pull_config"
                : "https://config-host.example/cgi-bin/general/platform_config/pull_config");
        ThreadCenter.postLogicTask(new Runnable() {
            @Override
            public void run() {
                mHttpInterface.post(url, body, new HttpResponse() {
                    @Override
                    public void onResponse(final int responseCode, final JSONObject jsonObject) {
                        // The reply is moved to the UI thread under this service's key, so every
                        // check in onRecv and the callback itself run there.
                        ThreadCenter.postUITask(RoomComponentHiderService.this, new Runnable() {
                            @Override
                            public void run() {
                                onCgiResponse.onRecv(jsonObject);
                            }
                        });
                    }
                });

            }
        });

    }

    /**
     * Base handler whose onRecv does nothing. It only carries the room id of the request it was
     * created for.
     */
    public class OnCgiResponse {
        private long roomId;

        public long getRoomId() {
            return roomId;
        }

        public OnCgiResponse(long roomId) {
            this.roomId = roomId;
        }

        public void onRecv(JSONObject data) {
        }
    }
}
