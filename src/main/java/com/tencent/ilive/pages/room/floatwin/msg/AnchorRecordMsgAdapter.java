/*
 * Feeds a RecyclerView with chat, follow and gift messages in two stages. Batches from the chat
 * service and GiftOverEvent notifications are converted to AnchorMsgBean and queued in
 * mProduceItems, a priority queue that puts gifts before follows and follows before chat. A
 * runnable on the UI handler moves one queued item into mDisplayItems every DEFAULT_POLL_TIME ms
 * and scrolls to the end. Dragging the list pauses that auto-scroll for DEFAULT_PAUSE_TIME ms, and
 * backlog and list-length limits move or drop items in bulk. Nothing is received or polled until
 * startReceiveData runs.
 */
package com.tencent.ilive.pages.room.floatwin.msg;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.base.event.EventManger;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.pages.room.events.GiftOverEvent;
import com.tencent.ilive.pages.room.floatwin.msg.viewholder.AnchorRecordGiftMsgViewHolder;
import com.tencent.ilive.pages.room.floatwin.msg.viewholder.AnchorRecordTextMsgViewHolder;
import com.tencent.ilivesdk.messageservice_interface.MessageServiceInterface;
import com.tencent.ilivesdk.messageservice_interface.model.MessageData;
import com.tencent.livesdk.accountengine.UserEngine;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Queue;

/**
 * HandlerKeyable lets this adapter serve as the key under which ThreadCenter posts and removes the
 * refresh runnable.
 */
public class AnchorRecordMsgAdapter extends RecyclerView.Adapter implements ThreadCenter.HandlerKeyable {

    public static final String TAG = "AnchorRecordMsgAdapter";
    /**
     * Pending messages, taken out in AnchorMsgBean.compareTo order rather than arrival order:
     * gifts first, then follows, then chat, and each type in creation order.
     */
    private Queue<AnchorMsgBean> mProduceItems;
    /**
     * Backing list for the RecyclerView, where list index equals adapter position, so every change
     * here is followed by a notify call.
     */
    private List<AnchorMsgBean> mDisplayItems;
    private RecyclerView mRecyclerView;
    /**
     * Set when the user starts dragging; while it is set, newly added items do not auto-scroll the
     * list.
     */
    private boolean mIsChatPause = false;
    /**
     * uptimeMillis at the most recent drag start; the pause is measured from this moment, not from
     * when the drag ends.
     */
    private long mPauseStartTime;
    public MessageServiceInterface mMessageServiceInterface;
    /**
     * Passed to IOnGetMsgListener with the first received batch, then cleared for good.
     */
    private boolean mIsFirstMsg = true;
    private LogInterface mLogger;
    private AnchorRecordMsgView.IOnGetMsgListener mOnGetMsgListener;

    // 显示列表的最大条目数
    public static final int DEFAULT_MAX_MS_NUM = 300;

    // 数据过多时，删除条目数
    public static final int DEFAULT_DISPLAY_DELETE_NUM = 100;
    // 数据待加入过多时，显示删除条目数
    public static final int DEFAULT_PRODUCE_DELETE_NUM = 50;
    // 列表显示更新的时间 ms
    public static final int DEFAULT_POLL_TIME = 300;
    /**
     * Milliseconds after a drag starts during which auto-scroll stays paused.
     */
    public static final int DEFAULT_PAUSE_TIME = 2000;

