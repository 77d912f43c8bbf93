/*
 * A Glide bitmap transformation that cuts each image to a circle of one fixed size. Its equals,
 * hashCode and disk cache key are all built from that size, so crops of different sizes are cached
 * apart.
 */
package imagetransform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: crops the image to a circle of the given size in px.
 */
public class CircleCropTransform extends BitmapTransformation {
    private static final String ID = "imagetransform.CircleCropTransform";
    private final int size;

    public CircleCropTransform(int size) {
        this.size = size;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored: the result is always size by size px.
        return TransformationUtils.circleCrop(pool, toTransform, size, size);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleCropTransform && ((CircleCropTransform) o).size == size;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + size;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // The size goes in as four big-endian bytes after the id, e.g. 100 as 00 00 00 64.
        messageDigest.update(ByteBuffer.allocate(4).putInt(size).array());
    }
}
