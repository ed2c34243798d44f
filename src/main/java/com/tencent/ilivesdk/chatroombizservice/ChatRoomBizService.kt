/*
 * Drives a chat-room (multi-guest co-hosting) backend for an Android live-stream client. Each
 * public operation builds a protobuf-nano request, sends it with sendWithTRpc over the injected
 * ChannelInterface to one service command, parses the reply and reports the outcome to the
 * caller's callback. The adapter supplied through setAdapter provides room id, user ids, app id,
 * the push receiver and other services, so it must be set before onCreate wires up the push
 * receiver and the channel. Server pushes, and successful self-mute replies, are turned into
 * ChatRoomBizInfo by convertChatRoomInfo and passed to every registered listener. A seat-layout
 * template, read from global config or a bundled JSON asset, can be attached when chat parameters
 * are initialised.
 */
package com.tencent.ilivesdk.chatroombizservice

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.tencent.falco.base.libapi.channel.ChannelCallback
import com.tencent.falco.base.libapi.channel.ChannelInterface
import com.tencent.falco.base.libapi.channel.PushCallback
import com.tencent.falco.base.libapi.channel.helper.MsgExtInfo
import com.tencent.falco.base.libapi.channel.helper.PushReceiver
import com.tencent.falco.base.libapi.log.LiveLogger
import com.tencent.ilivesdk.chatroombizserviceinterface.AnchorSeatInfo
import com.tencent.ilivesdk.chatroombizserviceinterface.AudienceSeatInfo
import com.tencent.ilivesdk.chatroombizserviceinterface.ChatRoomBizEventListener
import com.tencent.ilivesdk.chatroombizserviceinterface.ChatRoomBizInfo
import com.tencent.ilivesdk.chatroombizserviceinterface.ChatRoomBizServiceAdapter
import com.tencent.ilivesdk.chatroombizserviceinterface.ChatRoomBizServiceInterface
import com.tencent.ilivesdk.chatroombizserviceinterface.ChatRoomParamCallback
import com.tencent.ilivesdk.chatroombizserviceinterface.ChatUser
import com.tencent.ilivesdk.chatroombizserviceinterface.CommonChatCallback
import com.tencent.ilivesdk.chatroombizserviceinterface.GetChatRoomConfigCallback
import com.tencent.ilivesdk.chatroombizserviceinterface.GetChatRoomInfoCallback
import com.tencent.ilivesdk.chatroombizserviceinterface.RequestChatApplyListCallBack
import com.tencent.ilivesdk.chatroombizserviceinterface.RequestChatInfoCallback
import com.tencent.ilivesdk.chatroombizserviceinterface.SeatLayout
import com.tencent.ilivesdk.chatroombizserviceinterface.UserEnterChatInfo
import com.tencent.ilivesdk.globalcommonconfigserviceinterface.GlobalCommonConfigServiceInterface
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.ChatAcceptReq
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.ChatAcceptRsp
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.ChatApplyReq
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.ChatApplyRsp
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.ChatApproveReq
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.ChatApproveRsp
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.ChatCfgGetReq
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.ChatCfgGetRsp
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.ChatCfgSetReq
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.ChatCfgSetRsp
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.ChatInfoGetByUIDReq
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.ChatInfoGetByUIDRsp
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.ChatInviteReq
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.ChatInviteRsp
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.ChatListGetReq
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.ChatListGetRsp
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.ChatParamSetReq
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.ChatParamSetRsp
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.ChatStartReq
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.ChatStartRsp
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.ChatStopReq
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.ChatStopRsp
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.ChatVoiceOpReq
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.ChatVoiceOpRsp
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.EnterRoomParamGetReq
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.EnterRoomParamGetRsp
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.KickUserReq
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.KickUserRsp
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.StateChangeNotifyReq
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.StateChangeNotifyRsp
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.UserExitReq
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.UserExitRsp
import com.tencent.trpcprotocol.ilive.common.chatroom.nano.AnchorGlobalConfig
import com.tencent.trpcprotocol.ilive.common.chatroom.nano.AudienceInfo
import com.tencent.trpcprotocol.ilive.common.chatroom.nano.ChatroomEventMsg
import com.tencent.trpcprotocol.ilive.common.chatroom.nano.ChatroomInfo
import com.tencent.trpcprotocol.ilive.common.chatroom.nano.LayoutInfoInner
import com.tencent.trpcprotocol.ilive.common.chatroom.nano.SeatLayoutConfig
import com.tencent.trpcprotocol.ilive.common.chatroom.nano.SeatLayoutInfo
import com.tencent.trpcprotocol.ilive.common.chatroom.nano.UserBasicInfo
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Serves both as the public service and as the PushCallback handed to the push receiver, so pushes
 * for CHAT_ROOM_PUSH_CMD land in onRecv(cmd, pushData, msgExtInfo). Inside each request's
 * ChannelCallback, a bad retCode or an unparsable reply is routed back through that callback's own
 * onError, so logging and onFail happen in one place per request.
 */
class ChatRoomBizService : ChatRoomBizServiceInterface, PushCallback {
    private val TAG = "ChatRoomBizService"

    companion object {
        /**
         * Command id the push receiver is registered for in onCreate, and the only cmd that onRecv
         * acts on; pushes carrying any other id are ignored.
         */
        private const val CHAT_ROOM_PUSH_CMD = 237
        /**
         * Service name passed as the first argument of every sendWithTRpc call here; the second
         * argument names the remote method, for example "ChatCfgGet" or "KickUser".
         */
        private const val CHAT_ROOM_SVR_CMD = "ilive-chat_room_svr-ChatRoomSvr"
        /**
         * The retCode that every response handler here treats as business success; any other value
         * is forwarded to onError together with the reply's retMsg.
         */
        private const val CODE_COMMON_BUSS_SUCCESS = 0
        private const val CODE_PARSE_PB_RSP_ERROR = -1 //解析多人连麦回包错误
        private const val CODE_RSP_NO_INFO = -2 //没有连麦信息，或连麦已被关闭
        /**
         * Value of ChatListGetRsp.isEnd that marks the last page; requestChatApplyList turns the
         * comparison into the boolean it hands to its callback.
         */
        private const val LOAD_APPLY_LIST_END = 1
        /**
         * Asset read by getLocalChatRoomConfig only when the global config holds no template
         * string.
         */
        private const val CHAT_CONFIG_FILE_NAME = "chat_room_config.json"
    }

