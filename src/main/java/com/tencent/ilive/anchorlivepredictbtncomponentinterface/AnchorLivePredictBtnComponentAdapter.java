/*
 * Declares an empty adapter type with no fields or methods.
 */
package com.tencent.ilive.anchorlivepredictbtncomponentinterface;

public class AnchorLivePredictBtnComponentAdapter {
}
