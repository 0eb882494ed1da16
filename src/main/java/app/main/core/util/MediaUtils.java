/*
 * Reads a media file's playing length through the platform metadata retriever, returning 0 instead
 * of throwing.
 */
package app.main.core.util;

import android.media.MediaMetadataRetriever;

import java.io.File;

/**
 * 媒体文件信息
 */
public class MediaUtils {

    /**
     * A video's or audio's length in milliseconds; 0 when it cannot be read.
     */
    public static long getDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getPath());
            // The duration comes back as text. A missing key gives null and a bad path makes
            // setDataSource throw, and both end in the 0 return.
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                // Released in finally so the native retriever is freed on success and on failure.
                // A failure here is only logged, so it cannot replace the value already chosen.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
