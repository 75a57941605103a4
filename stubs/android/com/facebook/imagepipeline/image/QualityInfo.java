/* Part of the Fresco stand-in (see drawee/view/SimpleDraweeView.java): how complete a loaded image is. */
package com.facebook.imagepipeline.image;

/**
 * Has no methods. Fresco's interface declares isOfFullQuality.
 */
public interface QualityInfo {
    QualityInfo FULL_QUALITY = new QualityInfo() {
    };
}
