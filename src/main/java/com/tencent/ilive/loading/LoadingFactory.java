/*
 * Builds LoadingDialog instances that show a Lottie animation from a given asset path, with a blue
 * default and a white alternative. The default path is a static field shared by the whole process.
 * Calling setDefaultLottieLoadingAnimPath therefore changes the animation used by every later
 * two-argument createLoadingDialog call.
 */
package com.tencent.ilive.loading;

import android.content.Context;

import com.tencent.falco.base.libapi.lottie.LottieAnimationViewInterface;

public class LoadingFactory {
    private static String sDefaultLottieLoadingAnimPath = "lottie_anims/loading_blue.json";
    private static String sWhiteLottieLoadingAnimPath = "lottie_anims/loading_white.json";

    public static String getDefaultLottieLoadingAnimPath() {
        return sDefaultLottieLoadingAnimPath;
    }

    /**
     * The white path has no setter and stays fixed.
     */
    public static String getWhiteLottieLoadingAnimPath() {
        return sWhiteLottieLoadingAnimPath;
    }

    public static void setDefaultLottieLoadingAnimPath(String lottieLoadingAnimPath) {
        sDefaultLottieLoadingAnimPath = lottieLoadingAnimPath;
    }

    public static LoadingDialog createLoadingDialog(Context context, LottieAnimationViewInterface lottieAnimViewInterface) {
        // Reads the default path at call time, so it reflects the latest
        // setDefaultLottieLoadingAnimPath.
        return createLoadingDialog(context, sDefaultLottieLoadingAnimPath, lottieAnimViewInterface);
    }

    public static LoadingDialog createLoadingDialog(Context context, String lottieLoadingAnimPath, LottieAnimationViewInterface lottieAnimViewInterface) {
        return new LoadingDialog(context, lottieLoadingAnimPath, lottieAnimViewInterface);
    }

    public static LoadingDialog createLoadingDialog(Context context, String lottieLoadingAnimPath, String msg, LottieAnimationViewInterface lottieAnimViewInterface) {
        return new LoadingDialog(context, lottieLoadingAnimPath, msg, lottieAnimViewInterface);
    }
}
