package com.tortador.android.strikerstocksrearch;

import android.os.Looper;

import com.tortador.android.strikerstocksrearch.NetworkManager.APIClient;
import com.tortador.android.strikerstocksrearch.NetworkManager.APIInterface;
import com.tortador.android.strikerstocksrearch.comman.SessionManagment;

import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stub API server of stubs/ runs in this JVM and the app's base-URL
 * setting points at it, unless the setting (system property api.base.url) is given already.
 */
public abstract class AppTest {
    protected static StubServer server;
    private static int users;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null && System.getProperty("api.base.url") == null) {
            server = StubServer.start(0);
            System.setProperty("api.base.url", server.baseUrl());
        }
    }

    /** Runs the main looper until the condition holds: replies come from other threads. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the latest toast shows the text. */
    protected static void toast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Steps of a test that may throw. */
    protected interface Steps {
        void run() throws Exception;
    }

    /**
     * Runs the steps with the app pointed at a server that answers every request with HTTP 500 and no
     * body, then points it back. Screens read the setting when they are created.
     */
    protected static void withServerError(Steps steps) throws Exception {
        withServer(500, null, steps);
    }

    /** The same with a server that answers every request with that status and reply (none if null). */
    protected static void withServer(int status, String reply, Steps steps) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] body = reply == null ? null : reply.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(status, body == null ? -1 : body.length);
            if (body != null) ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        String base = System.getProperty("api.base.url");
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/webservices/");
        try {
            steps.run();
        } finally {
            System.setProperty("api.base.url", base);
            server.stop(0);
        }
    }

    /** A new mobile number, unique in this run. */
    protected static String newMobile() {
        return String.format("9%09d", ++users);
    }

    /**
     * Signs a new user up (with the given services) and in through the app's API, and leaves the
     * session as OtpActivity does. Returns the user id.
     */
    protected static String signedInUser(String services) throws IOException {
        APIInterface api = APIClient.getClient().create(APIInterface.class);
        String mobile = newMobile();
        api.getSignUp("user" + mobile + "@mail.com", mobile, "User " + mobile, "device", "Pune", services).execute();
        String password = server.lastSms(mobile).substring(17, 23);
        String id = api.getLogin(mobile, password, "device").execute().body().userid;
        api.getOtp(server.lastSms(mobile).substring(12, 17), id).execute();
        SessionManagment session = new SessionManagment(RuntimeEnvironment.getApplication());
        session.setKEY_ID(id);
        session.setMobile(mobile);
        session.setLOGIN_STATUS("true");
        return id;
    }
}
