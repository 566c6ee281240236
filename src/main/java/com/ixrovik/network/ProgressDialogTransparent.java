/*
 * Builds a dialog with no title bar and a transparent window background, so only a ProgressBar
 * shows over the screen beneath it.
 */
package com.ixrovik.network;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A dialog with a transparent background that holds only a progress spinner, shown over a screen
 * while it waits.
 */
public class ProgressDialogTransparent extends Dialog {

    public ProgressDialogTransparent(Context context) {
        super( context );
        // requestWindowFeature has to come before setContentView, because Android throws once
        // content has been added.
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        getWindow().setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
        setContentView( new ProgressBar( context ) );
    }
}
