/*
 * Declares the app's four GET endpoints relative to Constants.BASE_URL. Retrofit sends each
 * annotated parameter as the named query parameter, and Gson reads the JSON answers into the model
 * types.
 */
package com.welnotra.zia_e_raza.Callbacks;

import com.welnotra.zia_e_raza.Models.HomeScholarModel;
import com.welnotra.zia_e_raza.Models.ProductModels.ProductPageModel;
import com.welnotra.zia_e_raza.Models.SearchModels.SearchProductModel;
import com.welnotra.zia_e_raza.Models.ServiceModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface APICalls {
    @GET("api/services")
    Call<List<ServiceModel>> getServices();

    @GET("api/home")
    Call<HomeScholarModel> getServiceHomeData(@Query("category_slug") String category_slug,
                                              @Query("scholar") String scholar,
                                              @Query("per_page") int per_page,
                                              @Query("page") int page,
                                              @Query("random") int random,
                                              @Query("from_home") String from_home);

    /**
     * Paged product list. ProductActivity requests pages from 1 and stops when the page number
     * reaches the answer's lastPage.
     */
    @GET("api/products")
    Call<ProductPageModel> getProducts(@Query("category_slug") String category_slug,
                                       @Query("page") int page,
                                       @Query("per_page") int per_page);

    /**
     * Retrofit URL-encodes the word, so Urdu search text reaches the server as percent-escapes.
     */
    @GET("api/search")
    Call<List<SearchProductModel>> search(@Query("word") String word);
}
