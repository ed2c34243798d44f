/*
 * Checks the downloader end to end against a local HTTP server bound to a free loopback port. The
 * first test starts the SDK with LiveSDK.init, takes DownLoaderInterface from MiniSDK, and
 * downloads one served file and one path the server does not know. The second test builds
 * DownLoaderImp directly, while a latch holds back the server's one response. Listeners append
 * short strings to a list that waitFor polls, pumping the main looper so that callbacks posted
 * there are delivered. Each test sets the server field, and tearDown stops that server.
 */
package com.tencent.falco.base.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;
import com.tencent.falco.base.downloader.core.DownLoaderImp;
import com.tencent.falco.base.downloader.core.HalleyHelper;
import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.crash.CrashInterface;
import com.tencent.falco.base.libapi.downloader.DownLoaderInterface;
import com.tencent.falco.base.libapi.downloader.IDownLoaderListener;
import com.tencent.falco.base.libapi.wns.WnsInterface;
import com.tencent.ilive.LiveConfig;
import com.tencent.ilive.LiveSDK;
import com.tencent.ilive.minisdk.MiniSDK;
import com.tencent.ilivesdk.channelservice.ChannelLoginTest;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.ServiceScope;
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's downloader as the mini SDK creates it (lite, in the process): a request goes through the client and the in-process download service to
 * the download engine, and the outcome comes back to the listeners of the URL; a missing file fails them. A start for
 * a file already there leaves the downloader's running download on its own path.
 */
@RunWith(RobolectricTestRunner.class)
public class DownLoaderServiceTest {
    /**
     * Each test assigns this, so tearDown can stop whichever server that test started.
     */
    private HttpServer server;

    /**
     * stop(0) closes the server at once, without waiting for open exchanges. The SDK is un-inited
     * only if it was started, because the second test never calls LiveSDK.init.
     */
    @After
    public void tearDown() {
        server.stop(0);
        if (MiniSDK.hasInit()) MiniSDK.unInit();
    }

