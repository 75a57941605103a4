/* Part of the Fresco stand-in (see drawee/view/SimpleDraweeView.java): Fresco cannot start under Robolectric on SDK 35. */
package com.facebook.drawee.generic;

import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class GenericDraweeHierarchy {
    private final SimpleDraweeView view;

    public GenericDraweeHierarchy(SimpleDraweeView view) {
        this.view = view;
    }

    public void setActualImageScaleType(ScalingUtils.ScaleType scaleType) {
        // Sets the scale type of the whole view, so the placeholder is scaled the same way, not
        // only the loaded image.
        view.setScaleType(scaleType.imageScaleType);
    }

    public void setPlaceholderImage(Drawable drawable) {
        view.setPlaceholder(drawable);
    }
}
