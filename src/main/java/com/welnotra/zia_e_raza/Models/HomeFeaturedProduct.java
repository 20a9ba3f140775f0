/*
 * A product in a category row's featured strip; it adds nothing to ProductModel.
 */
package com.welnotra.zia_e_raza.Models;

public class HomeFeaturedProduct extends ProductModel {
}
