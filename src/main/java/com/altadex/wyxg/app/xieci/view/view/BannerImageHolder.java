/*
 * Supplies the pages of a ConvenientBanner carousel. createView builds one full-size Fresco image
 * view, stretched to fit and showing a default banner until its image loads. UpdateUI then points
 * that same view at the page's string, parsed as a URI.
 */
package com.altadex.wyxg.app.xieci.view.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.altadex.wyxg.R;

public class BannerImageHolder implements com.bigkoo.convenientbanner.holder.Holder<String> {

    private SimpleDraweeView imageView;

    @Override
    public View createView(Context context) {
        imageView = new SimpleDraweeView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        imageView.getHierarchy().setPlaceholderImage(
                new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(), R.drawable.default_banner_img)));
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // Uses the view stored by createView, so createView must already have run on this holder.
        imageView.setImageURI(Uri.parse(data));
    }
}
