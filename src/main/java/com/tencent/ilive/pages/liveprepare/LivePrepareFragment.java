/*
 * Runs the live-preparation page. It builds the page's module context and boot modules, returns
 * their layout, and drives a staged runtime-permission chain. checkPermissions tries phone state,
 * camera, audio and storage in that order and stops at the first one that issues a system request.
 * onRequestPermissionsResult sends each result to a per-permission handler, which either shows a
 * go-to-settings dialog on a permanent denial or re-enters the chain with its own stage. When no
 * stage issues a request, PermissionAllSuccessEvent is posted on the module event bus, which also
 * carries float-window, location, activity-result and orientation signals to the modules.
 */
package com.tencent.ilive.pages.liveprepare;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.floatwindow.interfaces.OnFloatWindowPermissionListener;
import com.tencent.falco.base.floatwindow.permission.FWPermission;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.datareport.ReportTask;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.utils.AppInfoUtil;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.base.bizmodule.BizModule;
import com.tencent.ilive.base.bizmodule.BizModuleContext;
import com.tencent.ilive.base.bizmodule.BootBizModules;
import com.tencent.ilive.base.event.ModuleEvent;
import com.tencent.ilive.base.page.fragment.LiveBaseFragment;
import com.tencent.ilive.base.page.fragment.LiveTemplateFragment;
import com.tencent.ilive.dialog.CustomizedDialog;
import com.tencent.ilive.dialog.DialogUtil;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.interfaces.LiveFragmentAction;
import com.tencent.ilive.pages.liveprepare.events.ActivityResultEvent;
import com.tencent.ilive.pages.liveprepare.events.FloatPermissionEvent;
import com.tencent.ilive.pages.liveprepare.events.LocationPermissionEvent;
import com.tencent.ilive.pages.liveprepare.events.PermissionAllSuccessEvent;
import com.tencent.ilive.pages.liveprepare.events.PermissionRequestEvent;
import com.tencent.ilive.pages.liveprepare.bizmodule.LivePrepareBaseModule;
import com.tencent.ilive.pages.liveprepare.report.LiveStartResultReport;
import com.tencent.ilive.util.LivePermissionsHelper;

