/* Part of the Fresco stand-in (see drawee/view/SimpleDraweeView.java): Fresco cannot start under Robolectric on SDK 35. */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

public class Fresco {
    private static final ImagePipelineFactory factory = new ImagePipelineFactory();

    /**
     * Only sets the disk cache folder, and images still load if this is never called. Fresco needs
     * initialize to run before its pipeline can be used.
     */
    public static void initialize(Context context) {
        factory.setCacheDir(context.getCacheDir());
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }

    public static ImagePipeline getImagePipeline() {
        return factory.getImagePipeline();
    }

    public static ImagePipelineFactory getImagePipelineFactory() {
        return factory;
    }
}
