/*
 * Drives the location entry on the live-prepare page. It builds the location component and checks
 * fine-location permission to decide whether to start locating at once. Clicks become a permission
 * request, a settings dialog or a new location request. A single LocResult is shared by every step
 * and pushed to the component after each status change. Permission results return through a
 * LocationPermissionEvent on the page event bus. On success, startLocation's callback writes the
 * city and coordinates into the shared biz context.
 */
package com.tencent.ilive.pages.liveprepare.bizmodule;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.location.LocationInfo;
import com.tencent.falco.base.libapi.location.LocationInterface;
import com.tencent.falco.base.libapi.location.LocationListener;
import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.locationcomponent_interface.LocationComponent;
import com.tencent.ilive.locationcomponent_interface.OnClickViewListener;
import com.tencent.ilive.locationcomponent_interface.model.LocResult;
import com.tencent.ilive.pages.liveprepare.LivePrepareBizContext;
import com.tencent.ilive.pages.liveprepare.events.LocationPermissionEvent;
import com.tencent.ilive.util.LivePermissionsHelper;

public class LocationModule extends LivePrepareBaseModule{
    private final String TAG = "LocationModule";
    /**
     * Shared status and result. It is created in onCreate, changed in place by every path, and
     * handed to the component again after each change so the component redraws.
     */
    public LocResult mLocResult;
    private LocationInterface mLocationService;
    public LocationComponent mLocationComponent;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // Must exist before the component and location setup below, because both read and write
        // its status.
        mLocResult = new LocResult();
        mLocationService = BizEngineMgr.getInstance().getLiveEngine().getService(LocationInterface.class);