    /**
     * Returns as soon as got has any entry, or after 10,000 ms. It does not fail by itself; if
     * nothing arrived, the caller's got.get(0) throws. Idling the main looper runs callbacks
     * posted to Robolectric's main thread, and the 20 ms sleep gives the download threads time to
     * progress.
     */
    private static void waitFor(List<String> got) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (got.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void aFileIsDownloadedToItsPathAndAMissingOneFails() throws Exception {
        final byte[] body = "effect resource".getBytes();
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only this path has a handler, so a request for /missing.zip gets the server's 404 reply,
        // which the downloader must turn into onFail.
        server.createContext("/res.zip", exchange -> {
            // Passing the exact length makes the server send a fixed Content-Length. Closing the
            // body stream completes the exchange.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The base URL is built from the port actually bound, so it changes from run to run.
        String base = "http://127.0.0.1:" + server.getAddress().getPort();

        Application app = RuntimeEnvironment.getApplication();
        LiveConfig config = new LiveConfig();
        config.preloadCoreService = false;
        // WNS and crash are host services. Each one gets a builder that hands back the same
        // prebuilt object from ChannelLoginTest.empty for the Live scope, so init takes these two
        // from the test.
        for (Class<? extends ServiceBaseInterface> type : Arrays.asList(WnsInterface.class, CrashInterface.class)) {
            final ServiceBaseInterface service = ChannelLoginTest.empty(type);
            config.serviceConfig.addService(type, new BaseServiceBuilder() {
                @Override
                public ServiceBaseInterface build(ServiceAccessor accessor) {
                    return service;
                }
            }, ServiceScope.Live);
        }
        // an earlier test of this JVM may have left the SDK started (LiveSDK.init then keeps it)
        if (MiniSDK.hasInit()) MiniSDK.unInit();
        LiveSDK.init(app, config);
        // The downloader is taken from the mini SDK after init, the same way SDK code reaches it.
        DownLoaderInterface downloader = MiniSDK.getService(DownLoaderInterface.class);

        final List<String> got = new ArrayList<>();
        IDownLoaderListener listener = new IDownLoaderListener() {
            @Override
            public void onDownloadStateChanged(int state, String url, String filePath, int ext) {
            }

            @Override
            public void onFail(int errorCode, String url, String filePath) {
                got.add("fail " + url.substring(url.lastIndexOf('/')));
            }

            @Override
            public void onProgress(String url, long fileLen, int percent, int finished) {
            }

            @Override
            public void onSuccess(String url, String filePath) {
                got.add("ok " + filePath);
            }
        };
        // The test never creates the effects directory itself, so the assertions below cover
        // writing into a subdirectory of the files dir.
        File target = new File(app.getFilesDir(), "effects/res.zip");
        // The listener is passed with this start call, so the outcome for this URL reaches it.
        downloader.start(base + "/res.zip", target.getAbsolutePath(), 1, 0, listener);
        waitFor(got);
        // On success the listener gets back the exact path that was passed in, and the file holds
        // the served bytes unchanged.
        assertEquals("ok " + target.getAbsolutePath(), got.get(0));
        assertArrayEquals(body, Files.readAllBytes(target.toPath()));

        // The list is cleared so that waitFor waits for the second outcome instead of returning at
        // once on the first.
        got.clear();
        downloader.start(base + "/missing.zip", new File(app.getFilesDir(), "effects/missing.zip").getAbsolutePath(),
                1, 0, listener);
        waitFor(got);
        assertEquals("fail /missing.zip", got.get(0));
    }

    @Test
    public void aStartForAnExistingFileLeavesTheRunningDownloadOnItsOwnPath() throws Exception {
        // The handler blocks on this latch for up to 10 s, which keeps slow.zip in progress while
        // the second start is made.
        final byte[] body = "slow resource".getBytes();
        final CountDownLatch release = new CountDownLatch(1);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler runs on the server's thread. If await times out, it returns and the response
        // is still sent.
        server.createContext("/slow.zip", exchange -> {
            try {
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Application app = RuntimeEnvironment.getApplication();
        // HalleyHelper is initialised with its app id before DownLoaderImp is created and given
        // the app context in onCreate, outside the SDK's service factory.
        HalleyHelper.init(app, HalleyHelper.sAppId);
        DownLoaderImp downLoader = new DownLoaderImp();
        downLoader.onCreate(app);
        final List<String> got = new ArrayList<>();
        // A listener added here hears state changes for every download. Only states 0 and 1 are
        // recorded, each with its file path.
        downLoader.addListener(new IDownLoaderListener() {
            @Override
            public void onDownloadStateChanged(int state, String url, String filePath, int ext) {
                if (state == 0 || state == 1) got.add(state + " " + filePath);
            }

            @Override
            public void onFail(int errorCode, String url, String filePath) {
            }

            @Override
            public void onProgress(String url, long fileLen, int percent, int finished) {
            }

            @Override
            public void onSuccess(String url, String filePath) {
            }
        });
        File target = new File(app.getFilesDir(), "slow.zip");
        File existing = new File(app.getFilesDir(), "kept.zip");
        // kept.zip already exists before its start, and the server has no handler for /kept.zip.
        Files.write(existing.toPath(), "kept".getBytes());

        // A null listener here means results arrive only through the listener added above.
        downLoader.start(base + "/slow.zip", target.getAbsolutePath(), 1, 0, null);
        downLoader.start(base + "/kept.zip", existing.getAbsolutePath(), 1, 0, null);
        // This drops whatever the two start calls reported so far, so only changes after the
        // response is released count.
        got.clear();
        release.countDown();
        waitFor(got);
        // The first recorded change after release names slow.zip's path, not kept.zip's. slow.zip
        // holds the served body, and kept.zip keeps its four bytes.
        assertEquals("0 " + target.getAbsolutePath(), got.get(0));
        assertArrayEquals(body, Files.readAllBytes(target.toPath()));
        assertArrayEquals("kept".getBytes(), Files.readAllBytes(existing.toPath()));
    }
}
