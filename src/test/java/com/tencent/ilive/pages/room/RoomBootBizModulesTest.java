/*
 * Builds a RoomBootBizModules subclass on a Robolectric activity with three recording modules and
 * one AudUiLoadModule, then checks what the boot passes on to them. init must come before
 * onCreate. After onCreate, the test expects each module to have been inflated and had its events
 * set up. The boot's later room calls (enter, screen switch, back) go to the modules in the order
 * they were added. Events posted on the boot's module event bus reach AudUiLoadModule only once
 * the main looper is drained.
 */
package com.tencent.ilive.pages.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.tencent.ilive.audiencepages.room.bizmodule.AudUiLoadModule;
import com.tencent.ilive.base.component.ComponentFactory;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.pages.room.events.AudLoadUiEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** A room's boot modules: modules share the room context, get the room's calls, and talk over the room's event bus. */
@RunWith(RobolectricTestRunner.class)
public class RoomBootBizModulesTest {

    /**
     * Records each room callback it gets as a string in calls, in arrival order. consumeBack is
     * what onBackPressed returns, so a test can choose which module stops the back press.
     */
    static class RecordingModule extends RoomBizModule {
        final List<String> calls = new ArrayList<>();
        final boolean consumeBack;

        RecordingModule(boolean consumeBack) {
            this.consumeBack = consumeBack;
        }

        @Override public void onInflateComponent() { calls.add("inflate"); }
        @Override public void onInitComponentEvent() { calls.add("events"); }
        @Override public void onEnterRoom(boolean success) { calls.add("enter " + success); }
        @Override public void onSwitchScreen(boolean isLandscape) { calls.add("landscape " + isLandscape); }
        @Override public boolean onBackPressed() { calls.add("back"); return consumeBack; }
    }

    /**
     * The modules are added as first, second, third, then uiLoad. Only second consumes back, which
     * lets the test see that third is never asked.
     */
    static class TestBootModules extends RoomBootBizModules {
        final RecordingModule first = new RecordingModule(false);
        final RecordingModule second = new RecordingModule(true);
        final RecordingModule third = new RecordingModule(false);
        final AudUiLoadModule uiLoad = new AudUiLoadModule();

        @Override public ViewGroup onCreateNormalLayout() { return new FrameLayout(context); }

        @Override public void onCreateNormalBizModules() {
            addNormalLayoutBizModules(first);
            addNormalLayoutBizModules(second);
            addNormalLayoutBizModules(third);
            addNormalLayoutBizModules(uiLoad);
        }
    }

    @Test
    public void modulesShareTheContextAndGetTheRoomCallsInOrder() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TestBootModules boot = new TestBootModules();
        boot.init(activity, new ComponentFactory(), null);
        // The cast picks the Context overload of onCreate.
        boot.onCreate((android.content.Context) activity);

        // The boot and its module must hand out the very same room context object, not equal
        // copies.
        assertSame(boot.getRoomBizContext(), boot.first.getRoomBizContext());
        assertEquals(List.of("inflate", "events"), boot.first.calls);

        boot.onEnterRoom(true);
        boot.onSwitchScreen(true);
        // The result is true because second returns its consumeBack of true. first returns false,
        // so the press moves on to second.
        assertTrue(boot.onBackPressed());
        // Back stops at the first module that consumes it.
        assertEquals(List.of("inflate", "events", "enter true", "landscape true", "back"), boot.first.calls);
        assertTrue(boot.second.calls.contains("back"));
        assertFalse(boot.third.calls.contains("back"));

        // The core UI counts as loaded only once all six flags arrived; a repeated flag does not count.
        for (short flag : new short[]{0, 1, 2, 2, 3, 4}) {
            // Six posts are made, with flag 2 sent twice, and the list checked below must hold
            // only "5".
            boot.getModuleEvent().post(new AudLoadUiEvent(flag));
        }
        // Posted events are delivered through the main looper, so it is drained before uiLoad.list
        // is read.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("5"), boot.uiLoad.list);
    }
}
