/*
 * Mini card hooks: on creation and on each click, each handed an updater to refresh the card.
 */
package com.tencent.ilive.uicomponent.minicardcomponent_interface.callback;

/** Written from its implementations (MiniCardComponentImpl). */
public interface MiniCardCallback {
    void onClick(MiniCardUiType type, MiniCardClickData clickData, UiUpdater updater);
    void onCreate(UiUpdater updater);
}
