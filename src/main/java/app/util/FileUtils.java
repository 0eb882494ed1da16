/*
 * Static helpers for files in an Android app. They delete, copy, list, read and write files, map a
 * file extension to an icon resource, a type name or a MIME type, build a view intent, and turn a
 * PCM wave file into waveform JSON. The helpers hold no shared state. clearContents and deleteFile
 * both end in deleteRecursively, getFileType hands its work to getTypeByExtension, and
 * createOpenIntent uses getMimeType. Several methods catch I/O errors, print them and report
 * failure as false, null or a partial result, while readWaveJson lets IOException reach the
 * caller.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.lorlanor.dove.R;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：文件处理工具类<br>
 */

public final class FileUtils {

    /**
     * Empties a directory but keeps the directory itself, deleting each child recursively; a plain
     * file is deleted outright.
     */
    public static void clearContents(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int index = 0; index < files.length; index++) {
                deleteFile(files[index]);
            }
        } else {
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * 复制一个文件到另外一个文件
     *
     * @param srcFile 源文件
     * @param dstFile 目标文件
     * @return 操作结果
     */
    public static boolean copyFile(File srcFile, File dstFile) {
        // Starts as true and is cleared only when opening, reading or writing throws.
        boolean success = true;
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(srcFile);
            // Opening the destination this way truncates any existing file, so its old content is
            // replaced.
            out = new FileOutputStream(dstFile);
            byte[] buffer = new byte[1024 * 2];
            int len;
            // read returns -1 at end of stream; only the len bytes actually read are written, so
            // the last partial buffer is not padded.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            success = false;
            e.printStackTrace();
        }
        finally {
            try {
                if(in != null){
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            finally {
                // The nested finally still closes the output stream when closing the input stream
                // throws.
                try {
                    if(out != null){
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return success;
    }



    /**
     * 删除一个文件
     *
     * @param file 要删除的文件
     * @return 操作结果
     */
    public static boolean deleteFile(File file) {
        // Same as deleteRecursively, so a directory is removed together with everything inside it.
        return deleteRecursively(file);
    }

    /**
     * 删除一个文件夹
     *
     * @param file 要删除的文件或文件夹
     * @return 操作结果
     */
    public static boolean deleteRecursively(File file) {
        // Reports only whether the top-level file or directory was deleted; results for children
        // are ignored.
        boolean success = false;
        // A null or missing path returns false without touching the disk.
        if (file == null || !file.exists()) {
            return false;
        }
        try {
            if (file.isFile()) {
                success = file.delete();
            } else if (file.isDirectory()) {
                File[] files = file.listFiles();
                // listFiles gives null when the directory cannot be read; either way there is
                // nothing to clear first.
                if (files == null || files.length == 0) {
                    success = file.delete();
                    return success;
                }
                // Children must go first because File.delete fails on a directory that still has
                // entries.
                for (int index = 0; index < files.length; index++) {
                    deleteRecursively(files[index]);
                }
                success = file.delete();
            }
        } catch (RuntimeException re) {
            re.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Walks depth first and returns the absolute paths of regular files only; directories add
     * their contents, not themselves.
     */
    public static List<String> listFilePaths(String folderPath) {
        File folder = new File(folderPath);
        if (!folder.exists()) {
            // Null, not an empty list, means the path is missing or could not be listed; an empty
            // readable folder gives an empty list.
            return null;
        }
        File[] files = folder.listFiles();
        if (files == null) {
            return null;
        }
        List<String> fileList = new ArrayList<>();
        for (File file : files) {
            if (file.isFile()) {
                fileList.add(file.getAbsolutePath());
            } else if (file.isDirectory()) {
                List<String> subList = listFilePaths(file.getAbsolutePath());
                // A subfolder that cannot be listed is skipped, so the rest of the tree is still
                // collected.
                if (subList != null) {
                    fileList.addAll(subList);
                }
            }
        }
        return fileList;
    }

    /**
     * Like listFilePaths but keeps files whose name ends with suffix, compared case-sensitively,
     * and returns File objects. Directories are searched whatever their names.
     */
    public static List<File> listFilePathsWithSuffix(String folderPath, String suffix) {
        File folder = new File(folderPath);
        if (!folder.exists()) {
            return null;
        }
        File[] files = folder.listFiles();
        if (files == null) {
            return null;
        }
        List<File> fileList = new ArrayList<>();
        for (File file : files) {
            if (file.isFile() && file.getName().endsWith(suffix)) {
                String filePath = file.getAbsolutePath();
                fileList.add(new File(filePath));
            } else if (file.isDirectory()) {
                List<File> subList = listFilePathsWithSuffix(file.getAbsolutePath(), suffix);
                if (subList != null) {
                    fileList.addAll(subList);
                }
            }
        }
        return fileList;
    }

    /**
     * 根据文件路径获取文件图标id
     *
     * @param file 文件
     * @return 文件图标id
     */
    public static int getFileIconRes(File file) {
        // A missing file gets the generic icon before its name is examined.
        if (!file.exists()) {
            return R.mipmap.ic_null_64;
        }

        // 获取文件名
        String name = file.getName();
        // 截取文件后缀并转成小写
        String extension = (name.substring(name.lastIndexOf(".") + 1, name
                .length())).toLowerCase();

        // Matching uses contains, and branches are tried in order. For example "docx" contains
        // "doc" and gets the doc icon, and "pptx" gets the ppt icon. A name with no dot is used
        // whole: lastIndexOf gives -1, so substring starts at 0.
        if (extension.contains("m4a") || extension.contains("mp3") || extension.contains("mid")
                || extension.contains("xmf") || extension.contains("ogg")
                || extension.contains("wav")) {
            return R.mipmap.ic_mp3_64;
        } else if (extension.contains("3gp") || extension.contains("mp4")) {
            return R.mipmap.ic_mp4_64;
        } else if (extension.contains("jpg") || extension.contains("gif") || extension.contains("png")
                || extension.contains("jpeg") || extension.contains("bmp")) {
            return R.mipmap.ic_jpg_64;
        } else if (extension.contains("apk")) {
            return R.mipmap.ic_apk_64;
        } else if (extension.contains("ppt")) {
            return R.mipmap.ic_ppt_64;
        } else if (extension.contains("xls")) {
            return R.mipmap.ic_xls_64;
        } else if (extension.contains("xlsx")) {
            return R.mipmap.ic_xls_64;
        } else if (extension.contains("doc")) {
            return R.mipmap.ic_doc_64;
        } else if (extension.contains("pdf")) {
            return R.mipmap.ic_pdf_64;
        } else if (extension.contains("chm")) {
            return R.mipmap.ic_chm_64;
        } else if (extension.contains("txt")) {
            return R.mipmap.ic_txt_64;
        } else if (extension.contains("zip")) {
            return R.mipmap.ic_zip_64;
        } else if (extension.contains("xml")) {
            // xml and json have no icon of their own and share the generic one.
            return R.mipmap.ic_null_64;
        } else if (extension.contains("json")) {
            return R.mipmap.ic_null_64;
        } else if (extension.contains("mxt")) {
            return R.mipmap.ic_mxt_64;
        } else {
            return R.mipmap.ic_null_64;
        }
    }

    /**
     * Returns a short type name for the file's extension; a missing file is treated as text.
     */
    public static String getFileType(File file) {
        if (!file.exists()) {
            return "txt";
        }
        // 获取文件名
        String name = file.getName();
        // 截取文件后缀并转成小写
        String extension = (name.substring(name.lastIndexOf(".") + 1, name
                .length())).toLowerCase();
        return getTypeByExtension(extension);
    }

    /**
     * 根据扩展名获取文件类型
     *
     * @param extension 扩展名
     * @return 文件类型
     */
    public static String getTypeByExtension(String extension) {
        // Uses the same contains rules and order as getFileIconRes. Every audio extension
        // collapses to "mp3", video to "mp4" and images to "jpg", and anything unmatched falls
        // back to "txt".
        if (extension.contains("m4a") || extension.contains("mp3") || extension.contains("mid")
                || extension.contains("xmf") || extension.contains("ogg")
                || extension.contains("wav")) {
            return "mp3";
        } else if (extension.contains("3gp") || extension.contains("mp4")) {
            return "mp4";
        } else if (extension.contains("jpg") || extension.contains("gif") || extension.contains("png")
                || extension.contains("jpeg") || extension.contains("bmp")) {
            return "jpg";
        } else if (extension.contains("apk")) {
            return "apk";
        } else if (extension.contains("ppt")) {
            return "ppt";
        } else if (extension.contains("xls")) {
            return "xls";
        } else if (extension.contains("xlsx")) {
            return "xlsx";
        } else if (extension.contains("doc")) {
            return "doc";
        } else if (extension.contains("pdf")) {
            return "pdf";
        } else if (extension.contains("chm")) {
            return "chm";
        } else if (extension.contains("txt")) {
            return "txt";
        } else if (extension.contains("zip")) {
            return "zip";
        } else if (extension.contains("xml")) {
            return "xml";
        } else if (extension.contains("json")) {
            return "json";
        } else {
            return "txt";
        }
    }

    /**
     * 读文本文件内容
     *
     * @param filePath
     *            文件所在路径
     * @return 文本内容
     */
    public static String readTextFile(Context ctx, String filePath) {
        // Whatever was read before an error is still returned, so a failed read can yield partial
        // or empty text.
        StringBuilder sb = new StringBuilder();
        File file = new File(filePath);
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // The bytes are always decoded as UTF-8, whatever encoding the file actually uses.
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            char[] buffer = new char[1024 * 2];
            int len;
            // Reads in chunks so line breaks are kept exactly as they are in the file.
            while ((len = reader.read(buffer)) != -1) {
                sb.append(buffer, 0, len);
            }
            reader.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            try {
                if(in != null){
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    public static String getMimeType(File file) {
        String name = file.getName();
        // 截取文件后缀并转成小写
        String extension = (name.substring(name.lastIndexOf(".") + 1, name
                .length())).toLowerCase();
        // getMimeTypeFromExtension returns null for an extension the platform does not know, and
        // that null is passed on to the caller.
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getMimeTypeFromExtension(extension);
    }

    /**
     * Returns null for a missing file; otherwise an ACTION_VIEW intent carrying the file and its
     * MIME type.
     */
    public static Intent createOpenIntent(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        // 设置intent的Action属性
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 当前版本的SDK大于等于7.0
            Uri contentUri = FileProvider.getUriForFile(AppGlobals.getContext() ,AppGlobals.getContext().getPackageName() + ".provider", file);
            // 授予临时读取权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 设置文件路径
            intent.setDataAndType(contentUri, FileUtils.getMimeType(file));
        } else {
            // Before Android 7.0 a plain file URI is accepted.
            intent.setDataAndType(Uri.fromFile(file), FileUtils.getMimeType(file));
        }
        // Lets the intent be started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 写文件
     * @param ctx 上下文
     * @param type 外部存储目录类型
     * @param content 写入内容
     * @param fileName 文件名
     * @return 操作结果
     */
    public static boolean writeExternalFile(Context ctx, String type, String content, String fileName){
        // The file goes in the app-specific external directory for type, and any existing file of
        // that name is overwritten.
        File targetFile = new File(ctx.getExternalFilesDir(type), fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(targetFile);
            // getBytes uses the platform default charset.
            fos.write(content.getBytes());
            // true is returned before the finally block closes the stream; a failure while closing
            // is only printed.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Reads a PCM wave file into waveform JSON: sample_rate, samples_per_pixel, bits, length (the
     * number of points) and data (a min and a max per point, 10 ms of the first channel each).
     * 8-bit samples are made signed (-128..127); 16-bit ones stay as they are.
     */
    public static String readWaveJson(Context ctx, File file) throws IOException {
        // The whole file is loaded into memory, and readFully throws if fewer bytes arrive than
        // length promised.
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
        }
        // RIFF wave fields are little-endian, so every getInt and getShort below reads them in
        // that order.
        ByteBuffer wav = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        // The defaults apply when no fmt chunk is found. With no data chunk, dataSize stays 0 and
        // the result has no points.
        int channels = 1, sampleRate = 44100, bits = 16, dataStart = wav.limit(), dataSize = 0;
        int pos = 12;
        // Chunks follow the 12-byte RIFF header: an id, a size, then the body
        while (pos + 8 <= wav.limit()) {
            String id = new String(wav.array(), pos, 4, "US-ASCII");
            int size = wav.getInt(pos + 4);
            if (id.equals("fmt ")) {
                // In the fmt body, offsets 2, 4 and 14 hold the channel count, sample rate and
                // bits per sample, which are 10, 12 and 22 from the chunk id.
                channels = wav.getShort(pos + 10);
                sampleRate = wav.getInt(pos + 12);
                bits = wav.getShort(pos + 22);
            } else if (id.equals("data")) {
                dataStart = pos + 8;
                // A recording still open has size 0 in its header: it runs to the end of the file
                dataSize = size <= 0 || dataStart + size > wav.limit() ? wav.limit() - dataStart : size;
                break;
            }
            // Chunk bodies are padded to an even length, so a chunk of size 17 advances pos by 8 +
            // 17 + 1 = 26.
            pos += 8 + size + (size & 1);
        }
        int frameBytes = channels * bits / 8;
        // Each point covers 10 ms of audio. At 44100 Hz that is 441 frames; at 8000 Hz it is 80.
        // Rates below 100 fall back to 1.
        int samplesPerPixel = Math.max(1, sampleRate / 100);
        // For example, 16-bit stereo gives frameBytes 4, and a 176400-byte data chunk then holds
        // 44100 frames. At 441 frames per point that makes 100 points.
        int frames = frameBytes == 0 ? 0 : dataSize / frameBytes;
        List<Integer> data = new ArrayList<>();
        for (int start = 0; start < frames; start += samplesPerPixel) {
            int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
            // The last point may cover fewer frames when frames is not a multiple of
            // samplesPerPixel.
            for (int i = start; i < Math.min(frames, start + samplesPerPixel); i++) {
                // Each read starts at the beginning of a frame, so only the first channel's sample
                // is measured.
                int at = dataStart + i * frameBytes;
                // 8-bit samples are stored unsigned around 128, so subtracting 128 centres them on
                // zero. Any other width is read as a signed 16-bit value.
                int sample = bits == 8 ? (wav.get(at) & 0xff) - 128 : wav.getShort(at);
                min = Math.min(min, sample);
                max = Math.max(max, sample);
            }
            data.add(min);
            data.add(max);
        }
        // A LinkedHashMap keeps the keys in insertion order in the JSON output.
        Map<String, Object> wave = new LinkedHashMap<>();
        wave.put("sample_rate", sampleRate);
        wave.put("samples_per_pixel", samplesPerPixel);
        wave.put("bits", bits == 8 ? 8 : 16);
        // data holds a min and a max per point, so halving its size gives the point count, for
        // example 200 values for 100 points.
        wave.put("length", data.size() / 2);
        wave.put("data", data);
        return new Gson().toJson(wave);
    }
}
