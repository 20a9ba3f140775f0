/*
 * Lets the user pick one of eight colour themes or the Urdu language, storing each choice in
 * shared preferences. onCreate reads the stored "theme_value", applies the matching style before
 * inflating the layout, builds a custom action bar, then hands off to initViews to wire the colour
 * swatches and the language views. A swatch tap writes its number and relaunches this screen so
 * onCreate runs again under the new theme. The Urdu row or text writes LANG=1 and moves on to
 * ServiceActivity. The static menuCheck flag records that a theme was picked and is read and
 * cleared through its static getter and setter.
 */
package com.welnotra.zia_e_raza.Activites;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.welnotra.zia_e_raza.GlobalCalls.CommonCalls;
import com.welnotra.zia_e_raza.R;

public class SettingActivity extends AppCompatActivity {
    /**
     * Name of the preferences file that the language choice is written to; public and static so it
     * can be referred to without an instance of this activity.
     */
    public static String MY_PREFS_NAME = "LANGUAGE_TYPE";
    TextView text;
    private SharedPreferences prefs;
    /**
     * Static, so it outlives this activity instance: it stays true after a swatch relaunches the
     * screen and changes back only through setMenuCheck.
     */
    private static boolean menuCheck = false;
    TextView eng;
    TextView urdu;
    private RelativeLayout eng_lang;
    private RelativeLayout arabic_lang;
    private RelativeLayout urdu_lang;
    private ImageView urdu_icon;
    private ImageView eng_icon;
    private ImageView arabic_icon;
    private SharedPreferences.Editor editor;
    private ActionBar ab;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Maps the stored theme_value to a style: "0" the base AppTheme (gray swatch), "1" green,
        // "2" brown, "3" blue, "4" magenta, "5" yellow, "6" orange, "7" red. Any other value
        // matches no branch, and the activity keeps the theme it was started with. setTheme has to
        // run before setContentView, otherwise the views are inflated with the old theme's
        // attributes.
        if(CommonCalls.getSharedPrefrence(getApplicationContext(), "theme_value").equalsIgnoreCase("0"))
        {
            setTheme(R.style.AppTheme);
        }
       else if(CommonCalls.getSharedPrefrence(getApplicationContext(), "theme_value").equalsIgnoreCase("1"))
        {
            setTheme(R.style.AppThemeGreen);
        }
        else if(CommonCalls.getSharedPrefrence(getApplicationContext(), "theme_value").equalsIgnoreCase("2"))
        {
            setTheme(R.style.AppThemeBrown);
        }
        else if(CommonCalls.getSharedPrefrence(getApplicationContext(), "theme_value").equalsIgnoreCase("3"))
        {
            setTheme(R.style.AppThemeBlue);
        }
        else if(CommonCalls.getSharedPrefrence(getApplicationContext(), "theme_value").equalsIgnoreCase("4"))
        {
            setTheme(R.style.AppThemeMagenta);
        }
        else if(CommonCalls.getSharedPrefrence(getApplicationContext(), "theme_value").equalsIgnoreCase("5"))
        {
            setTheme(R.style.AppThemeYellow);
        }
        else if(CommonCalls.getSharedPrefrence(getApplicationContext(), "theme_value").equalsIgnoreCase("6"))
        {
            setTheme(R.style.AppThemeOrange);
        }
        else if(CommonCalls.getSharedPrefrence(getApplicationContext(), "theme_value").equalsIgnoreCase("7"))
        {
            setTheme(R.style.AppThemeRed);
        }
        setContentView(R.layout.activity_setting);
        ab = getSupportActionBar();
        // Turns off the default title and turns on a custom view, so the bar shows the back arrow
        // and the title image from title_textview instead of the activity label.
        ab.setDisplayShowCustomEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
        LayoutInflater inflator = LayoutInflater.from(this);
        View v = inflator.inflate(R.layout.title_textview, null);
        ImageView title = v.findViewById(R.id.actionbar_title);
        ImageView img = v.findViewById(R.id.service_icon);
        img.setImageResource(R.drawable.ic_arrow_back);
        title.setImageResource(R.drawable.ic_scholar_name);
        // colorThemePrimary is resolved against the theme set above, so the bar colour follows the
        // stored choice.
        ab.setBackgroundDrawable(new ColorDrawable(CommonCalls.getAttributeColor(this,R.attr.colorThemePrimary)));
        ab.setCustomView(v);
        // The back arrow opens ServiceActivity, and finishAffinity closes this activity along with
        // those below it in the task that share its affinity, so they are not left on the back
        // stack.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, ServiceActivity.class));
                finishAffinity();
            }
        });
        initViews();
    }
    private ImageView ic_gray;
    private ImageView ic_green;
    private ImageView ic_blue;
    private ImageView ic_brown;
    private ImageView ic_magenta;
    private ImageView ic_yellow;
    private ImageView ic_orange;
    private ImageView ic_red;
    /**
     * Must run after setContentView, because findViewById can only find views once the layout has
     * been inflated.
     */
    private void initViews() {
        ic_gray = findViewById(R.id.ic_gray1);
        ic_green = findViewById(R.id.ic_green1);
        ic_blue = findViewById(R.id.ic_blue1);
        ic_brown = findViewById(R.id.ic_brown1);
        ic_magenta = findViewById(R.id.ic_magenta1);
        ic_yellow = findViewById(R.id.ic_yellow1);
        ic_orange = findViewById(R.id.ic_orange1);
        ic_red = findViewById(R.id.ic_red1);


        // Each swatch gets its own RippleDrawable, a dark gray ripple over that theme's colour
        // drawable. The mask is null, so the ripple is clipped to the content drawable's shape.
        RippleDrawable greyrippleDrawable = new RippleDrawable(
                ColorStateList.valueOf(Color.DKGRAY),
                getResources().getDrawable(R.drawable.gray_theme),
                null);
        RippleDrawable greenrippleDrawable = new RippleDrawable(
                ColorStateList.valueOf(Color.DKGRAY),
                getResources().getDrawable(R.drawable.green_theme),
                null);
        RippleDrawable bluerippleDrawable = new RippleDrawable(
                ColorStateList.valueOf(Color.DKGRAY),
                getResources().getDrawable(R.drawable.blue_theme),
                null);
        RippleDrawable brownrippleDrawable = new RippleDrawable(
                ColorStateList.valueOf(Color.DKGRAY),
                getResources().getDrawable(R.drawable.brown_theme),
                null);
        RippleDrawable yellowrippleDrawable = new RippleDrawable(
                ColorStateList.valueOf(Color.DKGRAY),
                getResources().getDrawable(R.drawable.yellow_theme),
                null);
        RippleDrawable purplerippleDrawable = new RippleDrawable(
                ColorStateList.valueOf(Color.DKGRAY),
                getResources().getDrawable(R.drawable.purple_theme),
                null);
        RippleDrawable oranrippleDrawable = new RippleDrawable(
                ColorStateList.valueOf(Color.DKGRAY),
                getResources().getDrawable(R.drawable.orang_theme),
                null);
        RippleDrawable redrippleDrawable = new RippleDrawable(
                ColorStateList.valueOf(Color.DKGRAY),
                getResources().getDrawable(R.drawable.red_theme),
                null);
        ic_gray.setImageDrawable(greyrippleDrawable);
        ic_gray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the flag, stores the swatch's number, then restarts this screen with its
                // own intent and finishes the current instance. The new onCreate reads the value
                // and calls setTheme, which a running activity cannot apply to views it has
                // already inflated.
                menuCheck = true;
                CommonCalls.setSharedPrefrence(getApplicationContext(),"theme_value", "0");
                startActivity(getIntent());
                finish();
            }
        });
        ic_green.setImageDrawable(greenrippleDrawable);
        ic_green.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuCheck = true;
                CommonCalls.setSharedPrefrence(getApplicationContext(),"theme_value", "1");
                startActivity(getIntent());
                finish();
            }
        });
        ic_blue.setImageDrawable(bluerippleDrawable);
        ic_blue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuCheck = true;
                // Blue stores "3" and brown below stores "2". This follows the numbering of the
                // theme chain in onCreate, not the order of these views.
                CommonCalls.setSharedPrefrence(getApplicationContext(),"theme_value", "3");
                startActivity(getIntent());
                finish();
            }
        });
        ic_brown.setImageDrawable(brownrippleDrawable);
        ic_brown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuCheck = true;
                CommonCalls.setSharedPrefrence(getApplicationContext(),"theme_value", "2");
                startActivity(getIntent());
                finish();
            }
        });
        ic_magenta.setImageDrawable(purplerippleDrawable);
        ic_magenta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuCheck = true;
                CommonCalls.setSharedPrefrence(getApplicationContext(),"theme_value", "4");
                startActivity(getIntent());
                finish();
            }
        });
        ic_yellow.setImageDrawable(yellowrippleDrawable);
        ic_yellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuCheck = true;
                CommonCalls.setSharedPrefrence(getApplicationContext(),"theme_value", "5");
                startActivity(getIntent());
                finish();
            }
        });
        ic_orange.setImageDrawable(oranrippleDrawable);
        ic_orange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuCheck = true;
                CommonCalls.setSharedPrefrence(getApplicationContext(),"theme_value", "6");
                startActivity(getIntent());
                finish();
            }
        });
        ic_red.setImageDrawable(redrippleDrawable);
        ic_red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuCheck = true;
                CommonCalls.setSharedPrefrence(getApplicationContext(),"theme_value", "7");
                startActivity(getIntent());
                finish();
            }
        });
        eng = findViewById(R.id.eng);
        urdu = findViewById(R.id.urdu);
        urdu_lang = findViewById(R.id.urdu_lang);
        eng_lang = findViewById(R.id.eng_lang);
        arabic_lang = findViewById(R.id.arabic_lang);
        urdu_icon = findViewById(R.id.urdu_icon);
        eng_icon = findViewById(R.id.eng__icon);
        arabic_icon = findViewById(R.id.arb_icon);
        // The editor is created once here and reused by both Urdu listeners below.
        prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
       // The Urdu row starts in the accent colour; a tap switches it to colorThemePrimaryDark with
       // white text and the white icon.
       urdu_lang.setBackgroundColor(CommonCalls.getAttributeColor(this,R.attr.colorThemeAccent));
       urdu_lang.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // LANG=1 marks Urdu. apply() updates the in-memory preferences at once and writes
               // to disk in the background, so reads in the same process see the value right away.
               editor.putInt("LANG", 1);
               editor.apply();
               urdu.setTextColor(Color.WHITE);
               urdu_lang.setBackgroundColor(CommonCalls.getAttributeColor(SettingActivity.this,R.attr.colorThemePrimaryDark));
               urdu_icon.setImageDrawable(CommonCalls.getAttributeDrawable(SettingActivity.this, R.attr.urdu_icon_white));
               // The highlight above is set just before the screen finishes, so it is visible only
               // until ServiceActivity takes over.
               startActivity(new Intent(SettingActivity.this, ServiceActivity.class));
               finish();
           }
       });
       // Tapping the text writes LANG, shows the same highlight and opens the same screen as the row.
       urdu.setOnClickListener(new View.OnClickListener() {
           @SuppressLint("ResourceAsColor")
           @Override
           public void onClick(View v) {
               editor.putInt("LANG", 1);
               editor.apply();
               urdu.setTextColor(Color.WHITE);
               urdu_lang.setBackgroundColor(CommonCalls.getAttributeColor(SettingActivity.this,R.attr.colorThemePrimaryDark));
               urdu_icon.setImageDrawable(CommonCalls.getAttributeDrawable(SettingActivity.this, R.attr.urdu_icon_white));
               startActivity(new Intent(SettingActivity.this, ServiceActivity.class));
               finish();
           }
       });
        eng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Reports whether a swatch has been tapped since the flag was last set to false; the value is
     * shared by every instance because the field is static.
     */
    public static boolean isMenuCheck() {
        return menuCheck;
    }
    public static void setMenuCheck(boolean b) {
        menuCheck = b;
    }
    /**
     * Back always opens a fresh ServiceActivity and finishes this screen, instead of returning to
     * the previous entry on the back stack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(SettingActivity.this, ServiceActivity.class));
        finish();
    }
}
