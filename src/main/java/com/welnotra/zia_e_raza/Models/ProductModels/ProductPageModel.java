package com.welnotra.zia_e_raza.Models.ProductModels;

import java.util.List;

/**
 * One page of a category's products, and the number of its last page.
 */
public class ProductPageModel {
    private List<ProductDataModel> data;
    private int lastPage;

    public List<ProductDataModel> getData() {
        return data;
    }

    public int getLastPage() {
        return lastPage;
    }
}
