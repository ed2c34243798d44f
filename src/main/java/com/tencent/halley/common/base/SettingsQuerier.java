/*
 * Resolves runtime settings by name from a cached JSON document whose entries are keyed by
 * dash-separated match patterns. querySetting asks the platform settings client using the SDK app
 * id, retries with app id 0 when that gives nothing, and queryInt parses the resulting string and
 * bounds it through Utils.LimitValue. ParamContent holds the document, merges incremental updates
 * into it, and answers queryParam by building a MatchElement for each pattern of the requested
 * setting. It keeps the patterns that fit the caller's app id, bundle, version, operator and
 * network type, then picks the most specific one. Every ParamContent method synchronizes on the
 * instance, so a lookup cannot run while update is merging.
 */
package com.tencent.halley.common.base;

import android.text.TextUtils;

import com.tencent.halley.common.SDKBaseInfo;
import com.tencent.halley.common.platform.PlatformMgr;
import com.tencent.halley.common.platform.PlatformUtil;
import com.tencent.halley.common.platform.handlers.common.OperMgr;
import com.tencent.halley.common.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Static entry points for reading settings, plus the K_ names they are looked up by and the
 * ParamContent store that the matching rules live in.
 */
public class SettingsQuerier {
    private static final String TAG = "halley-cloud-SettingsQuerier";

    // ------------------------------------------------ 设置的key ------------------------------------------------
    public static final String K_report_dev_log_settings = "report_dev_log_settings";

    // 上报的总体间隔
    public static final String K_report_timer_interval = "report_timer_interval";
    public static final String K_report_real_timer_interval = "report_real_timer_interval";
    public static final String K_report_clear_db_num = "report_clear_db_num";
    public static final String K_report_new_record_num = "report_new_record_num";
    public static final String K_report_insert_new_record_num_limit = "report_insert_new_record_num_limit";
    public static final String K_report_insert_devlog_new_record_num_limit = "report_insert_devlog_new_record_num_limit";
    public static final String K_report_using_traffic_limit = "report_using_traffic_limit";
    public static final String K_report_interval_forbid_limit = "report_interval_forbid_limit";
    public static final String K_report_max_report_count = "report_max_report_count";
    public static final String K_report_all_events = "report_all_events";

    // 参数
    public static final String K_down_use_halley_schedule = "down_use_halley_schedule";
    public static final String K_down_use_jump_schedule = "down_use_jump_schedule";
    public static final String K_down_use_https = "down_use_https";
    public static final String K_down_report_exception = "down_report_exception";
    /**
     * The stored name has no down_ prefix, unlike the constant's name; lookups use the string
     * value, not the constant's name.
     */
    public static final String K_down_hijack_failed_cnt_switch_https = "hijack_failed_cnt_switch_https";
    public static final String K_apn_cache_num = "apn_cache_num";
    public static final String K_hllb_svr_timeout = "hllb_svr_timeout";
    public static final String K_ipcontainer_combine_type = "ipcontainer_combine_type";

    public static final String K_app_reconn_interval = "app_reconn_interval";
    public static final String K_app_heart_interval = "app_heart_interval";
    public static final String K_app_ip_short_interval = "app_ip_short_interval";
    public static final String K_app_receive_pack_size = "app_receive_pack_size";
    public static final String K_app_req_timeout = "app_req_timeout";
    public static final String K_app_keepalive_mode = "app_keepalive_mode";
    public static final String K_app_ipc_timertask_gap = "app_ipc_timertask_gap";
    public static final String K_app_http_use_proxy = "app_http_use_proxy";
    /**
     * As with several keys below, the string drops the app_ prefix that the constant's name
     * carries.
     */
    public static final String K_app_direct_https_use_sche = "direct_https_use_sche";

    public static final String K_app_http_proxy_timeout = "app_http_proxy_timeout";
    public static final String K_app_auto_switch_http = "app_auto_switch_http";
    public static final String K_platform_auto_switch_http = "platform_auto_switch_http";
    /**
     * Both direct_access keys are looked up without the app_ prefix the constant names suggest.
     */
    public static final String K_app_direct_access_time_out = "direct_access_time_out";
    public static final String K_app_direct_access_conn_time_out = "direct_access_conn_time_out";
    public static final String K_app_schdule_use_ipv6 = "app_schdule_use_ipv6";