    /**
     * Supplies roomId, uid, anchorUid, appId and services. Until setAdapter runs it is null, and
     * most request builders then fall back to 0 for ids rather than failing.
     */
    private var adapter: ChatRoomBizServiceAdapter? = null
    private var chatRoomPushReceiver: PushReceiver? = null
    /**
     * Iteration over a CopyOnWriteArraySet works on a snapshot, so a listener may add or remove
     * listeners from inside onBizEvent without breaking the dispatch loop; adding the same
     * listener twice keeps a single entry.
     */
    private val chatRoomEventListeners = CopyOnWriteArraySet<ChatRoomBizEventListener>()
    /**
     * Filled in onCreate from the adapter. While it is null every request method reaches
     * channel?.sendWithTRpc and does nothing, and no callback of any kind is invoked.
     */
    private var channel: ChannelInterface? = null
    /**
     * Used only by getLocalChatRoomConfig to open the bundled asset, where it is dereferenced with
     * !!, so that fallback path needs onCreate to have run first.
     */
    private var mContext: Context? = null

    /**
     * Reads the adapter for both the push receiver and the channel, so setAdapter has to be called
     * first; otherwise both stay null, pushes are never received and all requests are dropped
     * silently.
     */
    override fun onCreate(context: Context) {
        mContext = context
        chatRoomPushReceiver = adapter?.createPushReceiver()
        chatRoomPushReceiver?.init(CHAT_ROOM_PUSH_CMD, this)
        channel = adapter?.getService(ChannelInterface::class.java)
    }

    /**
     * Only detaches the push receiver; registered listeners, the channel and the adapter are kept,
     * so requests already in flight may still deliver their callbacks afterwards.
     */
    override fun onDestroy() {
        chatRoomPushReceiver?.unInit()
    }

    override fun clearEventOutput() {

    }

    override fun addChatRoomEventListener(listener: ChatRoomBizEventListener) {
        chatRoomEventListeners.add(listener)
    }

    override fun removeChatRoomEventListener(listener: ChatRoomBizEventListener) {
        chatRoomEventListeners.remove(listener)
    }

    /**
     * Handles a raw server push. Pushes for another cmd, or with no payload, are ignored before
     * any parsing is attempted.
     */
    override fun onRecv(cmd: Int, pushData: ByteArray?, msgExtInfo: MsgExtInfo?) {
        if (cmd != CHAT_ROOM_PUSH_CMD || pushData == null) {
            return
        }

        // Pushes that fail to parse, or carry no info or no layout, are dropped, because
        // convertChatRoomInfo dereferences both with !!.
        val pushRsp = try {
            ChatroomEventMsg.parseFrom(pushData)
        } catch (e: InvalidProtocolBufferNanoException) {
            return
        }
        if (pushRsp.info?.layout == null) {
            return
        }
        // convertChatRoomInfo runs inside the loop, so each listener receives its own freshly
        // built ChatRoomBizInfo, while eventType and version are passed through from the push
        // unchanged.
        chatRoomEventListeners.forEach{ listener ->
            listener.onBizEvent(pushRsp.eventType, convertChatRoomInfo(pushRsp.info), pushRsp.version)
        }
    }

    /**
     * Must precede onCreate, which is the point where the adapter is read to create the push
     * receiver and the channel.
     */
    override fun setAdapter(adapter: ChatRoomBizServiceAdapter) {
        this.adapter = adapter
    }

    /**
     * Reads the anchor-side global chat config and reduces it to the single needApproval flag
     * passed to onSuccess.
     */
    override fun getChatRoomConfig(callback: GetChatRoomConfigCallback?) {
        val req = ChatCfgGetReq()
        req.roomId = adapter?.roomId ?: 0
        req.uid = adapter?.uid ?: 0

        channel?.sendWithTRpc(
            CHAT_ROOM_SVR_CMD, "ChatCfgGet",
            MessageNano.toByteArray(req), object : ChannelCallback {
                override fun onError(isTimeout: Boolean, code: Int, msg: String?) {
                    callback?.onFail(code, msg)
                    LiveLogger.onlineLogImmediately().e("获取多人连麦配置失败", TAG, "getChatRoomConfig error, code:$code, msg:$msg")
                }

                override fun onRecv(data: ByteArray?) {
                    try {
                        val rsp = ChatCfgGetRsp.parseFrom(data)
                        if (rsp.retCode == CODE_COMMON_BUSS_SUCCESS) {
                            // A reply with retCode 0 but no cfg reports true, so the caller then
                            // behaves as if approval of applications is required.
                            callback?.onSuccess(if (rsp.cfg != null) rsp.cfg.needApproval else true)
                            LiveLogger.onlineLogImmediately().i("获取多人连麦配置成功", TAG, "getChatRoomConfig success")
                        } else {
                            // Calling this callback's own onError keeps the failure path identical
                            // to a transport error: onFail with the server's retCode and retMsg,
                            // then an error log.
                            onError(false, rsp.retCode, rsp.retMsg)
                        }
                    } catch (e: InvalidProtocolBufferNanoException) {
                        onError(false, CODE_PARSE_PB_RSP_ERROR, "parse ChatCfgGetRsp error")
                    }
                }
            })
    }

    /**
     * Writes the needApproval flag as the whole AnchorGlobalConfig; no other field of that config
     * is set in this request.
     */
    override fun setChatRoomConfig(needApproval: Boolean, callback: CommonChatCallback?) {
        val req = ChatCfgSetReq()
        req.roomId = adapter?.roomId ?: 0
        req.uid = adapter?.uid ?: 0
        val anchorGlobalConfig = AnchorGlobalConfig()
        anchorGlobalConfig.needApproval = needApproval
        req.cfg = anchorGlobalConfig

        channel?.sendWithTRpc(
            CHAT_ROOM_SVR_CMD, "ChatCfgSet",
            MessageNano.toByteArray(req), object : ChannelCallback {
                override fun onError(isTimeout: Boolean, code: Int, msg: String?) {
                    callback?.onFail(code, msg)
                    LiveLogger.onlineLogImmediately().e("设置多人连麦配置失败", TAG, "setChatRoomConfig error, code:$code, msg:$msg")
                }

                override fun onRecv(data: ByteArray?) {
                    try {
                        val rsp = ChatCfgSetRsp.parseFrom(data)
                        if (rsp.retCode == CODE_COMMON_BUSS_SUCCESS) {
                            callback?.onSuccess()
                            LiveLogger.onlineLogImmediately().i("设置多人连麦配置成功", TAG, "setChatRoomConfig success, needApproval:$needApproval")
                        } else {
                            onError(false, rsp.retCode, rsp.retMsg)
                        }
                    } catch (e: InvalidProtocolBufferNanoException) {
                        onError(false, CODE_PARSE_PB_RSP_ERROR, "parse ChatCfgSetRsp error")
                    }
                }
            })
    }

