/*
 * Moves images between bitmaps, content uris, files and Base64 text. uriToFile and decodeUri both
 * read through the ContentResolver, so they accept content uris from pickers, and both return null
 * instead of throwing on read errors.
 */
package com.eleven.mvp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageUtil {
    /**
     * Inserts the bitmap into the system gallery; true on success.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        // The timestamp gives each inserted image a time-based title.
        String name = "IMG_" + System.currentTimeMillis();
        // insertImage returns the new image's uri string, or null when the insert fails; this is
        // mapped to the boolean result.
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, null) != null;
    }

    /**
     * The file behind a file:// uri, or for any other uri a copy of its content in the cache
     * directory; null when it cannot be read.
     */
    public static File uriToFile(Uri uri, Context context) {
        if ("file".equals(uri.getScheme())) {
            // No copy is made here, so the returned File is the caller's original.
            return new File(uri.getPath());
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // Each call creates a new, uniquely named file in the cache directory. The ".jpg"
            // suffix is fixed whatever the content is, and nothing here deletes the file.
            File file = File.createTempFile("upload", ".jpg", context.getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return file;
        } catch (IOException e) {
            // Failures to open, create or copy all end here and give null.
            return null;
        }
    }

    /**
     * Decodes the image subsampled by a power of two so that it is still at least
     * reqWidth x reqHeight; null when it cannot be read.
     */
    public static Bitmap decodeUri(Context context, Uri uri, int reqWidth, int reqHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The stream is opened twice, once for the size and once for the pixels, because a
            // consumed stream cannot be rewound.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            // Example: a 4000x3000 image with a 1000x1000 request moves to sample 2, because
            // 2000x1500 still fits. It stops there, because sample 4 would give 1000x750. If the
            // bounds could not be read, outWidth is -1 and sample stays 1.
            while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The bitmap as JPEG, Base64 encoded without line breaks.
     */
    public static String Bitmap2Base64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 gives the largest, least lossy JPEG; JPEG has no alpha channel, so
        // transparency is lost.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