public class LivePrepareFragment extends LiveTemplateFragment
        implements ThreadCenter.HandlerKeyable {

    private static final String TAG = "LivePrepareFragment";
    /**
     * Intent extra read by requestPermissionOnStart. When it is true, the permission chain starts
     * from stage zero once the activity is created, with no module having to ask.
     */
    public static final String KEY_PERMISSION_REQUEST_ONSTART = "key_permission_request_onstart";
    /**
     * Preference key given to LivePermissionsHelper. A phone-state denial saves a reject time
     * under it, and shouldRequest consults it before phone state is requested again.
     */
    private static final String SP_READ_PHONE_STATE_TIME = "sp_read_phone_state_time";

    /**
     * Each tip-dialog field is non-null only while its deny dialog exists. Both of its buttons
     * reset it to null. The matching request method treats a visible dialog as a request still in
     * progress.
     */
    private CustomizedDialog audioTipDialog;
    private CustomizedDialog cameraTipDialog;
    private CustomizedDialog storageTipDialog;
    /**
     * Assigned in createBootBizModules. onCreateView and onActivityCreated use it to reach the
     * module event bus, and onConfigurationChanged uses it to reach the module list.
     */
    public LivePrepareBootBizModules liveprepareBootBizModules;
    /**
     * Assigned in createBizModuleContext. sendDataReport reads roomId and programId from it, so
     * reports need this context to exist first.
     */
    public LivePrepareBizContext livePrepareBizContext;

    @Override
    public BizModuleContext createBizModuleContext() {
        livePrepareBizContext = new LivePrepareBizContext();
        livePrepareBizContext.source = getFragmentActivity().getIntent().getStringExtra("source");
        // A missing or empty "source" extra falls back to "0", so modules never see an empty
        // source.
        if (TextUtils.isEmpty(livePrepareBizContext.source)) {
            livePrepareBizContext.source = "0";
        }
        return livePrepareBizContext;
    }

    @Override
    public void createBootBizModulesExtData() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The modules build their views before the layout is fetched below.
        bootBizModules.onCreateView();
        setFullScreen();

        liveprepareBootBizModules.getModuleEvent().observe(FloatPermissionEvent.class, new Observer<FloatPermissionEvent>() {
            @Override
            public void onChanged(@Nullable FloatPermissionEvent floatPermissionEvent) {
                // The float-permission event only opens the prompt when float-window permission is
                // missing. Otherwise the event is ignored.
                if (!FWPermission.hasPermission(getContext())) {
                    showPermission();
                }
            }
        });

        return liveprepareBootBizModules.getLayout();
    }

    @Override
    public BootBizModules createBootBizModules() {
        //屏幕方向为横屏
        boolean isLandscape = !UIUtil.isScreenPortrait(getFragmentActivity());
        // The orientation travels to module creation through extData under the
        // "screen_orientation_landscape" key.
        Bundle extData = new Bundle();
        extData.putBoolean("screen_orientation_landscape", isLandscape);

        LivePrepareConfig mine = new LivePrepareConfig();
        // This page's module config is merged into the factory config before the boot modules are
        // created, so creation already sees it.
        getBizModulesFactory().getConfig().merge(mine.createBizModulesConfig());

        // The cast relies on the factory returning LivePrepareBootBizModules for this pageType.
        liveprepareBootBizModules = (LivePrepareBootBizModules) getBizModulesFactory().createBootBizModules(pageType, extData);
        return liveprepareBootBizModules;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Observers are registered only after the base class has finished its own activity-created
        // work.
        super.onActivityCreated(savedInstanceState);

        //观察权限申请请求的事件
        liveprepareBootBizModules.getModuleEvent().observe(PermissionRequestEvent.class, new Observer<PermissionRequestEvent>() {
            @Override
            public void onChanged(@Nullable PermissionRequestEvent permissionRequestEvent) {
                //权限申请请求事件
                toLiveOrCheckPermission(LivePermissionsHelper.REQUEST_STATE_ZERO);
            }
        });

        // Runs after the observer is registered and only on the intent flag. Its result is
        // discarded, so this call itself never posts the success event.
        requestPermissionOnStart();
    }

    /**
     * Asks the user to grant the float-window permission. Cancel takes no action, and "go to
     * settings" hands off to FWPermission's request flow.
     */
    private void showPermission() {
        final FragmentActivity activity = getFragmentActivity();
        DialogUtil.createDialog(activity,
                activity.getString(R.string.float_permission_dialog_title),
                activity.getString(R.string.float_permission_msg),
                activity.getString(R.string.ilive_cancel),
                activity.getString(R.string.ilive_go_setting),
                new CustomizedDialog.OnDialogBtnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, CustomizedDialog.DialogBtn btn) {
                        //none
                    }
                },
                new CustomizedDialog.OnDialogBtnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, CustomizedDialog.DialogBtn btn) {
                        gotoFWPermissionSettingPage(activity);
                    }
                }).show(activity.getSupportFragmentManager(), "");
    }

    private void gotoFWPermissionSettingPage(Activity activity) {
        // The outcome callback takes no action, so nothing here reacts to whether the permission
        // was granted.
        FWPermission.requestPermission(activity, new OnFloatWindowPermissionListener() {
            @Override
            public void permissionFinish(boolean pass) {
            }
        });
    }


    public void notifyPermissionSuccess() {
        PermissionAllSuccessEvent evt = new PermissionAllSuccessEvent();
        // Modules that observe this event take over once every stage of the chain has passed
        // without a pending request.
        getBootBizModules().getModuleEvent().post(evt);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results for any other request code are ignored, so only requests issued by this chain
        // are handled here.
        if (requestCode != LivePermissionsHelper.PERMISSION_REQ_CODE) {
            return;
        }
        // i keeps grantResults in step with permissions. For a storage request, permissions is
        // [WRITE, READ]: WRITE is handled at index 0, while READ at index 1 matches no branch but
        // still advances i. Each handler checks the array length itself.
        if (permissions.length > 0 && grantResults.length > 0) {
            int i = 0;
            for (String p : permissions) {
                if (Manifest.permission.ACCESS_FINE_LOCATION.equals(p)) {
                    handleRequestLocation(grantResults, i);
                } else if (Manifest.permission.CAMERA.equals(p)) {
                    handleRequestCamera(grantResults, i);
                } else if (Manifest.permission.RECORD_AUDIO.equals(p)) {
                    handleRequestAudio(grantResults, i);
                } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(p)) {
                    handleRequestWriteStorage(grantResults, i);
                } else if (Manifest.permission.READ_PHONE_STATE.equals(p)) {
                    handleRequestReadPhoneResult(grantResults, i);
                }
                i++;
            }
        }
    }

    /**
     * Returns true only when it actually issues a system request. It returns false when the stage
     * is already at or past REQUEST_STATE_PHONE, when the permission is granted, or when
     * shouldRequest throttles the prompt, and in each of these cases the chain moves on.
     */
    private boolean requestPhoneStatePermission(int permissionReqState) {
        Log.i(TAG, "checkReadPhoneStatePermission");
        if (permissionReqState >= LivePermissionsHelper.REQUEST_STATE_PHONE) {
            return false;
        }

        if (ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                && LivePermissionsHelper.shouldRequest(this.getContext(), SP_READ_PHONE_STATE_TIME)) {
            ActivityCompat.requestPermissions(getFragmentActivity(), new String[]{Manifest.permission.READ_PHONE_STATE},
                    LivePermissionsHelper.PERMISSION_REQ_CODE);
            return true;
        }

        return false;
    }

    /**
     * Returns false without checking once the stage is at or past REQUEST_STATE_STORAGE. Write and
     * read storage are requested together, but only the write result drives a handler.
     */
    public boolean requestStoragePermission(int permissionReqState) {
        Log.i(TAG, "checkStoragePermission");
        if (permissionReqState >= LivePermissionsHelper.REQUEST_STATE_STORAGE) {
            return false;
        }

        //等待权限对话框返回
        if (storageTipDialog != null && storageTipDialog.isVisible()) {
            return true;
        }

        if (ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Returning true after the request tells the chain to wait for
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(getFragmentActivity(),
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    LivePermissionsHelper.PERMISSION_REQ_CODE);
            return true;
        }

        return false;
    }

    private void sendLocationPermissionEvent(boolean permission) {
        // Location results are encoded as 0 for granted and -1 for denied.
        int permissionValue = permission ? 0 : -1;
        LocationPermissionEvent evt = new LocationPermissionEvent(permissionValue);
        getBootBizModules().getModuleEvent().post(evt);
    }

    /**
     * Same contract as the storage check, but gated on REQUEST_STATE_CAMERA. It returns true while
     * the camera tip dialog is visible or right after issuing a request.
     */
    public boolean requestCameraPermission(int permissionReqState) {
        Log.i(TAG, "checkCameraPermission");
        if (permissionReqState >= LivePermissionsHelper.REQUEST_STATE_CAMERA) {
            return false;
        }

        //等待权限对话框返回
        if (cameraTipDialog != null && cameraTipDialog.isVisible()) {
            return true;
        }

        if (ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getFragmentActivity(), new String[]{Manifest.permission.CAMERA},
                    LivePermissionsHelper.PERMISSION_REQ_CODE);

            return true;
        }

        return false;
    }

    /**
     * Same contract as the camera check, for RECORD_AUDIO and gated on REQUEST_STATE_AUDIO.
     */
    public boolean requestAudioPermission(int permissionReqState) {
        Log.i(TAG, "checkAudioPermission");
        if (permissionReqState >= LivePermissionsHelper.REQUEST_STATE_AUDIO) {
            return false;
        }

        //等待权限对话框返回
        if (audioTipDialog != null && audioTipDialog.isVisible()) {
            return true;
        }

        if (ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getFragmentActivity(), new String[]{Manifest.permission.RECORD_AUDIO},
                    LivePermissionsHelper.PERMISSION_REQ_CODE);

            return true;
        }

        return false;
    }

    public void requestPermissionOnStart() {
        // Needs both the hosting activity and its intent. Without either, nothing is requested.
        if (getFragmentActivity() == null) {
            return;
        }
        Intent intent = getFragmentActivity().getIntent();
        if (intent == null) {
            return;
        }
        boolean needRequestOnStart = intent.getBooleanExtra(KEY_PERMISSION_REQUEST_ONSTART, false);
        if (needRequestOnStart) {
            //activity onstart时候申请权限
            checkPermissions(LivePermissionsHelper.REQUEST_STATE_ZERO);
        }
    }

    private void showCameraPermissionDenyDialog() {
        // The null check lets only one camera dialog exist at a time. Both buttons clear the
        // field, so a later permanent denial can show it again.
        if (cameraTipDialog == null && getFragmentActivity() != null) {
            cameraTipDialog = DialogUtil.createDialog(getContext(), "",
                    AppInfoUtil.getAppName(getFragmentActivity()) + "需要有摄像头权限才可以获取你的图像", "取消", "去设置", new CustomizedDialog.OnDialogBtnClickListener() {
                        @Override
                        public void onClick(Dialog dialog, CustomizedDialog.DialogBtn btn) {
                            dialog.dismiss();
                            cameraTipDialog = null;
                        }
                    }, new CustomizedDialog.OnDialogBtnClickListener() {
                        @Override
                        public void onClick(Dialog dialog, CustomizedDialog.DialogBtn btn) {
                            dialog.dismiss();
                            //跳转设置界面
                            AppInfoUtil.jumpAppSettings(getContext());
                            cameraTipDialog = null;
                        }
                    }, false);
            // Showing the dialog makes requestCameraPermission report "in progress" while the
            // dialog stays visible.
            cameraTipDialog.show(getFragmentActivity().getSupportFragmentManager(), "");
        }
    }

    private void showAudioPermissionDenyDialog() {
        // Same single-instance guard as the camera dialog, here for the microphone.
        if (audioTipDialog == null && getFragmentActivity() != null) {
            audioTipDialog = DialogUtil.createDialog(getContext(), "",
                    AppInfoUtil.getAppName(getFragmentActivity()) + "需要有麦克风权限才可以获取你的声音", "取消", "去设置", new CustomizedDialog.OnDialogBtnClickListener() {
                        @Override
                        public void onClick(Dialog dialog, CustomizedDialog.DialogBtn btn) {
                            dialog.dismiss();
                            audioTipDialog = null;
                        }
                    }, new CustomizedDialog.OnDialogBtnClickListener() {
                        @Override
                        public void onClick(Dialog dialog, CustomizedDialog.DialogBtn btn) {
                            dialog.dismiss();
                            //跳转设置界面
                            AppInfoUtil.jumpAppSettings(getContext());
                            audioTipDialog = null;
                        }
                    }, false);
            audioTipDialog.show(getFragmentActivity().getSupportFragmentManager(), "");
        }
    }

    private void showStoragePermissionDenyDialog() {

        // Same single-instance rule as the other tip dialogs. In addition, the storage dialog
        // reports its exposure and each button click.
        if (storageTipDialog == null && getFragmentActivity() != null) {
            storageTipDialog = DialogUtil.createDialog(getContext(), "",
                    AppInfoUtil.getAppName(getFragmentActivity()) + "开播需要存储权限", "取消", "去设置", new CustomizedDialog.OnDialogBtnClickListener() {
                        @Override
                        public void onClick(Dialog dialog, CustomizedDialog.DialogBtn btn) {
                            DataReportInterface dataReportInterface = BizEngineMgr.getInstance().getLiveEngine().getService(DataReportInterface.class);
                            // The cancel click is reported with zt_str2 "1". The settings click
                            // below uses "2".
                            ReportTask task = dataReportInterface.newTask()
                                    .setPage("authority_page").setPageDesc("权限页面")
                                    .setModule("window").setModuleDesc("用户权限")
                                    .setActType("click").setActTypeDesc("权限页面弹窗点击")
                                    .addKeyValue("zt_str1", "2")
                                    .addKeyValue("zt_str2", "1");
                            sendDataReport(task);

                            dialog.dismiss();
                            storageTipDialog = null;
                        }
                    }, new CustomizedDialog.OnDialogBtnClickListener() {
                        @Override
                        public void onClick(Dialog dialog, CustomizedDialog.DialogBtn btn) {
                            dialog.dismiss();
                            //跳转设置界面
                            AppInfoUtil.jumpAppSettings(getContext());
                            storageTipDialog = null;

                            DataReportInterface dataReportInterface = BizEngineMgr.getInstance().getLiveEngine().getService(DataReportInterface.class);
                            ReportTask task = dataReportInterface.newTask()
                                    .setPage("authority_page").setPageDesc("权限页面")
                                    .setModule("window").setModuleDesc("用户权限")
                                    .setActType("click").setActTypeDesc("权限页面弹窗点击")
                                    .addKeyValue("zt_str1", "2")
                                    .addKeyValue("zt_str2", "2");
                            sendDataReport(task);
                        }
                    }, false);
            storageTipDialog.show(getFragmentActivity().getSupportFragmentManager(), "");

            // The exposure report is sent once each time a new storage dialog is created and
            // shown.
            DataReportInterface dataReportInterface = BizEngineMgr.getInstance().getLiveEngine().getService(DataReportInterface.class);
            ReportTask task = dataReportInterface.newTask()
                    .setPage("authority_page").setPageDesc("权限页面")
                    .setModule("window").setModuleDesc("用户权限")
                    .setActType("view").setActTypeDesc("权限页面弹窗曝光")
                    .addKeyValue("zt_str1", "2");
            sendDataReport(task);
        }
    }

    /**
     * Example: it is called with REQUEST_STATE_ZERO and camera is missing. requestCameraPermission
     * issues the request and returns true, so success is not posted. Later handleRequestCamera
     * calls back here with REQUEST_STATE_CAMERA to continue the chain.
     */
    public void toLiveOrCheckPermission(int permissionReqState) {
        // 请求权限
        boolean requesting = checkPermissions(permissionReqState);
        if (requesting) {
            //权限请求中
            return;
        }
        notifyPermissionSuccess();
    }

    public boolean checkPermissions(int permissionReqState) {
        // Short-circuit OR means at most one system request per call, tried in the order phone,
        // camera, audio, storage. False means nothing is pending.
        return requestPhoneStatePermission(permissionReqState)
                || requestCameraPermission(permissionReqState)
                || requestAudioPermission(permissionReqState)
                || requestStoragePermission(permissionReqState);
    }

    /**
     * 权限请求回调，录音
     *
     * @param grantResults
     * @param index
     */

    public void handleRequestAudio(int[] grantResults, int index) {
        // 判断是否应该展示申请权限的原因对话框,若无返回值也没有不再提示，说明系统禁止再次申请权限了
        final boolean shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(getFragmentActivity(),
                Manifest.permission.RECORD_AUDIO);

        // The rationale flag is read before this length guard. A missing entry for this index ends
        // the handling without re-entering the chain.
        if (grantResults.length <= index) {
            return;
        }

        // A denial without rationale means the system will not prompt again, so the user is sent
        // toward settings. A grant, or a denial that can still be asked, dismisses any tip dialog
        // and re-enters the chain at the audio stage, so audio itself is not requested again.
        if (grantResults[index] == PackageManager.PERMISSION_DENIED && !shouldShow) {
            showAudioPermissionDenyDialog();
        } else {
            if (audioTipDialog != null) {
                audioTipDialog.dismiss();
            }
            // Passing this stage makes requestAudioPermission return false without checking, so
            // the chain can only go on to stages whose constants are higher.
            toLiveOrCheckPermission(LivePermissionsHelper.REQUEST_STATE_AUDIO);
        }
    }

    /**
     * 权限请求回调，摄像头
     *
     * @param grantResults
     * @param index
     */

    public void handleRequestCamera(int[] grantResults, int index) {
        // 判断是否应该展示申请权限的原因对话框,若无返回值也没有不再提示，说明系统禁止再次申请权限了
        final boolean shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(getFragmentActivity(),
                Manifest.permission.CAMERA);

        // Missing result entries for this index end the handling here without re-entering the
        // chain.
        if (grantResults.length <= index) {
            return;
        }

        // Same decision as for audio. A permanent camera denial opens the settings dialog, and any
        // other outcome resumes the chain from the camera stage.
        if (grantResults[index] == PackageManager.PERMISSION_DENIED && !shouldShow) {
            showCameraPermissionDenyDialog();
        } else {
            if (cameraTipDialog != null) {
                cameraTipDialog.dismiss();
            }
            toLiveOrCheckPermission(LivePermissionsHelper.REQUEST_STATE_CAMERA);
        }
    }

    /**
     * 权限请求回调，写存储
     *
     * @param grantResults
     * @param index
     */

    public void handleRequestWriteStorage(int[] grantResults, int index) {
        // 判断是否应该展示申请权限的原因对话框,若无返回值也没有不再提示，说明系统禁止再次申请权限了
        final boolean shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(getFragmentActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The length guard keeps the index from running past grantResults.
        if (grantResults.length <= index) {
            return;
        }

        // Only the WRITE result reaches this decision. The READ result requested alongside it is
        // skipped by the dispatcher.
        if (grantResults[index] == PackageManager.PERMISSION_DENIED && !shouldShow) {
            showStoragePermissionDenyDialog();
        } else {
            if (storageTipDialog != null) {
                storageTipDialog.dismiss();
            }
            // Resuming at the storage stage, which is last in checkPermissions, can end with
            // success being posted.
            toLiveOrCheckPermission(LivePermissionsHelper.REQUEST_STATE_STORAGE);
        }
    }

    /**
     * 地理位置权限
     *
     * @param grantResults
     * @param index
     */

    public void handleRequestLocation(int[] grantResults, int index) {
        // Location is outside the staged chain. Its result only posts a LocationPermissionEvent
        // for the modules.
        if (grantResults.length <= index) {
            return;
        }
        sendLocationPermissionEvent(grantResults[index] == PackageManager.PERMISSION_GRANTED);
    }


    public void handleRequestReadPhoneResult(int[] grantResults, int index) {
        // The chain resumes past the phone stage whatever the result, so a phone-state denial
        // never blocks the other stages.
        toLiveOrCheckPermission(LivePermissionsHelper.REQUEST_STATE_PHONE);
        // The reject time is saved only on an explicit denial, so shouldRequest can hold back the
        // next phone-state prompt.
        if (grantResults.length > index && grantResults[index] == PackageManager.PERMISSION_DENIED) {
            LivePermissionsHelper.saveRejectTime(getFragmentActivity(), SP_READ_PHONE_STATE_TIME);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
        Log.v("LiveFragment", "LiveStartFragment --onResume)");
    }

    /**
     * The page takes an orientation switch in place (the activity declares the orientation change it handles): the
     * modules hear the new orientation, as the preview re-applies its video params.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The module list may not exist yet when a configuration change arrives, so it is checked
        // first.
        if (liveprepareBootBizModules != null) {
            boolean land = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
            // Every module is cast to LivePrepareBaseModule. Any other module type in this list
            // would throw ClassCastException here.
            for (BizModule module : liveprepareBootBizModules.bizModules) {
                ((LivePrepareBaseModule) module).setOrientation(land);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The start-result report helper is released together with the view.
        LiveStartResultReport.unInit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The field is refreshed from the getter before use, and both the modules and their event
        // bus are null-checked.
        bootBizModules = getBootBizModules();
        if (bootBizModules != null) {
            ModuleEvent moduleEvent = bootBizModules.getModuleEvent();
            if (moduleEvent != null) {
                // The event carries the request code, result code and data, so modules can react
                // to results of activities they started.
                ActivityResultEvent evt = new ActivityResultEvent(requestCode, resultCode, data);
                moduleEvent.post(evt);
            }
        }
    }

    private void finishActivity() {
        // A host-supplied callback closes the activity through CLOSE_ACTIVITY. Without one, the
        // activity's back handling is used.
        LiveBaseFragment.FragmentActionCallback actionCallback = this.actionCallback;
        if (actionCallback != null) {
            actionCallback.sendAction(LiveFragmentAction.CLOSE_ACTIVITY, null);
        } else {
            getFragmentActivity().onBackPressed();
        }
    }

    public void sendDataReport(ReportTask task) {
        LoginServiceInterface loginServiceInterface = BizEngineMgr.getInstance().getUserEngine().getService(LoginServiceInterface.class);
        // Without login info the anchor is reported as 0.
        long anchor = loginServiceInterface.getLoginInfo() != null ? loginServiceInterface.getLoginInfo().uid : 0;
        // Every report gets the room, program and anchor keys added just before it is sent.
        task.addKeyValue("roomid", livePrepareBizContext.roomId)
                .addKeyValue("program_id", livePrepareBizContext.programId)
                .addKeyValue("anchor", anchor);
        task.send();
    }

}