    /**
     * Looks up the chat room by room id and anchorUid rather than the caller's uid, so viewers and
     * the anchor both query the anchor's room.
     */
    override fun requestChatRoomInfo(callback: GetChatRoomInfoCallback?) {
        val req = ChatInfoGetByUIDReq()
        req.roomId = adapter?.roomId ?: 0
        req.uid = adapter?.anchorUid ?: 0

        channel?.sendWithTRpc(
            CHAT_ROOM_SVR_CMD, "ChatInfoGetByUID",
            MessageNano.toByteArray(req), object : ChannelCallback {
                override fun onError(isTimeout: Boolean, code: Int, msg: String?) {
                    LiveLogger.onlineLogImmediately().e("获取多人连麦信息失败", TAG, "requestChatRoomInfo error, code:$code, msg:$msg")
                }

                override fun onRecv(data: ByteArray?) {
                    try {
                        val rsp = ChatInfoGetByUIDRsp.parseFrom(data)
                        if (rsp.retCode == CODE_COMMON_BUSS_SUCCESS) {
                            if (rsp.info == null || rsp.info.state == 2) { //聊天室关闭已视作没有连麦信息
                                onError(false, CODE_RSP_NO_INFO, "no info or chat close")
                            } else {
                                // Reached only with retCode 0, a non-null info and a state other
                                // than 2. convertChatRoomInfo still dereferences info.layout with
                                // !!, so the reply is expected to carry a layout here.
                                callback?.onSuccess(convertChatRoomInfo(rsp.info))
                            }
                        } else {
                            onError(false, rsp.retCode, rsp.retMsg)
                        }
                    } catch (e: InvalidProtocolBufferNanoException) {
                        onError(false, CODE_PARSE_PB_RSP_ERROR, "parse ChatInfoGetByUIDRsp error")
                    }
                }
            })
    }

    /**
     * Registers chat parameters for the current room and room type and returns the chat id the
     * server assigns; that id is what the chatId-taking methods below expect.
     */
    override fun initChatRoomParam(chatRoomType: Int, callback: ChatRoomParamCallback?) {
        val req = ChatParamSetReq()
        req.uid = adapter?.uid ?: 0
        req.roomId = adapter?.roomId ?: 0
        req.roomType = chatRoomType
        // The layout template is attached only when the global config flag
        // "key_chat_room_use_local_template" is true, defaulting to true when the key is absent.
        // If the config service itself is missing, the flag reads as null and no layout is sent.
        // getLocalLayoutInfo(1) picks the "chat_room_audio" scene whatever chatRoomType is.
        val globalConfigService = adapter?.getService(GlobalCommonConfigServiceInterface::class.java)
        global@run {
            val isUseLocalTemplate = globalConfigService?.getBoolean("key_chat_room_use_local_template", true)
            if (isUseLocalTemplate == true) {
                req.layout = getLocalLayoutInfo(1)
            }
        }

        channel?.sendWithTRpc(
            CHAT_ROOM_SVR_CMD, "ChatParamSet",
            MessageNano.toByteArray(req), object : ChannelCallback {
                override fun onError(isTimeout: Boolean, code: Int, msg: String?) {
                    LiveLogger.onlineLogImmediately().e("设置多人连麦参数失败", TAG, "initChatRoomParam error, code:$code, msg:$msg")
                    callback?.onFail(code, msg)
                }

                override fun onRecv(data: ByteArray?) {
                    try {
                        val rsp = ChatParamSetRsp.parseFrom(data)

                        // Success is judged by a non-empty chatId, not by retCode. For example, a
                        // reply with chatId "abc" succeeds even with a non-zero retCode, while an
                        // empty chatId with retCode 0 goes to onFail with code 0.
                        var chatId: String? = rsp.chatId
                        if (!TextUtils.isEmpty(chatId)) {
                            callback?.onSuccess(chatId)
                        } else {
                            onError(false, rsp.retCode, rsp.retMsg)
                        }
                    } catch (e: InvalidProtocolBufferNanoException) {
                        onError(false, CODE_PARSE_PB_RSP_ERROR, "parse ChatParamSetRsp error")
                    }
                }
            })
    }

    /**
     * seatId is forwarded unchanged as the seat being applied for; cancelApplyChat reuses the same
     * request with seat 0.
     */
    override fun applyChat(chatId: String, seatId:Int, callback: CommonChatCallback) {
        requestApplyChat(chatId, true, seatId, callback)
    }

    override fun cancelApplyChat(chatId: String, callback: CommonChatCallback) {
        requestApplyChat(chatId, false, 0, callback)
    }

    /**
     * Removes the current user from the given chat. Like every method below that takes a chatId,
     * an empty chatId returns at once and no callback is called at all.
     */
    override fun exitChat(chatId: String, callback: CommonChatCallback?) {
        if (TextUtils.isEmpty(chatId)) {
            return
        }

        val req = UserExitReq()
        req.uid = adapter?.uid ?: 0
        req.chatId = chatId
        req.roomId = adapter?.roomId ?: 0

        channel?.sendWithTRpc(
            CHAT_ROOM_SVR_CMD, "UserExit",
            MessageNano.toByteArray(req), object : ChannelCallback {
                override fun onError(isTimeout: Boolean, code: Int, msg: String?) {
                    callback?.onFail(code, msg)
                    LiveLogger.onlineLogImmediately().e("观众下麦失败", TAG, "exitChat error, code:$code, msg:$msg")
                }

                override fun onRecv(data: ByteArray?) {
                    try {
                        val rsp = UserExitRsp.parseFrom(data)
                        if (rsp.retCode == CODE_COMMON_BUSS_SUCCESS) {
                            callback?.onSuccess()
                            LiveLogger.onlineLogImmediately().i("观众下麦成功", TAG, "exitChat success, chatId:$chatId")
                        } else {
                            onError(false, rsp.retCode, rsp.retMsg)
                        }
                    } catch (e: InvalidProtocolBufferNanoException) {
                        onError(false, CODE_PARSE_PB_RSP_ERROR, "parse UserExitRsp error")
                    }
                }
            })
    }

