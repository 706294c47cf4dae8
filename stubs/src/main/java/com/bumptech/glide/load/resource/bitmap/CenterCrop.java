// Stand-in for Glide's CenterCrop (com.bumptech.glide.load.resource.bitmap): scales a bitmap to cover the target size and cuts off what overhangs, keeping the centre.
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.Transformation;

public class CenterCrop implements Transformation<Bitmap> {

    @Override
    public Bitmap transform(Context context, Bitmap resource, int outWidth, int outHeight) {
        if (resource.getWidth() == outWidth && resource.getHeight() == outHeight) {
            return resource;
        }
        float scale = Math.max((float) outWidth / resource.getWidth(), (float) outHeight / resource.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((outWidth - resource.getWidth() * scale) / 2f, (outHeight - resource.getHeight() * scale) / 2f);
        Bitmap result = Bitmap.createBitmap(outWidth, outHeight, resource.getConfig() != null ? resource.getConfig() : Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(resource, matrix, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));
        return result;
    }

    @Override
    public String getId() {
        return "CenterCrop";
    }
}
