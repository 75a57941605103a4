/* Part of the Fresco stand-in (see drawee/view/SimpleDraweeView.java): Fresco cannot start under Robolectric on SDK 35. */
package com.facebook.imagepipeline.request;

import android.net.Uri;

public class ImageRequestBuilder {
    private final Uri uri;

    private ImageRequestBuilder(Uri uri) {
        this.uri = uri;
    }

    public static ImageRequestBuilder newBuilderWithSource(Uri uri) {
        return new ImageRequestBuilder(uri);
    }

    /**
     * The level is ignored, so the view may still fetch over the network.
     */
    public ImageRequestBuilder setLowestPermittedRequestLevel(ImageRequest.RequestLevel level) {
        return this;
    }

    public ImageRequest build() {
        return new ImageRequest(uri);
    }
}
