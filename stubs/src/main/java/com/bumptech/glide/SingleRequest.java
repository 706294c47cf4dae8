// Part of the Glide stand-in (com.bumptech.glide): one running load; opens the model's data on a loader thread, decodes it with BitmapFactory at the target's size, applies the transformations and delivers on the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

final class SingleRequest<R> implements Runnable {
    private static final String TAG = "Glide";

    private final Glide glide;
    private final Context context;
    private final Object model;
    private final RequestBuilder<R> options;
    private final Class<R> transcodeClass;
    private final Target<R> target;
    private final List<RequestListener<R>> listeners;
    private final boolean deliverOnMain;
    private volatile boolean cancelled;
    private int width = Target.SIZE_ORIGINAL;
    private int height = Target.SIZE_ORIGINAL;

    SingleRequest(RequestBuilder<R> builder, Target<R> target, boolean deliverOnMain) {
        RequestBuilder<R> snapshot = builder.clone();
        this.glide = builder.glide;
        this.context = builder.context;
        this.model = builder.model;
        this.options = snapshot;
        this.transcodeClass = builder.transcodeClass;
        this.target = target;
        this.listeners = new ArrayList<>(snapshot.listeners);
        this.deliverOnMain = deliverOnMain;
        if (target instanceof RequestFutureTarget) {
            ((RequestFutureTarget<R>) target).request = this;
        }
    }

    Target<R> getTarget() {
        return target;
    }

    Drawable placeholder() {
        return options.getPlaceholderDrawable(context);
    }

    /** Shows the placeholder, then answers from the memory cache or starts the load. */
    void begin() {
        if (model == null) {
            fail(new GlideException("Received null model"));
            return;
        }
        target.onLoadStarted(placeholder());
        resolveSize();
        Bitmap cached = isBitmapResult() ? glide.getMemoryCache().get(cacheKey()) : null;
        if (cached != null) {
            succeed(wrap(cached), DataSource.MEMORY_CACHE);
            return;
        }
        glide.getExecutor().execute(this);
    }

