/*
 * Runs LocationUtils.getLocationInfo three times against one local HTTP server and checks which
 * source answers each time. The first answer comes from the stub.amap properties. With the
 * latitude cleared, the "SINA" look-up answers. Once the sina path returns 503, the "TAOBAO"
 * look-up answers. System properties point both IP look-ups at the local server, so the order in
 * which they are set and cleared decides which step of the chain answers. Each result reaches a
 * queue through the callback, and await drains that queue while running the main looper.
 */
package com.belnofen.mrzd.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** The location chain: the AMap answer first; when AMap fails, the IP look-up (here a server on 127.0.0.1). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationChainTest {

    @Test
    public void amapAnswerThenIpFallBack() throws Exception {
        // Port 0 lets the OS pick a free port, and the URLs below read it back from getAddress, so
        // no fixed port can clash.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One handler under /iplookup serves both look-up URLs, because HttpServer routes a
        // request by its longest matching path prefix. Both /iplookup/sina and /iplookup (the
        // query is not part of the path) land here until a more specific context is added.
        server.createContext("/iplookup", exchange -> {
            // the look-up answers with \\u escapes, which IpLocationUtils turns into characters
            byte[] body = "{\"ret\":1,\"country\":\"\\u4e2d\\u56fd\",\"province\":\"\\u5e7f\\u4e1c\",\"city\":\"\\u6df1\\u5733\"}"
                    .getBytes(StandardCharsets.UTF_8);
            // Passing the exact length sends the body with a Content-Length header rather than
            // chunked.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("mrzd.location.sina.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/iplookup/sina");
        System.setProperty("mrzd.location.taobao.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/iplookup?ip=");
        System.setProperty("stub.amap.latitude", "22.54");
        System.setProperty("stub.amap.longitude", "114.06");
        System.setProperty("stub.amap.city", "深圳市");
        // A blocking queue holds results that may be added from another thread than the test's.
        // onFailure adds nothing, so a chain that fails outright shows up as await's "no location"
        // assertion.
        final BlockingQueue<LocationObj> results = new LinkedBlockingQueue<>();
        LocationUtils.Callback callback = new LocationUtils.Callback() {
            @Override
            public void onSuccess(LocationObj object) {
                results.add(object);
            }

            @Override
            public void onFailure(String error) {
            }
        };
        try {
            LocationUtils utils = LocationUtils.getInstance(RuntimeEnvironment.getApplication());
            utils.getLocationInfo(callback);
            LocationObj gd = await(results);
            // "GD" marks the first source. Its latitude, 22.54, comes straight from the property
            // set above.
            assertEquals("GD", gd.getLocationfrom());
            assertEquals(22.54, gd.getLocationLat(), 1e-9);
            assertEquals("深圳市", gd.getLocationCity());

            // Only the latitude is removed, while longitude and city stay set. That alone is
            // enough to move the chain on to the first IP look-up.
            System.clearProperty("stub.amap.latitude");
            utils.getLocationInfo(callback);
            LocationObj ip = await(results);
            assertEquals("SINA", ip.getLocationfrom());
            assertEquals("广东", ip.getLocationProvince());
            assertEquals("深圳", ip.getLocationCity());

            // the first look-up down too: the third step, taobao's, gives the place
            server.createContext("/iplookup/sina", exchange -> exchange.sendResponseHeaders(503, -1));
            // The 503 context at /iplookup/sina now beats /iplookup for the sina URL, so only the
            // taobao URL still gets the JSON body.
            utils.getLocationInfo(callback);
            LocationObj taobao = await(results);
            assertEquals("TAOBAO", taobao.getLocationfrom());
            assertEquals("广东", taobao.getLocationProvince());
            assertEquals("中国", taobao.getLocationCountry());
        } finally {
            // stop(0) closes the server without waiting for open exchanges. The remaining
            // properties are cleared so that later tests see neither the redirect nor the stub
            // values.
            server.stop(0);
            System.clearProperty("mrzd.location.sina.url");
            System.clearProperty("mrzd.location.taobao.url");
            System.clearProperty("stub.amap.longitude");
            System.clearProperty("stub.amap.city");
        }
    }

    /**
     * Waits up to 200 rounds of 25 ms, about five seconds, idling the main looper each round so
     * that callbacks posted to it run. It fails if nothing arrived, and otherwise returns the
     * oldest result.
     */
    private static LocationObj await(BlockingQueue<LocationObj> results) throws InterruptedException {
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        LocationObj result = results.poll();
        assertNotNull("no location", result);
        return result;
    }
}
