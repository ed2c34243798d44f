/*
 * Wraps a launch Uri, and each getter reads one query parameter from it, giving the decoded string
 * or null when it is absent. The Uri is the only state the getters use. removeQueryParameter swaps
 * it for a rebuilt copy, so later getters and parcelling see the removal. targetActivityName and
 * pluginPartKey are only carried through parcelling.
 */
package com.tencent.tavcam.uibusiness.common.schema;

import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.tavcam.base.common.log.Logger;

import java.util.Objects;
import java.util.Set;

public class SchemaParams implements ISchemaParams {
    public static final String TAG = "SchemaParams";
    @NonNull
    public Uri uri;
    public String targetActivityName;
    private String pluginPartKey = "";

    public SchemaParams(@NonNull Uri uri) {
        this.uri = uri;
    }

    public String getActivityId() {
        return uri.getQueryParameter(SchemaConstants.ARG_PARAM_ACTIVITY_ID);
    }

    @Override
    public String getAndroidMinVersion() {
        return uri.getQueryParameter(SchemaConstants.QUERY_PARAM_ANDROID_MIN_VERSION);
    }


    @Override
    public String getCategoryId() {
        return uri.getQueryParameter(SchemaConstants.QUERY_PARAM_CATEGORY_ID);
    }

    @Override
    public String getEggRedPacketCount() {
        return uri.getQueryParameter(SchemaConstants.KEY_RED_PACKET_COUNT);
    }

    @Override
    public String getEggRedPacketMoney() {
        return uri.getQueryParameter(SchemaConstants.KEY_RED_PACKET_MONEY);
    }

    @Override
    public String getEggRedPacketTips() {
        return uri.getQueryParameter(SchemaConstants.KEY_RED_PACKET_TIPS);
    }

    @Override
    public String getEggRedPacketToken() {
        return uri.getQueryParameter(SchemaConstants.KEY_RED_PACKET_TOKEN);
    }

    @Override
    public String getMaterialId() {
        return uri.getQueryParameter(SchemaConstants.QUERY_PARAM_MATERIAL_ID);
    }

    @Override
    public String getCameraFollowShot() {
        return uri.getQueryParameter(SchemaConstants.QUERY_PARAM_CAMERA_FOLLOW_SHOT);
    }

    @Override
    public String getMaterialMusicId() {
        return uri.getQueryParameter(SchemaConstants.QUERY_PARAM_MATERIAL_MUSIC_ID);
    }

    @Override
    public String getNewMaterialId() {
        return uri.getQueryParameter(SchemaConstants.NEW_MATERIAL_ID);
    }

    public String getRecommendMaterialId() {
        return uri.getQueryParameter(SchemaConstants.QUERY_PARAM_RECOMMEND_MATERIAL_ID);
    }

    public String getRecommendMaterialTips() {
        return uri.getQueryParameter(SchemaConstants.QUERY_PARAM_RECOMMEND_MATERIAL_TIPS);
    }

    @Override
    public String getRecommendTemplateId() {
        return uri.getQueryParameter(SchemaConstants.QUERY_PARAM_RECOMMEND_INTERACT_TEMPLATE_ID);
    }

    @Override
    public String getRedSubCateId() {
        return uri.getQueryParameter(SchemaConstants.ARG_PARAM_SUB_CATE_ID);
    }

    @Override
    public String getTopicId() {
        return uri.getQueryParameter(SchemaConstants.QUERY_PARAM_TOPIC);
    }

    @Override
    public String getUploadFrom() {
        return uri.getQueryParameter(SchemaConstants.QUERY_PARAM_UPLOAD_FROM);
    }

    @Override
    public boolean isFromDraft() {
        // getBooleanQueryParameter gives false for "false" or "0" in any case and true for any
        // other present value, even an empty one; an absent key gives the default false.
        return uri.getBooleanQueryParameter(SchemaConstants.INNER_FROM_DRAFT, false);
    }

    @Override
    public boolean isFromIWantToPlay() {
        return uri.getBooleanQueryParameter(SchemaConstants.I_WANT_TO_PLAY, false);
    }


    @Override
    public void removeQueryParameter(String key) {
        // Returns early when the key is empty or the Uri lacks a scheme or host, since the rebuilt
        // string needs both.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(uri.getScheme()) || TextUtils.isEmpty(uri.getHost())) {
            return;
        }

        // 如果参数不存在，则直接返回
        if (uri.getQueryParameter(key) == null) {
            return;
        }

        // This subclass unescapes only parameter names, so values are copied into the rebuilt URI
        // with their percent escapes intact instead of being decoded.
        UrlQuerySanitizer urlQuerySanitizer = new UrlSourceQuerySanitizer();
        // 设置允许未注册的 query 参数通过
        urlQuerySanitizer.setAllowUnregisteredParamaters(true);
        // Keeps every character except NUL, so unregistered values pass through nearly unchanged
        // instead of being filtered.
        urlQuerySanitizer.setUnregisteredParameterValueSanitizer(UrlQuerySanitizer.getAllButNulLegal());
        urlQuerySanitizer.parseUrl(uri.toString());

        SchemeBuilder schemeBuilder = new SchemeBuilder();
        String scheme = uri.getScheme();
        if (scheme != null) {
            // getScheme returns e.g. "weishi" without "://", so SchemeBuilder adds the separator
            // itself.
            schemeBuilder.scheme(scheme);
        }
        String host = uri.getHost();
        if (host != null) {
            schemeBuilder.host(host);
        }
        Set<String> parameterSet = urlQuerySanitizer.getParameterSet();
        for (String p : parameterSet) {
            if (TextUtils.equals(key, p)) {
                continue;
            }
            schemeBuilder.appendParams(p, urlQuerySanitizer.getValue(p));
        }
        uri = Uri.parse(schemeBuilder.build());
        Logger.d(TAG, "removeQueryParameter:" + uri);
    }

    @Override
    public void removeExtra(String key) {

    }


    // 必须要提供ICREATOR
    public static final Creator<SchemaParams> CREATOR = new Creator<SchemaParams>() {
        @Override
        public SchemaParams createFromParcel(Parcel in) {
            return new SchemaParams(in);
        }

        @Override
        public SchemaParams[] newArray(int size) {
            return new SchemaParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order (uri, targetActivityName, pluginPartKey) must match the reads in the Parcel
        // constructor.
        dest.writeParcelable(uri, flags);
        dest.writeString(targetActivityName);
        dest.writeString(pluginPartKey);
    }

    public SchemaParams(Parcel in) {
        // requireNonNull throws NullPointerException when no Uri was read, keeping the @NonNull
        // contract on uri.
        this.uri = Objects.requireNonNull(in.readParcelable(Uri.class.getClassLoader()));
        this.targetActivityName = in.readString();
        this.pluginPartKey = in.readString();
    }

}