    private Runnable mRefreshMessageRunnable = new Runnable() {
        @Override
        public void run() {
            // 取出新数据
            boolean isSpData = pollNext();
            if (mIsChatPause) {
                // Example: a drag at uptime 10000 keeps the pause until the first tick after
                // 12000. That tick jumps to the last item even if nothing new was added, and later
                // ticks scroll only when pollNext added an item.
                if (SystemClock.uptimeMillis() - mPauseStartTime > DEFAULT_PAUSE_TIME) {
                    mIsChatPause = false;
                    if (mDisplayItems.size() > 0) {
                        mRecyclerView.smoothScrollToPosition(mDisplayItems.size() - 1);
                    }
                }
            } else {
                // 滚动到底部
                if (isSpData && mDisplayItems.size() > 0) {
                    mRecyclerView.smoothScrollToPosition(mDisplayItems.size() - 1);
                }
            }
            // Re-posts itself, so one start keeps a tick running every 300 ms until the task is
            // removed under this adapter's key.
            ThreadCenter.postDelayedUITask(AnchorRecordMsgAdapter.this, mRefreshMessageRunnable, DEFAULT_POLL_TIME);
        }
    };
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // 1 is RecyclerView.SCROLL_STATE_DRAGGING, so only a touch drag pauses auto-scroll; a
            // programmatic smooth scroll enters the settling state and does not. Each new drag
            // restarts the pause window.
            if (newState == 1) {
                mIsChatPause = true;
                mPauseStartTime = SystemClock.uptimeMillis();
            }
        }
    };


    public AnchorRecordMsgAdapter(RecyclerView mAudMsgListView) {
        mRecyclerView = mAudMsgListView;
        mProduceItems = new PriorityQueue<>();
        mDisplayItems = new ArrayList<>();
        // Declares that adapter changes never resize the RecyclerView itself; its height is
        // changed only through layout params by the fold toggle.
        mRecyclerView.setHasFixedSize(true);
        // setOnScrollListener holds a single listener and replaces any listener set this way
        // before.
        mRecyclerView.setOnScrollListener(mOnScrollListener);
        // The logger is looked up only once, here; if the live engine is absent at this point,
        // every later log call is skipped by the null checks.
        if (BizEngineMgr.getInstance().getLiveEngine() != null) {
            mLogger = BizEngineMgr.getInstance().getLiveEngine().getService(LogInterface.class);
        }

    }

    private void observeGiftEvent() {
        // 订阅礼物信息
        for (final LifecycleOwner owner : EventManger.getInstance().getEventMap().keySet()) {
            EventManger.getInstance().observe(owner, new Observer<GiftOverEvent>() {
                @Override
                public void onChanged(@Nullable GiftOverEvent giftOverEvent) {
                    AnchorMsgBean data = transMessageToChatData(giftOverEvent);
                    mProduceItems.add(data);
                }
            }, GiftOverEvent.class);
        }
    }

    /**
     * 轮询显示下一个
     *
     * @return 真则有新条目添加了，反之未添加
     */
    private boolean pollNext() {
        if (mProduceItems.size() > 0) {
            AnchorMsgBean data = mProduceItems.poll();
            int pos = mDisplayItems.size();
            mDisplayItems.add(data);
            // pos is the size before the add. Trimming first happens when 301 items are already
            // shown: adding the 302nd then drops the oldest 100, leaving 202. A full refresh
            // replaces the single-insert notification because every remaining position has
            // shifted.
            if (pos > DEFAULT_MAX_MS_NUM) {
                int removeCount = DEFAULT_DISPLAY_DELETE_NUM;
                for (int i = 0; i < removeCount; i++) {
                    mDisplayItems.remove(0);
                }
                notifyDataSetChanged();
            } else {
                notifyItemInserted(pos);
            }
            return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return mDisplayItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions fall back to the text type, so onCreateViewHolder still gets a
        // known case.
        if (position >= 0 && position < mDisplayItems.size()) {
            return mDisplayItems.get(position).getMsgType();
        }
        return AnchorMsgBean.TYPE_CHAT_TEXT;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position >= 0 && position < mDisplayItems.size()) {
            // A text holder shows chat as nickname plus text and follow as text alone; any other
            // type bound to it is left untouched.
            if (holder instanceof AnchorRecordTextMsgViewHolder) {
                if (mDisplayItems.get(position).getMsgType() == AnchorMsgBean.TYPE_CHAT_TEXT) {
                    ((AnchorRecordTextMsgViewHolder) holder).setTextMsg(
                            mDisplayItems.get(position).getNickName(),
                            mDisplayItems.get(position).getTextContent());
                } else if (mDisplayItems.get(position).getMsgType() == AnchorMsgBean.TYPE_FOLLOW) {
                    ((AnchorRecordTextMsgViewHolder) holder).setTextMsg(
                            mDisplayItems.get(position).getTextContent());
                }


            } else if (holder instanceof AnchorRecordGiftMsgViewHolder) {
               // For gifts, textContent holds the gift name.
               AnchorMsgBean bean = mDisplayItems.get(position);
                ((AnchorRecordGiftMsgViewHolder) holder).setGiftMsg(bean.getNickName(), bean.getTextContent(), bean.getGiftUrl(), bean.getGiftNum());
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            // Chat and follow share the text layout and holder and differ only in how
            // onBindViewHolder fills them.
            case AnchorMsgBean.TYPE_CHAT_TEXT:
            case AnchorMsgBean.TYPE_FOLLOW: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_acnhor_text_msg_content, null);
                return new AnchorRecordTextMsgViewHolder(view);
            }
            case AnchorMsgBean.TYPE_GIFT: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_acnhor_gift_msg_content, null);
                return new AnchorRecordGiftMsgViewHolder(view);
            }
            // Unknown types also get a text holder, which onBindViewHolder then leaves unfilled.
            default: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_acnhor_text_msg_content, null);
                return new AnchorRecordTextMsgViewHolder(view);
            }
        }
    }

    /**
     * 开始接收数据
     *
     * @param iOnGetMsgListener 收到消息时的回调
     */
    public void startReceiveData(AnchorRecordMsgView.IOnGetMsgListener iOnGetMsgListener) {
        // Stored before registering, because receiveMessageListener reads it on every batch.
        mOnGetMsgListener = iOnGetMsgListener;

        // 注册消息回调
        if (mMessageServiceInterface == null) {
            // Looked up only when not already set; with no user or room engine yet, chat messages
            // are not received, though gift observing and polling still start.
            UserEngine userEngine = BizEngineMgr.getInstance().getUserEngine();
            if (userEngine != null && userEngine.getCurrentRoomEngine() != null) {
                mMessageServiceInterface = userEngine.getCurrentRoomEngine().getService(MessageServiceInterface.class);
            }
        }

        if (mMessageServiceInterface != null) {
            mMessageServiceInterface.addReceiveMessageListener(receiveMessageListener);
        }
        // 注册礼物订阅
        observeGiftEvent();

        // 开启刷新
        ThreadCenter.removeUITask(this, mRefreshMessageRunnable);
        // Removing first stops repeated calls from starting a second refresh loop; the first tick
        // runs 300 ms after this call.
        ThreadCenter.postDelayedUITask(this, mRefreshMessageRunnable, DEFAULT_POLL_TIME);
    }

    /**
     * Handles each batch from the message service: converts and queues the messages, reports the
     * batch to IOnGetMsgListener, then relieves a large backlog.
     */
    private MessageServiceInterface.ReceiveMessageListener receiveMessageListener = new MessageServiceInterface.ReceiveMessageListener() {
        @Override
        public void onMessageReceive(List<MessageData> list) {
            for (MessageData data : list) {
                AnchorMsgBean data1 = transMessageToChatData(data);
                // null marks an unsupported message type, which is dropped.
                if (data1 != null) {
                    mProduceItems.add(data1);
                }
            }
            // 是否显示数据展示
            if (mOnGetMsgListener != null) {
                mOnGetMsgListener.onGetMsg(mIsFirstMsg);
            }

            // With more than 100 pending, the top 50 by priority go straight into the visible list
            // without waiting for the ticks. Example: 120 pending leaves 70 queued and adds 50
            // rows. The display list is trimmed only later, in pollNext.
            if (mProduceItems.size() > DEFAULT_DISPLAY_DELETE_NUM) {
                int removeCount = DEFAULT_PRODUCE_DELETE_NUM;
                for (int i = 0; i < removeCount; i++) {
                    mDisplayItems.add(mProduceItems.poll());
                }
                notifyDataSetChanged();
            }
            if (mIsFirstMsg) {
                mIsFirstMsg = false;
            }
        }
    };
    /**
     * A gift event becomes a gift-type bean, with the gift name in textContent, which is where
     * onBindViewHolder reads it.
     */
    private AnchorMsgBean transMessageToChatData(GiftOverEvent giftOverEvent) {
        AnchorMsgBean result = new AnchorMsgBean();
        result.setNickName(giftOverEvent.mSendNickName);
        result.setTextContent(giftOverEvent.mGiftName);
        result.setGiftUrl(giftOverEvent.mGiftIconUrl);
        result.setGiftNum(giftOverEvent.mSendCount);
        result.setMsgType(AnchorMsgBean.TYPE_GIFT);
        return result;
    }

    /**
     * Detaches only the chat listener; the refresh runnable and the gift observers are left in
     * place.
     */
    public void stopReqData() {
        if (mMessageServiceInterface != null) {
            mMessageServiceInterface.delReceiveMessageListener(receiveMessageListener);
        }
    }

    private AnchorMsgBean transMessageToChatData(MessageData data) {
        AnchorMsgBean result = new AnchorMsgBean();
        result.setNickName(data.mSpeakerInfo.mSpeakerName);
        // Maps service type codes to bean types: 1 to chat, 2 to gift and 5 to follow. The
        // nickname is set for every code, even for codes then returned as null.
        switch (data.mMessageType) {
            case 1:
                result.setMsgType(AnchorMsgBean.TYPE_CHAT_TEXT);
                // Each text element overwrites textContent, so when there are several text
                // elements the last one is kept.
                for (MessageData.MsgElement msgElement : data.msgContent.mMsgElements) {
                    if (msgElement.mElementType == 1) {
                        try {
                            // Text arrives as UTF-16LE bytes. Every Java platform must support
                            // that charset, so the catch path, which leaves textContent null, is
                            // not expected to run.
                            result.setTextContent(new String(msgElement.mTextMsg.mText, "utf-16LE"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (mLogger != null) {
                            mLogger.e(TAG, "data with unresolved type!! ");
                        }
                    }
                }
                break;
            case 2:
                result.setMsgType(AnchorMsgBean.TYPE_GIFT);
                result.setTextContent(data.mGiftInfo.mGiftName);
                result.setGiftNum(data.mGiftInfo.mSendCount);
                result.setGiftUrl(data.mGiftInfo.mIconUrl);
                break;
            case 5:
                result.setMsgType(AnchorMsgBean.TYPE_FOLLOW);
                result.setTextContent(data.mRawTipStr);
                break;
            default:
                // Unsupported codes return null, and the caller drops them.
                if (mLogger != null) {
                    mLogger.e(TAG, "not support msg type:" + data.mMessageType);
                }
                return null;
        }
        if (mLogger != null) {
            mLogger.i(TAG, "recive msg:" + result);
        }
        return result;
    }

}
