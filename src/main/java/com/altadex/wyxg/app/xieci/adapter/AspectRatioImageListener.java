/*
 * Sizes a SimpleDraweeView to fit each final image Fresco delivers: once the image is set, its
 * width over height becomes the view's aspect ratio, so the view's other side follows the picture.
 * Intermediate images and failures reach this listener but leave the view unchanged.
 */
package com.altadex.wyxg.app.xieci.adapter;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

class AspectRatioImageListener extends BaseControllerListener {

        final MSDetailAdapter adapter;
        final SimpleDraweeView draweeView;

    AspectRatioImageListener(MSDetailAdapter adapter, SimpleDraweeView draweeView) {
        this.adapter = adapter;
        this.draweeView = draweeView;
    }
    @Override
    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        // Fresco hands over the image info as Object; the cast expects the pipeline's ImageInfo.
        ImageInfo imageInfo1 = (ImageInfo) imageInfo;
        updateAspectRatio(id, imageInfo1, animatable);
    }

    @Override
    public void onIntermediateImageSet(String id, Object imageInfo) {
        ImageInfo imageInfo1 = (ImageInfo) imageInfo;
        onIntermediateImage(id, imageInfo1);
    }

    @Override
    public void onFailure(String s, Throwable throwable) {

    }

    public void updateAspectRatio(String id,ImageInfo imageInfo, Animatable animatable) {

        if(imageInfo != null) {
            imageInfo.getQualityInfo();
            // Multiplying by 1.0f forces float division: an 800 by 600 image gives a ratio of
            // about 1.333.
            float ratio = imageInfo.getWidth() *1.0f / imageInfo.getHeight();
            draweeView.setAspectRatio(ratio);
        }
    }

    public void onIntermediateImage(String id,ImageInfo imageInfo) {

    }

}
