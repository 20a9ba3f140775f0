package com.welnotra.zia_e_raza.Models;

import java.util.List;

/**
 * A scholar's featured products in one category.
 */
public class HomeScholarDataModel {
    private List<HomeFeaturedProduct> featuredProduct;

    public List<HomeFeaturedProduct> getFeaturedProduct() {
        return featuredProduct;
    }
}
