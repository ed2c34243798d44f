/*
 * Adds a room debug module that inflates a hidden portrait panel, shows or hides it after a quick
 * run of taps on a stub, and runs repeating test pushes (gifts, combo gifts, messages, noble
 * enter, quick messages) through PushDebugTool. Each repeating sender has a running flag and a
 * loop id; a delayed UI task reposts its method only while the id it captured still matches, so
 * restarting a loop drops the old chain. onEnterRoom must build pushDebugTool before any send
 * button is used, and onInflateComponent wires the buttons to onClick. The panel can also show
 * stream URLs, copy them on long press, open another audience room and send and receive a test SEI
 * message.
 */
package com.tencent.ilive.commonpages.room.basemodule;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilive.base.page.PageFactory;
import com.tencent.ilive.base.page.PageType;
import com.tencent.ilive.commonpages.room.basemodule.debugtools.PushDebugTool;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.live_base.R;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilivesdk.roompushservice_interface.RoomPushServiceInterface;
import com.tencent.ilivesdk.roomservice_interface.model.LiveInfo;
import com.tencent.ilivesdk.roomservice_interface.model.LiveWatchMediaInfo;
import com.tencent.ilivesdk.roomservice_interface.model.streaminfo.ServiceStreamInfo;
import com.tencent.minisdk.chatroomcaseinterface.IBaseChatRoomLiveCase;
import com.tencent.minisdk.chatroomcaseinterface.IChatRoomAnchorLiveCase;
import com.tencent.minisdk.chatroomcaseinterface.IChatRoomAudienceLiveCase;
import com.tencent.minisdk.chatroomcaseinterface.SeiInfoListener;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class DebugToolModule extends RoomBizModule implements View.OnClickListener, View.OnLongClickListener, SeiInfoListener {

    private View panelView;
    private TextView showText;
    /**
     * Each running flag is read at the top of its loop method; clearing it ends the chain when the
     * next pending task runs.
     */
    private boolean isSendingGift = false;
    private boolean isSendingComboGift = false;
    private boolean isSendingQuickMsg = false;
    /**
     * Tap-counting state for clickCheck; lastClickTime 0 means no run of taps is in progress.
     */
    private int clickCount = 0;
    private long lastClickTime = 0;
    private boolean isSendMsg = false;
    private boolean isSendNobelEnter = false;
    /**
     * Loop ids act as generations: each start increments one, and a pending task whose captured id
     * no longer matches does nothing, so stop-then-start never leaves two chains sending at once.
     */
    private int giftLoopId = 0;
    private int comboGiftLoopId = 0;
    private int msgLoopId = 0;
    private int nobleLoopId = 0;
    private int quickMsgLoopId = 0;
    private PushDebugTool pushDebugTool;
    public static final String TAG = "DebugToolModule";
    private RoomPushServiceInterface roomPushService;
    private IBaseChatRoomLiveCase chatRoomLiveCase;
    /**
     * The same key is used to register the listener, to send the test SEI, and to filter what
     * onReceiveSei reacts to.
     */
    private static final String TEST_SEI_TYPE = "test"; //调试接口

    @Override
    public InflateComponentTime getInflateTime() {
        return InflateComponentTime.ENTERROOM_INFLATE;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);

    }

    @Override
    public void onEnterRoom(boolean success) {
        super.onEnterRoom(success);
        // The send loops call pushDebugTool, so they rely on this having run first.
        roomPushService = getRoomEngine().getService(RoomPushServiceInterface.class);
        pushDebugTool = new PushDebugTool(roomPushService);
    }

    @Override
    public void onExitRoom(boolean success) {
        // All send loops are stopped here, including the message, noble and quick message loops.
        super.onExitRoom(success);
        isSendingGift = false;
        isSendingComboGift = false;
        isSendMsg = false;
        isSendNobelEnter = false;
        isSendingQuickMsg = false;
        // Only the quick message id is bumped here, because sendQuickMsg sends once before it
        // checks its flag; a pending task with a matching id would otherwise push one more
        // message. The other loops check their flag first, so clearing it is enough.
        quickMsgLoopId++;
    }

    @Override
    public void onInflateComponent() {
        super.onInflateComponent();
        ViewStub viewStub = (ViewStub) getRootView().findViewById(R.id.debug_tool_slot);
        // The panel exists only in portrait when the stub is present; otherwise panelView and
        // showText stay null.
        if (!landscape && viewStub != null) {
            viewStub.setLayoutResource(R.layout.portrait_debug_tool_layout);
            View itemView = viewStub.inflate();
            panelView = itemView.findViewById(R.id.debug_panel);
            // The invisible click stub is the trigger that feeds clickCheck.
            View stub = itemView.findViewById(R.id.click_stub);
            stub.setOnClickListener(this);

            itemView.findViewById(R.id.debug_send_gift_btn).setOnClickListener(this);
            itemView.findViewById(R.id.debug_send_combo_gift_btn).setOnClickListener(this);
            itemView.findViewById(R.id.debug_send_noble_btn).setOnClickListener(this);

            itemView.findViewById(R.id.debug_send_msg_btn).setOnClickListener(this);
            itemView.findViewById(R.id.show_stream_btn).setOnClickListener(this);
            itemView.findViewById(R.id.debug_quick_msg_btn).setOnClickListener(this);
            itemView.findViewById(R.id.on_new_intent_btn).setOnClickListener(this);
            itemView.findViewById(R.id.sei_send_btn).setOnClickListener(this);

            showText = (TextView) itemView.findViewById(R.id.show_text);
            showText.setOnLongClickListener(this);
        }


        // Reference comparison: a toast warns when this module's room engine is not the one the
        // user engine reports as current.
        if (!(getRoomEngine() == BizEngineMgr.getInstance().getUserEngine().getCurrentRoomEngine())) {
            getLiveEngine().getService(ToastInterface.class)
                    .showToast("current Room engine设置错误，请检查一下代码!");
        }
    }

    private void clickCheck() {
        // A tap counts if it is the first of a run or comes within 500 ms of the last; a slower
        // tap resets both values without counting itself, so the next tap starts a new run.
        // Example: taps at 0, 200, 400, 600 and 800 ms give counts 1 to 5, and the fifth toggles
        // the panel.
        if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime < 500) {
            clickCount++;
            lastClickTime = System.currentTimeMillis();
        } else {
            clickCount = 0;
            lastClickTime = 0;
        }
        if (clickCount >= 5) {
            if (panelView.getVisibility() == View.VISIBLE) {
                panelView.setVisibility(View.GONE);
            } else {
                panelView.setVisibility(View.VISIBLE);
            }
            // lastClickTime is kept, so a further quick tap starts counting again from 1.
            clickCount = 0;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.debug_send_gift_btn) {
            startSendGift();
        } else if (v.getId() == R.id.debug_send_combo_gift_btn) {
            // Pressing once starts the combo loop under a fresh id; pressing again only clears the
            // flag and shows a toast.
            if (!isSendingComboGift) {
                isSendingComboGift = true;
                comboGiftLoopId++;
                sendComboGiftLoop();
            } else {
                isSendingComboGift = false;
                Toast.makeText(context, "已关闭", Toast.LENGTH_SHORT).show();
            }

        } else if (v.getId() == R.id.debug_send_msg_btn) {
            if (!isSendMsg) {
                isSendMsg = true;
                msgLoopId++;
                sendMsgLoop();
            } else {
                isSendMsg = false;
                Toast.makeText(context, "已关闭", Toast.LENGTH_SHORT).show();
            }

        } else if (v.getId() == R.id.debug_send_noble_btn) {
            sendNobel();
        } else if (v.getId() == R.id.click_stub) {
            clickCheck();
        } else if (v.getId() == R.id.show_stream_btn) {
            showStream();
        } else if (v.getId() == R.id.show_trace_info) {
            showTrace();
        } else if (v.getId() == R.id.debug_quick_msg_btn) {
            debugQuickMsg();
        } else if (v.getId() == R.id.on_new_intent_btn) {
            openNewLiveRoom();
        } else if (v.getId() == R.id.sei_send_btn) {
            sendAndReceiveSeiInfo();
        }

    }

    private void sendGiftLoop() {
        if (isSendingGift) {
            // The room id is read from the current live info on every iteration, not cached.
            long roomId = getRoomEngine().getLiveInfo().roomInfo.roomId;
            // Picks one of the five giftIds at random for each send; the chain reposts itself
            // every 10000 ms.
            pushDebugTool.sendDebugGift(roomId, giftIds[random.nextInt(giftIds.length)], 101);
            final int loopId = giftLoopId;
            ThreadCenter.postDefaultUITask(new Runnable() {
                @Override
                public void run() {
                    if (loopId == giftLoopId) sendGiftLoop();
                }
            }, 10000);
        }
    }

    private void sendComboGiftLoop() {
        if (isSendingComboGift) {
            long roomId = getRoomEngine().getLiveInfo().roomInfo.roomId;
            // Sends the same fixed gift id each time, every 5000 ms.
            pushDebugTool.sendDebugGift(roomId, 1622, 101);
            final int loopId = comboGiftLoopId;
            ThreadCenter.postDefaultUITask(new Runnable() {
                @Override
                public void run() {
                    if (loopId == comboGiftLoopId) sendComboGiftLoop();
                }
            }, 5000);
        }
    }

    private void sendMsgLoop() {
        if (isSendMsg) {
            // Reposts every 3000 ms while isSendMsg stays true.
            pushDebugTool.sendMsgData();
            final int loopId = msgLoopId;
            ThreadCenter.postDefaultUITask(new Runnable() {
                @Override
                public void run() {
                    if (loopId == msgLoopId) sendMsgLoop();
                }
            }, 3000);
        }
    }

    /**
     * Same on/off toggle pattern as the gift buttons, with its own flag and loop id.
     */
    private void sendNobel() {
        if (!isSendNobelEnter) {
            isSendNobelEnter = true;
            nobleLoopId++;
            sendNobelEnterLoop();
        } else {
            isSendNobelEnter = false;
            Toast.makeText(context, "已关闭", Toast.LENGTH_SHORT).show();
        }
    }

    private void sendNobelEnterLoop() {
        if (isSendNobelEnter) {
            // Reposts every 5000 ms.
            pushDebugTool.sendNobleEnter();
            final int loopId = nobleLoopId;
            ThreadCenter.postDefaultUITask(new Runnable() {
                @Override
                public void run() {
                    if (loopId == nobleLoopId) sendNobelEnterLoop();
                }
            }, 5000);
        }
    }


    private void debugQuickMsg() {
        // Flips the flag directly; turning on gets a fresh id so only the new chain survives.
        isSendingQuickMsg = !isSendingQuickMsg;
        if (isSendingQuickMsg) {
            quickMsgLoopId++;
            sendQuickMsg();
        } else {
            Toast.makeText(context, "已关闭", Toast.LENGTH_SHORT).show();
        }
    }


    private void sendQuickMsg() {
        // Every call sends once, then reschedules after 500 ms only while the flag is still set.
        pushDebugTool.sendMsgData();
        if (isSendingQuickMsg) {
            final int loopId = quickMsgLoopId;
            ThreadCenter.postDefaultUITask(new Runnable() {
                @Override
                public void run() {
                    if (loopId == quickMsgLoopId) sendQuickMsg();
                }
            }, 500);
        }
    }

    private boolean isAnchor() {
        AppGeneralInfoService infoService = getRoomEngine().getService(AppGeneralInfoService.class);
        // Role lookup used to pick the anchor or audience chat room live case.
        return infoService.isAnchorRoom();
    }

    private void showStream() {
        // showStream and showTrace share showText, so either button can hide text the other made
        // visible.
        if (showText.getVisibility() == View.VISIBLE) {
            showText.setVisibility(View.GONE);
        } else {
            showText.setVisibility(View.VISIBLE);
            showStreamInfo();
        }
    }

    private void showStreamInfo() {
        LiveInfo liveInfo = getRoomEngine().getLiveInfo();
        if (liveInfo != null) {
            StringBuilder text = new StringBuilder();
            LiveWatchMediaInfo watchMediaInfo = liveInfo.watchMediaInfo;
            if (watchMediaInfo != null) {
                ServiceStreamInfo serviceStreamInfo = watchMediaInfo.serviceStreamInfo;
                // Text is replaced only when there is at least one frame; otherwise the view keeps
                // its previous text. Layout: a label, then per frame "codec:" with its codecType
                // and a comma, then each address url followed by a comma, e.g. two frames with one
                // url each give label, codec:A,u1,codec:B,u2,
                if (serviceStreamInfo != null && serviceStreamInfo.frames.size() > 0) {
                    text.append("所有流地址：");
                    for (int i = 0; i < liveInfo.watchMediaInfo.serviceStreamInfo.frames.size(); i++) {
                        int channelCount = liveInfo.watchMediaInfo.serviceStreamInfo.frames.get(i).addresses.size();
                        text.append("codec:");
                        text.append(liveInfo.watchMediaInfo.serviceStreamInfo.frames.get(i).codecType);
                        text.append(",");
                        if (channelCount > 0) {
                            for (int j = 0; j < channelCount; j++) {
                                text.append(liveInfo.watchMediaInfo.serviceStreamInfo.frames.get(i).addresses.get(j).url);
                                text.append(",");
                            }
                        }
                    }

                    showText.setText(text.toString());
                }
            }
        }
    }

    private void showTrace() {
        if (showText.getVisibility() == View.VISIBLE) {
            showText.setVisibility(View.GONE);
        } else {
            showText.setVisibility(View.VISIBLE);
        }
    }

    private void openNewLiveRoom() {
        // Hides the panel, then opens the audience live room page with a fixed room id under the
        // "roomid" extra.
        panelView.setVisibility(View.GONE);
        Intent intent = new Intent();
        intent.putExtra("roomid", 1302955513L);
        PageFactory.startActivity(intent, context, PageType.LIVE_ROOM_AUDIENCE.value);

    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.show_text) {
            ClipboardManager cmb = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            //创建ClipData对象
            //第一个参数只是一个标记，随便传入。
            //第二个参数是要复制到剪贴板的文本。
            ClipData clipData = ClipData.newPlainText(null, ((TextView) v).getText());
            // Copies whatever showText currently holds, such as the stream list built above.
            cmb.setPrimaryClip(clipData);
            Toast.makeText(v.getContext(), "已复制文本内容", Toast.LENGTH_SHORT).show();
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }

    /*发送和接收SEI消息
     * */
    private void sendAndReceiveSeiInfo() {
        // The live case is looked up once, chosen by role, and the listener is registered only on
        // that first press; later presses reuse both.
        if (null == chatRoomLiveCase) {
            if (isAnchor()) {
                chatRoomLiveCase = getRoomEngine().getLiveCase(IChatRoomAnchorLiveCase.class);
            } else {
                chatRoomLiveCase = getRoomEngine().getLiveCase(IChatRoomAudienceLiveCase.class);
            }
            chatRoomLiveCase.registerSeiInfoListener(TEST_SEI_TYPE, this);
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", "这个一条测试sei");
            // Sends a one-field JSON payload under the test type; a JSONException from put skips
            // the send and is only printed.
            chatRoomLiveCase.sendCustomSeiInfo(TEST_SEI_TYPE, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveSei(String type, JSONObject data) {
        // Only SEI of the test type shows a toast with the received JSON.
        if (TEST_SEI_TYPE.equals(type)) {
            getRoomEngine().getService(ToastInterface.class)
                    .showToast("收到sei:" + data.toString());
        }
    }

    /**
     * Toggles the random gift loop; starting bumps giftLoopId so an older pending task cannot
     * resume.
     */
    private void startSendGift() {
        if (!isSendingGift) {
            isSendingGift = true;
            giftLoopId++;
            sendGiftLoop();
        } else {
            isSendingGift = false;
            Toast.makeText(context, "已关闭", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Declared after use but, as field initializers, they are set when the object is built, before
     * any click can reach sendGiftLoop.
     */
    private int[] giftIds = {100247, 100246, 100103, 100207, 100074};
    /**
     * Seeded with the current time, so gift order differs between runs.
     */
    private Random random = new Random(System.currentTimeMillis());

}
