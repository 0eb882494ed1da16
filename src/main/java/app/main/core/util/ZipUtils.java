/*
 * Unpacks a zip, with or without a password, using zip4j on a new worker thread, and reports back
 * through ZipCallback on the main thread. One Observable carries both the progress numbers and,
 * last, the list of extracted paths, and the subscriber tells them apart by type. Failures are
 * sorted into a wrong-password case and everything else. Nothing is kept between calls; the caller
 * only supplies the callback.
 */
package app.main.core.util;

import android.content.Context;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 带密码的 zip 解压（zip4j）
 */
public class ZipUtils {

    public interface ZipCallback {
        void start();

        void onProgress(int percent);

        void onFail();

        void onSuccess(List<String> pathList);

        void cancel();

        void complete();

        void error(String logText);
    }

    /**
     * Extracts the archive into the external "unzip" dir, in a folder named after it, on a worker
     * thread. The callbacks run on the main thread: start, onProgress per entry, then onSuccess
     * with the extracted files' paths, or onFail for a wrong password, or error with the message;
     * complete comes last either way. zip4j refuses entries whose names leave the folder.
     */
    public static void unzip(Context context, File zip, String password, ZipCallback callback) {
        // start runs on the caller's thread, before the worker begins.
        callback.start();
        String name = zip.getName();
        // The folder name is the archive name up to its last dot: "lesson.v2.zip" gives
        // "lesson.v2", and a name with no dot is used whole. Repeated unzips of the same name land
        // in the same folder.
        File outDir = new File(context.getExternalFilesDir("unzip"), name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        Observable.create(emitter -> {
                    // A null password opens the archive with no password.
                    ZipFile zipFile = new ZipFile(zip, password == null ? null : password.toCharArray());
                    List<FileHeader> headers = zipFile.getFileHeaders();
                    List<String> paths = new ArrayList<>();
                    for (int i = 0; i < headers.size(); i++) {
                        FileHeader header = headers.get(i);
                        // Entries are extracted one at a time so progress can be reported per
                        // entry. Folder entries are extracted too but are not added to the path
                        // list.
                        zipFile.extractFile(header, outDir.getPath());
                        if (!header.isDirectory()) {
                            paths.add(new File(outDir, header.getFileName()).getPath());
                        }
                        // This is an integer percent of entries done, not of bytes: with 3 entries
                        // it emits 33, 66, 100. An empty archive emits no progress and goes
                        // straight to an empty path list.
                        emitter.onNext((i + 1) * 100 / headers.size());
                    }
                    emitter.onNext(paths);
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    // Integers are progress; the only other item is the final path list.
                    if (item instanceof Integer) {
                        callback.onProgress((Integer) item);
                    } else {
                        callback.onSuccess((List<String>) item);
                    }
                }, e -> {
                    // WRONG_PASSWORD maps to onFail. Any other error, including one not from
                    // zip4j, goes to error with its message, which may be null.
                    if (e instanceof ZipException && ((ZipException) e).getType() == ZipException.Type.WRONG_PASSWORD) {
                        callback.onFail();
                    } else {
                        callback.error(e.getMessage());
                    }
                    // RxJava does not call onComplete after onError, so complete is called here to
                    // keep it the last callback on every path.
                    callback.complete();
                }, callback::complete);
    }
}