    /**
     * The request carries only the chat id and the invited uid; the caller's own uid and room id
     * are not sent.
     */
    override fun inviteUser(chatId: String, uid: Long, callback: CommonChatCallback?) {
        if (TextUtils.isEmpty(chatId)) {
            return
        }

        val req = ChatInviteReq()
        req.chatId = chatId
        req.uid = uid

        channel?.sendWithTRpc(
            CHAT_ROOM_SVR_CMD, "ChatInvite",
            MessageNano.toByteArray(req), object : ChannelCallback {
                override fun onError(isTimeout: Boolean, code: Int, msg: String?) {
                    callback?.onFail(code, msg)
                    LiveLogger.onlineLogImmediately().e("主播邀请观众上麦失败", TAG, "inviteUser error, code:$code, msg:$msg")
                }

                override fun onRecv(data: ByteArray?) {
                    try {
                        val rsp = ChatInviteRsp.parseFrom(data)
                        if (rsp.retCode == CODE_COMMON_BUSS_SUCCESS) {
                            LiveLogger.onlineLogImmediately().i("主播邀请观众上麦成功", TAG, "inviteUser success")
                            callback?.onSuccess()
                        } else {
                            onError(false, rsp.retCode, rsp.retMsg)
                        }
                    } catch (e: InvalidProtocolBufferNanoException) {
                        onError(false, CODE_PARSE_PB_RSP_ERROR, "parse ChatInviteRsp error")
                    }
                }
            })
    }

    override fun agreeInvite(chatId: String, callback: CommonChatCallback?) {
        inviteOption(chatId, true, callback)
    }

    override fun refuseInvite(chatId: String, callback: CommonChatCallback?) {
        inviteOption(chatId, false, callback)
    }

    /**
     * Backs both agreeInvite and refuseInvite; the two differ only in the opType placed in
     * ChatAcceptReq, and the agree flag is echoed into both log lines.
     */
    private fun inviteOption(chatId: String?, agree: Boolean, callback: CommonChatCallback?) {
        if (TextUtils.isEmpty(chatId)) {
            return
        }

        val req = ChatAcceptReq()
        req.chatId = chatId
        req.opType = if (agree) 0 else 1

        channel?.sendWithTRpc(
            CHAT_ROOM_SVR_CMD, "ChatAccept",
            MessageNano.toByteArray(req), object : ChannelCallback {
                override fun onError(isTimeout: Boolean, code: Int, msg: String?) {
                    callback?.onFail(code, msg)
                    LiveLogger.onlineLogImmediately().e("观众被邀请上麦相关操作失败", TAG, "inviteOption error, code:$code, msg:$msg, agree:$agree")
                }

                override fun onRecv(data: ByteArray?) {
                    try {
                        val rsp = ChatAcceptRsp.parseFrom(data)
                        if (rsp.retCode == CODE_COMMON_BUSS_SUCCESS) {
                            LiveLogger.onlineLogImmediately().i("观众被邀请上麦相关操作成功", TAG, "inviteOption success, agree:$agree")
                            callback?.onSuccess()
                        } else {
                            onError(false, rsp.retCode, rsp.retMsg)
                        }
                    } catch (e: InvalidProtocolBufferNanoException) {
                        onError(false, CODE_PARSE_PB_RSP_ERROR, "parse ChatAcceptRsp error")
                    }
                }
            })
    }

    override fun agreeApply(chatId: String, optionUid: Long, callback: CommonChatCallback?) {
        handleApplyOption(chatId, true, optionUid, callback)
    }

    override fun refuseApply(chatId: String, optionUid: Long, callback: CommonChatCallback?) {
        handleApplyOption(chatId, false, optionUid, callback)
    }

    /**
     * Backs agreeApply and refuseApply. optionUid is the applicant being decided on, which is sent
     * as req.uid, and opType carries the decision.
     */
    private fun handleApplyOption(chatId: String?, agree: Boolean, optionUid: Long, callback: CommonChatCallback?) {
        if (TextUtils.isEmpty(chatId)) {
            return
        }

        val req = ChatApproveReq()
        req.chatId = chatId
        req.uid = optionUid
        req.opType = if (agree) 0 else 1

        channel?.sendWithTRpc(
            CHAT_ROOM_SVR_CMD, "ChatApprove",
            MessageNano.toByteArray(req), object : ChannelCallback {
                override fun onError(isTimeout: Boolean, code: Int, msg: String?) {
                    callback?.onFail(code, msg)
                    LiveLogger.onlineLogImmediately().e("主播处理上麦申请失败", TAG, "handleApplyOption error, code:$code, msg:$msg, agree:$agree")
                }

                override fun onRecv(data: ByteArray?) {
                    try {
                        val rsp = ChatApproveRsp.parseFrom(data)
                        if (rsp.retCode == CODE_COMMON_BUSS_SUCCESS) {
                            LiveLogger.onlineLogImmediately().i("主播处理上麦申请成功", TAG, "handleApplyOption success, agree:$agree")
                            callback?.onSuccess()
                        } else {
                            onError(false, rsp.retCode, rsp.retMsg)
                        }
                    } catch (e: InvalidProtocolBufferNanoException) {
                        onError(false, CODE_PARSE_PB_RSP_ERROR, "parse ChatApproveRsp error")
                    }
                }
            })
    }

    /**
     * Fetches one page of pending applicants. startIndex is sent as pageNo and echoed back to
     * onSuccess, so the caller can tell which page a reply answers when requests overlap.
     */
    override fun requestChatApplyList(chatId: String, startIndex: Int, requestNum: Int,
                                      callback: RequestChatApplyListCallBack?) {
        if (TextUtils.isEmpty(chatId)) {
            return
        }

        val req = ChatListGetReq()
        req.chatId = chatId
        req.pageNo = startIndex
        req.pageSize = requestNum

        channel?.sendWithTRpc(
            CHAT_ROOM_SVR_CMD, "ChatListGet",
            MessageNano.toByteArray(req), object : ChannelCallback {
                override fun onError(isTimeout: Boolean, code: Int, msg: String?) {
                    callback?.onFail(code, msg)
                    LiveLogger.onlineLogImmediately().e("获取申请上麦列表失败", TAG, "requestChatApplyList error, code:$code, msg:$msg")
                }

                override fun onRecv(data: ByteArray?) {
                    try {
                        val rsp = ChatListGetRsp.parseFrom(data)
                        if (rsp.retCode == CODE_COMMON_BUSS_SUCCESS) {
                            // Entries in rsp.users without basic are listed with default avatar
                            // and nickname.
                            callback?.onSuccess(startIndex, parseUserList(rsp.users),rsp.isEnd == LOAD_APPLY_LIST_END)
                        } else {
                            onError(false, rsp.retCode, rsp.retMsg)
                        }
                    } catch (e: InvalidProtocolBufferNanoException) {
                        onError(false, CODE_PARSE_PB_RSP_ERROR, "parse ChatListGetRsp error")
                    }
                }
            })
    }

