/*
 * getInstance makes one process-wide loader, and its pool size and queue order come from the first
 * call only. loadImage tags the view, serves a cache hit at once, and otherwise queues a decode
 * task. addTask pairs each queued task with one pool runner that takes either the oldest or the
 * newest task, so with LIFO the image requested last is decoded first. Decoded bitmaps go into an
 * LruCache sized to an eighth of the heap and are then posted to the main thread.
 */
package com.example.generalstore.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads bitmaps off the main thread into ImageViews, sampled down to the view's size and kept in a
 * memory cache. The caller tags each ImageView with its path; a bitmap is only shown if the view
 * still carries that path, so recycled views never show another row's image.
 */
public class ImageLoader {

    /**
     * Sets which waiting load a free pool thread picks up next.
     */
    public enum Type {
        FIFO, LIFO
    }

    private static ImageLoader instance;

    private final LruCache<String, Bitmap> cache;
    private final ExecutorService pool;
    /**
     * Guarded by synchronizing on the list itself; holds tasks that no runner has taken yet.
     */
    private final LinkedList<Runnable> tasks = new LinkedList<>();
    private final Type type;
    /**
     * Bound to the main looper so that posted callbacks may touch views.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageLoader(int threadCount, Type type) {
        this.type = type;
        pool = Executors.newFixedThreadPool(threadCount);
        // The budget is in bytes: a 256 MB heap limit gives 32 MB. sizeOf must return the same
        // unit.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        cache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Counts bytes per bitmap; a 100×100 ARGB_8888 bitmap is 400 row bytes × 100 rows
                // = 40000.
                return value.getRowBytes() * value.getHeight();
            }
        };
    }

    /**
     * Later calls return the existing instance and ignore their threadCount and type.
     */
    public static ImageLoader getInstance(int threadCount, Type type) {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader(threadCount, type);
                }
            }
        }
        return instance;
    }

    /**
     * Shows the image at path (a file path, or a URL when isFromNet) in imageView.
     */
    public void loadImage(final String path, final ImageView imageView, final boolean isFromNet) {
        // The tag is set before any return, so a still-running task for an earlier path sees the
        // mismatch and leaves this view alone.
        imageView.setTag(path);
        Bitmap cached = cache.get(path);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        // Clears the previous image so a reused view shows nothing, not a stale bitmap, while
        // loading.
        imageView.setImageDrawable(null);
        // Measured here on the caller's thread so the background task never reads the view.
        final int[] size = targetSize(imageView);
        addTask(new Runnable() {
            @Override
            public void run() {
                // Checked again because another task for the same path may have filled the cache
                // while this one waited in the queue.
                Bitmap bitmap = cache.get(path);
                if (bitmap == null) {
                    bitmap = decode(path, isFromNet, size[0], size[1]);
                    // When decoding fails, the view keeps the empty drawable set earlier.
                    if (bitmap == null) {
                        return;
                    }
                    cache.put(path, bitmap);
                }
                final Bitmap result = bitmap;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the view if it was rebound to another path meanwhile; the bitmap
                        // stays cached for that path.
                        if (path.equals(imageView.getTag())) {
                            imageView.setImageBitmap(result);
                        }
                    }
                });
            }
        });
    }

    // Each submitted runner takes one queued task: the oldest for FIFO, the newest for LIFO.
    private void addTask(Runnable task) {
        synchronized (tasks) {
            tasks.add(task);
        }
        // Each runner is submitted after its task is queued, so the runner and task counts match.
        // Which task a runner takes is decided only when a thread frees up.
        pool.execute(new Runnable() {
            @Override
            public void run() {
                Runnable next;
                synchronized (tasks) {
                    next = type == Type.FIFO ? tasks.pollFirst() : tasks.pollLast();
                }
                // Because of that order every poll finds at least one task; the check only guards
                // the call.
                if (next != null) {
                    next.run();
                }
            }
        });
    }

    /**
     * Tries the measured size, then the layout param, then the max size, and falls back to the
     * screen size. For example, a view not yet laid out, with a MATCH_PARENT (-1) width and no max
     * width, reports Integer.MAX_VALUE as its max, and the clamp turns that into the screen width.
     */
    private static int[] targetSize(ImageView imageView) {
        DisplayMetrics metrics = imageView.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        int width = imageView.getWidth();
        // WRAP_CONTENT (-2) and MATCH_PARENT (-1) are both ≤ 0, so they fall through to the next
        // source.
        if (width <= 0 && params != null) {
            width = params.width;
        }
        if (width <= 0) {
            width = imageView.getMaxWidth();
        }
        // Also caps anything wider than the screen, since a larger target would only lower the
        // sampling.
        if (width <= 0 || width > metrics.widthPixels) {
            width = metrics.widthPixels;
        }
        int height = imageView.getHeight();
        if (height <= 0 && params != null) {
            height = params.height;
        }
        if (height <= 0) {
            height = imageView.getMaxHeight();
        }
        if (height <= 0 || height > metrics.heightPixels) {
            height = metrics.heightPixels;
        }
        return new int[]{width, height};
    }

    private static Bitmap decode(String path, boolean isFromNet, int width, int height) {
        byte[] data = null;
        // A network image is read fully into memory because both decode passes need the data and
        // the stream can be read only once.
        if (isFromNet) {
            try (InputStream in = new URL(path).openStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                data = out.toByteArray();
            } catch (IOException e) {
                // Any read failure gives null, and the task then shows nothing.
                return null;
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This bounds-only pass fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        decode(path, data, options);
        options.inSampleSize = 1;
        // Doubles the sample size while halving again would still meet the target in both
        // dimensions. A 4000×3000 image for a 500×500 target goes 1 → 2 (2000, 1500) → 4 (1000,
        // 750) and stops at 4, because 3000 / 8 = 375 < 500. The decoded size therefore never
        // falls below the target.
        while (options.outWidth / (options.inSampleSize * 2) >= width
                && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return decode(path, data, options);
    }

    /**
     * Uses the byte array when there is one; otherwise path is read as a file, and for files both
     * passes read it from disk.
     */
    private static Bitmap decode(String path, byte[] data, BitmapFactory.Options options) {
        return data != null ? BitmapFactory.decodeByteArray(data, 0, data.length, options)
                : BitmapFactory.decodeFile(path, options);
    }
}
