package com.welnotra.zia_e_raza.Models;

/**
 * A product as the API sends it; big is the link that opens it.
 */
public class ProductModel {
    private String id;
    private String name;
    private String slug;
    private String thumb;
    private String big;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getThumb() {
        return thumb;
    }

    public String getBig() {
        return big;
    }
}
