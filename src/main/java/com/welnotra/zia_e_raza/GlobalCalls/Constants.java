package com.welnotra.zia_e_raza.GlobalCalls;

public class Constants {
    /**
     * The stored LANG, copied here by the splash: 1 is Urdu.
     */
    public static int language_type;
    /**
     * The API's base address: the stand-in on this machine. Tests may point it at their own port.
     */
    public static String BASE_URL = "http://localhost:8080/";
}
