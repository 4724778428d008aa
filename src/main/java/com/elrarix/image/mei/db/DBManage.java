/*
 * Builds lists of ImageEntity records from two sources: the media store's external images table,
 * or the direct contents of one folder. getSDCardImage keeps rows that have a display name and a
 * size of at least 512 bytes, and can leave out images that sit in a given folder.
 * getSDCardPathImage keeps the folder's files whose names end in "jpg". When nothing matches or
 * the source can't be read, each returns an empty list.
 */
package com.elrarix.image.mei.db;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.elrarix.image.mei.entity.ImageEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DBManage {
    /**
     * 上下文
     */
    private Context context;

    public DBManage(Context context) {
        this.context = context;
    }

    /**
     * A null or empty directory excludes nothing; otherwise images whose parent folder string
     * equals directory exactly are left out.
     */
    public List<ImageEntity> getSDCardImage(String directory) {
        List<ImageEntity> list = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // The null projection, selection and sort order ask for every column of every image
            // row, in the provider's default order.
            cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                    null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // An exception on one row, such as a null path with no parent, drops only that
                    // row, and the loop goes on.
                    try {
                        ImageEntity entity = new ImageEntity();
                        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                        String display_name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                        if (!TextUtils.isEmpty(display_name)
                                && cursor.getInt(cursor.getColumnIndex(MediaStore.Images.ImageColumns.SIZE)) >= 1024 / 2) {
                            entity.setName(display_name);
                            entity.setUrl(path);
                            if (!TextUtils.isEmpty(directory)) {
                                File file = new File(path);
                                // The match is by plain string: "/sdcard/Pictures/" with a
                                // trailing slash never equals getParent()'s "/sdcard/Pictures".
                                if (file.getParent().equals(directory)) {
                                    continue;
                                }
                            }
                            list.add(entity);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the cursor whether the loop ends normally or by exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Not recursive. The suffix test is case-sensitive and has no dot, so "a.JPG" is skipped.
     */
    public List<ImageEntity> getSDCardPathImage(String directory) {
        List<ImageEntity> list = new ArrayList<>();
        File fPath = new File(directory);
        if (fPath.exists()) {
            File[] files = fPath.listFiles();
            // listFiles() returns null for a non-directory or an unreadable directory
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    ImageEntity entity = new ImageEntity();
                    File path = files[i];
                    if (path.isFile() && path.getName().endsWith("jpg")) {
                        entity.setUrl(path.getPath());
                        entity.setName(path.getName());
                        list.add(entity);
                    }
                }
            }
        }
        return list;
    }
}
