/*
 * Creates one implementation of each supervision part from the adapter in init and hands each one
 * out through its getter. Lifecycle calls are passed on to the parts: onCreate starts the reason
 * fetches, while clearEventOutput and onDestroy reach only the kick-out, room-admin and
 * personal-message parts. init must run before onCreate, because the parts are built there. Until
 * then every getter returns null.
 */
package com.tencent.ilivesdk.supervisionservice;

import android.content.Context;

import com.tencent.ilivesdk.supervisionservice_interface.BanChatInterface;
import com.tencent.ilivesdk.supervisionservice_interface.KickOutRoomInterface;
import com.tencent.ilivesdk.supervisionservice_interface.PersonalMessageInterface;
import com.tencent.ilivesdk.supervisionservice_interface.ReportInterface;
import com.tencent.ilivesdk.supervisionservice_interface.RoomAdminInterface;
import com.tencent.ilivesdk.supervisionservice_interface.SupervisionServiceAdapter;
import com.tencent.ilivesdk.supervisionservice_interface.SupervisionServiceInterface;

/**
 * The room's supervision service: one part per kind of action. The ban-chat (type 1) and kick-out (type 2)
 * reason menus and the report reasons are fetched when the service is created.
 */
public class SupervisionService implements SupervisionServiceInterface {
    /**
     * The menu types passed to queryAdminReason; the reason-list setters on the ban-chat and
     * kick-out interfaces take the same type number.
     */
    private static final int REASON_BAN_CHAT = 1;
    private static final int REASON_KICK_OUT = 2;

    private BanChatImpl banChat;
    private KickOutRoomImpl kickOutRoom;
    private RoomAdminImpl roomAdmin;
    private ReportImpl report;
    private PersonalMessageImpl personalMessage;

    /**
     * Replaces all five parts on each call, so calling init again drops the earlier instances and
     * anything they held.
     */
    @Override
    public void init(SupervisionServiceAdapter adapter) {
        banChat = new BanChatImpl(adapter);
        kickOutRoom = new KickOutRoomImpl(adapter);
        roomAdmin = new RoomAdminImpl(adapter);
        report = new ReportImpl(adapter);
        personalMessage = new PersonalMessageImpl(adapter);
    }

    /**
     * Needs init first; with the parts still null, this would throw a NullPointerException.
     */
    @Override
    public void onCreate(Context context) {
        banChat.queryAdminReason(REASON_BAN_CHAT);
        kickOutRoom.queryAdminReason(REASON_KICK_OUT);
        report.fetchReportReason();
    }

    @Override
    public BanChatInterface getBanChatInterface() {
        return banChat;
    }

    @Override
    public KickOutRoomInterface getKickOutRoomInterface() {
        return kickOutRoom;
    }

    @Override
    public RoomAdminInterface getRoomAdminInterface() {
        return roomAdmin;
    }

    @Override
    public ReportInterface getReportInterface() {
        return report;
    }

    @Override
    public PersonalMessageInterface getPersonalMessageInterface() {
        return personalMessage;
    }

    /**
     * Only the parts whose interfaces take listeners are told: kick-out, room admin and personal
     * message. Ban chat and report have no listener methods.
     */
    @Override
    public void clearEventOutput() {
        kickOutRoom.clearEventOutput();
        roomAdmin.clearEventOutput();
        personalMessage.clearEventOutput();
    }

    /**
     * Goes to the same three parts as clearEventOutput; the ban-chat and report parts get no
     * destroy call.
     */
    @Override
    public void onDestroy() {
        kickOutRoom.onDestroy();
        roomAdmin.onDestroy();
        personalMessage.onDestroy();
    }
}
