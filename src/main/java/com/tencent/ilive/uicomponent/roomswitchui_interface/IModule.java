package com.tencent.ilive.uicomponent.roomswitchui_interface;

/** The page module over the audience list: decides which users' enter and exit the list shows. */
public interface IModule {
    boolean userEnterOrExitValid(UserUI user);
}
