/*
 * Shows a test screen that inflates its layout and keeps the container view a chat view can be
 * placed in; getChatContainer returns null until onCreate has run.
 */
package com.tencent.ilive.uicomponent.chatcomponent.test;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.ilive.uicomponent.chatcomponent.R;

/**
 * Description 显示直播聊天
 */

public class ChatTestActivity extends AppCompatActivity {

    private RelativeLayout chatContainer;

    public ViewGroup getChatContainer() {
        return chatContainer;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_chat_test_acitivity);

        chatContainer = findViewById(R.id.chat_test_container);

    }

}
