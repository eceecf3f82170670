/*
 * Converts drawables to bitmaps and writes bitmaps as timestamped image files in the app's picture
 * directory, then asks the media scanner to index each saved file. drawableToBitmap can feed
 * saveBitmap, and saveBitmap reports any failure by returning null instead of throwing.
 */
package com.talrera.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saving images that the user keeps (QR codes, shared pictures).
 */
public class FileUtil {

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable that already holds a bitmap is returned as is, so the caller gets the
        // drawable's own bitmap, not a new drawing.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1 (a ColorDrawable, for example), so sizes are
        // raised to at least 1 because createBitmap rejects zero or negative sizes.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap into the app's picture folder and announces it to the media scanner.
     *
     * @return the file's path, or null when nothing was written
     */
    public static String saveBitmap(Context context, Bitmap bitmap, Bitmap.CompressFormat format) {
        if (context == null || bitmap == null) return null;
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, so the Pictures
        // subfolder of internal storage is used instead.
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) return null;
        // PNG gets .png, every WEBP variant (WEBP, WEBP_LOSSY, WEBP_LOSSLESS) gets .webp, and
        // anything else, JPEG included, gets .jpg.
        String suffix = format == Bitmap.CompressFormat.PNG ? ".png"
                : format.name().startsWith("WEBP") ? ".webp" : ".jpg";
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + suffix);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 affects only lossy formats, since PNG ignores it; compress returning
            // false means the image was not written, so null is returned.
            if (!bitmap.compress(format, 100, out)) return null;
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // The broadcast comes after try-with-resources has closed the stream, so the scanner sees
        // the complete file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }
}
