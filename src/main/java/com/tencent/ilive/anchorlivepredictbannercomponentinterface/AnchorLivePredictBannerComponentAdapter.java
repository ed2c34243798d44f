/*
 * Empty class with no members, state or behaviour.
 */
package com.tencent.ilive.anchorlivepredictbannercomponentinterface;

public class AnchorLivePredictBannerComponentAdapter {
}