    public static final String K_app_use_schedule = "app_use_schedule";
    public static final String K_down_res_sche_timeout = "down_res_sche_timeout";
    // 下载加速超时
    public static final String K_down_conn_timeout = "down_conn_timeout";
    public static final String K_down_read_timeout = "down_read_timeout";
    public static final String K_down_save_service_thread_timeout = "down_save_service_thread_timeout";
    public static final String K_res_client_shutdown_wait_time = "res_client_shutdown_wait_time";
    public static final String K_do_report_before_request = "do_report_before_request";
    public static final String K_access_report_detail = "access_report_detail";
    public static final String K_down_report_detail = "down_report_detail";
    // down hijack 相关
    public static final String K_down_hijack_force_feature = "down_hijack_force_feature";
    public static final String K_app_direct_https_reuse_conn = "direct_https_reuse_conn";

    public static final String K_app_direct_nonet_retry_gap = "direct_nonet_retry_gap";
    public static final String K_platform_svr_timeout = "platform_svr_timeout";
    public static final String K_platform_req_timeout = "platform_req_timeout";
    public static final String K_platform_reconn_interval_back = "platform_reconn_interval_back";
    public static final String K_platform_reconn_interval = "platform_reconn_interval";
    public static final String K_platform_keepalive_mode = "platform_keepalive_mode";
    public static final String K_platform_keepalive_mode_back = "platform_keepalive_mode_back";
    public static final String K_platform_use_schedule = "platform_use_schedule";
    public static final String K_platform_obtain_location = "platform_obtain_location";
    public static final String K_platform_heart_interval = "platform_heart_interval";
    public static final String K_platform_heart_interval_back = "platform_heart_interval_back";
    public static final String K_platform_ip_short_interval = "platform_ip_short_interval";
    public static final String K_platform_report_quality_succ_denominator_value = "platform_report_quality_succ_denominator_value";
    public static final String K_platform_report_quality_fail_denominator_value = "platform_report_quality_fail_denominator_value";

    public static final String K_report_conn_succ_denominator_value = "report_conn_succ_denominator_value";
    public static final String K_report_conn_nonet_fail_denominator_value = "report_conn_nonet_fail_denominator_value";
    public static final String K_report_conn_other_fail_denominator_value = "report_conn_other_fail_denominator_value";
    public static final String K_report_req_succ_denominator_value = "report_req_succ_denominator_value";
    public static final String K_report_req_nonet_fail_denominator_value = "report_req_nonet_fail_denominator_value";
    public static final String K_report_req_other_fail_denominator_value = "report_req_other_fail_denominator_value";
    public static final String K_report_msg_push_succ_denominator_value = "report_msg_push_succ_denominator_value";
    public static final String K_report_msg_push_fail_denominator_value = "report_msg_push_fail_denominator_value";
    public static final String K_report_push_denominator_value = "report_push_denominator_value";
    public static final String K_report_heartbeat_succ_denominator_value = "report_heartbeat_succ_denominator_value";
    public static final String K_report_heartbeat_fail_denominator_value = "report_heartbeat_fail_denominator_value";
    public static final String K_report_disconn_denominator_value = "report_disconn_denominator_value";
    public static final String K_report_detect_succ_denominator_value = "report_detect_succ_denominator_value";
    public static final String K_report_detect_fail_denominator_value = "report_detect_fail_denominator_value";

    /**
     * Unlike the constant names, these two stored names start with report_.
     */
    public static final String K_security_req_succ_denominator_value = "report_security_req_succ_denominator_value";
    public static final String K_security_req_fail_denominator_value = "report_security_req_fail_denominator_value";
    public static final String K_self_report_succ_denominator_value = "self_report_succ_denominator_value";
    public static final String K_self_report_fail_denominator_value = "self_report_fail_denominator_value";
    public static final String K_active_keepalive_period = "active_keepalive_period";
    public static final String K_report_mass_download_denominator_value = "report_mass_download_denominator_value";
    public static final String K_report_ease_download_denominator_value = "report_ease_download_denominator_value";
    public static final String K_report_req_ssl_first_denominator_value = "report_req_ssl_first_denominator_value";
    public static final String K_black_list_outofdate = "black_list_outofdate";
    public static final String K_black_list_refresh_gap = "black_list_refresh_gap";

