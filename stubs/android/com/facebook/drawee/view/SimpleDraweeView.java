/*
 * Stand-in for Fresco's SimpleDraweeView (com.facebook.fresco). Fresco is served, but Fresco.initialize fails
 * under Robolectric on SDK 35 (NoClassDefFoundError com.android.internal.util.Predicate), so this is an
 * ImageView that really loads its URI: http(s) through the okhttputils client (so the "wyxg.server" setting
 * applies), file:// and content:// from the device, res:// from the app's resources.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.ImageInfo;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An ImageView that loads its own picture. It reads file, content and res URIs on the calling
 * thread, and fetches http(s) through OkHttp. Fresco decodes off the main thread and draws through
 * a drawee hierarchy.
 */
public class SimpleDraweeView extends ImageView {
    private DraweeController controller;
    private final GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchy(this);
    private Drawable placeholder;
    private float aspectRatio;
    private Uri uri;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GenericDraweeHierarchy getHierarchy() {
        return hierarchy;
    }

    public void setPlaceholder(Drawable drawable) {
        placeholder = drawable;
        if (getDrawable() == null) setImageDrawable(drawable);
    }

    public DraweeController getController() {
        return controller;
    }

    public void setController(DraweeController controller) {
        this.controller = controller;
        if (controller instanceof AbstractDraweeController) load(((AbstractDraweeController) controller).uri);
    }

    /** The URI last asked for. */
    public Uri getImageUri() {
        return uri;
    }

    @Override
    public void setImageURI(Uri uri) {
        controller = new AbstractDraweeController(uri, null);
        load(uri);
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio > 0) {
            int width = getMeasuredWidth();
            // Height always follows the measured width: a width of 300 at ratio 1.5 gives a height
            // of 200. Fresco can also work out the width from a fixed height.
            setMeasuredDimension(width, (int) (width / aspectRatio));
        }
    }

    private void load(final Uri uri) {
        this.uri = uri;
        setImageDrawable(placeholder);
        if (uri == null) return;
        final ImagePipeline pipeline = Fresco.getImagePipeline();
        Bitmap cached = pipeline.getCached(uri);
        if (cached != null) {
            show(uri, cached);
            return;
        }
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            final File disk = pipeline.diskFile(uri);
            if (disk != null && disk.exists()) {
                show(uri, BitmapFactory.decodeFile(disk.getPath()));
                return;
            }
            Request request;
            try {
                request = new Request.Builder().url(uri.toString()).build();
            } catch (IllegalArgumentException e) {
                failed(uri, e);
                return;
            }
            OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    post(() -> failed(uri, e));
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    byte[] bytes = response.body().bytes();
                    final Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
                    if (bitmap != null && disk != null) {
                        try (FileOutputStream out = new FileOutputStream(disk)) {
                            out.write(bytes);
                        }
                    }
                    OkHttpUtils.getInstance().getDelivery().post(() -> show(uri, bitmap));
                }
            });
        } else if ("res".equals(scheme)) {
            setImageResource(Integer.parseInt(uri.getLastPathSegment()));
            notifySet(uri, getDrawable() == null ? null : new ImageInfo(getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight()));
        } else if ("file".equals(scheme)) {
            show(uri, BitmapFactory.decodeFile(uri.getPath()));
        } else {
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                show(uri, BitmapFactory.decodeStream(in));
            } catch (Exception e) {
                failed(uri, e);
            }
        }
    }

    private void show(Uri loaded, Bitmap bitmap) {
        if (!loaded.equals(uri)) return;
        if (bitmap == null) {
            failed(loaded, new IOException("no image at " + loaded));
            return;
        }
        Fresco.getImagePipeline().putCached(loaded, bitmap);
        setImageBitmap(bitmap);
        notifySet(loaded, new ImageInfo(bitmap.getWidth(), bitmap.getHeight()));
    }

    @SuppressWarnings("unchecked")
    private void notifySet(Uri loaded, ImageInfo info) {
        // Listeners get the URI string as the id and a null Animatable, and onIntermediateImageSet
        // is never called. Fresco passes the controller's own id instead.
        if (controller instanceof AbstractDraweeController && ((AbstractDraweeController) controller).listener != null) {
            ((AbstractDraweeController) controller).listener.onFinalImageSet(loaded.toString(), info, null);
        }
    }

    private void failed(Uri failedUri, Throwable e) {
        if (controller instanceof AbstractDraweeController && ((AbstractDraweeController) controller).listener != null) {
            ((AbstractDraweeController) controller).listener.onFailure(failedUri.toString(), e);
        }
    }
}
