/*
 * Reports whether the device has a connected active network. Whenever it answers false, it shows a
 * long "No Internet Connection" snackbar on the given layout.
 */
package com.ixrovik.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.widget.RelativeLayout;

public class CheckNetwork {
    private static final String TAG = "CheckNetwork";
    /**
     * Method to check availability of internet connection; shows a snackbar when there is no network.
     */
    public static boolean isInternetAvailable(Context context, RelativeLayout relativeLayout) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // Null means there is no active network at all. A network that exists but is not connected
        // goes to the isConnected branch and fails the same way, with the same snackbar.
        if (networkInfo == null)
        {
            Snackbar.make( relativeLayout, "No Internet Connection", Snackbar.LENGTH_LONG ).show();
            return false;
        }
        else{
            if(networkInfo.isConnected()){
                Log.d(TAG, " internet connection available...");
                return true;
            }
            else{
            Log.d(TAG, " internet connection");
            Snackbar.make( relativeLayout, "No Internet Connection", Snackbar.LENGTH_LONG ).show();
            return false;
            }
        }
    }

}