        // The component is built before initLocation because initLocation may push a result to it
        // straight away.
        initLocationComponent();
        initLocation();
        initObserveLocationPermissionEvent();

    }

    private void initLocation() {
        // Only fine location is checked here. Without it the entry shows NO_START, and nothing is
        // requested until the user taps.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // 已经有权限，直接开始定位
            startLocation();
        } else {
            // 没有权限，不定位，设置界面状态，未授权时点击再授权
            mLocResult.status = LocResult.Status.NO_START;
            mLocationComponent.setLocationResult(mLocResult);
        }
    }

    private void initLocationComponent() {
        mLocationComponent = (LocationComponent) getComponentFactory().getComponent(LocationComponent.class)
                .setRootView(getRootView().findViewById(R.id.location_slot))
                .build();

        mLocationComponent.setOnclickListener(new OnClickViewListener() {
            @Override
            public void onClickView() {
                LiveLogger.onlineLog().d("开播准备页点击定位",
                        "LocationModule", "click location btn");

                // Reported before any permission handling, so zt_str1 reflects the status at the
                // moment of the tap.
                locClickDataReport();//定位点击埋点上报

                // 处理没有权限时的点击事件
                if (!handleNoPermissionClick()
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    // Reached only when permission is already held, and handleNoPermissionClick
                    // also returns false in that case. checkLocationPermission then goes straight
                    // to startLocation. When permission is missing, handleNoPermissionClick has
                    // already requested it or shown the dialog, so this line is skipped.
                    checkLocationPermission();
                }
            }
        });
        mLocationComponent.setVisibility(VisibilityConfig.isNeedShow("location"));
    }

    /**
     * 点击事件对应的埋点数据上报
     */
    private void locClickDataReport() {
        DataReportInterface dataReport = BizEngineMgr.getInstance().getLiveEngine().getService(DataReportInterface.class);
        // zt_str1 is 1 when the last known status is NO_PERMISSION and 2 for any other status,
        // including NO_START and LOCATING.
        sendDataReport(dataReport.newTask()
                .setPage("setting_page")
                .setPageDesc("开播准备页面")//页面描述
                .setModule("location")//模块标识
                .setModuleDesc("定位")//定位描述
                .setActType("click")//事件标识
                .setActTypeDesc("开启定位")//事件描述
                .addKeyValue("zt_str1", mLocResult.status == LocResult.Status.NO_PERMISSION ? 1 : 2));
    }

    /**
     * Returns true only when it showed the settings dialog. It returns false both when permission
     * is granted and when it started a normal request, so the caller can tell whether to go on.
     */
    public boolean handleNoPermissionClick() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            if (mLocResult != null && mLocResult.status == LocResult.Status.NO_PERMISSION) {
                // 用户已禁止权限，需手动打开
                if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // NO_PERMISSION is only set after a denied event. If the rationale check also
                    // returns false after a denial, the system will not show its request prompt
                    // again, so the user is sent to the settings dialog instead.
                    mLocationComponent.showPermissionSettingDialog();
                    return true;
                }
            }
            // 正常权限请求流程
            checkLocationPermission();
            return false;
        } else {
            return false;
        }
    }

    private void initObserveLocationPermissionEvent() {
        // The outcome of the system permission request arrives as this event. Any status other
        // than PERMISSION_DENIED is treated as granted and starts locating.
        getEvent().observe(LocationPermissionEvent.class, new Observer<LocationPermissionEvent>() {
            @Override
            public void onChanged(@Nullable LocationPermissionEvent locationPermissionEvent) {
                if (locationPermissionEvent.permissionStatus == PackageManager.PERMISSION_DENIED) {
                    getLog().i(TAG, "LocationPermissionEvent=DENIED");
                    mLocResult.status = LocResult.Status.NO_PERMISSION;
                    mLocationComponent.setLocationResult(mLocResult);
                } else {
                    getLog().i(TAG, "LocationPermissionEvent=GRANTED");
                    startLocation();
                }
            }
        });
    }

    /**
     * Requests both fine and coarse location with the shared request code. The answer comes back
     * later as a LocationPermissionEvent, not as a return value. The cast requires the module's
     * context to be an Activity.
     */
    private void checkLocationPermission() {
        Log.i(TAG, "checkLocationPermission");
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // 请求位置权限
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    LivePermissionsHelper.PERMISSION_REQ_CODE);
        } else {
            startLocation();
        }
    }

    public void startLocation() {

        // Ignores calls while a request is in flight, so repeated taps or a granted event during
        // locating do not start a second request.
        if (mLocResult.status == LocResult.Status.LOCATING) {
            return;
        }

        mLocResult.status = LocResult.Status.LOCATING;
        mLocationComponent.setLocationResult(mLocResult);
        // Success and failure share the same check because the result is judged by its fields, not
        // by which callback fired.
        mLocationService.sendLocationRequest(new LocationListener() {
            @Override
            public void onSuccess(LocationInfo locationInfo) {
                getLog().i(TAG, "sendLocationRequest onSuccess");
                checkLocation(locationInfo);
            }

            @Override
            public void onFail(LocationInfo locationInfo) {
                getLog().i(TAG, "sendLocationRequest onFail");
                checkLocation(locationInfo);
            }
        });

    }

    /**
     * Example: city "A" with lat "1.0" and lng "" gives FAILED, and all three LocResult fields are
     * cleared. The biz context keeps whatever an earlier success stored there. A null locationInfo
     * is treated like empty fields.
     */
    private void checkLocation(LocationInfo locationInfo) {
        String city = null, lat = null, lng = null;

        if(locationInfo != null) {
            city = locationInfo.getCity();
            lat = locationInfo.getLat();
            lng = locationInfo.getLng();
        }

        LiveLogger.onlineLog().i("开播准备页定位信息", TAG, "city = " + city + ", lng = " + lng + ", lat = " + lat);

        if (!TextUtils.isEmpty(city)
                && !TextUtils.isEmpty(lat)
                && !TextUtils.isEmpty(lng)) {
            mLocResult.status = LocResult.Status.SUCCESS;
            mLocResult.locName = city;
            mLocResult.lat = lat;
            mLocResult.lng = lng;
            // Copies the values into the page's shared context so other code can read them. This
            // is skipped when no context is attached.
            if (getBizLogicContext() != null) {
                ((LivePrepareBizContext) getBizLogicContext()).lat = lat;
                ((LivePrepareBizContext) getBizLogicContext()).lng = lng;
                ((LivePrepareBizContext) getBizLogicContext()).city = city;
            }

        } else {
            mLocResult.status = LocResult.Status.FAILED;
            mLocResult.locName = null;
            mLocResult.lat = null;
            mLocResult.lng = null;
        }

        mLocationComponent.setLocationResult(mLocResult);
    }

}
