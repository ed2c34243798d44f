/*
 * Runs accompany-watch tasks on a server through tRPC calls on the adapter's channel and turns
 * each protobuf reply into a result for the caller's callback. setAdapter must run before any
 * request, because the channel and logger it stores are used without null checks.
 * startAccompanyWatch creates a task id when none is held, stopAccompanyWatch clears it after a
 * successful end, and keepStateWithServer sends the held id. The three get...Params methods build
 * the mix layout for the start request. setAccompanyMode keeps a local flag and passes the
 * matching anchor live mode to the room status interface when one is set.
 */
package com.tencent.ilivesdk.accompanywatchservice;

import android.content.Context;
import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.roomstatus.RoomStatusInterface;
import com.tencent.ilivesdk.accompanywatchserviceinterface.AccomQueryRequest;
import com.tencent.ilivesdk.accompanywatchserviceinterface.AccomStartRequest;
import com.tencent.ilivesdk.accompanywatchserviceinterface.AccomStateRequest;
import com.tencent.ilivesdk.accompanywatchserviceinterface.AccomStopRequest;
import com.tencent.ilivesdk.accompanywatchserviceinterface.AccomWatchCallBack;
import com.tencent.ilivesdk.accompanywatchserviceinterface.AccompanyWatchServiceAdapter;
import com.tencent.ilivesdk.accompanywatchserviceinterface.AccompanyWatchServiceInterface;
import com.tencent.ilivesdk.accompanywatchserviceinterface.FilmInfo;
import com.tencent.trpcprotocol.videoBasictechLive.accessStarAccom.nano.MixCropParams;
import com.tencent.trpcprotocol.videoBasictechLive.accessStarAccom.nano.MixInputParams;
import com.tencent.trpcprotocol.videoBasictechLive.accessStarAccom.nano.MixLayoutParams;
import com.tencent.trpcprotocol.videoBasictechLive.accessStarAccom.nano.QueryAccompanyStatusReply;
import com.tencent.trpcprotocol.videoBasictechLive.accessStarAccom.nano.QueryAccompanyStatusRequest;
import com.tencent.trpcprotocol.videoBasictechLive.accessStarAccom.nano.TaskBeginReply;
import com.tencent.trpcprotocol.videoBasictechLive.accessStarAccom.nano.TaskBeginRequest;
import com.tencent.trpcprotocol.videoBasictechLive.accessStarAccom.nano.TaskEndReply;
import com.tencent.trpcprotocol.videoBasictechLive.accessStarAccom.nano.TaskEndRequest;
import com.tencent.trpcprotocol.videoBasictechLive.accessStarAccom.nano.VideoPlayControlReply;
import com.tencent.trpcprotocol.videoBasictechLive.accessStarAccom.nano.VideoPlayControlRequest;

public class AccompanyWatchService implements AccompanyWatchServiceInterface {
    public static final String TAG = "AccompanyWatchService";
    public ChannelInterface mChannelInterface;
    public FilmInfo mFilmInfo;
    public LogInterface mLogInterface;
    private RoomStatusInterface mRoomStatusInterface;
    /**
     * Set only when a new task id is created, so a repeated start keeps the time of the first one.
     */
    public long startTime;
    /**
     * Null or empty means no task is held; start, stop, keepStateWithServer and onDestroy all read
     * or reset it.
     */
    public String taskId;
    /**
     * Changed only by setAccompanyMode; no server reply updates it.
     */
    public boolean inMode;

    public FilmInfo getAccompanyVideoInfo() {
        return mFilmInfo;
    }

    public void onCreate(Context context) {
    }

    public void onDestroy() {
        // Only drops the held id so the next start makes a new one; no TaskEnd request is sent.
        this.taskId = "";
    }

    public void clearEventOutput() {
    }

    public void setAccompanyInfo(FilmInfo filmInfo) {
        this.mFilmInfo = filmInfo;
    }

    public boolean isAccompanyWatchMode() {
        return this.inMode;
    }

    public void setAccompanyMode(boolean mode) {
        this.inMode = mode;
        if (mode) {
            setAnchorLiveMode(RoomStatusInterface.AnchorLiveMode.ACCOMPANY);
        } else {
            setAnchorLiveMode(RoomStatusInterface.AnchorLiveMode.NORMAL);
        }
    }

    public void setAdapter(AccompanyWatchServiceAdapter adapter) {
        this.mChannelInterface = adapter.getChannel();
        this.mLogInterface = adapter.getLogger();
        this.mRoomStatusInterface = adapter.getRoomStatusInterface();
    }

