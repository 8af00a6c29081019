/*
 * Adapts Glide to the image viewer's loader. Each load starts a Glide request for the uri, bound
 * to the given context, and forwards either the loaded drawable or the failure to the viewer's
 * callback.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ielse.imagewatcher.ImageWatcher;

/**
 * Loads the images of the image viewer through Glide.
 */
public class GlideImageLoader implements ImageWatcher.Loader {
    @Override
    public void load(Context context, Uri uri, final ImageWatcher.LoadCallback callback) {
        // SimpleTarget is bound to no view, so nothing is drawn here; the drawable only goes to
        // the callback.
        Glide.with(context).load(uri).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                callback.onResourceReady(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // errorDrawable may be null when the request has no error image set.
                callback.onLoadFailed(errorDrawable);
            }
        });
    }
}
