/*
 * Receives a tap on a rank view together with the rank data it shows.
 */
package com.tencent.ilive.anchorrankcomponent_interface;

import android.view.View;
import com.tencent.ilive.anchorrankcomponent_interface.model.ComponentRankData;

/** Written from its implementations (AnchorRankModule). */
public interface AnchorRankListener {
    void onClickRankView(View view, ComponentRankData componentRankData);
}