    /**
     * Mutes or unmutes the caller itself: no uid is set on the request, unlike requestMuteUser,
     * which targets a uid and uses ops 1 and 2 in place of 3 and 4.
     */
    override fun requestMute(chatId: String, mute: Boolean, callback: CommonChatCallback?) {
        if (TextUtils.isEmpty(chatId)) {
            return
        }

        val req = ChatVoiceOpReq()
        req.chatId = chatId
        req.op = if (mute) 4 else 3

        channel?.sendWithTRpc(
            CHAT_ROOM_SVR_CMD, "ChatVoiceOp",
            MessageNano.toByteArray(req), object : ChannelCallback {
                override fun onError(isTimeout: Boolean, code: Int, msg: String?) {
                    callback?.onFail(code, msg)
                    LiveLogger.onlineLogImmediately().e("用户静音操作失败", TAG, "requestMute error, code:$code, msg:$msg, mute: $mute")
                }

                override fun onRecv(data: ByteArray?) {
                    try {
                        val rsp = ChatVoiceOpRsp.parseFrom(data)
                        if (rsp.retCode == CODE_COMMON_BUSS_SUCCESS) {
                            callback?.onSuccess()
                            // After success, listeners are also notified with event type 15, built
                            // from rsp.info as if it had been pushed. This happens only when
                            // rsp.info is present with a layout, which convertChatRoomInfo needs.
                            if (rsp.info?.layout != null) {
                                chatRoomEventListeners.forEach { listener ->
                                    listener.onBizEvent(15, convertChatRoomInfo(rsp.info), rsp.version)
                                }
                            }
                            LiveLogger.onlineLogImmediately().i("用户静音操作成功", TAG, "requestMute success, mute: $mute")
                        } else {
                            onError(false, rsp.retCode, rsp.retMsg)
                        }
                    } catch (e: InvalidProtocolBufferNanoException) {
                        onError(false, CODE_PARSE_PB_RSP_ERROR, "parse ChatVoiceOpRsp error")
                    }
                }
            })
    }

    /**
     * Anchor-side mute of another participant: the same ChatVoiceOp method as requestMute, but
     * with the target uid set and ops 2 and 1. On success no listener event is raised here, only
     * the callback.
     */
    override fun requestMuteUser(chatId: String, uid: Long, mute: Boolean, callback: CommonChatCallback?) {
        if (TextUtils.isEmpty(chatId)) {
            return
        }

        val req = ChatVoiceOpReq()
        req.chatId = chatId
        req.op = if (mute) 2 else 1
        req.uid = uid

        channel?.sendWithTRpc(
            CHAT_ROOM_SVR_CMD, "ChatVoiceOp",
            MessageNano.toByteArray(req), object : ChannelCallback {
                override fun onError(isTimeout: Boolean, code: Int, msg: String?) {
                    callback?.onFail(code, msg)
                    LiveLogger.onlineLogImmediately().e("主播静音观众操作失败", TAG, "requestKickUser error, code:$code, msg:$msg, mute: $mute")
                }

                override fun onRecv(data: ByteArray?) {
                    try {
                        val rsp = ChatVoiceOpRsp.parseFrom(data)
                        if (rsp.retCode == CODE_COMMON_BUSS_SUCCESS) {
                            callback?.onSuccess()
                            LiveLogger.onlineLogImmediately().i("主播静音观众操作成功", TAG, "requestMuteUser success, mute: $mute")
                        } else {
                            onError(false, rsp.retCode, rsp.retMsg)
                        }
                    } catch (e: InvalidProtocolBufferNanoException) {
                        onError(false, CODE_PARSE_PB_RSP_ERROR, "parse ChatVoiceOpRsp error")
                    }
                }
            })
    }

    /**
     * Kicks a single user. req.uid is the caller, read from the adapter, and the target uid is
     * wrapped in a one-element kickedUids array because the request field takes a list.
     */
    override fun requestKickUser(chatId: String, uid: Long, callback: CommonChatCallback?) {
        if (TextUtils.isEmpty(chatId)) {
            return
        }

        val req = KickUserReq()
        req.uid = adapter?.uid ?: 0
        req.chatId = chatId
        req.roomId = adapter?.roomId ?: 0
        val kickArray = LongArray(1)
        kickArray[0] = uid
        req.kickedUids = kickArray

        channel?.sendWithTRpc(
            CHAT_ROOM_SVR_CMD, "KickUser",
            MessageNano.toByteArray(req), object : ChannelCallback {
                override fun onError(isTimeout: Boolean, code: Int, msg: String?) {
                    callback?.onFail(code, msg)
                    LiveLogger.onlineLogImmediately().e("主播踢人失败", TAG, "requestKickUser error, code:$code, msg:$msg")
                }

                override fun onRecv(data: ByteArray?) {
                    try {
                        val rsp = KickUserRsp.parseFrom(data)
                        if (rsp.retCode == CODE_COMMON_BUSS_SUCCESS) {
                            LiveLogger.onlineLogImmediately().i("主播踢人成功", TAG, "requestKickUser success")
                            callback?.onSuccess()
                        } else {
                            onError(false, rsp.retCode, rsp.retMsg)
                        }
                    } catch (e: InvalidProtocolBufferNanoException) {
                        onError(false, CODE_PARSE_PB_RSP_ERROR, "parse KickUserRsp error")
                    }
                }
            })
    }

