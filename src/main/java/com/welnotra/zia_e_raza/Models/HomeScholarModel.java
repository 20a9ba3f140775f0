/*
 * Top level of the api/home answer, wrapping the scholar object that carries the featured
 * products.
 */
package com.welnotra.zia_e_raza.Models;

public class HomeScholarModel {
    private HomeScholarDataModel scholar;

    public HomeScholarDataModel getScholar() {
        return scholar;
    }
}
