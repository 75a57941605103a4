/* Part of the Fresco stand-in (see drawee/view/SimpleDraweeView.java): Fresco cannot start under Robolectric on SDK 35. */
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.request.ImageRequest;

public class PipelineDraweeControllerBuilder {
    private Uri uri;
    private ControllerListener listener;

    public PipelineDraweeControllerBuilder setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    /**
     * Keeps only the request's URI and drops its other options, such as the request level.
     */
    public PipelineDraweeControllerBuilder setImageRequest(ImageRequest request) {
        this.uri = request.getSourceUri();
        return this;
    }

    public PipelineDraweeControllerBuilder setOldController(DraweeController oldController) {
        return this;
    }

    public PipelineDraweeControllerBuilder setControllerListener(ControllerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The flag is ignored, so animated images never play.
     */
    public PipelineDraweeControllerBuilder setAutoPlayAnimations(boolean autoPlay) {
        return this;
    }

    public AbstractDraweeController build() {
        return new AbstractDraweeController(uri, listener);
    }
}
