/*
 * displayChatMessage queues a message in the MessageManager and refreshes at once. refreshChatList
 * turns the manager's messages into rows, through the custom item adapter when one is set and as
 * PublicScreenTextItem otherwise, then trims the oldest rows and scrolls to the end. Nothing is
 * shown before onCreate has inflated the ViewStub, because every refresh returns early until then.
 * Taps on a speaker come back through sendOnClickItemMessageNormal, which passes them to each
 * listener in clickListeners.
 */
package com.tencent.ilive.uicomponent.chatcomponent;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.uicomponent.chatcomponent.policy.MessageManager;
import com.tencent.ilive.uicomponent.chatcomponentinterface.ChatComponent;
import com.tencent.ilive.uicomponent.chatcomponentinterface.ChatComponentAdapter;
import com.tencent.ilive.uicomponent.chatcomponentinterface.CustomItemAdapter;
import com.tencent.ilive.uicomponent.chatcomponentinterface.model.ChatMessageData;
import com.tencent.ilive.uicomponent.chatcomponentinterface.model.OnClickChatItemListener;
import com.tencent.ilive.uicomponent.chatcomponentinterface.model.PublicScreenItem;
import com.tencent.ilive.uicomponent.chatcomponentinterface.model.UIChatUidInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's public screen: a list of the chat messages given to displayChatMessage. New messages wait in the
 * MessageManager and join the list on a refresh; while paused (the video is hidden) only a forced refresh shows them.
 * The list keeps the last MAX_ITEMS rows.
 */
public class ChatComponentImpl extends UIBaseComponent implements ChatComponent {
    /**
     * Trimming removes rows from the front, so the newest rows stay.
     */
    private static final int MAX_ITEMS = 200;

    private ChatComponentAdapter componentAdapter;
    private ListView listView;
    private final MessageManager messageManager = new MessageManager();
    private final List<PublicScreenItem> items = new ArrayList<>();
    private final List<OnClickChatItemListener> clickListeners = new ArrayList<>();
    private CustomItemAdapter customItemAdapter;
    private boolean paused;

    /**
     * Reads items directly, so each change to items must be followed by notifyDataSetChanged, as
     * refreshChatList does.
     */
    private final BaseAdapter listAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they shift when old rows are trimmed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return items.get(position).getViewEx(parent.getContext(), null, parent);
        }
    };

    @Override
    public void onCreate(View rootView) {
        super.onCreate(rootView);
        // The slot must be a ViewStub; any other view throws ClassCastException here.
        ViewStub stub = (ViewStub) rootView;
        stub.setLayoutResource(R.layout.ilive_chat_list_layout);
        listView = (ListView) stub.inflate();
        listView.setAdapter(listAdapter);
    }

    @Override
    public void init(ChatComponentAdapter componentAdapter) {
        this.componentAdapter = componentAdapter;
    }

    @Override
    public ChatComponentAdapter getChatComponentAdapter() {
        return componentAdapter;
    }

    @Override
    public void changeChatViewVisibility(int visibility) {
        if (listView != null) {
            listView.setVisibility(visibility);
        }
    }

    /**
     * Lifts the list above an input of the given height.
     */
    @Override
    public void relayoutChatList(int realInputHeight) {
        if (listView != null) {
            // A negative translation moves the list up: an input 300 px tall gives -300, and 0
            // puts the list back.
            listView.setTranslationY(-realInputHeight);
        }
    }

    @Override
    public void displayChatMessage(ChatMessageData message) {
        messageManager.add(message);
        refreshChatList();
    }

    @Override
    public void refreshChatList() {
        refreshChatList(true, false);
    }

    @Override
    public void refreshChatList(boolean moveToEnd, boolean force) {
        // Returns early when there is no view yet, when paused without force, or when nothing is
        // queued.
        if (listView == null || (paused && !force) || !messageManager.hasMessageElement()) {
            return;
        }
        for (ChatMessageData message : messageManager.getAllMessagesList()) {
            // Without a custom adapter, or when it returns null for a message, the plain text row
            // is used.
            PublicScreenItem item = customItemAdapter == null ? null : customItemAdapter.createItem(message, this);
            items.add(item != null ? item : new PublicScreenTextItem(message, this));
        }
        // Example: 195 rows plus 10 new gives 205, so the row at index 0 is removed five times in
        // turn, leaving 200.
        while (items.size() > MAX_ITEMS) {
            items.remove(0);
        }
        listAdapter.notifyDataSetChanged();
        if (moveToEnd) {
            // Scrolls to the newest row: with 200 rows it selects index 199.
            listView.setSelection(items.size() - 1);
        }
    }

    @Override
    public void pauseRefreshList() {
        paused = true;
    }

    @Override
    public void resumeRefreshList() {
        paused = false;
        // Refreshing without force now passes the paused check, so messages that waited while
        // paused appear.
        refreshChatList();
    }

    @Override
    public void setOnClickChatItemListener(OnClickChatItemListener onClickChatItemListener) {
        // Null and a listener already added are ignored, so one listener gets one call per tap.
        if (onClickChatItemListener != null && !clickListeners.contains(onClickChatItemListener)) {
            clickListeners.add(onClickChatItemListener);
        }
    }

    @Override
    public void removeOnClickChatItemListener(OnClickChatItemListener onClickChatItemListener) {
        clickListeners.remove(onClickChatItemListener);
    }

    @Override
    public void setCustomItemAdapter(CustomItemAdapter customItemAdapter) {
        this.customItemAdapter = customItemAdapter;
    }

    @Override
    public void getLocationOnScreen(int[] location) {
        if (listView != null) {
            listView.getLocationOnScreen(location);
        }
    }

    @Override
    public int getMeasuredHeight() {
        return listView == null ? 0 : listView.getMeasuredHeight();
    }

    @Override
    public void sendOnClickItemMessageNormal(UIChatUidInfo speaker) {
        // Iterates a copy, so a listener may remove itself during its call without a
        // ConcurrentModificationException.
        for (OnClickChatItemListener listener : new ArrayList<>(clickListeners)) {
            listener.onClickChatItem(speaker);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clickListeners.clear();
        items.clear();
    }
}
