/*
 * Rounds image corners for Glide. The bitmap is center-cropped to the requested size and drawn as
 * a rounded rectangle through a bitmap shader, and the corners switched off with setNeedCorner are
 * painted back square. equals, hashCode and updateDiskCacheKey all derive from the radius and a
 * four-bit corner mask, so Glide's caches keep differently rounded versions apart.
 */
package com.i479630588.gvj.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Center-crops the image to the target size and rounds the chosen corners by radius pixels
 * (all four by default); the other corners stay square.
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * ID feeds both hashCode and the disk cache key, which keeps this transformation's entries
     * apart from other transformations' entries.
     */
    private static final String ID = "com.i479630588.gvj.view.GlideRoundTransform";

    private final int radius;
    private boolean leftTop = true, rightTop = true, leftBottom = true, rightBottom = true;

    public GlideRoundTransform(Context context, int radius) {
        this.radius = radius;
    }

    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int w = source.getWidth(), h = source.getHeight();
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        // Marking the bitmap as having alpha lets the areas outside the rounded rectangle stay
        // transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // Paint the corners that must stay square over the rounded ones.
        float half = Math.min(radius, Math.min(w, h) / 2f);
        // The patches use the same shader paint, so they are filled with the image's own pixels,
        // not with a colour.
        if (!leftTop) canvas.drawRect(0, 0, half, half, paint);
        if (!rightTop) canvas.drawRect(w - half, 0, w, half, paint);
        if (!leftBottom) canvas.drawRect(0, h - half, half, h, paint);
        if (!rightBottom) canvas.drawRect(w - half, h - half, w, h, paint);
        return result;
    }

    private int flags() {
        // Packs the four corners into bits 1, 2, 4 and 8; with only leftTop and rightBottom on,
        // the result is 1 | 8 = 9.
        return (leftTop ? 1 : 0) | (rightTop ? 2 : 0) | (leftBottom ? 4 : 0) | (rightBottom ? 8 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideRoundTransform)) return false;
        GlideRoundTransform other = (GlideRoundTransform) o;
        return radius == other.radius && flags() == other.flags();
    }

    @Override
    public int hashCode() {
        // flags() is always below 16, so radius * 16 + flags() differs for each pair of
        // non-negative radius and mask; radius 10 with mask 9 adds 169.
        return ID.hashCode() * 31 + radius * 16 + flags();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // Eight bytes hold the radius and then the mask as two big-endian ints, so a change to
        // either one gives a new disk cache key.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(flags()).array());
    }
}
