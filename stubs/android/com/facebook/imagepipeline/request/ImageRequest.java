/* Part of the Fresco stand-in (see drawee/view/SimpleDraweeView.java): Fresco cannot start under Robolectric on SDK 35. */
package com.facebook.imagepipeline.request;

import android.net.Uri;

public class ImageRequest {
    public enum RequestLevel { FULL_FETCH, DISK_CACHE, BITMAP_MEMORY_CACHE }

    /**
     * Only the source URI is kept.
     */
    private final Uri sourceUri;

    ImageRequest(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }

    public Uri getSourceUri() {
        return sourceUri;
    }
}
