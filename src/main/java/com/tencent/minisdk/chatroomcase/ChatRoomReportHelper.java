/*
 * Builds and sends chat-room data-report events through the DataReportInterface service fetched
 * from the ServiceAccessor at construction. Each public report method starts a new DT report task
 * and passes it through initChatroomPublicParams to stamp the link type and the room id supplied
 * by the adapter. It then adds event-specific key/value pairs and calls report with one of four
 * event names. Settings (apply verification, muting others or oneself) go to the settings event,
 * and anchor approve/refuse choices go to the anchor-operate event. Audience join and exit
 * outcomes go to the audience-status event, and room open/close goes to the chat-room status
 * event.
 */
package com.tencent.minisdk.chatroomcase;

import androidx.annotation.NonNull;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.datareport.IReportTask;
import com.tencent.livesdk.servicefactory.ServiceAccessor;

/**
 * 连麦数据上报
 */
public class ChatRoomReportHelper {

    /**
     * 私有化字段，连麦类型
     */
    private static final String KEY_LINK_MIC_TYPE = "linkchat_type";
    /**
     * 私有化字段，直播间id
     */
    private static final String KEY_CHATROOM_ID = "linkchat_id";
    /**
     * 私有化字段，连麦类型值 1多人连麦
     */
    private static final int VALUE_LINK_MIC_TYPE_MULTI_LINK = 1;
    /**
     * 私有化字段，连麦类型值 0交友连麦
     */
    private static final int VALUE_LINK_MIC_TYPE_CHATROOM = 0;

    /**
     * 上报事件，主播端操作
     */
    private static final String EVENT_ANCHOR_OPERATE = "live_linkchat_operate_anchor";
    /**
     * 事件，连麦状态变更（主播端）
     */
    private static final String EVENT_CHATROOM_STATUS = "live_linkchat_status_anchor";
    /**
     * 事件，连麦状态变更（观众端）
     */
    private static final String EVENT_AUDIENCE_STATUS = "live_lickchat_status_audience";
    /**
     * 事件，连麦设置
     */
    private static final String EVENT_CHATROOM_SETTINGS = "live_linkchat_settings";

    /**
     * 字段，操作类型
     */
    private static final String KEY_TYPE = "type";
    /**
     * 字段，主播对用户申请/邀请的操作结果
     */
    private static final String KEY_RESULTS = "results";
    /**
     * 字段，状态
     */
    private static final String KEY_STATUS = "status";

    /**
     * 字段，设置类型
     */
    private static final String KEY_SETTINGS_OPTIONS = "options";
    /**
     * 字段，操作方身份，主播/观众
     */
    private static final String KEY_SETTINGS_SIDE = "side";
    /**
     * 字段，设置结果，依赖options类型：对于静音，为对象用户的uid或self；对于申请设置，为on/off
     */
    private static final String KEY_SETTINGS_RESULTS = "results";

    /**
     * type值，申请操作类型
     */
    private static final String VALUE_TYPE_APPLY = "apply";
    /**
     * type值，邀请操作类型
     */
    private static final String VALUE_TYPE_INVITE = "invite";
    /**
     * type值，申请结果：同意
     */
    private static final String VALUE_APPLY_AGREE = "apply_agree";
    /**
     * type值，申请结果：拒绝
     */
    private static final String VALUE_APPLY_REFUSE = "apply_refuse";
    /**
     * type值，邀请结果：同意
     */
    private static final String VALUE_INVITE_AGREE = "invite_agree";
    /**
     * type值，邀请结果：拒绝
     */
    private static final String VALUE_INVITE_REFUSE = "invite_refuse";
    /**
     * results值，操作结果：同意
     */
    private static final String VALUE_AGREE = "agree";
    /**
     * results值，操作结果：拒绝
     */
    private static final String VALUE_REFUSE = "refuse";
    /**
     * status值，状态：连麦中
     */
    private static final String VALUE_ONLINE = "online";
    /**
     * Status value paired with the accord or passive type in reportAudienceExitReason.
     */
    private static final String VALUE_OFFLINE = "offline";
    /**
     * 下麦（听众正常退出）
     */
    private static final String VALUE_OFFLINE_ACCORD = "accord";
    /**
     * 挂断（观众异常退出）
     */
    private static final String VALUE_OFFLINE_PASSIVE = "passive";
    /**
     * 状态：开
     */
    private static final String VALUE_CHATROOM_OPEN = "on";
    /**
     * 状态：关
     */
    private static final String VALUE_CHATROOM_CLOSE = "off";


