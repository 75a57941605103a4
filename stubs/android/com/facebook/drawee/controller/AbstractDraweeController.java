/* Part of the Fresco stand-in (see drawee/view/SimpleDraweeView.java): Fresco cannot start under Robolectric on SDK 35. */
package com.facebook.drawee.controller;

import android.net.Uri;

import com.facebook.drawee.interfaces.DraweeController;

/** What a view shows: the image's URI and who hears when it is set. */
public class AbstractDraweeController implements DraweeController {
    public final Uri uri;
    public final ControllerListener listener;

    public AbstractDraweeController(Uri uri, ControllerListener listener) {
        this.uri = uri;
        this.listener = listener;
    }
}
