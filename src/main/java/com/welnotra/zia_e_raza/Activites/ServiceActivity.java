/*
 * Builds the category home. It sets a custom action bar with the scholar-name image and a settings
 * icon on the theme's primary colour, a search field, and a list of categories loaded from
 * api/services into a ServiceAdapter. The activity is passed to the adapter as both listeners. A
 * category tap opens ProductActivity with the row's name, slug and thumb, and a featured-product
 * tap opens that product's big link. The search action hands the trimmed word to SearchActivity,
 * or shows the empty_search toast when nothing is left.
 */
package com.welnotra.zia_e_raza.Activites;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotra.zia_e_raza.Adapters.ServiceAdapter;
import com.welnotra.zia_e_raza.BaseConnection.RetrofitInitialize;
import com.welnotra.zia_e_raza.Callbacks.APICalls;
import com.welnotra.zia_e_raza.Callbacks.HomeListener;
import com.welnotra.zia_e_raza.Callbacks.ServiceAdapterCallbacks;
import com.welnotra.zia_e_raza.GlobalCalls.CommonCalls;
import com.welnotra.zia_e_raza.Models.HomeFeaturedProduct;
import com.welnotra.zia_e_raza.Models.ServiceModel;
import com.welnotra.zia_e_raza.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Category home: a search field above the categories, each row with its strip of featured products.
 */
public class ServiceActivity extends AppCompatActivity implements ServiceAdapterCallbacks, HomeListener {
    private RecyclerView serviceList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayShowCustomEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
        // The title image and settings icon live in this custom view, so both are looked up in it
        // rather than in the activity layout.
        View v = LayoutInflater.from(this).inflate(R.layout.title_textview, null);
        ((ImageView) v.findViewById(R.id.actionbar_title)).setImageResource(R.drawable.ic_scholar_name);
        ImageView settings = v.findViewById(R.id.service_icon);
        settings.setImageResource(R.drawable.ic_settings);
        // The colour comes from a theme attribute, so the bar follows whichever theme the activity
        // runs with.
        ab.setBackgroundDrawable(new ColorDrawable(CommonCalls.getAttributeColor(this, R.attr.colorThemePrimary)));
        ab.setCustomView(v);
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ServiceActivity.this, SettingActivity.class));
            }
        });

        final EditText search = findViewById(R.id.search);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the field's default handling.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                // Trimmed, so " نماز " is sent as "نماز" and a field of blanks counts as empty.
                String word = search.getText().toString().trim();
                if (word.isEmpty()) {
                    Toast.makeText(ServiceActivity.this, R.string.empty_search, Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(ServiceActivity.this, SearchActivity.class).putExtra("word", word));
                }
                // The search action is consumed whether or not a screen was opened.
                return true;
            }
        });

        serviceList = findViewById(R.id.service_list);
        serviceList.setLayoutManager(new LinearLayoutManager(this));
        RetrofitInitialize.getApiClient().create(APICalls.class).getServices().enqueue(new Callback<List<ServiceModel>>() {
            @Override
            public void onResponse(Call<List<ServiceModel>> call, Response<List<ServiceModel>> response) {
                if (response.isSuccessful()) {
                    serviceList.setAdapter(new ServiceAdapter(ServiceActivity.this, ServiceActivity.this, response.body()));
                } else {
                    // An error status is routed to onFailure with a null throwable, so both cases
                    // show the same toast; onFailure does not read t.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<List<ServiceModel>> call, Throwable t) {
                Toast.makeText(ServiceActivity.this, R.string.server_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onServiceClick(String name, String slug, String thumb) {
        startActivity(new Intent(this, ProductActivity.class)
                .putExtra("name", name).putExtra("slug", slug).putExtra("thumb", thumb));
    }

    @Override
    public void onHomeClick(HomeFeaturedProduct product, String slug, String name, String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(product.getBig())));
    }
}
