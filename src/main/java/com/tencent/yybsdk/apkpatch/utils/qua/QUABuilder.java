/*
 * Builds a device-and-app identification string. init reads OS build fields, the model from
 * PhoneInfoMonitor and the screen size from a Context, then stores the caller's strings. Each
 * string passes through filter, so the separator characters used in the output can't appear inside
 * a field. getQUA joins all fields with '_', '/' and '&' into one line ending in the tag V3.
 * Before init, getQUA returns only defaults:
 * NA_000_NA/000000&NA/000000&NA_0_0&0_0_14&NA_NA_NA_NA&NA&NA&V3.
 */
package com.tencent.yybsdk.apkpatch.utils.qua;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.kandian.base.safety.PhoneInfoMonitor;

public final class QUABuilder {
    
    /**
     * Placeholder for any field with no real value; filter also maps null, empty and this same
     * value back to it.
     */
    public final String UN_DEFINED = "NA";  
    private String mAppHeader = UN_DEFINED; 
    private String mAppVersion = "000";  
    private String mAppBuildNo = "0000"; 
    private String mChannel = UN_DEFINED; 
    private final String mBrowserCore = UN_DEFINED;  
    private final String mBrowserSpec = "000000";  
    private String mAndroidVersionRelease = UN_DEFINED; 
    private int mAndroidVersionCode = 0; 
    private int mRootStatus = 0; 
    private int mDeviceWidth = 0; 
    private int mDeviceHeight = 0; 
    private final int mFontSize = 14; 
    private String mBrand = UN_DEFINED; 
    private String mModel = UN_DEFINED; 
    private String mManufacturer = UN_DEFINED; 
    private String mProduct = UN_DEFINED; 
    private String mChannelId = UN_DEFINED;//渠道详细标识 
    private final String mLC = UN_DEFINED;//sdk id 
    private final String mQUAVersion = "V3";//qua标识版本号 
    /**
     * Set by the first init call; once true, init changes nothing more.
     */
    private boolean isInitialized = false;//是否已经初始化了 
    /**
     * getQUA returns this as is whenever it is non-null; setRootStatus resets it to null when the
     * root status changes.
     */
    private String mQUAString = null;//QUA默认值 
    /**
     * Returns NA for null, empty or NA input. Otherwise it drops spaces, control characters and
     * the separators / _ & | -, so "8.1.2-beta" becomes "8.1.2beta". An input made only of removed
     * characters gives an empty string, not NA.
     */
    private String filter(String str) {
        String res = "";
        if (!(TextUtils.isEmpty(str) || str.equals(UN_DEFINED))) {
            StringBuffer sb = new StringBuffer();
            char[] chars = str.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                if (chars[i] > ' ' && chars[i] != '/' && chars[i] != '_' && chars[i] != '&' && chars[i] != '|' && chars[i] != '-') {
                    sb.append(chars[i]);
                }
            }
            res = sb.toString();
        } else {
            res = UN_DEFINED;
        }
        return res;
    }

    private String getAppSpec() {
        StringBuffer sb = new StringBuffer();
        // Takes "0", the first character of the version and the whole build number: version 812
        // with build 1234 gives 081234, and the defaults give 000000.
        sb.append("0").append(mAppVersion.subSequence(0, 1)) //  如果版本号的长度给的比较大，需要修改此处
                .append(mAppBuildNo);
        if (TextUtils.isEmpty(sb.toString()))
            return "000000";
        else
            return sb.toString();
    }

    /**
     * Stores sizes in portrait order, so width is the short side in either orientation. An
     * undefined orientation puts the smaller side in width and the larger in height. Returns false on a null context
     * or any exception, leaving the sizes at 0.
     */
    private boolean initPropertyWith(Context context) {
        if (context == null) {
            return false;
        }
        try {
            // Sizes are read in the current orientation; the branches below reorder them.
            int width = context.getResources().getDisplayMetrics().widthPixels;
            int height = context.getResources().getDisplayMetrics().heightPixels;
            int orientation = context.getResources().getConfiguration().orientation;

            if (orientation == Configuration.ORIENTATION_PORTRAIT) {

                setDeviceWidth(width);
                setDeviceHeight(height);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

                setDeviceWidth(height);
                setDeviceHeight(width);
            } else {
                setDeviceWidth(Math.min(width, height));
                setDeviceHeight(Math.max(width, height));
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    private void setAppBuildNo(String appBuildNo) {
        mAppBuildNo = filter(appBuildNo);
    }

    private void setAppHeader(String appHeader) {
        mAppHeader = filter(appHeader);
    }

    private void setAppVersion(String appVersion) {
        mAppVersion = filter(appVersion);
    }

    private void setChannel(String channel) {
        mChannel = filter(channel);
    }

    private void setChannelId(String mChannelId) {
        this.mChannelId = filter(mChannelId);
    }

    private void setDeviceHeight(int mDeviceHeight) {
        // Zero or negative sizes are ignored, keeping the previous value (0 unless set before).
        if (mDeviceHeight > 0)
            this.mDeviceHeight = mDeviceHeight;
    }

    private void setDeviceWidth(int mDeviceWidth) {
        if (mDeviceWidth > 0)
            this.mDeviceWidth = mDeviceWidth;
    }

    private void setRootStatus(int mRootStatus) {
        // Only an actual change clears mQUAString; passing the same value leaves it as it was.
        if (mRootStatus != this.mRootStatus) {
            this.mRootStatus = mRootStatus;
            mQUAString = null;
        }
    }

    public QUABuilder() {
    }

    public String getQUA() {
        if (mQUAString != null)
            return mQUAString;
        String QUA = null;
        String AppSpec = getAppSpec();

        StringBuffer qua = new StringBuffer();
        qua.append(mAppHeader + '_' + mAppVersion);
 
        if (!TextUtils.isEmpty(mChannel)) {

            qua.append('_');
            // Channel P alone also carries the build number, as in P_1234; any other channel is
            // written as is.
            qua.append(mChannel.equals("P") ? mChannel + "_" + mAppBuildNo : mChannel);
        }
        qua.append('/' + AppSpec);
        qua.append('&' + mBrowserCore); 
        qua.append('/' + mBrowserSpec); 
        qua.append('&' +
                mAndroidVersionRelease + '_' + mAndroidVersionCode + '_' + mRootStatus); 
        // Screen sizes are sent in 16-pixel units using integer division, so 1080 by 2340 becomes
        // 67_146; the fixed font size 14 follows.
        qua.append("&" + mDeviceWidth / 16 + "_" + mDeviceHeight / 16 + "_" + mFontSize);
        qua.append('&' + mBrand + '_' + mModel + '_' + mManufacturer + '_' + mProduct);
        qua.append('&' + mChannelId);

        qua.append('&' + mLC);


        qua.append('&' + mQUAVersion);//qua版本标识号

        QUA = qua.toString();
        return QUA;
    }

    public String getQUA(Context context, String channelID, String version, String appName, String channelLabel, String sdkId, int rootStatus) {
        // Because init works only once per instance, these arguments take effect only on the first
        // call.
        init(context, channelID, version, appName, channelLabel, sdkId, rootStatus);
        return getQUA();
    }

    public boolean init(Context context, String channelID, String versionCode, String appName, String channelLabel, String sdkId, int rootStatus) {
        // After the first call, every later call returns true at once and its arguments are
        // ignored.
        if (isInitialized)
            return true;

        mAndroidVersionRelease = filter(Build.VERSION.RELEASE);
        mAndroidVersionCode = Build.VERSION.SDK_INT;
        mBrand = filter(Build.BRAND);
        mModel = filter(PhoneInfoMonitor.getModel());
        mManufacturer = filter(Build.MANUFACTURER);
        mProduct = filter(Build.PRODUCT);
        // The false result is not checked; width and height then stay at 0.
        initPropertyWith(context);
        // Arguments are stored by position, not by name: channelID becomes the build number,
        // versionCode the header, appName the version, channelLabel the channel and sdkId the
        // channel id.
        setAppBuildNo(channelID);
        setAppHeader(versionCode);
        setAppVersion(appName);
        setChannel(channelLabel);
        setChannelId(sdkId);
        setRootStatus(rootStatus);
        isInitialized = true;
        return true;
    }
}
