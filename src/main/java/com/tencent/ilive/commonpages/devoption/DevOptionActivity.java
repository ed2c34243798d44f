/*
 * A developer settings screen that reads each debug flag and writes it back when its control
 * changes, and that can zip and share recent log files. onCreate fetches the engine services and
 * the "dev_option" preference store, binds the views, then runs one init step per control; each
 * step sets the control's current state first and attaches its listener after that. Flags are
 * stored in different places: marker files whose presence means "on", named preference files, the
 * shared "dev_option" store, the global config service, or the static DevSetting field. Log
 * sharing runs in order: the user picks a day, prepareLogFile copies and zips that day's logs on
 * an IO thread, and sendLog hands the zip to a share target on the main thread.
 */
package com.tencent.ilive.commonpages.devoption;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.falco.utils.DevOptUtil;
import com.tencent.falco.utils.FileUtil;
import com.tencent.falco.utils.SPUtil;
import com.tencent.falco.utils.ZlibUtil;
import com.tencent.ilive.base.page.activity.LiveActivity;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.live_base.R;
import com.tencent.ilivesdk.globalcommonconfigserviceinterface.GlobalCommonConfigServiceInterface;
import com.tencent.wns.client.WnsClientLog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

/**
 * Acts as its own click listener, but onClick only handles the back button; every other control
 * gets its own anonymous listener.
 */
public class DevOptionActivity extends LiveActivity implements View.OnClickListener {
    /**
     * The engine services below are fetched once in onCreate, and the listeners use them later, so
     * they must be set before any listener can fire.
     */
    private AppGeneralInfoService appInfoService;
    private ToastInterface toastInterface;
    private GlobalCommonConfigServiceInterface globalCommonConfigService;

    private ImageView mBackImg;
    private Switch mTestEnvSwitch;
    private Switch mLiteSdkSwitch;
    private Switch mPlayerChoose;
    private Switch mBeaconSwitch;
    private Switch mFloatWindowEnableSwitch;
    private Switch mFloatWindowBackgroundShowSwitch;
    private Switch mBackgroundPlaySwitch;
    private Switch mFinishPlaySwitch;
    private Switch mAccompanyVideoSwitch;
    private Switch mExternalMiniCardClickSwitch;
    private Button mFeedbackSwitch;

    private TextView mVersionText;

    private RadioGroup videChoosGroup;
    private RelativeLayout mRoomListSetting;

    /**
     * The current test-environment state, set by initTestEnv and its switch, and read by the
     * target-environment button in initFeatureEnv.
     */
    private boolean mTestEnv;
    /**
     * Each constant below names its own preference file. Most store their flag under the key
     * "enabled"; the mini-card file uses the inverted key "disable".
     */
    private static final String EXTERNAL_MINICARD_CLICK_SP_NAME = "external_minicard_click_sp_name";
    private static final String ACCOMPANY_VIDEO_SP_NAME = "accompany_video_sp_name";
    private static final String FLOAT_WINDOW_SP_NAME = "ilive_float_window";
    private static final String BACKGROUND_PLAY_SP_NAME = "ilive_background_play";
    private static final String FINISH_FLOATWINDOW_PLAY_SP_NAME = "finish_floatwindow_play_sp_name";
    /**
     * Public keys in the "dev_option" store. VIDEO_FORMAT holds VIDEO_RTMP or VIDEO_flv, and
     * initViews treats any value other than VIDEO_flv as RTMP.
     */
    public static final String BEACON_REAL_TIME = "beacon_real_time";
    public static final String VIDEO_FORMAT = "VIDEO_FORMAT";
    public static final int VIDEO_RTMP = 1;
    public static final int VIDEO_flv = 2;

    private HostProxyInterface hostProxyInterface;

