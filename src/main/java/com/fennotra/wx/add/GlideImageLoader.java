/*
 * Adapts Glide to the UnicornImageLoader interface with a blocking and an asynchronous bitmap
 * load. Both paths pass width and height through size, so a non-positive dimension requests the
 * image at its original size.
 */
package com.fennotra.wx.add;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

public class GlideImageLoader implements UnicornImageLoader {
    private final Context context;

    public GlideImageLoader(Context context) {
        // Holds the application context so the loader does not keep an Activity alive.
        this.context = context.getApplicationContext();
    }

    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        // Blocks the calling thread until Glide finishes; any exception, including interruption or
        // a failed load, becomes a null return.
        try {
            return Glide.with(context).load(uri).asBitmap().into(size(width), size(height)).get();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        Glide.with(context).load(uri).asBitmap().into(new SimpleTarget<Bitmap>(size(width), size(height)) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // With a null listener the result is simply dropped; the same holds for failures
                // below.
                if (listener != null) {
                    listener.onLoadComplete(resource);
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                if (listener != null) {
                    listener.onLoadFailed(e);
                }
            }
        });
    }

    private static int size(int px) {
        // Example: size(120) is 120, while size(0) or size(-1) is Target.SIZE_ORIGINAL.
        return px > 0 ? px : Target.SIZE_ORIGINAL;
    }
}
