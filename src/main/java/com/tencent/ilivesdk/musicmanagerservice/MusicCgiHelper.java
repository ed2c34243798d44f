/*
 * Sends one GET request to a music-info CGI for a MusicItem and passes the JSON reply to a
 * callback. The test-environment flag is read once in the constructor, and it picks both the
 * default base URL and the Referer. fetchMusicFullInfo builds the query values and a Cookie header
 * from getCookies, then getCgiUrl encodes the values onto the URL. If encoding fails, the error is
 * logged, no request is sent and the callback is never called.
 */
package com.tencent.ilivesdk.musicmanagerservice;

import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.http.HttpInterface;
import com.tencent.falco.base.libapi.http.HttpResponse;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.login.LoginInfo;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.base.libapi.music.MusicItem;
import com.tencent.ilivesdk.musicmanagerservice_interface.MusicCgiHelperInterface;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 *
 * Description: 获取音乐可用信息
 */

public class MusicCgiHelper implements MusicCgiHelperInterface {
    private static final String TAG = "MusicCgiHelper";
    private AppGeneralInfoService mAppGeneralInfo;
    private static final String MUSIC_INFO_URL = "https://ilive.qq.com/cgi-bin/now/web/music/get_musicinfo";
    private static final String TEST_MUSIC_INFO_URL = "https://test.ilive.qq.com/cgi-bin/now/web/music/get_musicinfo";

    private HttpInterface mHttpInterface;
    private LoginServiceInterface mLoginServiceInterface;
    private LogInterface log;

    /**
     * This is set only in the constructor, so an existing instance does not see a later change of
     * server environment.
     */
    private boolean isTestEnv;

    public MusicCgiHelper(HttpInterface httpInterface, LoginServiceInterface loginServiceInterface, LogInterface logInterface, AppGeneralInfoService appGeneralInfoService) {
        mHttpInterface = httpInterface;
        mLoginServiceInterface = loginServiceInterface;
        log = logInterface;
        mAppGeneralInfo = appGeneralInfoService;
        isTestEnv = mAppGeneralInfo.isSvrTestEnv();
    }

    /**
     * Only values are URL-encoded, and keys go in as given. A null key or value becomes an empty
     * string. Pairs follow HashMap iteration order, not insertion order.
     */
    private String getCgiUrl(Map<String, String> params) throws UnsupportedEncodingException {
        // The server is a setting (system property ilive.music.info.url); by default the environment's.
        String url = System.getProperty("ilive.music.info.url", isTestEnv ? TEST_MUSIC_INFO_URL : MUSIC_INFO_URL) +
            "?";
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey() == null ? "" : entry.getKey();
            String val = entry.getValue() == null ? "" : entry.getValue();
            // URLEncoder uses form encoding, so a value "a b&c" becomes "a+b%26c".
            url += key + "=" + URLEncoder.encode(val, "UTF-8") + "&";
        }
        // This strips the trailing "&". With an empty map it strips the "?" instead, leaving the
        // bare base URL.
        return url.substring(0, url.length() - 1);
    }

    private static final String HEX_STRING = "0123456789abcdef";
    /**
     * 字节数组转化为16进制字符串
     *
     * @param bytes 需要转化的数组
     * @return 转化后的16进制字符串
     */
    private static String bytesToHexString(byte[] bytes){
        // A null array gives an empty string, so no ilive_a2 value is ever null text.
        if (bytes == null) { return ""; }
        final StringBuilder hex = new StringBuilder(2 * bytes.length);
        for (final byte b : bytes) {
            // Masking with 0xF0 before the shift keeps the sign of a negative byte out. For
            // example, byte -1 gives index 15 twice ("ff") and byte 10 gives "0a".
            hex.append(HEX_STRING.charAt((b & 0xF0) >> 4))
                .append(HEX_STRING.charAt(b & 0x0F));
        }
        return hex.toString();
    }

    /**
     * Values are joined without escaping, and a null String field such as openId appears as the
     * text "null". getLoginInfo() must not return null here.
     */
    private String getCookies() {
        LoginInfo loginInfo = mLoginServiceInterface.getLoginInfo();
        String cookie = "uin=o;skey=;";
        cookie += "versioncode=" + mAppGeneralInfo.getVersionCode();
        cookie += ";versionname=" + mAppGeneralInfo.getVersionName();
        cookie += ";__client_type=" + mAppGeneralInfo.getClientType();
        cookie += ";ilive_type=18;";
        cookie += "original_id=" + loginInfo.openId;
        cookie += ";original_key=" + loginInfo.access_token;
        cookie += ";original_key_type=37";
        cookie += ";ilive_uin=" + loginInfo.uid;
        cookie += ";ilive_tinyid=" + loginInfo.tinyid;

        if (null != loginInfo.a2) {
            cookie += ";ilive_a2=" + bytesToHexString(loginInfo.a2);
        }
        return cookie;
    }

    @Override
    public void fetchMusicFullInfo(MusicItem musicItem, final FetchMusicCallBack callBack) {
        // Login info is read again inside getCookies, so this uid and the cookie's ilive_uin come
        // from separate calls.
        long uid = mLoginServiceInterface.getLoginInfo().uid;

        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("uid", String.valueOf(uid));
        params.put("songid", musicItem.songId);
        params.put("mid", musicItem.mId);
        params.put("songname", musicItem.songName);
        params.put("singername", musicItem.singerName);

        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", isTestEnv ? "https://test.ilive.qq.com" :"https://ilive.qq.com");
        headers.put("Cookie", getCookies());

        try {
            String url = getCgiUrl(params);

            // errcode is dropped, so the callback sees only the JSON object, whatever the request
            // outcome.
            mHttpInterface.get(url, headers, new HttpResponse() {
                @Override
                public void onResponse(int errcode, JSONObject jsonObject) {
                    if (callBack != null) {
                        callBack.onCallBack(jsonObject);
                    }
                }
            });

        } catch (UnsupportedEncodingException e) {
            log.e(TAG, e.getMessage());
            e.printStackTrace();
        }
    }
}
