package com.welnotra.zia_e_raza.Callbacks;

import com.welnotra.zia_e_raza.Models.HomeFeaturedProduct;

public interface HomeListener {
    /**
     * A tap on a featured product in the category row of slug, name and url.
     */
    void onHomeClick(HomeFeaturedProduct product, String slug, String name, String url);
}
