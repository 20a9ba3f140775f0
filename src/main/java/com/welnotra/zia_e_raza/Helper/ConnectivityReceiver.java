/*
 * Holds only a listener interface for being told whether the network is connected.
 */
package com.welnotra.zia_e_raza.Helper;

public class ConnectivityReceiver {
    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
