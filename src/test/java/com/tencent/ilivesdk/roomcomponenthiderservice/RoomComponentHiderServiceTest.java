/*
 * Each test starts a local HTTP server whose /pull_config answers with a fixed body, and points
 * the room hider service at it through a system property. It then runs the app's live start, opens
 * an audience session for room 42, and waits for the hider config callback. A well-formed answer
 * must give an object keyed by component name, and an error retcode an empty object.
 */
package com.tencent.ilivesdk.roomcomponenthiderservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;
import com.tencent.ilive.minicore.RoomSession;
import com.tencent.ilive.minisdk.MiniSDK;
import com.tencent.ilivesdk.roomcomponenthiderservice_interface.RoomComponentHiderServiceInterface;
import com.tencent.kandian.biz.live.LiveInitializer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * A room's component hide config, fetched over HTTP from the config server (here on this machine).
 */
@RunWith(RobolectricTestRunner.class)
public class RoomComponentHiderServiceTest {
    /**
     * The server is held in a field so tearDown can stop it even when fetch fails partway through.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        // The SDK is uninitialised after each test so the next fetch starts it again through
        // LiveInitializer.
        if (MiniSDK.hasInit()) {
            MiniSDK.unInit();
        }
    }

    private JSONObject fetch(final String answer) throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pull_config", exchange -> {
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // The exact body length is declared because the whole body is written in one go.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Points the hider request at this server, and is set before the SDK and room are created
        // below.
        System.setProperty("live.roomhider.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/pull_config");
        Application app = RuntimeEnvironment.getApplication();
        new LiveInitializer().onCreate(app, app.getPackageName()); // the app's live start, with its WNS service
        RoomSession room = MiniSDK.createAudRoomSession(42);
        final JSONObject[] got = new JSONObject[1];
        // The callback may run off the test thread, so its result is kept in a one-element array.
        room.getService(RoomComponentHiderServiceInterface.class).getRoomHiderConfig(42, "p1", c -> got[0] = c);
        // Waits up to 10 seconds, idling the main looper each round. On timeout got[0] stays null,
        // and assertNotNull fails.
        long end = System.currentTimeMillis() + 10_000;
        while (got[0] == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return got[0];
    }

    @Test
    public void hideConfigIsReadByComponentName() throws Exception {
        // The item's value is itself a JSON string whose data array holds
        // {"name":"gift","hide":1}; the config is expected to key that entry by its name.
        JSONObject config = fetch("{\"retcode\":0,\"datas\":{\"items\":[{\"key\":\"shield_data\","
                + "\"value\":\"{\\\"data\\\":[{\\\"name\\\":\\\"gift\\\",\\\"hide\\\":1}]}\"}]}}");
        assertNotNull(config);
        assertEquals(1, config.getJSONObject("gift").getInt("hide"));
    }

    @Test
    public void anErrorAnswerGivesAnEmptyConfig() throws Exception {
        // A nonzero retcode with no datas must still give a non-null, empty object.
        JSONObject config = fetch("{\"retcode\":5}");
        assertNotNull(config);
        assertEquals(0, config.length());
        assertNull(config.optJSONObject("gift"));
    }
}
