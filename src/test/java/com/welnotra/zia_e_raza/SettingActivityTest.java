/*
 * Drives SettingActivity through Robolectric and checks what each click stores and which activity
 * it starts. A colour swatch saves theme value "3", starts SettingActivity again and finishes the
 * current one. Either Urdu view saves LANG 1 and opens ServiceActivity, while the English view
 * starts nothing. The action-bar icon and Back both open ServiceActivity.
 */
package com.welnotra.zia_e_raza;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;

import com.welnotra.zia_e_raza.Activites.ServiceActivity;
import com.welnotra.zia_e_raza.Activites.SettingActivity;
import com.welnotra.zia_e_raza.GlobalCalls.CommonCalls;

import org.junit.Test;
import org.robolectric.Robolectric;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SettingActivityTest extends AppTestBase {
    /**
     * setup() runs the activity through create, start and resume, so its views and custom action
     * bar exist before any click.
     */
    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void swatchStoresThemeAndReopensSettingsInIt() {
        SettingActivity settings = open();
        settings.findViewById(R.id.ic_blue1).performClick();
        assertEquals("3", CommonCalls.getSharedPrefrence(settings, "theme_value"));
        Intent next = nextStarted();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // Builds the new copy from the intent the click started, so the colour read back is the
        // one theme 3 gives on restart.
        SettingActivity reopened = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        assertEquals(0xFF1976D2, CommonCalls.getAttributeColor(reopened, R.attr.colorThemePrimary));
    }

    @Test
    public void urduRowOrTextStoresLangAndOpensServiceAndEnglishDoesNothing() {
        SettingActivity settings = open();
        settings.findViewById(R.id.eng).performClick();
        assertNull(started());
        // The Urdu row and its text view are each tried on a new activity.
        for (int urdu : new int[]{R.id.urdu, R.id.urdu_lang}) {
            settings = open();
            SharedPreferences languagePrefs = settings.getSharedPreferences(SettingActivity.MY_PREFS_NAME, MODE_PRIVATE);
            // Clearing first makes getInt fall back to -1, so the LANG check passes only if this
            // click wrote the value.
            languagePrefs.edit().clear().commit();
            settings.findViewById(urdu).performClick();
            assertEquals(ServiceActivity.class.getName(), started());
            assertEquals(1, languagePrefs.getInt("LANG", -1));
            // Whichever of the two views was clicked, the urdu_lang background must take the
            // theme's dark colour.
            assertEquals(CommonCalls.getAttributeColor(settings, R.attr.colorThemePrimaryDark),
                    ((ColorDrawable) settings.findViewById(R.id.urdu_lang).getBackground()).getColor());
        }
    }

    @Test
    public void arrowAndBackOpenService() {
        SettingActivity settings = open();
        settings.getSupportActionBar().getCustomView().findViewById(R.id.service_icon).performClick();
        assertEquals(ServiceActivity.class.getName(), started());
        settings = open();
        settings.onBackPressed();
        assertEquals(ServiceActivity.class.getName(), started());
        assertTrue(settings.isFinishing());
    }
}
