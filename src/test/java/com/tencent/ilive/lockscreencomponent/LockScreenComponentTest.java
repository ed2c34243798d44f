/*
 * Builds the lock component from a ComponentConfig entry through ComponentFactory, with a ViewStub
 * as its root view, and then works the view it produced. A click must reach the lock listener, and
 * setLock must swap the icon's drawable, with only the locking side showing a toast. The stub is
 * the only child put into root, and the test later reads the icon as root's first child.
 */
package com.tencent.ilive.lockscreencomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.ilive.base.component.ComponentConfig;
import com.tencent.ilive.base.component.ComponentFactory;
import com.tencent.ilive.components.lockscreencomponent.LockScreenCreateBuilder;
import com.tencent.ilive.lockscreencomponent_interface.LockScreenComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The audience room's lock button, built by its builder through the page's component factory. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenComponentTest {

    @Test
    public void tapReachesTheListenerAndLockingSwapsTheIconAndToasts() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        ViewStub slot = new ViewStub(activity);
        root.addView(slot);
        activity.setContentView(root);

        ComponentConfig config = new ComponentConfig();
        config.add(LockScreenComponent.class, new LockScreenCreateBuilder());
        ComponentFactory factory = new ComponentFactory();
        factory.setLifecycleOwner(activity);
        factory.addConfig(config, null);
        LockScreenComponent lock = (LockScreenComponent) factory.getComponent(LockScreenComponent.class)
                .setRootView(slot).build();

        // A single-element array gives the lambda a counter it can increment.
        final int[] taps = {0};
        lock.setLockListener(() -> taps[0]++);
        // The built view is expected at index 0 of root, where the stub was placed.
        ImageView icon = (ImageView) root.getChildAt(0);
        icon.performClick();
        assertEquals(1, taps[0]);

        lock.setLock(false);
        // Unlocking must not toast. No toast has been shown earlier in this test, so the latest
        // toast is still null.
        assertNull(ShadowToast.getLatestToast());
        // getCreatedFromResId tells which drawable resource the icon was last given.
        assertEquals(R.drawable.lock_screen_off, Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());
        lock.setLock(true);
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(R.drawable.lock_screen_on, Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
