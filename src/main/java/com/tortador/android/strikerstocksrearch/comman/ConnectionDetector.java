/*
 * Reports whether the device has network access, in one of two ways: one checks the mobile and
 * Wi‑Fi networks by type, the other checks only the currently active network. Both look up
 * ConnectivityManager through the stored context on every call, so no state is kept between calls.
 */
package com.tortador.android.strikerstocksrearch.comman;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {

    private Context _context;

    public ConnectionDetector(Context context){
        this._context = context;
    }

    /**
     * True as soon as the mobile or the Wi‑Fi network is connected or still connecting, so it can
     * return true before traffic can flow; other network types are never checked.
     */
    public boolean isConnectingToInternet(){
        ConnectivityManager connectivity = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (mobile != null && mobile.isConnectedOrConnecting()) {
            return true;
        }
        if (wifi != null && wifi.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
    /**
     * True when the active network is connected; false when there is none or it is not connected.
     */
    public boolean isConnectingToInternetOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        if(activeNetwork != null)
        {
            return activeNetwork.isConnected();
        }
        return false;
    }
}
