/*
 * Holds one Snackbar tied to the layout given at construction; each showSnackbar call replaces its
 * text and shows that same instance again.
 */
package com.ixrovik.network;

import android.support.design.widget.Snackbar;
import android.widget.RelativeLayout;

public class SnackBar {
    private Snackbar snackbar;

    public SnackBar(RelativeLayout relativeLayout){
        snackbar = Snackbar.make( relativeLayout, "", Snackbar.LENGTH_LONG );
    }

    public void showSnackbar(String s){
        snackbar.setText( s );
        snackbar.show();
    }

}
