/*
 * Queues incoming chat messages in two timed batches and decides how many to hand out on each
 * call. Messages whose extension info is NON_CONST go to the head of one list, so that list drains
 * newest first; all others append to the other list in arrival order. getShowMessagesList drains a
 * whole list once it has waited at least one second or holds 50 messages, and otherwise releases a
 * small mix that takes NON_CONST messages first. getAllMessagesList empties both lists.
 */
package com.tencent.ilive.uicomponent.chatcomponent.policy;

import android.util.Log;

import com.tencent.falco.base.libapi.channel.helper.MsgSpeed;
import com.tencent.ilive.uicomponent.chatcomponentinterface.model.ChatMessageData;

import java.util.ArrayList;
import java.util.List;

public class MessageManager {

    private static final String TAG = "MessageManager";

    private static final long LIST_LIMIT_TIME_MS = 1000L;
    private static final int LIST_ELEMENT_COUNT_MAX = 50;

    // 展示list，目前规则举例
    private static final int MIX_TEN_COUNT = 10;
    private static final int MIX_THIRTY_COUNT = 30;

    /**
     * Both lists use a one-second age limit and a 50-message cap, which LimitLinkedList keeps
     * because they are above its floors.
     */
    private LimitLinkedList<ChatMessageData> mConstMessagesList = new LimitLinkedList<>(LIST_LIMIT_TIME_MS, LIST_ELEMENT_COUNT_MAX);
    private LimitLinkedList<ChatMessageData> mNonConstMessagesList = new LimitLinkedList<>(LIST_LIMIT_TIME_MS, LIST_ELEMENT_COUNT_MAX);


    public void add(ChatMessageData message) {
        if (message == null) {
            return;
        }
        // A message with null mMsgExtInfo is queued as an ordinary one.
        if (message.mMsgExtInfo != null && message.mMsgExtInfo.msgSpeed == MsgSpeed.NON_CONST) {
            mNonConstMessagesList.add(0, message);
        } else {
            mConstMessagesList.add(message);
        }
    }

    public List<ChatMessageData> getAllMessagesList() {
        List<ChatMessageData> arrayList = new ArrayList<>();
        arrayList.addAll(mNonConstMessagesList.tranArrayList(mNonConstMessagesList.size()));
        arrayList.addAll(mConstMessagesList.tranArrayList(mConstMessagesList.size()));
        return arrayList;
    }

    public List<ChatMessageData> getShowMessagesList() {
        int constListStatus = mConstMessagesList.getListStatus();
        int nonConstListStatus = mNonConstMessagesList.getListStatus();

        Log.d(TAG, "ConstListStatus : " + constListStatus + " NonConstListStatus : " + nonConstListStatus);

        List<ChatMessageData> resultMessageList = new ArrayList<>();

        // When either list is due, only the due list or lists are drained in full; a list still in
        // normal status keeps its messages for a later call.
        if( nonConstListStatus == LimitLinkedList.TIMEOUT_OR_MAX || constListStatus == LimitLinkedList.TIMEOUT_OR_MAX){
            if (nonConstListStatus == LimitLinkedList.TIMEOUT_OR_MAX) {
                resultMessageList.addAll(mNonConstMessagesList.tranArrayList(mNonConstMessagesList.size()));
            }
            if (constListStatus == LimitLinkedList.TIMEOUT_OR_MAX) {
                resultMessageList.addAll(mConstMessagesList.tranArrayList(mConstMessagesList.size()));
            }
        } else {
            resultMessageList.addAll(getMixChatMessageData(mNonConstMessagesList, mConstMessagesList));
        }

        return resultMessageList;
    }

    private List<ChatMessageData> getMixChatMessageData(LimitLinkedList<ChatMessageData> nonConstList, LimitLinkedList<ChatMessageData> constList) {
        int max = 1;
        // The batch grows with the backlog: 12 pending messages give max 2, and with 1 NON_CONST
        // message it takes that one and then 1 from the other list.
        if (nonConstList.size() + constList.size() >= MIX_THIRTY_COUNT) {
            max = 3;
        } else if (nonConstList.size() + constList.size() >= MIX_TEN_COUNT) {
            max = 2;
        }
        List<ChatMessageData> noConst = mNonConstMessagesList.tranArrayList(max);
        List<ChatMessageData> Const = mConstMessagesList.tranArrayList(max - noConst.size());
        noConst.addAll(Const);
        return noConst;
    }

    public boolean hasMessageElement() {
        return mConstMessagesList.size() + mNonConstMessagesList.size() > 0;
    }

}