    public void startAccompanyWatch(AccomStartRequest startReq, final AccomWatchCallBack callBack) {
        // A held id is reused, so starting again resends the same task. A new id joins the prefix,
        // the anchor uid and the current millis: uid 42 at 5000 ms gives "peikan_42_5000".
        if (TextUtils.isEmpty(this.taskId)) {
            this.taskId = "peikan_" + startReq.anchorUid + "_" + System.currentTimeMillis();
            this.startTime = System.currentTimeMillis();
        }
        TaskBeginRequest request = new TaskBeginRequest();
        request.roomid = startReq.roomId;
        request.uid = startReq.anchorUid;
        request.videoUrl = startReq.url;
        request.taskId = this.taskId;
        request.volumeRatio = startReq.volumeRatio;
        request.adjustVolumeSwitch = startReq.adjustVolumeSwitch;
        // Fixed order: index 0 is the background canvas, 1 the video placed at the video fields, 2
        // the stream cropped and placed by the layout fields.
        request.mixParams = new MixInputParams[3];
        request.mixParams[0] = getBackgroundParams(startReq);
        request.mixParams[1] = getFirstStreamParams(startReq);
        request.mixParams[2] = getSecondStreamParams(startReq);
        this.mChannelInterface.sendWithTRpc("video_basictech_live-access_star_accom-access_star_accom-TaskBegin", MessageNano.toByteArray(request), new ChannelCallback() {
            public void onRecv(byte[] resultBuffer) {
                try {
                    TaskBeginReply reply = TaskBeginReply.parseFrom(resultBuffer);
                    // Only reply code 99 counts as success; any other code passes the server's
                    // code and errmsg to onError with isTimeout false.
                    if (reply.code == 99) {
                        callBack.onSuccess("");
                    } else {
                        callBack.onError(false, reply.code, reply.errmsg);
                    }
                } catch (Exception ex) {
                    AccompanyWatchService.this.mLogInterface.printException(AccompanyWatchService.TAG, ex);
                    callBack.onError(false, -1, "start local parse error");
                }
            }

            // Channel failures are logged and passed on unchanged, with their timeout flag.
            public void onError(boolean isTimeout, int iErrCode, String errMsg) {
                AccompanyWatchService.this.mLogInterface.d(AccompanyWatchService.TAG, "start result code  and msg is %d %s ", Integer.valueOf(iErrCode), errMsg);
                callBack.onError(isTimeout, iErrCode, errMsg);
            }
        });
    }

    public void stopAccompanyWatch(AccomStopRequest stopReq, final AccomWatchCallBack callBack) {
        // A task id in the stop request overrides the held one. If both are empty, nothing is sent
        // and the callback is never called.
        String aimTaskId = this.taskId;
        if (!TextUtils.isEmpty(stopReq.taskId)) {
            aimTaskId = stopReq.taskId;
        }
        if (!TextUtils.isEmpty(aimTaskId)) {
            TaskEndRequest request = new TaskEndRequest();
            request.roomid = stopReq.roomId;
            request.uid = stopReq.uid;
            request.taskId = aimTaskId;
            this.mChannelInterface.sendWithTRpc("video_basictech_live-access_star_accom-access_star_accom-TaskEnd", MessageNano.toByteArray(request), new ChannelCallback() {
                public void onRecv(byte[] resultBuffer) {
                    try {
                        TaskEndReply reply = TaskEndReply.parseFrom(resultBuffer);
                        if (reply.code == 99) {
                            callBack.onSuccess("");
                            // The held id is cleared only on success and after onSuccess runs,
                            // even when the ended id came from stopReq rather than from this
                            // field.
                            AccompanyWatchService.this.taskId = "";
                            return;
                        }
                        callBack.onError(false, reply.code, reply.errmsg);
                    } catch (Exception ex) {
                        AccompanyWatchService.this.mLogInterface.printException(AccompanyWatchService.TAG, ex);
                        callBack.onError(false, -1, "stop local parse error");
                    }
                }

                public void onError(boolean isTimeout, int iErrCode, String errMsg) {
                    AccompanyWatchService.this.mLogInterface.d(AccompanyWatchService.TAG, "stop result code  and msg is %d %s ", Integer.valueOf(iErrCode), errMsg);
                    callBack.onError(isTimeout, iErrCode, errMsg);
                }
            });
        }
    }

    public void queryServerInAccompanyMode(AccomQueryRequest req, final AccomWatchCallBack callBack) {
        QueryAccompanyStatusRequest request = new QueryAccompanyStatusRequest();
        request.uid = req.uid;
        this.mChannelInterface.sendWithTRpc("video_basictech_live-access_star_accom-access_star_accom-QueryAccompanyStatus", MessageNano.toByteArray(request), new ChannelCallback() {
            public void onRecv(byte[] resultBuffer) {
                try {
                    QueryAccompanyStatusReply reply = QueryAccompanyStatusReply.parseFrom(resultBuffer);
                    // Status 2 returns the server's task id; any other status returns an empty
                    // string, so the caller tells the two cases apart by an empty result.
                    if (reply.status == 2) {
                        callBack.onSuccess(reply.taskId);
                    } else {
                        callBack.onSuccess("");
                    }
                } catch (Exception ex) {
                    AccompanyWatchService.this.mLogInterface.printException(AccompanyWatchService.TAG, ex);
                    callBack.onError(false, -1, "queryServerInAccompanyMode local parse error");
                }
            }

            public void onError(boolean isTimeout, int iErrCode, String errMsg) {
                AccompanyWatchService.this.mLogInterface.d(AccompanyWatchService.TAG, "queryServerInAccompanyMode result code  and msg is %d %s ", Integer.valueOf(iErrCode), errMsg);
                callBack.onError(isTimeout, iErrCode, errMsg);
            }
        });
    }

