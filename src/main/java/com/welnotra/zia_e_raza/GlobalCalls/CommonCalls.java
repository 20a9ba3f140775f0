package com.welnotra.zia_e_raza.GlobalCalls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class CommonCalls {
    private static final String PREFS_NAME = "APP_SETTINGS";

    /**
     * The stored string, or "" when there is none.
     */
    public static String getSharedPrefrence(Context context, String key) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setSharedPrefrence(Context context, String key, String value) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * Resolves a colour attribute in the context's current theme.
     */
    public static int getAttributeColor(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        int color = a.getColor(0, 0);
        a.recycle();
        return color;
    }

    public static Drawable getAttributeDrawable(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        Drawable drawable = a.getDrawable(0);
        a.recycle();
        return drawable;
    }

    /**
     * True when the text holds a letter of the Arabic script, which Urdu is written in.
     */
    public static boolean istextUrdu(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (Character.isLetter(text.charAt(i))
                    && Character.UnicodeScript.of(text.charAt(i)) == Character.UnicodeScript.ARABIC) {
                return true;
            }
        }
        return false;
    }

    /**
     * The app's typeface, the system's default family, in the given style.
     */
    public static Typeface setTypeface(Context context, int style) {
        return Typeface.create(Typeface.DEFAULT, style);
    }
}
