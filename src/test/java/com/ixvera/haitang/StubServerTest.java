package com.ixvera.haitang;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.ixvera.haitang.stub.ApiServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/**
 * Starts the stub API server once, points the app at it and seeds it anew before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubServerTest {
    protected static ApiServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = new ApiServer();
            server.start(0);
            System.setProperty("haitang.baseurl", server.baseUrl());
        }
        server.reset();
    }

    /** runs the main looper until the condition holds (answers come from the server's threads) */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** stores a login as the login screen would */
    protected static void login(String userId) {
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().putString("hxName", userId).commit();
    }
}