    public static final String K_detect_dns_costtime_abandon_limit = "detect_dns_costtime_abandon_limit";

    public static final String K_detect_when_start = "detect_when_start";
    public static final String K_heartbeat_double_timeout = "heartbeat_double_timeout";
    public static final String K_detect_received_interval = "detect_received_interval";
    public static final String K_detect_total_traffic_limit = "detect_total_traffic_limit";
    public static final String K_detect_send_traffic_limit = "detect_send_traffic_limit";
    public static final String K_detect_num_limit = "detect_num_limit";
    public static final String K_detect_traffic_clear_interval = "detect_traffic_clear_interval";
    public static final String K_detect_obtain_ip_type_interval = "detect_obtain_ip_type_interval";
    public static final String K_detect_only_in_ipv6_on = "detect_only_in_ipv6_on";
    public static final String K_detect_use_http_platform_timer = "detect_use_http_platform_timer";
    public static final String K_detect_use_http_platform_on = "detect_use_http_platform_on";
    public static final String K_detect_platform_update_random_interval = "detect_platform_update_random_interval";
    public static final String K_http_platform_req_only_in_ipv6 = "http_platform_req_only_in_ipv6";

    // 是否使用alarm唤醒service
    public static final String K_platform_use_wake_alarm = "platform_use_wake_alarm";

    /**
     * These three stored names start with direct_, not app_direct_.
     */
    public static final String K_app_direct_fail_to_report_dns_ip = "direct_fail_to_report_dns_ip";
    public static final String K_app_direct_access_domain_try_times = "direct_access_domain_try_times";
    public static final String K_app_direct_access_use_schedule = "direct_access_use_schedule";

    public static final String K_platform_receive_pack_size = "platform_receive_pack_size";
    public static final String K_http_platform_update_interval_fail = "http_platform_update_interval_fail";
    public static final String K_http_platform_update_interval_succ = "http_platform_update_interval_succ";
    public static final String K_http_platform_update_interval_nonet = "http_platform_update_interval_nonet";
    public static final String K_http_platform_start_update_on = "http_platform_start_update_on";

    public static final String K_down_use_multi_thread = "down_use_multi_thread";

    public static final String K_down_hijack_use_per_if_less = "down_hijack_use_per_if_less";
    public static final String K_down_hijack_max_back_percent = "down_hijack_max_back_percent";
    public static final String K_down_hijack_max_back_length = "down_hijack_max_back_length";

    public static final String K_down_hijack_feature_enable = "down_hijack_feature_enable";
    public static final String K_down_hijack_size_enable = "down_hijack_size_enable";


    // 按appid、包名、版本、运营商和网络类型查询配置
    private static String doQuerySetting(String key, int appid) {
        // Operator and network type are read again on every call, so the value chosen for a
        // setting can change after the device switches APN or network.
        String opername = OperMgr.getInstance().getOper(ApnInfo.getDbApnName());
        String nettype = PlatformUtil.getStateNetType(ApnInfo.getNetType());
        return PlatformMgr.getInstance().getSettingsClient().queryParam(key, appid, SDKBaseInfo.getBundle(),
                SDKBaseInfo.appVersionName, opername, nettype);
    }

    // 设置接口，内部会处理异常，外部调用比较方便
    public static int queryInt(String key, int minVal, int maxVal, int defVal) {
        // Any failure leaves result at defVal before bounding: an empty or null lookup,
        // non-numeric text such as "abc", or an exception from the lookup itself; a stored "500"
        // is passed on as 500 together with minVal, maxVal and defVal.
        int result = defVal;
        try {
            result = Integer.parseInt(querySetting(key));
        } catch (Throwable e) {
        }
        return Utils.LimitValue(result, minVal, maxVal, defVal);
    }

    public static String querySetting(String key) {
        // App-specific values win; app id 0 is queried only when the app's own lookup is null or
        // empty, so entries for app id 0 act as the shared default.
        String query = doQuerySetting(key, SDKBaseInfo.getAppId());
        if (TextUtils.isEmpty(query)) {
            query = doQuerySetting(key, 0);
        }
        return query;
    }

