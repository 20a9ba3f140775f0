/*
 * Callback for a tapped search result, passing the whole product.
 */
package com.welnotra.zia_e_raza.Callbacks;

import com.welnotra.zia_e_raza.Models.SearchModels.SearchProductModel;

public interface searchListener {
    void onSearchClick(SearchProductModel product);
}
