// Stand-in for glide-transformations' ColorFilterTransformation (jp.wasabeef.glide.transformations): lays a colour over a bitmap's opaque parts.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.bumptech.glide.load.Transformation;

public class ColorFilterTransformation implements Transformation<Bitmap> {
    private final int color;

    public ColorFilterTransformation(int color) {
        this.color = color;
    }

    @Override
    public Bitmap transform(Context context, Bitmap resource, int outWidth, int outHeight) {
        Bitmap result = Bitmap.createBitmap(resource.getWidth(), resource.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        new Canvas(result).drawBitmap(resource, 0, 0, paint);
        return result;
    }

    @Override
    public String getId() {
        return "ColorFilter(" + Integer.toHexString(color) + ")";
    }
}
