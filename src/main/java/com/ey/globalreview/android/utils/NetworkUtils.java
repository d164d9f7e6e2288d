/*
 * Answers connectivity questions from the injected ConnectivityManager, looking only at the
 * currently active network.
 */
package com.ey.globalreview.android.utils;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NetworkUtils {
    private final ConnectivityManager _connectivityManager;

    @Inject
    public NetworkUtils(ConnectivityManager connectivityManager) {
        _connectivityManager = connectivityManager;
    }

    public boolean isOnline() {
        NetworkInfo networkInfo = _connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline. A network that exists but is not
        // yet connected also counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * True when the active connection may cost the user money, such as mobile data.
     */
    public boolean isNetworkMetered() {
        return _connectivityManager.isActiveNetworkMetered();
    }
}
