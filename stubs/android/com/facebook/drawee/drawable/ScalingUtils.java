/* Part of the Fresco stand-in (see drawee/view/SimpleDraweeView.java): Fresco cannot start under Robolectric on SDK 35. */
package com.facebook.drawee.drawable;

import android.widget.ImageView;

public class ScalingUtils {
    /**
     * Offers only four scale types. Fresco also has others, such as CENTER and FOCUS_CROP.
     */
    public enum ScaleType {
        FIT_XY(ImageView.ScaleType.FIT_XY), FIT_CENTER(ImageView.ScaleType.FIT_CENTER),
        CENTER_CROP(ImageView.ScaleType.CENTER_CROP), CENTER_INSIDE(ImageView.ScaleType.CENTER_INSIDE);

        public final ImageView.ScaleType imageScaleType;

        ScaleType(ImageView.ScaleType imageScaleType) {
            this.imageScaleType = imageScaleType;
        }
    }
}
