/*
 * Reports a tapped product by its id, name, slug and big link.
 */
package com.welnotra.zia_e_raza.Callbacks;

public interface ProductListener {
    void onClick(String id, String name, String slug, String big);
}
