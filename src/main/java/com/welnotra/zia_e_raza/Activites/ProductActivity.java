/*
 * Lists one category's products, fetching them from api/products six rows per request for the slug
 * in the launching intent. loadPage sets the loading flag and enqueues the request. On a
 * successful answer it records the page number and the last page, appends the rows to the products
 * list the adapter shares, and refreshes the adapter. The scroll listener asks for page + 1 only
 * when no request is in flight, more pages remain and the last row is on screen, so one page is
 * not requested twice at once. A tapped product opens its big link in a viewer app through
 * ACTION_VIEW.
 */
package com.welnotra.zia_e_raza.Activites;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotra.zia_e_raza.Adapters.ProductPaginatedAdapter;
import com.welnotra.zia_e_raza.BaseConnection.RetrofitInitialize;
import com.welnotra.zia_e_raza.Callbacks.APICalls;
import com.welnotra.zia_e_raza.Callbacks.newHomeListener;
import com.welnotra.zia_e_raza.Models.ProductModels.ProductDataModel;
import com.welnotra.zia_e_raza.Models.ProductModels.ProductPageModel;
import com.welnotra.zia_e_raza.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A category's products, a page at a time: the next page is fetched when the list shows its last row.
 */
public class ProductActivity extends AppCompatActivity implements newHomeListener {
    /**
     * The name of the category on show; ProductPaginatedAdapter reads it.
     */
    public static String parameterName = "";
    /**
     * Rows per request: a category of 9 products arrives as 6 rows and then 3, as
     * ProductActivityTest expects.
     */
    private static final int PER_PAGE = 6;
    private final List<ProductDataModel> products = new ArrayList<>();
    private ProductPaginatedAdapter adapter;
    private String slug;
    /**
     * Last page loaded, 0 before any answer. Each answer replaces lastPage, so page < lastPage
     * holds until the final page has arrived.
     */
    private int page = 0;
    private int lastPage = 1;
    /**
     * Set and cleared on the main thread only, because Retrofit's callbacks are posted there, as
     * onScrolled is.
     */
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        parameterName = getIntent().getStringExtra("name");
        slug = getIntent().getStringExtra("slug");
        // The books library shows item rows with "read online" (layout 2), every other category image rows.
        adapter = new ProductPaginatedAdapter(this, products, parameterName.equals("کتب لائبریری") ? 2 : 1);
        adapter.setItemClickListener(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Example: after page 1 the list holds 6 rows; when position 5 (6 − 1) is the last
                // one visible, page 2 is requested.
                if (!loading && page < lastPage && layoutManager.findLastVisibleItemPosition() == products.size() - 1) {
                    loadPage(page + 1);
                }
            }
        });
        loadPage(1);
    }

    private void loadPage(final int next) {
        loading = true;
        RetrofitInitialize.getApiClient().create(APICalls.class).getProducts(slug, next, PER_PAGE)
                .enqueue(new Callback<ProductPageModel>() {
                    @Override
                    public void onResponse(Call<ProductPageModel> call, Response<ProductPageModel> response) {
                        loading = false;
                        if (response.isSuccessful()) {
                            // page moves on only after a successful answer, so after an error
                            // status the next scroll requests the same page again.
                            page = next;
                            lastPage = response.body().getLastPage();
                            products.addAll(response.body().getData());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<ProductPageModel> call, Throwable t) {
                        // Cleared here as well, so a failed page can be requested again by
                        // scrolling.
                        loading = false;
                    }
                });
    }

    @Override
    public void onProductClick(ProductDataModel product) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(product.getBig())));
    }
}
