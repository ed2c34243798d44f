/*
 * Shows a bottom sheet with take-photo, pick-photo and cancel buttons, and tells an
 * OnSelectPhotoListener which one was pressed after the sheet closes. Each time it starts, it
 * places its window along the bottom edge and runs a two-step permission chain: camera first, then
 * storage, with one system request at a time. The stage value passed to checkPermissions decides
 * which steps are still due, and the permission result handlers move the stage forward. When a
 * permission is denied with no rationale left to show, a tip dialog offers to open the app
 * settings, and the two tip-dialog fields keep each tip dialog to one at a time.
 */
package com.tencent.ilive.covercomponent.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.utils.AppInfoUtil;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.covercomponent.R;
import com.tencent.ilive.dialog.CustomizedDialog;
import com.tencent.ilive.dialog.DialogUtil;
import com.tencent.ilive.enginemanager.BizEngineMgr;

public class SelectPhotoDialog extends DialogFragment {

    private static final String TAG = "SelectPhotoDialog";

    /**
     * Non-null only while the matching settings tip is shown; both of its buttons reset it to
     * null, so a later denial can show the tip again.
     */
    private CustomizedDialog cameraTipDialog;
    private CustomizedDialog storageTipDialog;

    /**
     * The camera and storage requests share this code, so results are told apart by permission
     * name, not by code.
     */
    private static final int PERMISSION_REQ_CODE = 1000;

    /**
     * These are the chain stages, and a step runs only when the stage passed in is below its own
     * constant: stage 0 runs camera then storage, stage 1 goes straight to storage, and stage 2
     * runs neither.
     */
    private static final int REQUEST_STATE_ZERO = 0;
    private static final int REQUEST_STATE_CAMERA = REQUEST_STATE_ZERO + 1;
    private static final int REQUEST_STATE_STORAGE = REQUEST_STATE_CAMERA + 1;