    /**
     * Starts the chat identified by chatId on behalf of the adapter's uid; the reply carries
     * nothing beyond retCode.
     */
    override fun startChatRoom(chatId: String, callback: CommonChatCallback?) {
        if (TextUtils.isEmpty(chatId)) {
            return
        }

        val req = ChatStartReq()
        req.chatId = chatId
        req.uid = adapter?.uid ?: 0

        channel?.sendWithTRpc(
            CHAT_ROOM_SVR_CMD, "ChatStart",
            MessageNano.toByteArray(req), object : ChannelCallback {
                override fun onError(isTimeout: Boolean, code: Int, msg: String?) {
                    LiveLogger.onlineLogImmediately().e("开启多人连麦失败", TAG, "startChatRoom error, code:$code, msg:$msg")
                    callback?.onFail(code, msg)
                }

                override fun onRecv(data: ByteArray?) {
                    try {
                        val rsp = ChatStartRsp.parseFrom(data)
                        if (rsp.retCode == CODE_COMMON_BUSS_SUCCESS) {
                            LiveLogger.onlineLogImmediately().i("开启多人连麦成功", TAG, "startChatRoom success, chatId:$chatId")
                            callback?.onSuccess()
                        } else {
                            onError(false, rsp.retCode, rsp.retMsg)
                        }
                    } catch (e: InvalidProtocolBufferNanoException) {
                        onError(false, CODE_PARSE_PB_RSP_ERROR, "parse ChatStartRsp error")
                    }
                }
            })
    }

    /**
     * Stops the chat identified by chatId; the mirror of startChatRoom, and it logs chatId on
     * success.
     */
    override fun closeChatRoom(chatId: String, callback: CommonChatCallback?) {
        if (TextUtils.isEmpty(chatId)) {
            return
        }

        val req = ChatStopReq()
        req.chatId = chatId
        req.uid = adapter?.uid ?: 0

        channel?.sendWithTRpc(
            CHAT_ROOM_SVR_CMD, "ChatStop",
            MessageNano.toByteArray(req), object : ChannelCallback {
                override fun onError(isTimeout: Boolean, code: Int, msg: String?) {
                    callback?.onFail(code, msg)
                    LiveLogger.onlineLogImmediately().e("关闭多人连麦失败", TAG, "stopChatRoom error, code:$code, msg:$msg")
                }

                override fun onRecv(data: ByteArray?) {
                    try {
                        val rsp = ChatStopRsp.parseFrom(data)
                        if (rsp.retCode == CODE_COMMON_BUSS_SUCCESS) {
                            callback?.onSuccess()
                            LiveLogger.onlineLogImmediately().i("关闭多人连麦成功", TAG, "stopChatRoom success, chatId:$chatId")
                        } else {
                            onError(false, rsp.retCode, rsp.retMsg)
                        }
                    } catch (e: InvalidProtocolBufferNanoException) {
                        onError(false, CODE_PARSE_PB_RSP_ERROR, "parse ChatStopRsp error")
                    }
                }
            })
    }

    /**
     * Fetches the parameters needed to join the media session of the chat. The adapter's appId is
     * widened to Long, and becomes 0 when no adapter is set.
     */
    override fun requestEnterChatInfo(callback: RequestChatInfoCallback?) {
        val req = EnterRoomParamGetReq()
        req.roomId = adapter?.roomId ?: 0
        req.appid = adapter?.appId?.toLong() ?: 0

        val reqData = MessageNano.toByteArray(req)
        channel?.sendWithTRpc(
            CHAT_ROOM_SVR_CMD, "EnterRoomParamGet",
            reqData, object : ChannelCallback {
                override fun onError(isTimeout: Boolean, code: Int, msg: String?) {
                    callback?.onFail(code, msg)
                    LiveLogger.onlineLogImmediately().e("获取上麦进房参数失败", TAG, "requestChatInfo error, code:$code, msg:$msg")
                }

                override fun onRecv(data: ByteArray?) {
                    try {
                        // retCode is checked only when there is a callback, and success is logged
                        // before parsing.
                        // Parsing is skipped entirely when there is no callback, so a malformed
                        // response is then never reported.
                        LiveLogger.onlineLogImmediately().i("获取上麦进房参数成功", TAG, "requestChatInfo success")
                        if (callback != null) {
                            val rsp = EnterRoomParamGetRsp.parseFrom(data)
                            if (rsp.retCode != CODE_COMMON_BUSS_SUCCESS) {
                                onError(false, rsp.retCode, rsp.retMsg)
                                return
                            }
                            // Copies the three reply fields into UserEnterChatInfo: the signature,
                            // the stream id and the business string, in that order.
                            val info = UserEnterChatInfo()
                            info.sig = rsp.trtcSig
                            info.streamId = rsp.streamId
                            info.bussInfo = rsp.trtcStr
                            callback.onSuccess(info)
                        }
                    } catch (e: InvalidProtocolBufferNanoException) {
                        onError(false, CODE_PARSE_PB_RSP_ERROR, "parse EnterRoomParamGetRsp error")
                    }
                }
            })
    }

    /**
     * Reports a local upload state change to the server. There is no callback, so failures surface
     * only in the log.
     */
    override fun stateChangeNotify(chatId: String, startVideoUploading: Boolean) {
        if (TextUtils.isEmpty(chatId)) {
            return
        }

        val req = StateChangeNotifyReq()
        req.chatId = chatId
        req.roomId = adapter?.roomId ?: 0
        req.uid = adapter?.uid ?: 0
        // The boolean goes over the wire as an int: 1 when video uploading has started, 0
        // otherwise.
        req.stateChange = if (startVideoUploading)
            1
        else
            0

        channel?.sendWithTRpc(
            CHAT_ROOM_SVR_CMD, "StateChangeNotify",
            MessageNano.toByteArray(req), object : ChannelCallback {
                override fun onError(isTimeout: Boolean, code: Int, msg: String?) {
                    LiveLogger.onlineLogImmediately().e("更新推流状态失败", TAG, "stateChangeNotify error, code:$code, msg:$msg")
                }

                override fun onRecv(data: ByteArray?) {
                    try {
                        val rsp = StateChangeNotifyRsp.parseFrom(data)
                        if (rsp.retCode == CODE_COMMON_BUSS_SUCCESS) {
                            LiveLogger.onlineLogImmediately().i("更新推流状态成功", TAG, "stateChangeNotify success")
                        } else {
                            onError(false, rsp.retCode, rsp.retMsg)
                        }
                    } catch (e: InvalidProtocolBufferNanoException) {
                        onError(false, CODE_PARSE_PB_RSP_ERROR, "parse StateChangeNotifyRsp error")
                    }
                }
            })
    }

