/*
 * Turns a picked file's Uri into a path that can be opened as a File. File Uris are used as they
 * are. Content Uris are first looked up through the provider's query; when that names no readable
 * file, the content is copied into a "picked" folder in the cache. The copy stays after the call,
 * and a later pick with the same name overwrites it.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Uri 转文件路径
 */
public class FileUtils2 {

    /**
     * A file Uri gives its path, a content Uri the file the provider names in its data column.
     * When the provider names no readable file, the content is copied to the cache under its
     * display name and that copy's path is returned. Null when nothing can be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        // This is the fallback name for the copy when the query gives no display name.
        String name = uri.getLastPathSegment();
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // A listed path is used only when this app can read it; otherwise the code goes on
                // to copy the content.
                if (dataIndex >= 0 && cursor.getString(dataIndex) != null && new File(cursor.getString(dataIndex)).canRead()) {
                    return cursor.getString(dataIndex);
                }
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0 && cursor.getString(nameIndex) != null) {
                    name = cursor.getString(nameIndex);
                }
            }
        } catch (Exception e) {
            // A failing query is only logged, and the copy below still runs.
            e.printStackTrace();
        }
        File dir = new File(context.getCacheDir(), "picked");
        dir.mkdirs();
        // getName keeps only the last segment, so a name like "a/b.txt" is written as "b.txt"
        // inside the folder.
        File copy = new File(dir, new File(name == null ? "file" : name).getName());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            // Both streams close on every path. A null input stream from the resolver gives null.
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
