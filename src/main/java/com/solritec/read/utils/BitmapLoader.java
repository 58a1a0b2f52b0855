/*
 * Loads images into ImageViews with Glide through a lazily created singleton. Each method starts
 * one Glide request with a fixed set of options. All of them use high priority and no disk cache;
 * some also skip the memory cache, center-crop, set a placeholder or cross-fade over 500 ms. Only
 * the first two display paths return early when the context is null, its activity is finishing or
 * the view is null; the other two rely on their callers. displayImage hands its call straight to
 * the cross-fade variant.
 */
package com.solritec.read.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.aldano.library.log.AppLogger;

import java.lang.ref.WeakReference;

/**
 * BitmapLoader
 */
public class BitmapLoader {

    private static final String LOG_TAG = "BitmapLoader";

    /**
     * Published through double-checked locking; volatile makes other threads see a fully
     * constructed instance.
     */
    private static volatile BitmapLoader instance;
    DrawableTransitionOptions crossFadeOptions;
    RequestOptions requestOptions;

    /**
     * The shared options built here are read only by displayImageNoCache.
     * displayImageWithCrossFade builds its own options each time.
     */
    private BitmapLoader() {
        crossFadeOptions = new DrawableTransitionOptions().crossFade(500);
        requestOptions = new RequestOptions();
    }

    public static BitmapLoader getInstance() {
        if (instance == null) {
            synchronized (BitmapLoader.class) {
                if (instance == null) {
                    instance = new BitmapLoader();
                }
            }
        }
        return instance;
    }


    /**
     * 加载正常的图片
     */
    public void displayImage(final Context context, final String imageUrl, final int defaultId, final ImageView imageView) {
        displayImageWithCrossFade(context, imageUrl, defaultId, imageView);
    }


    /**
     * 直接刷新
     */
    public void displayImageNoCache(final Context context, final String imageUrl, final ImageView imageView) {
        // context must be an Activity because it is cast without a check. A finishing activity or
        // a null view makes the call do nothing.
        if (context == null || ((Activity) context).isFinishing() || imageView == null) {
            return;
        }
        // Sets disk-cache, memory-cache and priority on the singleton's shared requestOptions in
        // place, so these settings stay on that object for every later call.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).priority(Priority.HIGH);
        WeakReference<ImageView> rf = new WeakReference<>(imageView);
        ImageView mImageView = rf.get();
        try {
            if (((Activity) context).isFinishing()) {
                return;
            }
            // imageUrl must be non-null. Every occurrence of the substring "https" is replaced
            // with "http" before loading. An exception thrown while building the request is
            // caught, and the method ends silently.
            Glide.with(context).load(imageUrl.replace("https", "http")).transition(crossFadeOptions).apply(requestOptions).into(mImageView);
        } catch (Exception e) {
            return;
        }
    }


    /**
     * 加载仅用于有些渐变展示的图片
     */
    public void displayImageWithCrossFade(final Context context, final String imageUrl, final int defaultId, final ImageView imageView) {
        if (context == null || ((Activity) context).isFinishing() || imageView == null) {
            return;
        }
        // A new options object for each call, so the shared requestOptions field is neither read
        // nor changed here.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(defaultId).priority(Priority.HIGH);
        WeakReference<ImageView> rf = new WeakReference<>(imageView);
        ImageView mImageView = rf.get();
        // A null or empty URL starts no request, so even the placeholder is not applied. The view
        // keeps whatever it showed, and only an error is logged.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(context).load(imageUrl).transition(new DrawableTransitionOptions().crossFade(500)).apply(requestOptions).into(mImageView);
        } else {
            AppLogger.logError(LOG_TAG, "loadSpecilImage url is null");
        }
    }

    public void displayCenterCropImage(final Context context, final String imageUrl, final ImageView imageView) {
        // A null or empty URL returns before Glide is touched. Otherwise the same https-to-http
        // rewrite as displayImageNoCache is applied.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .priority(Priority.HIGH);
        Glide.with(context).asDrawable().load(imageUrl.replace("https", "http")).apply(requestOptions).into(imageView);
    }

    public void displayImageWithPlaceholder(final Context context, final String imageUrl, final int defaultId, final ImageView imageView) {

        // There is no emptiness or lifecycle check here, and imageUrl must be non-null because
        // replace is called on it.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(defaultId)
                .skipMemoryCache(true).priority(Priority.HIGH);
        Glide.with(context).asDrawable().load(imageUrl.replace("https", "http")).apply(requestOptions).into(imageView);
    }

    /**
     * Both callbacks return false, which under Glide's RequestListener contract lets the request
     * go on to update its target as usual.
     */
    public class BitmapLoadListener implements RequestListener<Bitmap> {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

            return false;
        }
    }


}