    void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        if (cancelled) {
            return;
        }
        try {
            Object[] result = load();
            deliver(() -> succeed(transcodeClass.cast(result[0]), (DataSource) result[1]));
        } catch (Exception | OutOfMemoryError e) {
            GlideException failure = e instanceof GlideException ? (GlideException) e : new GlideException("Failed to load " + model, e);
            deliver(() -> fail(failure));
        }
    }

    private void deliver(Runnable delivery) {
        if (deliverOnMain) {
            glide.getMainHandler().post(delivery);
        } else {
            delivery.run();
        }
    }

    private boolean isBitmapResult() {
        return transcodeClass == Bitmap.class || transcodeClass == Drawable.class || transcodeClass == Object.class;
    }

    /**
     * The size comes only from an override or an ImageView that is already laid out, and otherwise
     * stays SIZE_ORIGINAL; Glide's request instead asks the target through getSize and waits for
     * layout to supply a size.
     */
    private void resolveSize() {
        if (options.getOverrideWidth() > 0 && options.getOverrideHeight() > 0) {
            width = options.getOverrideWidth();
            height = options.getOverrideHeight();
        } else if (target instanceof ImageViewTarget) {
            ImageViewTarget viewTarget = (ImageViewTarget) target;
            if (viewTarget.view.getWidth() > 0 && viewTarget.view.getHeight() > 0) {
                width = viewTarget.view.getWidth();
                height = viewTarget.view.getHeight();
            }
        }
    }

    private String cacheKey() {
        StringBuilder key = new StringBuilder(String.valueOf(model))
                .append('|').append(width).append('x').append(height)
                .append('|').append(options.getDecodeFormat());
        for (Transformation<Bitmap> transformation : options.getTransformations()) {
            key.append('|').append(transformation.getId());
        }
        return key.toString();
    }

    /** Returns {resource, data source}. */
    private Object[] load() throws IOException, GlideException {
        DataSource source = model instanceof String && ((String) model).matches("(?s)^https?://.*") ? DataSource.REMOTE : DataSource.LOCAL;
        if (transcodeClass == File.class) {
            return new Object[]{loadFile(), source};
        }
        Bitmap bitmap;
        if (model instanceof Integer) {
            Drawable drawable = context.getDrawable((Integer) model);
            if (drawable == null) {
                throw new GlideException("No drawable for resource " + model);
            }
            if (transcodeClass != Bitmap.class && options.getTransformations().isEmpty()) {
                return new Object[]{drawable, DataSource.LOCAL};
            }
            bitmap = toBitmap(drawable);
        } else {
            bitmap = decode(readAll(open()));
        }
        for (Transformation<Bitmap> transformation : options.getTransformations()) {
            bitmap = transformation.transform(context, bitmap,
                    width > 0 ? width : bitmap.getWidth(), height > 0 ? height : bitmap.getHeight());
        }
        // Results go only to this memory cache and no disk cache is read or written, unlike Glide,
        // which by default also keeps loaded data on disk.
        glide.getMemoryCache().put(cacheKey(), bitmap);
        return new Object[]{wrap(bitmap), source};
    }

    private InputStream open() throws IOException {
        return glide.getRegistry().open(model, InputStream.class, width, height, new Options(options.getDecodeFormat()), model.getClass());
    }

    private File loadFile() throws IOException {
        if (model instanceof File) {
            return (File) model;
        }
        File dir = new File(context.getCacheDir(), "glide-files");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, Integer.toHexString(String.valueOf(model).hashCode()) + "-" + String.valueOf(model).length());
        try (InputStream in = open(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[16 * 1024];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
        }
        return file;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[16 * 1024];
            for (int read; (read = stream.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, read);
            }
            return bytes.toByteArray();
        }
    }

    /** Decodes at the smallest power-of-two reduction that still covers the target size (the screen when the size is unknown). */
    private Bitmap decode(byte[] data) throws GlideException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        int wantWidth = width;
        int wantHeight = height;
        if (wantWidth <= 0 || wantHeight <= 0) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            wantWidth = wantHeight = Math.max(metrics.widthPixels, metrics.heightPixels);
        }
        int sampleSize = 1;
        while (bounds.outWidth / (sampleSize * 2) >= wantWidth && bounds.outHeight / (sampleSize * 2) >= wantHeight) {
            sampleSize *= 2;
        }
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = sampleSize;
        decodeOptions.inPreferredConfig = options.getDecodeFormat() == DecodeFormat.PREFER_RGB_565 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
        if (bitmap == null) {
            throw new GlideException("Cannot decode an image from " + model);
        }
        return bitmap;
    }

    private Bitmap toBitmap(Drawable drawable) {
        int w = width > 0 ? width : Math.max(1, drawable.getIntrinsicWidth());
        int h = height > 0 ? height : Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    @SuppressWarnings("unchecked")
    private R wrap(Bitmap bitmap) {
        if (transcodeClass == Bitmap.class) {
            return (R) bitmap;
        }
        return (R) new BitmapDrawable(context.getResources(), bitmap);
    }

    private void succeed(R resource, DataSource dataSource) {
        if (cancelled) {
            return;
        }
        glide.finished(this);
        boolean handled = false;
        for (RequestListener<R> listener : listeners) {
            handled |= listener.onResourceReady(resource, model, target, dataSource, true);
        }
        if (!handled) {
            target.onResourceReady(resource, null);
        }
    }

    private void fail(GlideException e) {
        if (cancelled) {
            return;
        }
        glide.finished(this);
        if (Log.WARN >= glide.getLogLevel()) {
            Log.w(TAG, "Load failed for " + model + ": " + e);
        }
        if (target instanceof RequestFutureTarget) {
            ((RequestFutureTarget<R>) target).fail(e);
        }
        boolean handled = false;
        for (RequestListener<R> listener : listeners) {
            handled |= listener.onLoadFailed(e, model, target, true);
        }
        if (!handled) {
            Drawable error = options.getErrorPlaceholder();
            target.onLoadFailed(error != null ? error : placeholder());
        }
    }
}
