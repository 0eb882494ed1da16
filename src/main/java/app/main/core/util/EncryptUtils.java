/*
 * Builds a password-protected zip on a new thread with zip4j and records it as an Mxt row in the
 * database. Progress percentages and then the saved row are emitted into an Observable, and its
 * subscriber passes them to EncryptCallback on the main thread. The error path calls complete
 * itself, because RxJava delivers either onError or onComplete, never both.
 */
package app.main.core.util;

import android.content.Context;

import app.db.DbManager;
import app.util.DateUtils;

import com.lorlanor.dove.db.tables.Mxt;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.AesKeyStrength;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import java.io.File;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * MXT 加密包：把文件打成 AES-256 加密的 zip（zip4j），并记入 Mxt 表
 */
public class EncryptUtils {

    /**
     * Receives, on the main thread, the stages of one encryptFiles call.
     */
    public interface EncryptCallback {
        void onProgress(int percent);

        void start();

        void complete();

        void error(String err);

        void onFail();

        void onSuccess(Mxt mxt);

        void cancel();
    }

    /**
     * Writes the external "zip" dir's name + ".zip", replacing an older one, on a worker thread,
     * then stores its Mxt row (with the password, so the list can open it again). The callbacks run
     * on the main thread: start, onProgress per file, then onSuccess with the row, or onFail when
     * zip4j refuses (an empty password, a missing file), or error with the message; complete last.
     */
    public static void encryptFiles(Context context, List<File> files, String name, String password, EncryptCallback callback) {
        // Runs on the caller's thread before any work starts.
        callback.start();
        File zip = new File(context.getExternalFilesDir("zip"), name + ".zip");
        Observable.create(emitter -> {
                    // Deletes an older archive first; otherwise zip4j would add the files to the
                    // existing one.
                    zip.delete();
                    ZipParameters parameters = new ZipParameters();
                    parameters.setEncryptFiles(true);
                    parameters.setEncryptionMethod(EncryptionMethod.AES);
                    parameters.setAesKeyStrength(AesKeyStrength.KEY_STRENGTH_256);
                    ZipFile zipFile = new ZipFile(zip, password.toCharArray());
                    for (int i = 0; i < files.size(); i++) {
                        zipFile.addFile(files.get(i), parameters);
                        // Integer percentages, for example 33, 66 and 100 for three files. With no
                        // files, no progress is emitted.
                        emitter.onNext((i + 1) * 100 / files.size());
                    }
                    Mxt mxt = new Mxt();
                    mxt.setName(zip.getName());
                    mxt.setPath(zip.getAbsolutePath());
                    mxt.setType("zip");
                    mxt.setPassword(password);
                    mxt.setSize(zip.length());
                    mxt.setTime(System.currentTimeMillis());
                    mxt.setDay(DateUtils.today());
                    // Inserted on the worker thread before the row is emitted, so onSuccess
                    // receives an Mxt that is already saved.
                    DbManager.getInstance().getDaoSession().getMxtDao().insert(mxt);
                    emitter.onNext(mxt);
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    // Progress values are Integers and the final item is the Mxt, so the type
                    // tells them apart.
                    if (item instanceof Integer) {
                        callback.onProgress((Integer) item);
                    } else {
                        callback.onSuccess((Mxt) item);
                    }
                }, e -> {
                    // zip4j's own failures go to onFail; any other exception goes to error with
                    // its message.
                    if (e instanceof ZipException) {
                        callback.onFail();
                    } else {
                        callback.error(e.getMessage());
                    }
                    callback.complete();
                }, callback::complete);
    }
}
