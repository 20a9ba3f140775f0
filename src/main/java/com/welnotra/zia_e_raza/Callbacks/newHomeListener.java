/*
 * Callback for a tapped product in a paginated category list.
 */
package com.welnotra.zia_e_raza.Callbacks;

import com.welnotra.zia_e_raza.Models.ProductModels.ProductDataModel;

public interface newHomeListener {
    void onProductClick(ProductDataModel product);
}