    /**
     * Shared by applyChat and cancelApplyChat: applyOp is 1 for applying and 2 for cancelling, and
     * seatId is meaningful only for applying.
     */
    private fun requestApplyChat(chatId: String?, apply: Boolean, seatId:Int, callback: CommonChatCallback?) {
        if (TextUtils.isEmpty(chatId)) {
            return
        }

        val req = ChatApplyReq()
        req.chatId = chatId
        req.applyOp = if (apply) 1 else 2
        req.seatId = seatId

        channel?.sendWithTRpc(
            CHAT_ROOM_SVR_CMD, "ChatApply",
            MessageNano.toByteArray(req), object : ChannelCallback {
                override fun onError(isTimeout: Boolean, code: Int, msg: String?) {
                    callback?.onFail(code, msg)
                    LiveLogger.onlineLogImmediately().e("上麦申请相关操作失败", TAG, "requestApplyChat error, code:$code, msg:$msg,apply:$apply")
                }

                override fun onRecv(data: ByteArray?) {
                    try {
                        val rsp = ChatApplyRsp.parseFrom(data)
                        val code = rsp.retCode
                        if (code == CODE_COMMON_BUSS_SUCCESS) {
                            callback?.onSuccess()
                            LiveLogger.onlineLogImmediately().i("上麦申请相关操作成功", TAG, "requestApplyChat success")
                        } else {
                            onError(false, code, rsp.retMsg)
                        }
                    } catch (e: InvalidProtocolBufferNanoException) {
                        onError(false, CODE_PARSE_PB_RSP_ERROR, "parse ChatApplyRsp error")
                    }
                }
            })
    }


    /**
     * Flattens a ChatroomInfo into ChatRoomBizInfo. Callers must pass a non-null info with a
     * non-null layout, since both are dereferenced with !!. Seat 0 of layout.seatList is always
     * the anchor, and every later seat becomes an audience entry. For example, a seat list of
     * three gives one anchorSeatInfo and two audienceSeatList entries.
     */
    private fun convertChatRoomInfo(chatroomInfo: ChatroomInfo?): ChatRoomBizInfo {
        val chatRoomBizInfo = ChatRoomBizInfo()
        chatRoomBizInfo.chatId = chatroomInfo!!.chatId
        chatRoomBizInfo.chatRoomState = chatroomInfo.state
        chatRoomBizInfo.chatRoomType = chatroomInfo.roomType
        chatRoomBizInfo.applyNum = chatroomInfo.applyNum
        val layoutInfoInner = chatroomInfo.layout
        // The layout's video width and height are narrowed to Int for the business model.
        chatRoomBizInfo.width = layoutInfoInner!!.videoWidth.toInt()
        chatRoomBizInfo.height = layoutInfoInner.videoHeight.toInt()
        var seatLayoutInfo: SeatLayoutInfo
        var audienceSeatInfo: AudienceSeatInfo
        var audienceInfo: AudienceInfo?
        chatRoomBizInfo.audienceSeatList = ArrayList()
        val list: Array<SeatLayoutInfo> = chatroomInfo.layout.seatList
        val length = list.size
        var i = 0
        while (i < length) {
            seatLayoutInfo = list[i]
            if (i == 0) {
                val anchorSeatInfo = AnchorSeatInfo()
                anchorSeatInfo.seatId = seatLayoutInfo.seatId
                anchorSeatInfo.seatLayout = convertSeatLayout(seatLayoutInfo.layout)
                // The anchor's user, state, av mode and voice state come from
                // chatroomInfo.anchorInfo, not from the seat entry; the seat supplies only its id
                // and geometry.
                anchorSeatInfo.chatUser = convertChatUser(chatroomInfo.anchorInfo.uid,
                        chatroomInfo.anchorInfo.basic)
                anchorSeatInfo.anchorState = chatroomInfo.anchorInfo.state
                anchorSeatInfo.chatMode = chatroomInfo.anchorInfo.avMode
                anchorSeatInfo.voiceState = chatroomInfo.anchorInfo.voiceState
                chatRoomBizInfo.anchorSeatInfo = anchorSeatInfo
            } else {
                audienceSeatInfo = AudienceSeatInfo()
                audienceSeatInfo.seatId = seatLayoutInfo.seatId
                audienceSeatInfo.seatLayout = convertSeatLayout(seatLayoutInfo.layout)
                // The occupant is found by the seat's uid in the audienceInfos map. When no entry
                // matches, for example an empty seat, the seat is still added with its id and
                // layout but without a chatUser or any state fields.
                audienceInfo = chatroomInfo.audienceInfos?.get(seatLayoutInfo.uid)
                if (audienceInfo != null) {
                    audienceSeatInfo.chatUser = convertChatUser(audienceInfo.uid, audienceInfo.basic)
                    audienceSeatInfo.audienceState = audienceInfo.state
                    audienceSeatInfo.kickReason = audienceInfo.reason
                    audienceSeatInfo.chatMode = audienceInfo.avMode
                    audienceSeatInfo.voiceState = audienceInfo.voiceState
                }
                chatRoomBizInfo.audienceSeatList.add(audienceSeatInfo)
            }
            i++
        }
        // extensionList is built only when applyerInfos is present, and then holds one ChatUser
        // per applicant, taking the uid from the map key rather than from the AudienceInfo value.
        if (chatroomInfo.applyerInfos != null) {
            chatRoomBizInfo.extensionList = ArrayList()
            var entry: Map.Entry<Long, AudienceInfo>
            var chatUser: ChatUser
            for (applyerInfo in chatroomInfo.applyerInfos.entries) {
                entry = applyerInfo
                chatUser = convertChatUser(entry.key, entry.value.basic)
                chatRoomBizInfo.extensionList.add(chatUser)
            }
        }
        return chatRoomBizInfo
    }

    /**
     * A null layout config yields a SeatLayout with its default geometry instead of failing, so
     * seats without geometry still convert.
     */
    private fun convertSeatLayout(seatLayoutConfig: SeatLayoutConfig?): SeatLayout {
        val seatLayout = SeatLayout()
        if (seatLayoutConfig != null) {
            seatLayout.x = seatLayoutConfig.x
            seatLayout.y = seatLayoutConfig.y
            seatLayout.width = seatLayoutConfig.width
            seatLayout.height = seatLayoutConfig.height
        }
        return seatLayout
    }

    /**
     * When userBasicInfo is null only the uid is set, and nickname and avatar keep ChatUser's
     * defaults.
     */
    private fun convertChatUser(uid: Long, userBasicInfo: UserBasicInfo?): ChatUser {
        val chatUser = ChatUser()
        chatUser.uid = uid
        if (userBasicInfo != null) {
            chatUser.nickname = userBasicInfo.nick
            chatUser.avatar = userBasicInfo.avatar
        }
        return chatUser
    }