    /**
     * 静音
     */
    private static final String VALUE_OPTIONS_SILENCE = "silence";
    /**
     * 取消静音
     */
    private static final String VALUE_OPTIONS_CANCEL_SILENCE = "silence_cancle";
    /**
     * 申请设置
     */
    private static final String VALUE_OPTIONS_APPLY_SETTING = "linkchat_apply_switch";
    /**
     * Results values for the settings event: on/off record the apply-verification switch and self
     * marks a mute applied to the reporting user, while muting others puts the target uid in the
     * same key.
     */
    private static final String VALUE_OPTION_RESULTS_OFF = "off";
    private static final String VALUE_OPTION_RESULTS_ON = "on";
    private static final String VALUE_OPTION_RESULTS_SELF = "self";
    /**
     * 操作方是主播
     */
    private static final String VALUE_SIDE_ANCHOR = "anchor";
    /**
     * 操作方是观众
     */
    private static final String VALUE_SIDE_AUDIENCE = "audience";

    /**
     * Fetched once in the constructor and reused to create a fresh task for each report.
     */
    private DataReportInterface dataReporter;
    /**
     * Asked for the room id inside initChatroomPublicParams on every report, so a room id that
     * changes later shows up in later reports.
     */
    private ChatroomReportAdapter adapter;

    public ChatRoomReportHelper(@NonNull ServiceAccessor serviceAccessor, ChatroomReportAdapter adapter) {
        dataReporter = serviceAccessor.getService(DataReportInterface.class);
        this.adapter = adapter;
    }

    /**
     * Adds the two keys shared by all events: the link type is always 0
     * (VALUE_LINK_MIC_TYPE_CHATROOM, never the multi-link value 1) and the room id comes from the
     * adapter; it returns the task produced by the chain so callers keep adding keys.
     */
    private IReportTask initChatroomPublicParams(IReportTask iReportTask) {
        return iReportTask.addKeyValue(KEY_LINK_MIC_TYPE, VALUE_LINK_MIC_TYPE_CHATROOM)
                .addKeyValue(KEY_CHATROOM_ID, adapter.getChatroomId());
    }

    /**
     * 设置app的申请条件，是否需要验证
     */
    public void reportSettingApplyVerify(boolean needVerify) {
        // needVerify true is reported as results=on and false as results=off, with side fixed to
        // anchor.
        initChatroomPublicParams(dataReporter.newDTReportTask())
                .addKeyValue(KEY_SETTINGS_SIDE, VALUE_SIDE_ANCHOR)
                .addKeyValue(KEY_SETTINGS_OPTIONS, VALUE_OPTIONS_APPLY_SETTING)
                .addKeyValue(KEY_SETTINGS_RESULTS, needVerify ? VALUE_OPTION_RESULTS_ON : VALUE_OPTION_RESULTS_OFF)
                .report(EVENT_CHATROOM_SETTINGS);
    }

    /**
     * 设置他人的静音
     */
    public void reportMuteOthers(boolean isMute, long uid) {
        // For isMute=true and uid 1001 the settings event carries side=anchor, options=silence and
        // results=1001; unmuting sends silence_cancle instead.
        initChatroomPublicParams(dataReporter.newDTReportTask())
                .addKeyValue(KEY_SETTINGS_SIDE, VALUE_SIDE_ANCHOR)
                .addKeyValue(KEY_SETTINGS_OPTIONS, (isMute ? VALUE_OPTIONS_SILENCE : VALUE_OPTIONS_CANCEL_SILENCE))
                .addKeyValue(KEY_SETTINGS_RESULTS, uid)
                .report(EVENT_CHATROOM_SETTINGS);
    }

