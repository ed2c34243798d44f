/*
 * Hosts a web page for scheduling a live broadcast and registers two JavaScript modules on it.
 * When the page asks for a cover, an album or camera screen opens. onActivityResult checks the
 * returned image's size, sends it to a crop screen, and hands the crop result back to the page
 * under the callback name saved from the page's first call. The page's startLive call turns its
 * parameters into a room notice, posts it as an event and closes this screen. The second module
 * opens a label picker and returns the chosen label to the page.
 */
package com.tencent.ilive.pages.liveprepare.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.falco.utils.AppInfoUtil;
import com.tencent.falco.utils.BitmapUtil;
import com.tencent.falco.utils.KeyboardUtil;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.base.event.EventManger;
import com.tencent.ilive.covercomponent.CoverDataReporter;
import com.tencent.ilive.covercomponent.covercrop.LiveStartPhotoCropActivity;
import com.tencent.ilive.covercomponent.dialog.SelectPhotoDialog;
import com.tencent.ilive.covercomponent_interface.model.CoverInfo;
import com.tencent.ilive.dialog.CustomizedDialog;
import com.tencent.ilive.dialog.DialogUtil;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.pages.liveprepare.events.AnchorPredictEvent;
import com.tencent.ilive.subjectcomponent.dialog.LabelDialog;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceInterface;
import com.tencent.ilivesdk.photocomponent.activity.AlbumListActivity;
import com.tencent.ilivesdk.startliveserviceinterface.model.LiveApplyRoomNoticeItem;
import com.tencent.ilivesdk.startliveserviceinterface.model.LiveApplyRoomTag;
import com.tencent.ilivesdk.webcomponent.activity.BaseWebActivity;
import com.tencent.ilivesdk.webcomponent.js.TopicJsModule;
import com.tencent.ilivesdk.webcomponent.js.UIJavascriptInterface;
import com.tencent.ilivesdk.webcomponent.utils.LogUtil;
import com.tencent.okweb.framework.calljs.JSCallDispatcher;
import com.tencent.okweb.framework.core.client.BaseWebClient;
import com.tencent.okweb.framework.jsmodule.NewJavascriptInterface;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LivePredictWebActivity extends BaseWebActivity {

    public static final String TAG = "LivePredictWebActivity";

    /**
     * The request codes route onActivityResult: 101 and 102 each lead to a size check and then to
     * 104, the crop screen, whose result is reported to the page.
     */
    public static final int REQUEST_CODE_SELECT_PHOTO = 101;
    public static final int REQUEST_CODE_TAKE_HEAD_PHOTO = 102;
    public static final int REQUEST_CODE_TAKE_ALBUM_PHOTO = 103;
    public static final int REQUEST_CODE_EDIT_PHOTO = 104;
    /**
     * Both minimums must be met. A 300x400 image fails on width, while 320x320 passes.
     */
    private static final int PHOTO_MIN_WIDTH = 320;
    private static final int PHOTO_MIN_HEIGHT = 320;
    private static final String PHOTO_TMP_FILE = "tmp_photo.jpg";

    /**
     * Set only by doTakePhoto before the camera starts, and read back by handleTakePhoto once the
     * camera returns.
     */
    private String photoPath;
    private LivePreviewUiInterface mPredictUIInterface;
    private TopicJsModule mTopicModule;

    private LogInterface mLogger;
    private ToastInterface mToastInterface;

    /**
     * Callable from the page. It keeps the page's photo callback name between opening the cover
     * dialog and delivering the cropped cover.
     */
    public class LivePreviewUiInterface extends UIJavascriptInterface {
        /**
         * Set on each showCoverSelectDialog call, so a later request replaces the earlier callback
         * name.
         */
        private String photoCallback;

        public LivePreviewUiInterface(BaseWebClient client) {
            super(client);
        }

        /**
         * Sends the three cover images and their time values to the page callback with error code
         * 0. A null cover sends nothing, so the page gets no reply.
         */
        public void callBackPhoto(CoverInfo coverInfo) {
            if (coverInfo != null) {
                JSCallDispatcher.OldWithCallack with = JSCallDispatcher.with(mWebClient.getJsSender())
                        .callback(photoCallback)
                        .errCode(0)
                        .useOldFunc(false);

                with.addResultKV("cover_1_1", coverInfo.roomLogo)
                        .addResultKV("cover_1_1_time", coverInfo.roomLogoTime)
                        .addResultKV("cover_3_4", coverInfo.roomLogo_3_4)
                        .addResultKV("cover_3_4_time", coverInfo.roomLogo_3_4_Time)
                        .addResultKV("cover_16_9", coverInfo.roomLogo_16_9)
                        .addResultKV("cover_16_9_time", coverInfo.roomLogo_16_9_Time)
                        .dispatcher();
            }
        }

        @NewJavascriptInterface
        public void showCoverSelectDialog(Map<String, String> params) {
            // Saved now because the photo result arrives much later, through onActivityResult and
            // the crop screen.
            photoCallback = params.get("callback");
            final SelectPhotoDialog dialog = new SelectPhotoDialog();
            dialog.setLogInterface(mLogger);
            dialog.setOnSelectPhotoListener(new SelectPhotoDialog.OnSelectPhotoListener() {
                @Override
                public void selectPhoto() {
                    // The value passed records which choice was made: 2 for album, 1 for camera, 0
                    // for cancel.
                    CoverDataReporter.getInstance().reportCoverChoicClick(2);
                    doSelectPhoto();
                }

                @Override
                public void takePhoto() {
                    CoverDataReporter.getInstance().reportCoverChoicClick(1);
                    doTakePhoto();
                }

                @Override
                public void cancel() {
                    CoverDataReporter.getInstance().reportCoverChoicClick(0);
                }
            });
            dialog.show(getSupportFragmentManager(), "");

            CoverDataReporter.getInstance().reportCoverChoiceExpose();

        }

        @NewJavascriptInterface
        public void startLive(Map<String, String> params) {
            LiveApplyRoomNoticeItem liveApplyRoomNoticeItem = new LiveApplyRoomNoticeItem();
            liveApplyRoomNoticeItem.roomTitle = params.get("room_title");
            liveApplyRoomNoticeItem.roomPrompt = params.get("room_prompt");
            liveApplyRoomNoticeItem.roomTags = new ArrayList<>();
            LiveApplyRoomTag liveApplyRoomTag = new LiveApplyRoomTag();
            // All numeric fields are parsed inside one try. If one is missing or not a number, the
            // fields after it keep their default values and the notice is still sent.
            try {
                liveApplyRoomTag.uint32Type = Integer.parseInt(params.get("tag_type"));
                liveApplyRoomNoticeItem.anchorUid = Long.parseLong(params.get("anchor_uid"));
                liveApplyRoomNoticeItem.roomLogo11Time = Long.parseLong(params.get("room_logo_1_1_time"));
                liveApplyRoomNoticeItem.roomLogo34Time = Long.parseLong(params.get("room_logo_3_4_time"));
                liveApplyRoomNoticeItem.roomLogo169Time = Long.parseLong(params.get("room_logo_16_9_time"));
            } catch (Exception e) {
                LogUtil.e("UIJavascriptInterface", Log.getStackTraceString(e));
            }
            liveApplyRoomTag.stringText = params.get("tag_str");
            // The notice always carries exactly one tag, even when tag_type or tag_str is absent.
            liveApplyRoomNoticeItem.roomTags.add(liveApplyRoomTag);
            liveApplyRoomNoticeItem.programId = params.get("program_id");

            liveApplyRoomNoticeItem.roomLogo11 = params.get("room_logo_1_1");
            liveApplyRoomNoticeItem.roomLogo34 = params.get("room_logo_3_4");
            liveApplyRoomNoticeItem.roomLogo169 = params.get("room_logo_16_9");
            liveApplyRoomNoticeItem.ext = params.get("ext");

            // Posts the notice to every lifecycle owner currently registered with the event
            // manager, so any open screen listening for AnchorPredictEvent receives it.
            Set<LifecycleOwner> owners = EventManger.getInstance().getEventMap().keySet();
            for (LifecycleOwner owner : owners) {
                EventManger.getInstance().post(owner, new AnchorPredictEvent(liveApplyRoomNoticeItem));
            }

            // Closes only after the event has been posted to every owner.
            LivePredictWebActivity.this.closeCurrentPage();
        }


        private void doSelectPhoto() {
            Intent intent = new Intent(LivePredictWebActivity.this, AlbumListActivity.class);
            // Asks the album for a single photo; handleSelectPhotoResult reads only the first
            // returned path.
            intent.putExtra("SELECT_FOR_HEAD", true);
            intent.putExtra("MAX_SELECT_PHOTO", 1);
            startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
        }

        private void doTakePhoto() {
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                if (mToastInterface != null) {
                    mToastInterface.showToast("相机不可用，请退出APP后重试");
                }
                return;
            } else {
                try {
                    // The camera writes into this one fixed file in the app's files directory, so
                    // each capture overwrites the previous one.
                    File file = new File(getFilesDir(), PHOTO_TMP_FILE);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    photoPath = file.getAbsolutePath();
                    // The FileProvider authority is the app's package name plus ".provider"; it
                    // must match the provider declared for the app, or this call fails.
                    Uri uri = FileProvider.getUriForFile(LivePredictWebActivity.this, AppInfoUtil.getPackageName(LivePredictWebActivity.this) + ".provider", file);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Every camera app that may handle the capture needs access to the output file
                    List<ResolveInfo> resInfoList = LivePredictWebActivity.this.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, REQUEST_CODE_TAKE_HEAD_PHOTO);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }
    /**
     * Backs the topic module. Only opening the label dialog does anything here; selected labels go
     * straight back to the page through the callback name given by the page.
     */
    private TopicJsModule.IOnSelectTopicListener onSelectTopicListener = new TopicJsModule.IOnSelectTopicListener() {

        private String callbackName;

        @Override
        public void onOpenLabelDialog(final String callack) {
            // Hides the keyboard first so it does not sit over the dialog.
            KeyboardUtil.hideKeyboard(LivePredictWebActivity.this);
            this.callbackName = callack;
            LabelDialog labelDialog = new LabelDialog();
            labelDialog.setOnSelectLabelListener(new LabelDialog.OnSelectLabelListener() {
                @Override
                public void onSelect(String label) {
                    // mTopicModule is assigned in registerJSModuleExtra, which must have run
                    // before the page can open this dialog.
                    mTopicModule.callbackH5(callack, label);
                }
            });
            Bundle bundle = new Bundle();
            // The label page URL comes from the live config service under "live_label_url", with a
            // built-in default when no value is set.
            bundle.putString("url", BizEngineMgr.getInstance().getLiveEngine().getService(LiveConfigServiceInterface.class)
                    .getString("live_label_url", "https://labels.example/base/h5/c_channel.html"));
            // In portrait the dialog is full width and 255dp tall. In landscape it is 375dp wide
            // and full height.
            if (UIUtil.isScreenPortrait(LivePredictWebActivity.this)) {
                bundle.putInt("width", ViewGroup.LayoutParams.MATCH_PARENT);
                bundle.putInt("height", UIUtil.dp2px(LivePredictWebActivity.this, 255.0F));
            } else {
                bundle.putInt("width", UIUtil.dp2px(LivePredictWebActivity.this, 375.0F));
                bundle.putInt("height", ViewGroup.LayoutParams.MATCH_PARENT);
            }
            labelDialog.setArguments(bundle);
            labelDialog.show(LivePredictWebActivity.this.getSupportFragmentManager(), "");
        }

        @Override
        public void onSelect(String topic) {
        }

    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fetched after super.onCreate. Every use checks them for null, so a missing service only
        // suppresses logging or the toast.
        mToastInterface = BizEngineMgr.getInstance().getLiveEngine().getService(ToastInterface.class);
        mLogger = BizEngineMgr.getInstance().getLiveEngine().getService(LogInterface.class);
    }

    @Override
    public void registerJSModuleExtra() {
        super.registerJSModuleExtra();
        // Both modules are built on the web client made by the base class, so it must exist before
        // this method runs.
        mPredictUIInterface = new LivePreviewUiInterface(webClient);
        mTopicModule = new TopicJsModule(webClient, onSelectTopicListener);
        registerJSModuleExtra(mPredictUIInterface);
        registerJSModuleExtra(mTopicModule);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mLogger != null) {
            mLogger.i(TAG, "onActivityResult requestCode: " + requestCode + ", resultCode: " + resultCode);
        }
        // Cancelled or failed results are dropped, so the page gets no reply for that request.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_SELECT_PHOTO) {
            handleSelectPhotoResult(data);
        } else if (requestCode == REQUEST_CODE_TAKE_HEAD_PHOTO) {
            handleTakePhoto();
        } else if (requestCode == REQUEST_CODE_EDIT_PHOTO) {
            handleEditPhoto(data);
        }
    }

    private void handleEditPhoto(Intent data) {
        if (data == null) {
            return;
        }
        // Marks the cover as edited because it came through the crop screen.
        CoverInfo coverInfo = (CoverInfo) data.getSerializableExtra("COVER_INFO_KEY");
        if (coverInfo != null) {
            coverInfo.edit = true;
            mPredictUIInterface.callBackPhoto(coverInfo);
        }
    }

    private void handleTakePhoto() {
        if (mLogger != null) {
            mLogger.i(TAG, "photoPath: " + photoPath);
        }
        // An empty path means doTakePhoto never set up an output file, for example after its
        // IOException.
        if (photoPath == null || photoPath.isEmpty()) {
            if (mLogger != null) {
                mLogger.i(TAG, "photoPath isEmpty");
            }
            return;
        }
        File file = new File(photoPath);
        if (!file.exists()) {
            if (mLogger != null) {
                mLogger.i(TAG, "photoPath not exist");
            }
            return;
        }
        Point point = BitmapUtil.getBitmapFileSize(photoPath);
        // If the size cannot be read (a null point), the check is skipped and the photo still goes
        // to the crop screen.
        if (null != point
                && (point.x < PHOTO_MIN_WIDTH
                || point.y < PHOTO_MIN_HEIGHT)) {
            showPhotoSizeErr();
        } else {
            cropPhoto(photoPath);
        }

    }

    private void handleSelectPhotoResult(Intent data) {
        if (data == null) {
            return;
        }
        // Only the first path is used; an empty or missing list does nothing.
        List<String> selectedPhotos = data.getStringArrayListExtra("PhotoConst.PHOTO_PATHS");
        if (selectedPhotos != null && selectedPhotos.size() > 0) {
            Point point = BitmapUtil.getBitmapFileSize(selectedPhotos.get(0));
            if (null != point
                    && (point.x < PHOTO_MIN_WIDTH
                    || point.y < PHOTO_MIN_HEIGHT)) {
                showPhotoSizeErr();
            } else {
                cropPhoto(selectedPhotos.get(0));
            }
        }
    }

    /**
     * The crop screen's result comes back with request code 104 and is handled by handleEditPhoto.
     */
    private void cropPhoto(String path) {
        Intent intent = new Intent(LivePredictWebActivity.this, LiveStartPhotoCropActivity.class);
        intent.putExtra("SINGLE_PHOTO_PATH", path);
        startActivityForResult(intent, REQUEST_CODE_EDIT_PHOTO);
    }

    /**
     * Only shows an error dialog; no reply goes to the page, which waits for a new photo.
     */
    private void showPhotoSizeErr() {
        DialogUtil.createOneBtnDialog(LivePredictWebActivity.this, "", "图片过小，请重新上传（最小需要320x320）", "好的", new CustomizedDialog.OnDialogBtnClickListener() {
            @Override
            public void onClick(Dialog dialog, CustomizedDialog.DialogBtn btn) {
                dialog.dismiss();
            }
        }).show(getSupportFragmentManager(), "");
    }

}