    public void keepStateWithServer(AccomStateRequest req, final AccomWatchCallBack callBack) {
        VideoPlayControlRequest request = new VideoPlayControlRequest();
        request.roomid = req.roomId;
        request.uid = req.uid;
        request.cmd = req.cmd;
        request.currentPoint = req.currentPosition;
        // The task id comes from this service, not from req; with no held task, the field carries
        // whatever taskId holds.
        request.taskId = this.taskId;
        request.vodStatus = req.state;
        request.volumeRatio = req.volumeRatio;
        request.adjustVolumeSwitch = req.adjustVolumeSwitch;
        this.mChannelInterface.sendWithTRpc("video_basictech_live-access_star_accom-access_star_accom-VideoPlayControl", MessageNano.toByteArray(request), new ChannelCallback() {
            public void onRecv(byte[] resultBuffer) {
                try {
                    // Success carries "" for code 99 and "-1" for any other code.
                    callBack.onSuccess(VideoPlayControlReply.parseFrom(resultBuffer).code == 99 ? "" : "-1");
                } catch (Exception ex) {
                    AccompanyWatchService.this.mLogInterface.printException(AccompanyWatchService.TAG, ex);
                    // A parse failure also ends in onSuccess("-1"), so onError is reached here
                    // only through a channel failure.
                    callBack.onSuccess("-1");
                }
            }

            public void onError(boolean isTimeout, int iErrCode, String errMsg) {
                AccompanyWatchService.this.mLogInterface.d(AccompanyWatchService.TAG, "keep result code  and msg is %d %s ", Integer.valueOf(iErrCode), errMsg);
                callBack.onError(isTimeout, iErrCode, errMsg);
            }
        });
    }

    public long getStartTime() {
        return this.startTime;
    }

    public String getTaskId() {
        return this.taskId;
    }

    /**
     * Places the video at videoX and videoY with the video's width and height, input type 0 and an
     * empty crop.
     */
    public MixInputParams getFirstStreamParams(AccomStartRequest startReq) {
        MixLayoutParams layoutParams = new MixLayoutParams();
        layoutParams.imageWidth = startReq.videoWidth;
        layoutParams.imageHeight = startReq.videoHeight;
        layoutParams.locationX = startReq.videoX;
        layoutParams.locationY = startReq.videoY;
        layoutParams.inputType = 0;
        MixCropParams params = new MixCropParams();
        MixInputParams inputParams = new MixInputParams();
        inputParams.layoutParams = layoutParams;
        inputParams.cropParams = params;
        return inputParams;
    }

    /**
     * Takes its size and position from the layout fields and its crop rectangle from the crop
     * fields of the request.
     */
    public MixInputParams getSecondStreamParams(AccomStartRequest req) {
        MixLayoutParams layoutParams = new MixLayoutParams();
        layoutParams.imageWidth = req.layoutWidth;
        layoutParams.imageHeight = req.layoutHeight;
        layoutParams.locationX = req.layoutX;
        layoutParams.locationY = req.layoutY;
        layoutParams.inputType = 0;
        MixCropParams cropParams = new MixCropParams();
        cropParams.cropHeight = req.cropHeight;
        cropParams.cropWidth = req.cropWidth;
        cropParams.startLocationX = req.cropX;
        cropParams.startLocationY = req.cropY;
        MixInputParams inputParams = new MixInputParams();
        inputParams.cropParams = cropParams;
        inputParams.layoutParams = layoutParams;
        return inputParams;
    }

    /**
     * Fills the canvas size and color with input type 3; locationX and locationY are not set here,
     * so they keep the values a new MixLayoutParams holds.
     */
    public MixInputParams getBackgroundParams(AccomStartRequest req) {
        MixLayoutParams layoutParams = new MixLayoutParams();
        layoutParams.imageWidth = req.canvasWidth;
        layoutParams.imageHeight = req.canvasHeight;
        layoutParams.inputType = 3;
        layoutParams.color = req.canvasColor;
        MixCropParams params = new MixCropParams();
        MixInputParams inputParams = new MixInputParams();
        inputParams.layoutParams = layoutParams;
        inputParams.cropParams = params;
        return inputParams;
    }

    /**
     * The null check lets the mode flag change before setAdapter, or when the adapter supplies no
     * room status interface.
     */
    private void setAnchorLiveMode(final RoomStatusInterface.AnchorLiveMode mode) {
        if (this.mRoomStatusInterface != null) {
            this.mRoomStatusInterface.setAnchorLiveMode(mode);
        }
    }
}