    private OnSelectPhotoListener onSelectPhotoListener;
    /**
     * Optional; when it is unset, exceptions swallowed by the show and dismiss overrides are not
     * logged.
     */
    public LogInterface mLogInterface;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.EnableSendDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_photo, container, false);
        view.findViewById(R.id.tv_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button closes the sheet first and then notifies the listener, if one is
                // set.
                dismiss();
                if (onSelectPhotoListener != null) {
                    onSelectPhotoListener.takePhoto();
                }
            }
        });
        view.findViewById(R.id.tv_select_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onSelectPhotoListener != null) {
                    onSelectPhotoListener.selectPhoto();
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onSelectPhotoListener != null) {
                    onSelectPhotoListener.cancel();
                }
            }
        });
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for PERMISSION_REQ_CODE are handled, and empty arrays, as delivered when a
        // request is interrupted, are ignored.
        if (requestCode == PERMISSION_REQ_CODE) {
            if (permissions.length > 0 && grantResults.length > 0) {
                // i tracks the position in permissions so that grantResults[i] is the matching
                // result; the READ_EXTERNAL_STORAGE entry sent with the storage request matches
                // neither branch and is only counted.
                int i = 0;
                for (String permission : permissions) {
                    if (Manifest.permission.CAMERA.equals(permission)) {
                        handleRequestCamera(grantResults, i);
                    } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                        handleRequestWriteStorage(grantResults, i);
                    }
                    i++;
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (getActivity() != null && dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                // The sheet has no dim behind it, sits at the bottom and takes its content's
                // height.
                lp.dimAmount = 0;
                // In portrait the sheet fills the width; in landscape its width is set to the
                // value UIUtil.getScreenHeight returns.
                if (UIUtil.isScreenPortrait(getActivity())) {
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    lp.width = UIUtil.getScreenHeight(getActivity());
                }
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);
            }
            // The chain restarts from stage 0 on every onStart, so permissions changed while the
            // user was away are checked again; this is skipped when there is no activity.
            checkPermissions(REQUEST_STATE_ZERO);
        }
    }

    /**
     * Shows the camera settings tip unless one is already up, which keeps repeated denials from
     * stacking dialogs. The first button only closes the tip; the second also opens the app
     * settings page.
     */
    private void showCameraPermissionDenyDialog() {
        if (cameraTipDialog == null && getActivity() != null) {
            String msg = AppInfoUtil.getAppName(getActivity()) + "需要有摄像头权限才可以获取你的图像";
            CustomizedDialog customizedDialog = DialogUtil.createDialog(getContext(), "", msg, "取消", "去设置", new CustomizedDialog.OnDialogBtnClickListener() {
                @Override
                public void onClick(Dialog dialog, CustomizedDialog.DialogBtn btn) {
                    dialog.dismiss();
                    cameraTipDialog = null;
                }
            }, new CustomizedDialog.OnDialogBtnClickListener() {
                @Override
                public void onClick(Dialog dialog, CustomizedDialog.DialogBtn btn) {
                    dialog.dismiss();
                    AppInfoUtil.jumpAppSettings(getContext());
                    cameraTipDialog = null;
                }
            }, false);
            cameraTipDialog = customizedDialog;
            cameraTipDialog.show(getActivity().getSupportFragmentManager(), "");
        }
    }

    /**
     * Works like the camera tip, with a storage message.
     */
    private void showStoragePermissionDenyDialog() {
        if (storageTipDialog == null && getActivity() != null) {
            String msg = AppInfoUtil.getAppName(getActivity()) + "开播需要存储权限";
            CustomizedDialog customizedDialog = DialogUtil.createDialog(getContext(), "", msg, "取消", "去设置", new CustomizedDialog.OnDialogBtnClickListener() {
                @Override
                public void onClick(Dialog dialog, CustomizedDialog.DialogBtn btn) {
                    DataReportInterface dataReportInterface = BizEngineMgr.getInstance().getLiveEngine().getService(DataReportInterface.class);
                    dialog.dismiss();
                    storageTipDialog = null;
                }
            }, new CustomizedDialog.OnDialogBtnClickListener() {
                @Override
                public void onClick(Dialog dialog, CustomizedDialog.DialogBtn btn) {
                    dialog.dismiss();
                    AppInfoUtil.jumpAppSettings(getContext());
                    storageTipDialog = null;
                    DataReportInterface dataReportInterface = BizEngineMgr.getInstance().getLiveEngine().getService(DataReportInterface.class);
                }
            }, false);
            storageTipDialog = customizedDialog;
            storageTipDialog.show(getActivity().getSupportFragmentManager(), "");
        }
    }

    /**
     * Returns true when a step is now waiting on the user, either a system request or a visible
     * tip. Because || short-circuits, storage is asked for only after the camera step returns
     * false. Example: at stage 0 with camera missing, this requests camera and stops; the camera
     * result then calls it with stage 1.
     */
    public boolean checkPermissions(int requestCode) {
        return requestCameraPermission(requestCode) || requestStoragePermission(requestCode);
    }

    /**
     * A denial with no rationale to show, as after the user chose not to be asked again, brings up
     * the settings tip and halts the chain. A grant, or a denial that can still be explained,
     * closes any tip and moves on to the storage stage.
     */
    public void handleRequestCamera(@NonNull int[] grantResults, int i) {
        /**
         * 权限回调
         */
        boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                Manifest.permission.CAMERA);
        // Guards against a results array shorter than the permissions array.
        if (grantResults.length <= i) {
            return;
        }
        if (grantResults[i] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale) {
            showCameraPermissionDenyDialog();
        } else {
            if (cameraTipDialog != null) {
                cameraTipDialog.dismiss();
            }
            checkPermissions(REQUEST_STATE_CAMERA);
        }
    }

    /**
     * Mirrors handleRequestCamera for storage; moving to REQUEST_STATE_STORAGE ends the chain,
     * because both steps then return false.
     */
    private void handleRequestWriteStorage(@NonNull int[] grantResults, int i) {
        /**
         * 存储权限回调
         */
        boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (grantResults.length <= i) {
            return;
        }
        if (grantResults[i] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale) {
            showStoragePermissionDenyDialog();
        } else {
            if (storageTipDialog != null) {
                storageTipDialog.dismiss();
            }
            checkPermissions(REQUEST_STATE_STORAGE);
        }
    }

    /**
     * Returns false, letting the chain go on, when the stage is past camera or the permission is
     * already granted.
     */
    public boolean requestCameraPermission(int requestCode) {
        Log.i(TAG, "checkCameraPermission");
        if (REQUEST_STATE_CAMERA <= requestCode) {
            return false;
        }
        // A visible tip counts as pending, so the chain waits instead of asking for storage behind
        // it.
        if (cameraTipDialog != null && cameraTipDialog.isVisible()) {
            return true;
        }

        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CAMERA}, PERMISSION_REQ_CODE);
            // Returning true stops checkPermissions before the storage step; the result handler
            // resumes the chain.
            return true;
        }
        return false;
    }

    public boolean requestStoragePermission(int requestCode) {
        Log.i(TAG, "checkStoragePermission");
        if (REQUEST_STATE_STORAGE <= requestCode) {
            return false;
        }
        if (storageTipDialog != null && storageTipDialog.isVisible()) {
            return true;
        }

        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Read and write are asked for together under one code, but the result handler acts
            // only on the write entry.
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQ_CODE);
            return true;
        }
        return false;
    }

    public void setLogInterface(LogInterface logInterface) {
        mLogInterface = logInterface;
    }

    public void setOnSelectPhotoListener(OnSelectPhotoListener onSelectPhotoListener) {
        this.onSelectPhotoListener = onSelectPhotoListener;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Fragment transactions can throw, for example after the activity has saved its state. The
        // error is logged when a logger is set and otherwise dropped, so the caller never sees it.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            if (mLogInterface != null) {
                mLogInterface.e(TAG, "show e " + e);
            }
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Stays 0 when super.show throws; otherwise it holds the id that super.show returns.
        int s = 0;
        try {
            s = super.show(transaction, tag);
        } catch (Exception e) {
            if (mLogInterface != null) {
                mLogInterface.e(TAG, "show e " + e);
            }
        }
        return s;
    }

    @Override
    public void dismiss() {
        try {
            // Handled like show, so a failed dismiss from a button click does not crash.
            super.dismiss();
        } catch (Exception e) {
            if (mLogInterface != null) {
                mLogInterface.e(TAG, "dismiss e " + e);
            }
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            if (mLogInterface != null) {
                mLogInterface.e(TAG, "dismissAllowingStateLoss e " + e);
            }
        }
    }

    /**
     * Holds the callbacks for the three buttons; each fires after the sheet has been dismissed.
     */
    public interface OnSelectPhotoListener {
        void takePhoto();

        void selectPhoto();

        void cancel();
    }
}
