/*
 * Declares a UI component with one button whose visibility, click handler and red dot the room
 * controls.
 */
package com.tencent.ilive.anchorlivepredictbtncomponentinterface;

import android.view.View;
import com.tencent.ilive.uicomponent.UIOuter;

/** Written from its implementations (AnchorLivePredictBtnComponentImpl). */
public interface AnchorLivePredictBtnComponent extends UIOuter {
    void setBtnVisible(boolean isVisible);
    void setOnClickEnterPredict(View.OnClickListener clickListener);
    void setRedDotVisible(boolean isVisible);
}
