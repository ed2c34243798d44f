/*
 * Receives personal messages pushed under app id 128 and passes them to registered listeners. The
 * constructor registers the push receiver. Each delivery is parsed as PushMsg_PersonalMessage and
 * forwarded to every listener as the sender uid, UTF-8 text and message type. Listeners live in a
 * lazily created CopyOnWriteArraySet, so adding or removing one while a push is being delivered
 * cannot break the loop. onDestroy unregisters the receiver; clearEventOutput empties the listener
 * set.
 */
package com.tencent.ilivesdk.supervisionservice;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.tencent.falco.base.libapi.channel.PushCallback;
import com.tencent.falco.base.libapi.channel.helper.MsgExtInfo;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.ilivesdk.supervisionservice_interface.PersonalMessageInterface;
import com.tencent.ilivesdk.supervisionservice_interface.SupervisionServiceAdapter;
import com.tencent.livechatcheck.nano.PushMsg_PersonalMessage;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.Set;

public class PersonalMessageImpl extends SupervisionBase implements PersonalMessageInterface
{
    private static final String TAG = "PersonalMessageImpl";


    /**
     * Null until the first add call. The push callback checks for that before using it.
     */
    private Set<PersonalMessageListener> personalMessageListenerSet;
    private PushReceiver personalMessageReceiver;

    public PersonalMessageImpl(SupervisionServiceAdapter adapter)
    {
        super(adapter, TAG);
        initPushReceiver();
    }

    //推送管理
    private void initPushReceiver() {
        personalMessageReceiver = adapter.createPushReceiver();
        personalMessageReceiver.init(128, new PushCallback() {
            @Override
            public void onRecv(int appid, byte[] buff, MsgExtInfo msgExtInfo) {
                if (appid != 128){
                    return;
                }

                // With no listeners the push is dropped before parsing, so no decoding work is
                // done for nobody.
                if(personalMessageListenerSet == null || personalMessageListenerSet.size() == 0)
                {
                    return;
                }


                try {
                    PushMsg_PersonalMessage msg = PushMsg_PersonalMessage.parseFrom(buff);

                    // Iteration covers the set as it was when the loop began. A listener removed
                    // during delivery may still receive this message.
                    for (PersonalMessageListener listener : personalMessageListenerSet) {
                        // Listeners are called in the order they were added, and listeners that are
                        // equal are only called once.
                        listener.onReceived(msg.uid, new String(msg.msg, StandardCharsets.UTF_8), msg.msgType);
                    }
                } catch (InvalidProtocolBufferNanoException e) {
                    // A malformed push is only printed, and no listener is called for it.
                    e.printStackTrace();
                }

            }
        });
    }

    ///--------------------------------------------------------------------------------------
    ///--------------------------        个人信息监听       ------------------------------
    /**
     * 添加个人消息监听器
     */
    public void addPersonalMessageListener(PersonalMessageListener personalMessageListener)
    {
        if(personalMessageListener == null)
        {
            return;
        }

        // A CopyOnWriteArraySet is used because the push callback iterates it while callers may
        // add or remove listeners at the same time.
        if(personalMessageListenerSet == null)
        {
            personalMessageListenerSet = new CopyOnWriteArraySet<PersonalMessageListener>();
        }

        personalMessageListenerSet.add(personalMessageListener);
    }

    /**
     * 删除个人消息监听器
     */
    public void removePersonalMessageListener(PersonalMessageListener personalMessageListener){
        if(personalMessageListener == null) {
            return;
        }

        if (personalMessageListenerSet != null){
            personalMessageListenerSet.remove(personalMessageListener);
        }
    }

    /**
     * 清楚所有个人信息监听
     */
    public void clearEventOutput() {
        if(personalMessageListenerSet != null)
        {
            personalMessageListenerSet.clear();
        }
    }

    /**
     * 销毁
     */
    public void onDestroy()
    {
        if(personalMessageReceiver != null)
        {
            personalMessageReceiver.unInit();
            // Only the receiver is released. Registered listeners stay in the set until
            // clearEventOutput or removal.
            personalMessageReceiver = null;
        }
    }
}
