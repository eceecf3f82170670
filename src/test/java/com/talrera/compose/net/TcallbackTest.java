/*
 * Runs a local HTTP server that answers every path with the status and body the test last set,
 * points a Retrofit DollService at it, and enqueues the welcome-ad call through a Tcallback that
 * records the code and result given to onCallback. Each test sets status and body, then call waits
 * for the callback by idling the main looper. ErrorCode events that Tcallback posts on the default
 * EventBus are collected in posted. The tests expect server codes to come back negated, code 200
 * with no data to give -200 unless null data is accepted, HTTP 500 to give -500, and a refused
 * connection to give -1.
 */
package com.talrera.compose.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sun.net.httpserver.HttpServer;
import com.talrera.bean.ErrorCode;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.main.ADWelcomeBean;
import com.talrera.net.DollService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Tcallback's codes for a DollService call: server errors, no data, HTTP errors, no network. */
@RunWith(RobolectricTestRunner.class)
public class TcallbackTest {
    private HttpServer http;
    /**
     * The handler reads status and body on each request, so a test can change them between calls
     * on the same server.
     */
    private int status;
    private String body;
    /**
     * Filled by onEvent, in the order Tcallback posts ErrorCode events.
     */
    private final List<ErrorCode> posted = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which port() reads back.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            // The declared length matches the UTF-8 byte count, so the client reads exactly this
            // body.
            ex.sendResponseHeaders(status, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        http.start();
        // Registering is what routes ErrorCode posts to onEvent; tearDown unregisters so that a
        // later test's instance is the only listener on the shared default bus.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        http.stop(0);
    }

    public void onEvent(ErrorCode code) {
        posted.add(code);
    }

    private DollService service(int port) {
        return new Retrofit.Builder().baseUrl("http://127.0.0.1:" + port + "/api/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(DollService.class);
    }

    /** The code (and result) that onCallback got for the welcome-ad call. */
    private Object[] call(int port, boolean acceptNull) throws Exception {
        // Slot 0 stays null until onCallback runs, so it also serves as the done flag for the loop
        // below.
        Object[] got = new Object[2];
        Call<BaseEntity<ADWelcomeBean>> call = service(port).requestWelcomeAD();
        call.enqueue(new Tcallback<BaseEntity<ADWelcomeBean>>() {
            @Override
            public void onCallback(BaseEntity<ADWelcomeBean> result, int code) {
                got[0] = code;
                got[1] = result;
            }
        }.acceptNullData(acceptNull));
        // Polls at most 200 times, sleeping 10 ms each time, so it gives up after at least 2 s; on
        // timeout got is returned with nulls and the caller's asserts fail.
        for (int i = 0; i < 200 && got[0] == null; i++) {
            Thread.sleep(10);
            // On Android, Retrofit hands enqueue callbacks to the main thread, so the main looper
            // has to be idled for onCallback to run.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        return got;
    }

    private int port() {
        return http.getAddress().getPort();
    }

    @Test
    public void serverErrorsAreNegativeAndShown() throws Exception {
        status = 200;
        body = "{\"code\":1400,\"msg\":\"账号已被封禁\"}";
        Object[] got = call(port(), false);
        // Body code 1400 is handed on as -1400, and the result still carries the server's msg.
        assertEquals(-1400, got[0]);
        assertEquals("账号已被封禁", ((BaseEntity<?>) got[1]).msg);
        assertEquals("账号已被封禁", ShadowToast.getTextOfLatestToast());

        body = "{\"code\":303,\"msg\":\"登录已失效\"}";
        assertEquals(-303, call(port(), false)[0]);
        // Index 0 is the 303 event, so the earlier 1400 reply posted nothing; the event keeps the
        // positive code.
        assertEquals(303, posted.get(0).getCode());
    }

    @Test
    public void successWithoutDataFailsUnlessAccepted() throws Exception {
        status = 200;
        body = "{\"code\":200,\"msg\":\"ok\"}";
        // Code 200 with no data field comes back as -200 unless acceptNullData(true) was set.
        assertEquals(-200, call(port(), false)[0]);
        assertEquals(200, call(port(), true)[0]);
    }

    @Test
    public void httpAndNetworkFailuresStillDeliverAResult() throws Exception {
        status = 500;
        body = "busy";
        Object[] got = call(port(), false);
        // A 500 with a non-JSON body still reaches onCallback, as -500 with a result object.
        assertEquals(-500, got[0]);
        assertNotNull(got[1]);

        // The port is read before stopping, so that the next call goes to an address where nothing
        // listens.
        int closed = port();
        http.stop(0);
        got = call(closed, false);
        // A connection failure gives -1, and a result whose msg is filled.
        assertEquals(-1, got[0]);
        assertNotNull(((BaseEntity<?>) got[1]).msg);
    }
}
