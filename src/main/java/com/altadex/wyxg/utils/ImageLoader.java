/*
 * Shows an image in a Fresco SimpleDraweeView without using any cached copy. loadImage evicts the
 * URI from the pipeline caches, builds a request for it and hands it to buildController.
 * buildController wraps the request in a controller that reuses the view's current controller and
 * plays animations automatically.
 */
package com.altadex.wyxg.utils;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class ImageLoader {

    private static DraweeController buildController(ImageRequest request, SimpleDraweeView draweeView, ControllerListener listener) {
        return Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(draweeView.getController())
                .setControllerListener(listener)
                .setAutoPlayAnimations(true)
                .build();
    }

    public static void loadImage(SimpleDraweeView draweeView, String filePath) {
        Uri uri = Uri.parse(filePath);
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // Evicting first makes a changed file at the same path load fresh instead of showing the
        // stale cached image.
        imagePipeline.evictFromCache(uri);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                .build();
        // No listener is passed, so the caller gets no callback on load or failure.
        DraweeController draweeController = buildController(request, draweeView, null);
        draweeView.setController(draweeController);
    }

}
