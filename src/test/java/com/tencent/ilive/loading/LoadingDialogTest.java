/*
 * Builds a LoadingDialog through LoadingFactory with a Lottie view in a Robolectric activity. It
 * checks that show and dismiss listeners set before the first show still fire.
 */
package com.tencent.ilive.loading;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tencent.ilive.lottie.LottieAnimationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The loading dialog wraps its caller's show and dismiss listeners, to play its animation only while shown.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @Test
    public void listenersSetBeforeTheFirstShowAreCalled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog dialog = LoadingFactory.createLoadingDialog(activity, new LottieAnimationView(activity));
        // Index 0 flags the show callback and index 1 the dismiss callback; an array lets the
        // lambdas write them.
        boolean[] called = new boolean[2];
        dialog.setOnShowListener(d -> called[0] = true);
        dialog.setOnDismissListener(d -> called[1] = true);

        dialog.show();
        // Dialog delivers its show and dismiss callbacks through main-looper messages, so the
        // looper is idled before each check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(called[0]);
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(called[1]);
    }
}
