/*
 * One category from api/services; Gson fills the fields by their names.
 */
package com.welnotra.zia_e_raza.Models;

/**
 * A category, with the number of its products.
 */
public class ServiceModel {
    private String name;
    private String slug;
    private String thumb;
    /**
     * Product count of the category, shown in parentheses on its row, e.g. "(9)".
     */
    private int total;

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getThumb() {
        return thumb;
    }

    public int getTotal() {
        return total;
    }
}
