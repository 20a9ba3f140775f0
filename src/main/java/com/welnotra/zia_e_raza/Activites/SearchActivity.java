/*
 * Looks up the intent's word extra through api/search. When the answer holds products, it shows
 * them through a SearchAdapter that is also given the word for highlighting, with this activity as
 * its tap listener. An empty or missing list gives the nothing_found toast and no adapter; a
 * failed call gives the server_failed toast. A tapped result opens its big link.
 */
package com.welnotra.zia_e_raza.Activites;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotra.zia_e_raza.Adapters.SearchAdapter;
import com.welnotra.zia_e_raza.BaseConnection.RetrofitInitialize;
import com.welnotra.zia_e_raza.Callbacks.APICalls;
import com.welnotra.zia_e_raza.Callbacks.searchListener;
import com.welnotra.zia_e_raza.Models.SearchModels.SearchProductModel;
import com.welnotra.zia_e_raza.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The products found for the word that ServiceActivity hands on.
 */
public class SearchActivity extends AppCompatActivity implements searchListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        final String word = getIntent().getStringExtra("word");
        final RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        RetrofitInitialize.getApiClient().create(APICalls.class).search(word).enqueue(new Callback<List<SearchProductModel>>() {
            @Override
            public void onResponse(Call<List<SearchProductModel>> call, Response<List<SearchProductModel>> response) {
                // Retrofit gives a null body for an error status, so that case also ends in the
                // nothing_found toast, not the server_failed one.
                List<SearchProductModel> found = response.body();
                if (found == null || found.isEmpty()) {
                    Toast.makeText(SearchActivity.this, R.string.nothing_found, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The adapter is built only once results exist, so the list has no adapter before
                // the answer or when nothing was found.
                SearchAdapter adapter = new SearchAdapter(SearchActivity.this, found, word);
                adapter.setItemCickListener(SearchActivity.this);
                list.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<List<SearchProductModel>> call, Throwable t) {
                Toast.makeText(SearchActivity.this, R.string.server_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onSearchClick(SearchProductModel product) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(product.getBig())));
    }
}
