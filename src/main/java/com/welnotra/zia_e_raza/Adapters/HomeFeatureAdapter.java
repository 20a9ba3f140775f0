package com.welnotra.zia_e_raza.Adapters;

import android.content.Context;

import com.welnotra.zia_e_raza.Callbacks.HomeListener;
import com.welnotra.zia_e_raza.Callbacks.ProductListener;
import com.welnotra.zia_e_raza.Models.HomeFeaturedProduct;
import com.welnotra.zia_e_raza.Models.ProductModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A category row's strip of featured products: ProductAdapter, with taps handed on to a HomeListener
 * together with the row's slug, name and url.
 */
public class HomeFeatureAdapter extends ProductAdapter {
    private List<HomeFeaturedProduct> homeFeaturedProducts;

    public HomeFeatureAdapter(Context context, List<HomeFeaturedProduct> homeFeaturedProducts) {
        super(context, new ArrayList<ProductModel>(homeFeaturedProducts));
        this.homeFeaturedProducts = homeFeaturedProducts;
    }

    public void setItemClickListener(final HomeListener homeListener, final String slug, final String name, final String url) {
        setItemClickListener(new ProductListener() {
            @Override
            public void onClick(String id, String productName, String productSlug, String big) {
                // ProductAdapter reports the tapped product by its fields; hand on the product itself.
                for (HomeFeaturedProduct product : homeFeaturedProducts) {
                    if (product.getId().equals(id)) {
                        homeListener.onHomeClick(product, slug, name, url);
                    }
                }
            }
        });
    }
}
