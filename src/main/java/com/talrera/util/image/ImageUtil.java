/*
 * Wraps Glide so every public call first gets a RequestManager from one of the two private with
 * helpers. The helpers return null for a missing context or fragment, a finishing or destroyed
 * activity, or a detached fragment. Display loads then go into an ImageView and are skipped
 * without notice when the manager or view is missing. The two loadOnly methods go through
 * download, which gives the bitmap to a DownOnlyListener instead of a view. loadOnlySync blocks on
 * a request made with the application context.
 */
package com.talrera.util.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * The app's image loading, on Glide. Loads aimed at a finished activity or a detached fragment
 * are dropped, and so are loads into a missing view.
 */
public class ImageUtil {

    /**
     * Receives a bitmap that is only downloaded, not shown.
     */
    public interface DownOnlyListener {
        void success(Bitmap bitmap);

        void failed();
    }

    /**
     * Only an Activity is checked for finishing or destroyed. Any other non-null context,
     * including a wrapper around an activity, is passed to Glide.with as it is.
     */
    @Nullable
    private static RequestManager with(@Nullable Context context) {
        if (context == null) return null;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) return null;
        }
        return Glide.with(context);
    }

    /**
     * Null when the fragment is null, has no context because it is not attached, or is detached,
     * so Glide.with is only reached for a fragment with a context.
     */
    @Nullable
    private static RequestManager with(@Nullable Fragment fragment) {
        if (fragment == null || fragment.getContext() == null || fragment.isDetached()) return null;
        return Glide.with(fragment);
    }

    public static void loadImg(@Nullable ImageView view, @Nullable String url) {
        if (view == null) return;
        // The view's own context decides, so a view inside a finishing activity gets no load.
        RequestManager manager = with(view.getContext());
        if (manager != null) manager.load(url).into(view);
    }

    /**
     * Shows a local drawable, for example a placeholder in place of a remote image.
     */
    public static void loadImg(@Nullable Context context, @Nullable ImageView view, @DrawableRes int res) {
        if (view == null) return;
        // An explicit context wins, and the view's context is only the fallback when it is null.
        RequestManager manager = with(context != null ? context : view.getContext());
        if (manager != null) manager.load(res).into(view);
    }

    /**
     * loadImg without the cross-fade, for list rows that are rebound often.
     */
    public static void loadImgQuick(@Nullable ImageView view, @Nullable String url) {
        if (view == null) return;
        RequestManager manager = with(view.getContext());
        if (manager != null) manager.load(url).dontAnimate().into(view);
    }

    public static void loadInto(@Nullable Context context, @Nullable String url, @Nullable ImageView view) {
        if (view == null) return;
        // Unlike loadImg, a null context drops the load even though the view has a context of its
        // own.
        RequestManager manager = with(context);
        if (manager != null) manager.load(url).into(view);
    }

    public static void loadInto(@Nullable Fragment fragment, @Nullable String url, @Nullable ImageView view) {
        if (view == null) return;
        RequestManager manager = with(fragment);
        if (manager != null) manager.load(url).into(view);
    }

    public static void loadGifInto(@Nullable Context context, @Nullable String url, @Nullable ImageView view,
                                   @Nullable RequestListener<GifDrawable> listener) {
        if (view == null) return;
        RequestManager manager = with(context);
        // asGif makes the request decode to a GifDrawable, and the listener may be null; a
        // listener given here hears this request's result.
        if (manager != null) manager.asGif().load(url).listener(listener).into(view);
    }

    public static void loadOnly(@Nullable Context context, @Nullable String url, @NonNull DownOnlyListener listener) {
        // A dropped request is not skipped silently here: download reports it through failed.
        download(with(context), url, listener);
    }

    public static void loadOnly(@Nullable Fragment fragment, @Nullable String url, @NonNull DownOnlyListener listener) {
        download(with(fragment), url, listener);
    }

    private static void download(@Nullable RequestManager manager, @Nullable String url,
                                 @NonNull DownOnlyListener listener) {
        // A missing manager or a null or empty url calls failed at once, on the caller's thread,
        // before any request is made.
        if (manager == null || TextUtils.isEmpty(url)) {
            listener.failed();
            return;
        }
        // The no-argument CustomTarget asks Glide for the image at its original size, since there
        // is no view to size it by.
        manager.asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                listener.success(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                listener.failed();
            }

            // A cleared request, for example when the manager's lifecycle ends, reaches neither
            // success nor failed.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Blocks until the bitmap is downloaded; call it off the main thread. Null when it fails.
     */
    @Nullable
    public static Bitmap loadOnlySync(@Nullable Context context, @Nullable String url) {
        // A null context or empty url returns null without starting a request.
        if (context == null || TextUtils.isEmpty(url)) return null;
        try {
            // The application context keeps the request out of any activity's lifecycle, and get()
            // waits for the result. On the main thread Glide's get() throws, which the catch turns
            // into null.
            return Glide.with(context.getApplicationContext()).asBitmap().load(url).submit().get();
        } catch (Exception e) {
            // Interruption and load failure both end here and give null.
            e.printStackTrace();
            return null;
        }
    }
}
