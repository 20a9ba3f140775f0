/*
 * A search result: a product plus the desc text that the search list builds its snippet from.
 */
package com.welnotra.zia_e_raza.Models.SearchModels;

import com.welnotra.zia_e_raza.Models.ProductModel;

public class SearchProductModel extends ProductModel {
    private String desc;

    public String getDesc() {
        return desc;
    }
}
