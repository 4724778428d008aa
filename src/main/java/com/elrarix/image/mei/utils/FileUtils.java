/*
 * File helpers for the app's pictures: the folder they live in, writing a bitmap there as a JPEG,
 * and turning a picked image URI into a file path. Both methods return null when they cannot
 * produce a path.
 */
package com.elrarix.image.mei.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
    /**
     * The folder of the app's own pictures: photos taken and wallpapers saved.
     */
    public static final String IMAGE_FULL_PATH = Environment.getExternalStorageDirectory().getPath() + "/mei";

    /**
     * Writes bitmap as a JPEG named name in dir, making dir if needed. Returns the file's path, or
     * null when it could not be written.
     */
    public static String saveBitmap(Bitmap bitmap, String dir, String name) {
        File file = new File(dir, name);
        // The result of mkdirs is not checked; if the folder cannot be made, opening the stream
        // below fails and the method returns null.
        file.getParentFile().mkdirs();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        } finally {
            // The stream is closed on both paths, and a failure while closing is ignored, so a
            // file that was written still returns its path.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        return file.getPath();
    }

    /**
     * The file path of a picked picture: a file URI, a media-store URI, or (4.4 and later) a
     * media document URI. Returns null when it cannot be resolved.
     */
    public static String getPath(Context context, Uri uri) {
        // A file URI already carries the path, so no content query is needed.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String selection = null;
        String[] selectionArgs = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // The document id has the form "image:42".
            selection = MediaStore.Images.Media._ID + "=?";
            selectionArgs = new String[]{DocumentsContract.getDocumentId(uri).split(":")[1]};
            // The query is redirected to the media store's image table and selects the row whose
            // id was taken from the document id.
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        // Without the document branch, the URI itself is queried for its data column with no
        // selection.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            // An empty result gives null, and the cursor is closed on every return.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
