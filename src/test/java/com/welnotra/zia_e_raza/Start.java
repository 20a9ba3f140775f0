package com.welnotra.zia_e_raza;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.welnotra.zia_e_raza.Activites.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command (see the README): launches the manifest's launcher activity in the app's host
 * as Android's launcher would, with the API stand-in running, lets the splash pass, prints where it
 * lands and writes that screen to target/start.png. -Dlang=1 stores the Urdu choice first.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTestBase {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if ("1".equals(System.getProperty("lang"))) {
            app.getSharedPreferences(HomeActivity.MY_PREFS_NAME, Activity.MODE_PRIVATE).edit().putInt("LANG", 1).commit();
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = nextStarted();
        Activity landed = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(40, TimeUnit.MILLISECONDS);
            Thread.sleep(40);
        }
        System.out.println("Landed on " + landed.getClass().getSimpleName());
        View screen = landed.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
