/*
 * Callback for a tapped category row, with its name, slug and thumb.
 */
package com.welnotra.zia_e_raza.Callbacks;

public interface ServiceAdapterCallbacks {
    void onServiceClick(String name, String slug, String thumb);
}