    // 为true的时候，把不需要显示的开关隐藏掉
    private boolean isFinalRelease = false;
    /**
     * Preference store named "dev_option". It holds the beacon flag and the video format, and must
     * exist before initViews runs, because initViews reads VIDEO_FORMAT.
     */
    private SPUtil spUtil;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_options);
        // When the launching intent has no "isFinalRelease" extra, the value is false and every
        // developer row stays visible.
        isFinalRelease = getIntent().getBooleanExtra("isFinalRelease", false);
        appInfoService = BizEngineMgr.getInstance().getLiveEngine().getService(AppGeneralInfoService.class);
        toastInterface = BizEngineMgr.getInstance().getLiveEngine().getService(ToastInterface.class);
        hostProxyInterface = BizEngineMgr.getInstance().getLiveEngine().getService(HostProxyInterface.class);
        globalCommonConfigService =
                BizEngineMgr.getInstance().getLiveEngine().getService(GlobalCommonConfigServiceInterface.class);
        // Created before initViews because the video-format radio group reads from it.
        spUtil = SPUtil.get(this, "dev_option");
        setFullScreen();
        // initViews has to run first, because every later init step uses the view fields it
        // assigns.
        initViews();
        initClickListener();
        // initTestEnv runs before initFeatureEnv, so mTestEnv already holds the stored state when
        // the target-environment input is filled in.
        initTestEnv();
        initPlayerChoose();
        initLiteSdk();
        initBeaconSwitch();
        initFloatWindowSwitch();
        initFloatWindowBackgroundShowSwitch();
        initBackgroundPlaySwitch();
        initFinishPlaySwitch();
        initFeatureEnv();
        initExternalMiniCardClickSwitch();
        initAccompanyVideoSwitch();
        initChatRoomSwitch();
    }

    private Switch mChatRoomSwitch;
    private static final String CHAT_ROOM_SP_NAME = "chat_room_sp_name";

    private Switch mChatRoomTemplateSwitch;

    /**
     * The initial state comes from the host SDK info, but a toggle writes "enabled" into the
     * accompany-video preference file. Moving the switch does not re-read the SDK info.
     */
    private void initAccompanyVideoSwitch() {
        mAccompanyVideoSwitch.setChecked(hostProxyInterface.getSdkInfoInterface().supportAccompanyWatch());
        mAccompanyVideoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SPUtil.get(getApplicationContext(), ACCOMPANY_VIDEO_SP_NAME).putBoolean("enabled", true);
                    toastInterface.showToast("开启陪看功能", Toast.LENGTH_SHORT);
                } else {
                    SPUtil.get(getApplicationContext(), ACCOMPANY_VIDEO_SP_NAME).putBoolean("enabled", false);
                    toastInterface.showToast("关闭陪看功能", Toast.LENGTH_SHORT);
                }
            }
        });
    }

    private void initBackgroundPlaySwitch() {
        mBackgroundPlaySwitch.setChecked(hostProxyInterface.getSdkInfoInterface().isBackgroundPlay());
        mBackgroundPlaySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SPUtil.get(getApplicationContext(), BACKGROUND_PLAY_SP_NAME).putBoolean("enabled", true);
                    toastInterface.showToast("开启后台播放成功", Toast.LENGTH_SHORT);
                } else {
                    SPUtil.get(getApplicationContext(), BACKGROUND_PLAY_SP_NAME).putBoolean("enabled", false);
                    toastInterface.showToast("关闭后台播放成功", Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Unlike the host-driven switches, this one reads and writes the same key (BEACON_REAL_TIME in
     * the "dev_option" store), which defaults to false. The toast only reports the new state.
     */
    private void initBeaconSwitch() {
        boolean isRealTime = spUtil.getBoolean(BEACON_REAL_TIME, false);
        mBeaconSwitch.setChecked(isRealTime);
        mBeaconSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                spUtil.putBoolean(BEACON_REAL_TIME, isChecked);
                if (isChecked) {
                    toastInterface.showToast("开启实时联调成功", Toast.LENGTH_SHORT);
                } else {
                    toastInterface.showToast("关闭实时联调成功", Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * These two flags live in the global config service rather than in a preference file. The
     * multi-person chat flag defaults to false.
     */
    private void initChatRoomSwitch() {
        mChatRoomSwitch.setChecked(globalCommonConfigService.getBoolean(CHAT_ROOM_SP_NAME, false));
        mChatRoomSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    globalCommonConfigService.putBoolean(CHAT_ROOM_SP_NAME, true);
                    toastInterface.showToast("开启多人聊天功能", Toast.LENGTH_SHORT);
                } else {
                    globalCommonConfigService.putBoolean(CHAT_ROOM_SP_NAME, false);
                    toastInterface.showToast("关闭多人聊天功能", Toast.LENGTH_SHORT);
                }
            }
        });

        // The local-template flag defaults to true when unset. It is written on every change and
        // shows no toast.
        mChatRoomTemplateSwitch.setChecked(globalCommonConfigService.getBoolean("key_chat_room_use_local_template", true));
        mChatRoomTemplateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                globalCommonConfigService.putBoolean("key_chat_room_use_local_template", isChecked);
            }
        });
    }

    private void initClickListener() {
        mBackImg.setOnClickListener(this);
    }

    /**
     * The switch shows the inverse of the stored flag. Checked means "disable" is false (the mini
     * card is clickable), and unchecked writes "disable" as true.
     */
    private void initExternalMiniCardClickSwitch() {
        mExternalMiniCardClickSwitch.setChecked(!hostProxyInterface.getSdkInfoInterface().disableExternalMiniCard());
        mExternalMiniCardClickSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SPUtil.get(getApplicationContext(), EXTERNAL_MINICARD_CLICK_SP_NAME).putBoolean("disable", false);
                    toastInterface.showToast("外部用户资料卡可点", Toast.LENGTH_SHORT);
                } else {
                    SPUtil.get(getApplicationContext(), EXTERNAL_MINICARD_CLICK_SP_NAME).putBoolean("disable", true);
                    toastInterface.showToast("外部用户资料卡不可点", Toast.LENGTH_SHORT);
                }
            }
        });
    }

    private EditText mTargetTestEnvInput;
    private String mTargetTestEnvStr;
    private Button mTargetTestEnvBtn;

    /**
     * A target environment string only takes effect in the test environment. Outside it, pressing
     * the button clears the input and shows a toast instead of saving.
     */
    private void initFeatureEnv() {
        //按钮
        mTargetTestEnvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mTestEnv follows the test-environment switch live, so turning the switch on in
                // this session allows saving without reopening the screen.
                if (!mTestEnv) {
                    Toast.makeText(DevOptionActivity.this, "当前非测试环境，设置无效", Toast.LENGTH_SHORT).show();
                    mTargetTestEnvInput.setText("");
                    return;
                }
                // Saved as typed, with no trimming or checking; an empty input is passed to
                // DevOptUtil as an empty string.
                mTargetTestEnvStr = mTargetTestEnvInput.getText().toString();
                DevOptUtil.setTargetTestEnv(DevOptionActivity.this, mTargetTestEnvStr);
                Toast.makeText(DevOptionActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
            }
        });

        // The input is filled with the stored value only in the test environment, so outside it
        // any leftover value stays hidden.
        if (mTestEnv) {
            mTargetTestEnvInput.setText(DevOptUtil.getTargetTestEnvStr(DevOptionActivity.this));
        } else {
            mTargetTestEnvInput.setText("");
        }
    }

    /**
     * Reads the initial state from the host SDK info and writes the "enabled" key into its own
     * preference file; the toast says whether the small window keeps playing after the room
     * closes.
     */
    private void initFinishPlaySwitch() {
        mFinishPlaySwitch.setChecked(hostProxyInterface.getSdkInfoInterface().isFloatWindowShowWhenRoomFinish());
        mFinishPlaySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SPUtil.get(getApplicationContext(), FINISH_FLOATWINDOW_PLAY_SP_NAME).putBoolean("enabled", true);
                    toastInterface.showToast("关闭直播间继续小窗播放", Toast.LENGTH_SHORT);
                } else {
                    SPUtil.get(getApplicationContext(), FINISH_FLOATWINDOW_PLAY_SP_NAME).putBoolean("enabled", false);
                    toastInterface.showToast("关闭直播间不能继续小窗播放", Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Shares FLOAT_WINDOW_SP_NAME with the main float-window switch but uses its own key,
     * "enabled_when_app_background", so the two flags do not overwrite each other.
     */
    private void initFloatWindowBackgroundShowSwitch() {
        mFloatWindowBackgroundShowSwitch.setChecked(hostProxyInterface.getSdkInfoInterface()
                .isFloatWindowShowWhenAppInBackground());
        mFloatWindowBackgroundShowSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SPUtil.get(getApplicationContext(), FLOAT_WINDOW_SP_NAME).putBoolean("enabled_when_app_background",
                            true);
                    toastInterface.showToast("开启应用外悬浮窗播放功能成功", Toast.LENGTH_SHORT);
                } else {
                    SPUtil.get(getApplicationContext(), FLOAT_WINDOW_SP_NAME).putBoolean("enabled_when_app_background",
                            false);
                    toastInterface.showToast("关闭应用外悬浮窗播放功能成功", Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Writes the "enabled" key of the float-window preference file; the background-show flag in
     * the same file is left unchanged.
     */
    private void initFloatWindowSwitch() {
        mFloatWindowEnableSwitch.setChecked(hostProxyInterface.getSdkInfoInterface().isFloatWindowEnabled());
        mFloatWindowEnableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SPUtil.get(getApplicationContext(), FLOAT_WINDOW_SP_NAME).putBoolean("enabled", true);
                    toastInterface.showToast("开启悬浮窗播放功能成功", Toast.LENGTH_SHORT);
                } else {
                    SPUtil.get(getApplicationContext(), FLOAT_WINDOW_SP_NAME).putBoolean("enabled", false);
                    toastInterface.showToast("关闭悬浮窗播放功能成功", Toast.LENGTH_SHORT);
                }
            }
        });
    }

    private boolean mIsLiteSdk;

    /**
     * The lite SDK mode is a marker file: it exists when lite mode is on and is deleted for the
     * full SDK. The toast asks for an app restart, because the mode is only read at startup.
     */
    private void initLiteSdk() {
        final String path = DevOptUtil.getLiteSdkFilePath(DevOptionActivity.this);
        mIsLiteSdk = DevOptUtil.isLiteSDK(this);
        mLiteSdkSwitch.setChecked(mIsLiteSdk);
        mLiteSdkSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // On IOException only the stack trace is printed. mIsLiteSdk keeps its old
                    // value and no toast appears, while the switch itself stays checked.
                    try {
                        FileUtil.createFile(path);
                        mIsLiteSdk = true;
                        toastInterface.showToast("设置轻量SDK成功，请重启应用", Toast.LENGTH_SHORT);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    mIsLiteSdk = false;
                    FileUtil.deleteFile(path);
                    toastInterface.showToast("设置完整SDK成功，请重启应用", Toast.LENGTH_SHORT);
                }
            }
        });
    }

    private boolean mIsOpenSdk;

    /**
     * Same marker-file scheme as the lite SDK, but here the initial state is read from the file
     * directly with FileUtil.exists rather than through a DevOptUtil helper.
     */
    private void initPlayerChoose() {
        final String playerFilePath = DevOptUtil.getPlayerFilePath(DevOptionActivity.this);
        mIsOpenSdk = FileUtil.exists(playerFilePath);
        mPlayerChoose.setChecked(mIsOpenSdk);
        mPlayerChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    try {
                        FileUtil.createFile(playerFilePath);
                        mIsOpenSdk = true;
                        toastInterface.showToast("播放器设置，请重启应用", Toast.LENGTH_SHORT);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    mIsOpenSdk = false;
                    FileUtil.deleteFile(playerFilePath);
                    toastInterface.showToast("播放器设置，请重启应用", Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Marker-file switch for the test environment. Besides the file, each toggle also updates
     * mTestEnv (which gates initFeatureEnv) and the app info service.
     */
    private void initTestEnv() {
        mTestEnv = DevOptUtil.isTestEnv(this);
        mTestEnvSwitch.setChecked(mTestEnv);
        final String path = DevOptUtil.getTestEnvFilePath(DevOptionActivity.this);
        mTestEnvSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    try {
                        FileUtil.createFile(path);
                        mTestEnv = true;
                        toastInterface.showToast("设置测试环境成功，请重启应用", Toast.LENGTH_SHORT);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    mTestEnv = false;
                    FileUtil.deleteFile(path);
                    toastInterface.showToast("设置正式环境成功，请重启应用", Toast.LENGTH_SHORT);
                }
                // This runs after both branches and always passes isChecked, so the service is
                // updated even when creating the marker file threw.
                appInfoService.setSvrTestEnv(isChecked);
            }
        });
    }

    /**
     * Binds every view field used by the later init steps, sets up the video-format group, the
     * room-list dialog and the log button, and hides developer-only rows in a final release.
     */
    private void initViews() {
        mBackImg = findViewById(R.id.dev_page_back_btn);
        mTestEnvSwitch = findViewById(R.id.dev_opt_test_env_switch);
        mBeaconSwitch = findViewById(R.id.beacon_switch);
        mLiteSdkSwitch = findViewById(R.id.dev_opt_lite_sdk_switch);
        mPlayerChoose = findViewById(R.id.player_choose_switch);
        mFeedbackSwitch = findViewById(R.id.dev_opt_sendlog);
        mVersionText = findViewById(R.id.ilive_version_text);
        videChoosGroup = findViewById(R.id.format_choose_group);
        mRoomListSetting = findViewById(R.id.roomlist_set);

        mTargetTestEnvInput = findViewById(R.id.et_target_test_env);
        mTargetTestEnvBtn = findViewById(R.id.btn_target_test_env);

        mFloatWindowEnableSwitch = findViewById(R.id.float_window_switch);
        mFloatWindowBackgroundShowSwitch = findViewById(R.id.float_window_background_show_switch);
        mBackgroundPlaySwitch = findViewById(R.id.background_play_switch);
        mFinishPlaySwitch = findViewById(R.id.finish_play_switch);
        mAccompanyVideoSwitch = findViewById(R.id.accompany_video_switch);
        mChatRoomSwitch = findViewById(R.id.chat_room_switch);
        mExternalMiniCardClickSwitch = findViewById(R.id.external_minicard_click_switch);

        mChatRoomTemplateSwitch = findViewById(R.id.chat_room_template);

        // Defaults to VIDEO_RTMP when nothing is stored. For example, a stored 2 checks FLV, while
        // 1, or any other value, checks RTMP.
        int videoType = spUtil.getInt(VIDEO_FORMAT, VIDEO_RTMP);
        if (videoType == VIDEO_flv) {
            videChoosGroup.check(R.id.format_choose_flv);
        } else {
            videChoosGroup.check(R.id.format_choose_rtmp);
        }
        // The listener is attached after the initial check, so restoring the saved state does not
        // write it back. IDs other than the two formats are ignored.
        videChoosGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.format_choose_rtmp) {
                    spUtil.putInt(VIDEO_FORMAT, VIDEO_RTMP);
                } else if (checkedId == R.id.format_choose_flv) {
                    spUtil.putInt(VIDEO_FORMAT, VIDEO_flv);
                }
            }
        });
        // No listener is attached to this switch yet, so nothing is written here. initTestEnv,
        // called later in onCreate, replaces this state with the stored one.
        mTestEnvSwitch.setChecked(true);
        mRoomListSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens an edit dialog prefilled with the current DevSetting.ROOM_LIST. The
                // confirmed text replaces that static field in memory only; this code writes it to
                // no preference file.
                DialogHelper.showEditDialog(DevOptionActivity.this, "房间列表", "确定",
                        DevSetting.ROOM_LIST, new DialogHelper.DlgListener() {
                            @Override
                            public void result(String content) {
                                DevSetting.ROOM_LIST = content;
                            }
                        });
            }
        });
        mVersionText.setText("直播中台版本号：2.9.0.383");
        mFeedbackSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFeedBackClickView(v);
            }
        });

        // Hides the test-environment, beacon, player, video-format and room-list rows. Their
        // listeners are still attached; the rows are only made invisible.
        if (isFinalRelease) {
            findViewById(R.id.dev_opt_test_env_switch_rl).setVisibility(View.GONE);
            findViewById(R.id.beacon_switch_rl).setVisibility(View.GONE);
            findViewById(R.id.player_choose_switch_rl).setVisibility(View.GONE);
            findViewById(R.id.format_choose_group_rl).setVisibility(View.GONE);
            mRoomListSetting.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener, so any other view ID is ignored.
        if (view.getId() == R.id.dev_page_back_btn) {
            finish();
        }
    }

    /**
     * Builds a zip for the log day that lies index days before today (0 is today, 1 yesterday, 2
     * the day before). It copies that day's client logs and the open SDK log folder into a staging
     * "logs" folder, then zips the whole folder. Returns false if any step throws.
     */
    private boolean prepareLogFile(int index) {
        try {
            File longTmpZip = new File("/sdcard/Android/data/com.tencent.litenow/files/pangolin/logs" + "/log_tmp.zip");
            longTmpZip.delete();

            // The subtraction is in whole days of milliseconds. For example, index 2 gives now
            // minus 2 × 86,400,000 = 172,800,000 ms, which falls on the day before yesterday.
            Long timeStamp = System.currentTimeMillis() - index * 1000 * 3600 * 24;
            SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd");
            // The "yyyy-MM-dd" date names both the source folder of the day's logs and its copy in
            // the staging folder.
            String day = time.format(timeStamp);

            //日志
            String logPath = WnsClientLog.getLogFilePath().getPath() + "/" + day;
            String openSdkLogPath = FileUtil.getSDCardRootPath(getApplicationContext()) + "/opensdklogs";

            //删除旧日志相关目录
            FileUtil.deleteDirectory("/sdcard/Android/data/com.tencent.litenow/files/pangolin/logs/" + day);
            FileUtil.deleteDirectory("/sdcard/Android/data/com.tencent.litenow/files/pangolin/logs" + "/opensdklogs");

            //复制文件夹
            FileUtil.copyDir(openSdkLogPath,
                    "/sdcard/Android/data/com.tencent.litenow/files/pangolin/logs" + "/opensdklogs");
            FileUtil.copyDir(logPath, "/sdcard/Android/data/com.tencent.litenow/files/pangolin/logs/" + day);

            //删除旧压缩目录
            FileUtil.deleteDirectory("/sdcard/Android/data/com.tencent.litenow/files/pangolin/zip");
            FileUtil.createDir("/sdcard/Android/data/com.tencent.litenow/files/pangolin/zip");

            //压缩
            ZlibUtil.zipFolder("/sdcard/Android/data/com.tencent.litenow/files/pangolin/logs",
                    "/sdcard/Android/data/com.tencent.litenow/files/pangolin/zip" + "/log_tmp.zip");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Looks for a share target that accepts text/plain. It picks the first target whose package or
     * activity name contains the fixed substring, attaches the zip built by prepareLogFile, and
     * limits the intent to that package. If no app can share at all, it returns silently; if none
     * matches, it shows a toast.
     */
    private void sendLog() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        PackageManager packageManager = getApplicationContext().getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        if (list.isEmpty()) {
            return;
        }

        boolean hasQQ = false;
        // The loop stops at the first match, so with several matching activities only the first
        // one returned by the package manager is used.
        for (ResolveInfo info : list) {
            if (info.activityInfo.packageName.toLowerCase().contains("tencent.mobileqq")
                    || info.activityInfo.name.toLowerCase().contains("tencent.mobileqq")) {
                hasQQ = true;
                File longTmpZip = new File("/sdcard/Android/data/com.tencent.litenow/files/pangolin/zip" + "/log_tmp.zip");
                Uri uri = null;

                try {
                    // On API 26 and above the file is exposed through FileProvider under the
                    // authority "<package>.provider", which must be declared in the manifest.
                    // Older versions use a plain file URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        uri = FileProvider.getUriForFile(DevOptionActivity.this, getPackageName() + ".provider",
                                longTmpZip);
                    } else {
                        uri = Uri.fromFile(longTmpZip);
                    }
                } catch (Exception e) {
                    BizEngineMgr.getInstance().getLiveEngine().getService(LogInterface.class).printStackTrace(e);
                }
                // If building the URI failed, the intent is still sent, just without an
                // EXTRA_STREAM attachment.
                if (uri != null) {
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                }
                // Setting the package makes the chooser list only that app's share activities.
                intent.setPackage(info.activityInfo.packageName);
                break;
            }
        }

        if (!hasQQ) {
            Toast.makeText(getApplicationContext(), "没有安装QQ", Toast.LENGTH_SHORT).show();
            return;
        }
        // Runs on the main thread, because it is reached from the observer's onNext.
        startActivity(Intent.createChooser(intent, "Select"));
    }

    /**
     * Shows three choices: today, yesterday and the day before. The clicked position is passed
     * straight to prepareLogFile as the number of days back.
     */
    public void onFeedBackClickView(View v) {
        final String[] items = {"今天", "昨天", "前天"};
        AlertDialog.Builder listDialog =
                new AlertDialog.Builder(this);
        listDialog.setTitle("选择要发送的log");
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, final int which) {
                // subscribeOn(io) runs the file copying and zipping in prepareLogFile off the main
                // thread, and observeOn(mainThread) delivers the result where sendLog can start an
                // activity and show toasts. A false result skips sending without any message.
                Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) {
                        emitter.onNext(prepareLogFile(which));
                        emitter.onComplete();
                    }
                }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    sendLog();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
        Dialog listDlg = listDialog.create();
        listDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        listDlg.show();
    }
}