    /**
     * Stores a document shaped as {"data": {settingName: {pattern: value, ...}, ...}, "version":
     * ...} and resolves one setting at a time against the caller's attributes.
     */
    public static class ParamContent {
        private static final String Key_Data = "data";
        private static final String Key_Version = "version";
        private static final String Key_Deviceid = "deviceid";

        /**
         * Null until the first non-empty, parseable update, and again after clear; every reader
         * treats null as "no settings" and returns an empty string.
         */
        private JSONObject paramObj;

        public synchronized void clear() {
            paramObj = null;
        }

        public synchronized String queryParam(String key, int appid, String bundle, String versionName, String oper, String nettype) {
            // Callers get "" rather than null for every kind of miss, which is what lets
            // querySetting decide on its fallback with a single emptiness check.
            if (paramObj == null || TextUtils.isEmpty(key)) {
                return "";
            }

            JSONObject dataObj = paramObj.optJSONObject(Key_Data);
            if (dataObj == null) {
                return "";
            }

            // Each setting maps to an object whose member names are match patterns and whose
            // values are the candidate values for that setting.
            JSONObject elementObj = dataObj.optJSONObject(key);
            if (elementObj == null) {
                return "";
            }

            List<MatchElement> matchList = new ArrayList<MatchElement>();
            Iterator it = elementObj.keys();

            // The loop exits early only at a deviceid member, so that member wins even when other
            // patterns have already matched.
            while (it.hasNext()) {
                final String elementKey = (String) it.next();
                if (TextUtils.isEmpty(elementKey)) {
                    continue;
                } else if (elementKey.equals(Key_Deviceid)) {
                    // deviceid项优先级最高，直接返回
                    return elementObj.optString(Key_Deviceid);
                } else {
                    // For appid 123, bundle "com.a", version "1.0", operator "op", network "wifi",
                    // the pattern "123" is read as 123-all-all-all-all and matches, while
                    // "456-all" fails on its first segment and is dropped.
                    MatchElement match = new MatchElement(elementKey, appid, bundle, versionName, oper, nettype);
                    if (match.isMatch) {
                        matchList.add(match);
                    }
                }
            }

            if (matchList.size() == 0) {
                // 没有配置
                return "";
            }

            if (matchList.size() == 1) {
                // 只有唯一一项配置
                return elementObj.optString(matchList.get(0).key);
            }

            // Picks the most specific pattern by the weights in isBetterThan; on a full tie the
            // later pattern in keys() order wins, because isBetterThan returns true for equal
            // flags.
            MatchElement best = matchList.get(0);
            for (int i = 1; i < matchList.size(); i++) {
                MatchElement maybeBetter = matchList.get(i);
                if (maybeBetter.isBetterThan(best)) {
                    best = maybeBetter;
                }
            }

            return elementObj.optString(best.key);
        }

        /**
         * Merges a downloaded document into the stored one; content that is empty or fails to
         * parse is ignored and leaves the current state as it was.
         */
        public synchronized void update(String content) {
            if (TextUtils.isEmpty(content)) {
                return;
            }
            try {
                JSONObject content_obj = new JSONObject(content);

                // The first document is taken whole, with no check that it has data or a version.
                if (paramObj == null) {
                    paramObj = content_obj;
                    return;
                }

                JSONObject content_data = content_obj.optJSONObject(Key_Data);
                String content_version = content_obj.optString(Key_Version);
                // Later documents must carry both a data object and a non-empty version; otherwise
                // nothing changes, and so the stored version never moves ahead of the stored data.
                if(content_data == null || TextUtils.isEmpty(content_version)){
                    return;
                }

                JSONObject origin_data = paramObj.optJSONObject(Key_Data);

                if (origin_data == null) {
                    // With no data object stored yet, the incoming one is inserted as is.
                    paramObj.putOpt(Key_Data, content_data);
                } else {
                    Iterator it = content_data.keys();

                    while (it.hasNext()) {
                        final String element_key = (String) it.next();
                        if (TextUtils.isEmpty(element_key)) {
                            continue;
                        }

                        // Members whose value is not a JSON object are skipped, and settings
                        // missing from the incoming document keep their stored patterns.
                        final JSONObject element_obj = content_data.optJSONObject(element_key);
                        if (element_obj != null) {
                            // Replaces the setting's whole pattern map rather than merging
                            // individual patterns, so a pattern dropped by the server disappears
                            // locally too.
                            origin_data.putOpt(element_key, element_obj);
                        }
                    }
                }

                // Version only updated if and only if "data" is updated
                paramObj.putOpt(Key_Version, content_version);

            } catch (Throwable e) {
            }
        }

