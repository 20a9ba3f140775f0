/*
 * One row of a ProductPageModel page; it adds no fields to ProductModel.
 */
package com.welnotra.zia_e_raza.Models.ProductModels;

import com.welnotra.zia_e_raza.Models.ProductModel;

public class ProductDataModel extends ProductModel {
}
