package com.tencent.ilive.uicomponent.roomswitchui_interface;

import android.view.View;

/**
 * A tap on a user of the audience list: fromActionButton is true for the row's action button, inPanel for the full
 * list; onClick is a tap on the audience count at position.
 */
public interface AudienceClickListener {
    void onUserClick(UserUI user, View view, boolean fromActionButton, boolean inPanel);

    void onClick(int position, View view);
}
