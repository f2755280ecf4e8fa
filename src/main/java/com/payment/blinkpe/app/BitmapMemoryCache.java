/*
 * An in-memory LRU cache of bitmaps keyed by URL, which Volley's ImageLoader reads and fills
 * through getBitmap and putBitmap. Capacity and entry weights are both counted in kilobytes, so by
 * default the cache holds about an eighth of the heap.
 */
package com.payment.blinkpe.app;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class BitmapMemoryCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {
    public BitmapMemoryCache() {
        this(defaultCacheSize());
    }

    // An eighth of the maximum heap, in kilobytes
    public static int defaultCacheSize() {
        return (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
    }

    public BitmapMemoryCache(int sizeInKiloBytes) {
        super(sizeInKiloBytes);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Integer division rounds down, so 100 rows of 4000 bytes weigh 390 KB, and a bitmap under
        // 1 KB weighs zero.
        return (value.getRowBytes() * value.getHeight()) / 1024;
    }

}