        /**
         * Returns "" before the first update or after clear; otherwise it returns whatever version
         * the last accepted document carried.
         */
        public synchronized String getVersion() {
            if (paramObj != null) {
                return paramObj.optString(Key_Version);
            } else {
                return "";
            }
        }

        /**
         * Serializes the entire stored document, or returns "" when nothing is stored.
         */
        public synchronized String getJsonString() {
            if (paramObj == null) {
                return "";
            } else {
                return paramObj.toString();
            }
        }

        /**
         * One candidate pattern, parsed as appid-bundle-version-oper-nettype and compared with the
         * caller's values; isMatch says whether it applies at all, and the five flags record which
         * segments matched exactly rather than through "all".
         */
        public final class MatchElement {
            public String key;
            private String[] segs;
            public boolean isMatch;
            public boolean isAppidMatch;
            public boolean isPackNameMatch;
            public boolean isVersionMatch;
            public boolean isOperMatch;
            public boolean isNetTypeMatch;

            public MatchElement(String key, int appid, String bundle, String versionName, String oper, String nettype) {
                // isMatch starts true and is only ever cleared, by matchSeg, when a segment is
                // neither "all" nor equal to the caller's value.
                isMatch = true;
                isAppidMatch = false;
                isPackNameMatch = false;
                isVersionMatch = false;
                isOperMatch = false;
                isNetTypeMatch = false;

                this.key = key;
                // Missing trailing segments are padded with "all", so "123-com.a" is treated as
                // 123-com.a-all-all-all.
                String[] elements = key.split("-");
                if (elements.length < 5) {
                    // all-all-all-all-all: appid - bundle - version - oper - network
                    segs = new String[]{"all", "all", "all", "all", "all"};
                    for (int i = 0; i < elements.length; i++) {
                        segs[i] = elements[i];
                    }
                } else {
                    // With five or more segments only the first five are compared; any extra
                    // segments are not checked.
                    segs = elements;
                }

                // The app id is compared as its decimal text, so the fallback query with app id 0
                // matches only a "0" or "all" first segment.
                isAppidMatch = matchSeg(0, "" + appid);
                isPackNameMatch = matchSeg(1, bundle);
                isVersionMatch = matchSeg(2, versionName);
                isOperMatch = matchSeg(3, oper);
                isNetTypeMatch = matchSeg(4, nettype);

                // segs is needed only during construction; matchSeg must not be called after this
                // point, since it would dereference null.
                segs = null;
            }

            /**
             * An exact match sets the segment's flag and returns true; "all" returns false without
             * clearing isMatch; any other value clears isMatch. A null inVal never equals a
             * segment, so it passes only an "all" segment.
             */
            private boolean matchSeg(int index, String inVal) {
                boolean result = false;
                if (segs.length >= (index + 1)) {
                    result = segs[index].equals(inVal);
                    if (!result) {
                        //不匹配且不为all，结束
                        if (!segs[index].equals("all")) {
                            isMatch = false;
                        }
                    }
                }
                return result;
            }

            // 是否比other匹配
            public boolean isBetterThan(MatchElement other) {
                // A candidate that failed to match always loses to this one.
                if (!other.isMatch) {
                    return true;
                }
                // 权重 appid>bundle>versionname>oper>nettype
                if (isAppidMatch != other.isAppidMatch) {
                    return isAppidMatch;
                }
                if(isPackNameMatch != other.isPackNameMatch){
                    return isPackNameMatch;
                }
                if (isVersionMatch != other.isVersionMatch) {
                    return isVersionMatch;
                }
                if (isOperMatch != other.isOperMatch) {
                    return isOperMatch;
                }
                if (isNetTypeMatch != other.isNetTypeMatch){
                    return isNetTypeMatch;
                }
                // Equal flags count as better, which makes the later candidate win a tie in
                // queryParam's selection loop.
                return true;
            }

        }
    }

}