    /**
     * 设置自己的静音
     */
    public void reportMuteSelf(boolean isAnchor, boolean isMute) {
        // Side follows isAnchor while results is always the literal self, so an audience member
        // unmuting reports side=audience, options=silence_cancle, results=self.
        initChatroomPublicParams(dataReporter.newDTReportTask())
                .addKeyValue(KEY_SETTINGS_SIDE, isAnchor ? VALUE_SIDE_ANCHOR : VALUE_SIDE_AUDIENCE)
                .addKeyValue(KEY_SETTINGS_OPTIONS, (isMute ? VALUE_OPTIONS_SILENCE : VALUE_OPTIONS_CANCEL_SILENCE))
                .addKeyValue(KEY_SETTINGS_RESULTS, VALUE_OPTION_RESULTS_SELF)
                .report(EVENT_CHATROOM_SETTINGS);
    }

    /**
     * 主播操作结果
     *
     * @param apply 是否同意某人的申请
     */
    public void reportAnchorApplyAction(boolean apply) {
        // Reported with type=apply and results agree or refuse; reportAnchorInviteResult below
        // differs only in using type=invite.
        initChatroomPublicParams(dataReporter.newDTReportTask())
                .addKeyValue(KEY_TYPE, VALUE_TYPE_APPLY)
                .addKeyValue(KEY_RESULTS, apply ? VALUE_AGREE : VALUE_REFUSE)
                .report(EVENT_ANCHOR_OPERATE);
    }

    /**
     * 主播操作结果
     *
     * @param apply 是否同意某人的邀请
     */
    public void reportAnchorInviteResult(boolean apply) {
        initChatroomPublicParams(dataReporter.newDTReportTask())
                .addKeyValue(KEY_TYPE, VALUE_TYPE_INVITE)
                .addKeyValue(KEY_RESULTS, apply ? VALUE_AGREE : VALUE_REFUSE)
                .report(EVENT_ANCHOR_OPERATE);
    }

    /**
     * 观众申请结果
     */
    public void reportAudienceApplyResult(boolean apply_success) {
        // Both audience join outcomes report status=online even for a refusal; the outcome is
        // carried only by the type, e.g. apply_success=false gives apply_refuse.
        initChatroomPublicParams(dataReporter.newDTReportTask())
                .addKeyValue(KEY_STATUS, VALUE_ONLINE)
                .addKeyValue(KEY_TYPE, apply_success ? VALUE_APPLY_AGREE : VALUE_APPLY_REFUSE)
                .report(EVENT_AUDIENCE_STATUS);
    }

    /**
     * 观众邀请结果
     */
    public void reportAudienceInviteAction(boolean apply_success) {
        initChatroomPublicParams(dataReporter.newDTReportTask())
                .addKeyValue(KEY_STATUS, VALUE_ONLINE)
                .addKeyValue(KEY_TYPE, apply_success ? VALUE_INVITE_AGREE : VALUE_INVITE_REFUSE)
                .report(EVENT_AUDIENCE_STATUS);
    }

    /**
     * 观众退出
     */
    public void reportAudienceExitReason(boolean isNormalExit) {
        // isNormalExit true gives type=accord and false gives type=passive, both under
        // status=offline.
        initChatroomPublicParams(dataReporter.newDTReportTask())
                .addKeyValue(KEY_STATUS, VALUE_OFFLINE)
                .addKeyValue(KEY_TYPE, isNormalExit ? VALUE_OFFLINE_ACCORD : VALUE_OFFLINE_PASSIVE)
                .report(EVENT_AUDIENCE_STATUS);
    }

    /**
     * 直播间状态
     */
    public void reportChatRoomStatusChange(boolean roomOpen) {
        // This event carries only the shared keys plus status=on or off, with no type key.
        initChatroomPublicParams(dataReporter.newDTReportTask())
                .addKeyValue(KEY_STATUS, roomOpen ? VALUE_CHATROOM_OPEN : VALUE_CHATROOM_CLOSE)
                .report(EVENT_CHATROOM_STATUS);
    }

    /**
     * Implemented by the helper's owner to provide the value written under linkchat_id on every
     * event.
     */
    public interface ChatroomReportAdapter {
        /**
         * 直播间id
         */
        String getChatroomId();
    }

}
