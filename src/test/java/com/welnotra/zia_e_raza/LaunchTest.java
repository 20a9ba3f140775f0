/*
 * Checks the launch flow. The splash screen hands off after 3 s to HomeActivity, or to
 * ServiceActivity once LANG is stored; its background follows the stored theme; and the Urdu
 * choice on HomeActivity writes LANG and moves on.
 */
package com.welnotra.zia_e_raza;

import android.content.SharedPreferences;
import android.view.View;

import com.welnotra.zia_e_raza.Activites.HomeActivity;
import com.welnotra.zia_e_raza.Activites.ServiceActivity;
import com.welnotra.zia_e_raza.Activites.SplashScreenActivity;
import com.welnotra.zia_e_raza.GlobalCalls.CommonCalls;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTestBase {
    /**
     * Opened under HomeActivity's name, the same preferences file in which the app stores LANG.
     */
    private final SharedPreferences languagePrefs =
            RuntimeEnvironment.getApplication().getSharedPreferences(HomeActivity.MY_PREFS_NAME, MODE_PRIVATE);

    @Test
    public void splashOpensHomeAfterThreeSecondsOrServiceWhenUrduIsStored() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // With no LANG stored, 2.9 s of looper time starts nothing, and the next 0.1 s reaches 3 s
        // and opens HomeActivity.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(started());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(HomeActivity.class.getName(), started());

        // With LANG = 1 and theme_value "3" stored, the next splash is expected to show
        // splash_blue and, after 3 s, open ServiceActivity and finish.
        languagePrefs.edit().putInt("LANG", 1).apply();
        CommonCalls.setSharedPrefrence(RuntimeEnvironment.getApplication(), "theme_value", "3");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        View background = splash.findViewById(R.id.splash_layout);
        assertEquals(R.drawable.splash_blue, shadowOf(background.getBackground()).getCreatedFromResId());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(ServiceActivity.class.getName(), started());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeUrduChoiceStoresLangAndOpensService() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.urdu).performClick();
        // The default of 0 tells an unwritten key apart from the stored 1.
        assertEquals(1, languagePrefs.getInt("LANG", 0));
        assertEquals(ServiceActivity.class.getName(), started());
        assertTrue(home.isFinishing());
    }
}
