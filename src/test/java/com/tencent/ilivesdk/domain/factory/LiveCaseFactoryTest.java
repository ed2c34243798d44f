/*
 * A test that registers the nested Echo case for one live case type and checks what the factory
 * hands out: a new Echo on each request, and null for a type with no mapping. It then binds the
 * case to a started lifecycle owner and checks that a posted result reaches the observer only
 * after the main looper runs. After onDestroy, a further run posts nothing.
 */
package com.tencent.ilivesdk.domain.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.tencent.livesdk.roomengine.RoomEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The host configures which class serves each live case type, as the app's LiveInitializer does; a page's module
 * gets a new case of it and observes its results.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveCaseFactoryTest {
    /**
     * Echo reports the room id it was run with as text, so the test can see what
     * executeRoomUseCase received; it never touches the room engine.
     */
    public static class Echo extends LiveUseCase<String, Long> {
        @Override
        public void executeRoomUseCase(RoomEngine roomEngine, Long roomId) {
            post("room " + roomId);
        }
    }

    @Test
    public void aConfiguredCaseRunsAndPostsToItsObserver() {
        LiveCaseConfig config = new LiveCaseConfig();
        config.add(LiveCaseType.GET_ANCHOR_INFO, Echo.class);
        // The mapping is passed through a static call, before the factory instance that reads it
        // is created.
        LiveCaseFactory.config(config);
        LiveCaseFactory factory = new LiveCaseFactory();
        LiveUseCase first = factory.getCase(LiveCaseType.GET_ANCHOR_INFO);
        assertTrue(first instanceof Echo);
        // A second request gives a different Echo, so each caller owns its own case.
        assertNotSame(first, factory.getCase(LiveCaseType.GET_ANCHOR_INFO));
        assertNull(factory.getCase(LiveCaseType.REQUEST_LINKMIC_USERINFO));

        // The one-element array lets the lambda owner return the registry that is built from that
        // same owner on the next line.
        final LifecycleRegistry[] registry = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> registry[0];
        registry[0] = new LifecycleRegistry(owner);
        registry[0].setCurrentState(Lifecycle.State.STARTED);
        final List<String> got = new ArrayList<>();
        Echo echo = (Echo) first;
        // A null engine is enough because Echo ignores it; 42L comes back as "room 42".
        echo.roomExecute(null, owner, 42L, got::add);
        // The result is not in got until the main looper has been idled.
        ShadowLooper.idleMainLooper();
        assertEquals(1, got.size());
        assertEquals("room 42", got.get(0));

        echo.onDestroy();
        // Run directly after onDestroy, this would post "room 7", but the list must stay at one
        // entry.
        echo.executeRoomUseCase(null, 7L);
        ShadowLooper.idleMainLooper();
        assertEquals(1, got.size());
    }
}