    /**
     * Builds the applicant list for requestChatApplyList, keeping the order of inputList; a null
     * array gives an empty list instead of null.
     */
    private fun parseUserList(inputList: Array<AudienceInfo>?): List<ChatUser> {
        val dataList: MutableList<ChatUser> = ArrayList()
        if (inputList == null) {
            return dataList
        }

        var audienceInfo: AudienceInfo
        var basicInfo: UserBasicInfo
        var user: ChatUser
        for (i in inputList) {
            audienceInfo = i
            user = ChatUser()
            user.uid = audienceInfo.uid
            // A missing basic record is replaced by an empty UserBasicInfo, so the loop reads its
            // fields without a null check.
            basicInfo = audienceInfo.basic ?: UserBasicInfo()
            user.avatar = basicInfo.avatar
            user.nickname = basicInfo.nick
            dataList.add(user)
        }
        return dataList
    }

    /**
     * Returns the layout template JSON. A non-empty string under "key_chat_room_template" in
     * global config wins; otherwise the bundled asset is read.
     */
    private fun getLocalChatRoomConfig(): String? {
        var result: String? = null
        val globalConfigService = adapter?.getService(GlobalCommonConfigServiceInterface::class.java)
        global@run {
            result = globalConfigService?.getString("key_chat_room_template", "")
        }
        if (!TextUtils.isEmpty(result)) {
            return result
        } else {
            val stringBuilder = StringBuilder()
            try {
                val assetManager = mContext!!.assets
                val bf = BufferedReader(InputStreamReader(
                        assetManager.open(CHAT_CONFIG_FILE_NAME)))
                // use closes the reader, and with it the asset stream, even if readLine throws.
                bf.use { reader ->
                    var line: String?
                    while (reader.readLine().also { line = it } != null) {
                        // Lines are joined without separators, which JSON parsing tolerates
                        // because line breaks are only whitespace there.
                        stringBuilder.append(line)
                    }
                }
            } catch (e: IOException) {
                // On an IOException the error is printed and whatever text was read before it is
                // returned, which may be an empty string.
                e.printStackTrace()
            }
            return stringBuilder.toString()
        }
    }

    /**
     * Builds the seat layout and stream settings from the template. The template is expected to be
     * a JSON array of objects, each with a "scene" name and a "gear" array that Gson maps onto
     * LocalChatConfig.
     */
    private fun getLocalLayoutInfo(chatRoomType: Int): LayoutInfoInner {
        val layoutInfoInner = LayoutInfoInner()

        val configJson = getLocalChatRoomConfig()
        val gsonHandler = Gson()
        val sceneArr = JSONArray(configJson)
        var sceneObject: JSONObject
        val layoutInfoList = ArrayList<SeatLayoutInfo>()
        var size = sceneArr.length()
        for (i in 0 until size) {
            sceneObject = sceneArr.getJSONObject(i)
            val sceneName = sceneObject.getString("scene")
            // Only chatRoomType 1 is matched, and only to the "chat_room_audio" scene; other types
            // or scenes contribute no settings or seats.
            if (chatRoomType == 1 && "chat_room_audio" == sceneName) {
                val gearArray = sceneObject.getJSONArray("gear")
                val gearSet = gsonHandler.fromJson(gearArray.toString(), Array<LocalChatConfig>::class.java)
                if (gearSet.isNotEmpty()) {
                    val globalConfigService = adapter?.getService(GlobalCommonConfigServiceInterface::class.java)
                    // The wanted gear comes from "key_chat_room_gear_level", defaulting to 2; only
                    // gears whose gearLevel equals it fill the layout.
                    val gearLevel = globalConfigService?.getInt("key_chat_room_gear_level", 2)
                    // Each matching gear overwrites the stream fields and appends its seats to
                    // layoutInfoList, so two gears sharing a level would leave the later gear's
                    // settings with both gears' seats.
                    gearSet.forEach lit@{ gear ->
                        if (gear.gearLevel == gearLevel) {
                            layoutInfoInner.audioSampleRate = gear!!.audioSampleRate
                            layoutInfoInner.audioBitrate = gear!!.audioBitRate
                            layoutInfoInner.audioChannels = gear!!.audioChannels
                            layoutInfoInner.videoBitrate = gear!!.videoBitRate
                            layoutInfoInner.videoFramerate = gear!!.videoFrameRate
                            layoutInfoInner.audioCodec = gear!!.audioCodec
                            // A color such as "#FF0000" has its leading '#' dropped and the rest
                            // read as hexadecimal: "FF0000".toLong(16) gives 16711680. Text that
                            // is not hex is logged and leaves backgroundColor unchanged.
                            if (gear!!.backgroundColor != null && gear!!.backgroundColor!!.startsWith("#")) {
                                try {
                                    layoutInfoInner
                                            .backgroundColor = gear!!.backgroundColor!!.substring(1).toLong(16)

                                } catch (e: Exception) {
                                    LiveLogger.e(TAG, "parse bg color error")
                                }
                            }
                            layoutInfoInner.videoGop = gear!!.videoGop
                            layoutInfoInner.videoWidth = gear!!.outWidth
                            layoutInfoInner.videoHeight = gear!!.outHeight
                            layoutInfoInner.renderMode = gear!!.renderMode

                            var seatLayoutInfo: SeatLayoutInfo
                            var seatLayoutConfig: SeatLayoutConfig
                            // Each layout item becomes one SeatLayoutInfo carrying the item's
                            // seatId and geometry plus mixInputType. No uid is set here; seat
                            // occupancy comes from the server's later layouts.
                            gear!!.layoutItems.forEach it@{ layoutItem ->
                                seatLayoutInfo = SeatLayoutInfo()
                                seatLayoutInfo.seatId = layoutItem!!.seatId
                                seatLayoutConfig = SeatLayoutConfig()
                                seatLayoutConfig.x = layoutItem!!.x
                                seatLayoutConfig.y = layoutItem!!.y
                                seatLayoutConfig.width = layoutItem!!.width
                                seatLayoutConfig.height = layoutItem!!.height
                                seatLayoutConfig.mixInputType = layoutItem!!.mixInputType
                                seatLayoutInfo.layout = seatLayoutConfig
                                layoutInfoList.add(seatLayoutInfo)
                            }
                        }
                    }
                }
            }
            // Assigned on every scene iteration, so the final value is the list accumulated over
            // all scenes; it is an empty array when no gear matched, and stays unset only when the
            // template array itself is empty.
            layoutInfoInner.seatList = layoutInfoList.toTypedArray()
        }
        return layoutInfoInner
    }

}
