/*
 * Base class for the Robolectric tests. Before each test it points Constants.BASE_URL at the
 * address ApiStandIn.start returns, which makes RetrofitInitialize build a fresh client. It also
 * provides a wait that drives the main looper until answers arrive, and helpers that read the next
 * activity the application was asked to start.
 */
package com.welnotra.zia_e_raza;

import android.content.Intent;

import com.welnotra.zia_e_raza.GlobalCalls.Constants;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.ApiStandIn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test in the app's host with the API stand-in answering on Constants.BASE_URL.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Before
    public void startApi() throws IOException {
        Constants.BASE_URL = ApiStandIn.start();
    }

    /**
     * Runs the main looper until the condition holds, as the stand-in's answers arrive there.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 20 ms idling plus 20 ms sleep, about 8 s, before the assertion
        // fails; the sleep gives the background call time to finish.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String started() {
        Intent intent = nextStarted();
        // Returns null when nothing was started, so tests can assert that no screen opened.
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
