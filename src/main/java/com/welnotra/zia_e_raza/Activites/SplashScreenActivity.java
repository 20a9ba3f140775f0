/*
 * Shows a full-screen splash whose background matches the stored theme, then after a fixed delay
 * opens the next screen based on the saved language. onCreate picks the background, copies LANG
 * into the static Constants.language_type, and posts a delayed Runnable on a Handler. onDestroy
 * removes that Runnable so it cannot start a screen after the splash is gone. A LANG of 1 leads to
 * ServiceActivity; any other value, including the default 0 when nothing was saved, leads to
 * HomeActivity.
 */
package com.welnotra.zia_e_raza.Activites;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.welnotra.zia_e_raza.GlobalCalls.CommonCalls;
import com.welnotra.zia_e_raza.GlobalCalls.Constants;
import com.welnotra.zia_e_raza.Helper.ConnectivityReceiver;
import com.welnotra.zia_e_raza.R;

public class SplashScreenActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Delay before leaving the splash, in milliseconds: 3000 ms, that is three seconds.
     */
    private final int SPLASH_TIME=3000;
    private RelativeLayout relativeLayout;
    private String ticker = "";
    private SharedPreferences prefs;
    /**
     * Built while the activity is constructed on the main thread, so the posted Runnable runs on
     * the UI thread. Holding it in a field lets onDestroy clear the same queue.
     */
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar while the splash is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.splash_screen);

        relativeLayout=findViewById(R.id.splash_layout);
        // Uses the same theme_value numbering as the settings screen, here to choose a splash
        // drawable. A value outside "0" to "7" leaves the layout's own background.
        if(CommonCalls.getSharedPrefrence(getApplicationContext(), "theme_value").equalsIgnoreCase("0"))
        {
            relativeLayout.setBackground(getResources().getDrawable(R.drawable.splash));
        }
        else if(CommonCalls.getSharedPrefrence(getApplicationContext(), "theme_value").equalsIgnoreCase("1"))
        {
            relativeLayout.setBackground(getResources().getDrawable(R.drawable.splash_green));
        }
        else if(CommonCalls.getSharedPrefrence(getApplicationContext(), "theme_value").equalsIgnoreCase("2"))
        {
            relativeLayout.setBackground(getResources().getDrawable(R.drawable.splash_brown));
        }
        else if(CommonCalls.getSharedPrefrence(getApplicationContext(), "theme_value").equalsIgnoreCase("3"))
        {
            relativeLayout.setBackground(getResources().getDrawable(R.drawable.splash_blue));
        }
        else if(CommonCalls.getSharedPrefrence(getApplicationContext(), "theme_value").equalsIgnoreCase("4"))
        {
            relativeLayout.setBackground(getResources().getDrawable(R.drawable.splash_magenta));
        }
        else if(CommonCalls.getSharedPrefrence(getApplicationContext(), "theme_value").equalsIgnoreCase("5"))
        {
            relativeLayout.setBackground(getResources().getDrawable(R.drawable.splash_yellow));
        }
        else if(CommonCalls.getSharedPrefrence(getApplicationContext(), "theme_value").equalsIgnoreCase("6"))
        {
            relativeLayout.setBackground(getResources().getDrawable(R.drawable.splash_orange));
        }
        else if(CommonCalls.getSharedPrefrence(getApplicationContext(), "theme_value").equalsIgnoreCase("7"))
        {
            relativeLayout.setBackground(getResources().getDrawable(R.drawable.splash_red));
        }

        prefs=getSharedPreferences(HomeActivity.MY_PREFS_NAME,MODE_PRIVATE);
        // LANG defaults to 0 when absent, so a first launch goes to HomeActivity. The value is
        // stored in the static Constants.language_type, which the Runnable below checks.
        Constants.language_type = prefs.getInt("LANG",0);
        Log.e("LANG",String.valueOf(prefs.getInt("LANG",0)));

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Exactly one branch starts a screen, and each branch finishes the splash so back
                // does not return to it.
                if(prefs!=null && Constants.language_type==1){
                    startActivity(new Intent(SplashScreenActivity.this,ServiceActivity.class));
                    finish();
                }

                else {
                    startActivity(new Intent(SplashScreenActivity.this, HomeActivity.class));
                    finish();
                }
            }
        },SPLASH_TIME);
    }

    /**
     * Leaving before the delay ends cancels the pending launch.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

    }
}
