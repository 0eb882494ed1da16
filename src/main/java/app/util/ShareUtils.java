/*
 * Builds share flows for text and files. Each asks PackageManager for the activities that handle
 * ACTION_SEND with the content's MIME type, makes one explicit intent per activity, and orders
 * them so those whose app and activity labels match a fixed list come first. The first intent
 * becomes the chooser's target and the rest go in EXTRA_INITIAL_INTENTS, so preferred entries head
 * the list. shareFile does the query on a new thread and opens the chooser on the main thread.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Parcelable;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareUtils {

    /**
     * Returns a content Uri from FileProvider, or null for a null or missing file.
     */
    public static Uri getFileUri(Context context, File path) {
        if (path == null || !path.exists()) {
            return null;
        }
        // The authority is the package name plus ".provider" and must match a FileProvider
        // declared in the manifest, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", path);
        // Read access is also granted directly to one fixed external package, apart from any grant
        // carried by the share intent.
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri;
    }

    public static String getMimeType(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String type = "*/*";
        try {
            if (null != path) {
                retriever.setDataSource(path);
                type = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
                return type;
            }
        } catch (RuntimeException ignored) {
        }
        return type;
    }

    /**
     * Shares text through a chooser; if no activity handles text/plain, nothing happens and no
     * message is shown.
     */
    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain"); //纯文本
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resInfos = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        Log.d("tag", "" + resInfos.size());

        if (resInfos.size() > 0) {
            List<Intent> targetedShareIntents = new ArrayList<>();
            List<Intent> otherShareIntents = new ArrayList<>();
            for (ResolveInfo resInfo : resInfos) {
                // Each candidate gets its own explicit intent bound to that package and activity,
                // so the chooser lists activities rather than apps.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                ActivityInfo info = resInfo.activityInfo;
                Log.v("logcat", "packageName=" + info.packageName + "Name=" + info.name);

                share.putExtra(Intent.EXTRA_TEXT, text);
                share.putExtra(Intent.EXTRA_SUBJECT, "主题");
                share.setPackage(info.packageName);
                share.setClassName(info.packageName, resInfo.activityInfo.name);
                PackageManager packageManager = context.getApplicationContext().getPackageManager();
                String appLabel = resInfo.activityInfo.applicationInfo.loadLabel(packageManager).toString();
                String activityLabel = resInfo.loadLabel(packageManager).toString();
                // Matching uses exact display labels, so it only succeeds where the device shows
                // those strings; unmatched activities keep their query order after the matched
                // ones.
                if ((appLabel.equals("微信") && !activityLabel.contains("添加到微信收藏"))
                        || (appLabel.equals("QQ") && activityLabel.contains("发送给好友"))
                        || (appLabel.equals("微博") && activityLabel.contains("微博"))
                        || (appLabel.equals("QQ空间"))) {
                    targetedShareIntents.add(share);
                } else {
                    otherShareIntents.add(share);
                }
            }
            // Preferred intents first, then the rest, each group in PackageManager order.
            targetedShareIntents.addAll(otherShareIntents);
            if (targetedShareIntents.size() > 0) {
                // remove(0) makes the first intent the chooser's main target, so the array passed
                // next holds only the others and none is listed twice.
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "选择分享");
                if (chooserIntent == null) {
                    return;
                }
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                try {
                    context.startActivity(chooserIntent);
                } catch (ActivityNotFoundException ex) {
                    // The chooser could not be started; a toast reports it instead of a crash.
                    Toast.makeText(context, "找不到该分享应用组件", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "找不到可分享的应用组件", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shares a file through a chooser; the activity and file travel together in a Pair so the
     * background step can use both.
     */
    public static void shareFile(Activity act, File file) {
        Observable.just(new Pair<>(act, file))
                .map(pair -> {
                    Activity activity = pair.first;
                    File f = pair.second;
                    if (f != null && f.exists()) {
                        List<Intent> targetedShareIntents = new ArrayList<>();
                        List<Intent> otherShareIntents = new ArrayList<>();
                        Intent queryIntent = new Intent(Intent.ACTION_SEND);
                        // The query uses the file's MIME type, so only handlers for that type are
                        // found; getMimeType runs again for each intent.
                        queryIntent.setType(getMimeType(f.getAbsolutePath()));
                        PackageManager pm = AppGlobals.getContext().getPackageManager();
                        List<ResolveInfo> resInfos = activity.getPackageManager().queryIntentActivities(queryIntent, PackageManager.MATCH_DEFAULT_ONLY);
                        if (resInfos.size() > 0) {
                            for (ResolveInfo resInfo : resInfos) {
                                Intent share = new Intent(Intent.ACTION_SEND);
                                // Each intent carries the FileProvider Uri in EXTRA_STREAM;
                                // getFileUri runs once per candidate and repeats the fixed-package
                                // grant each time.
                                share.putExtra(Intent.EXTRA_STREAM, getFileUri(activity, f));
                                share.setType(getMimeType(f.getAbsolutePath()));
                                // ActivityInfo包含信息
                                ActivityInfo info = resInfo.activityInfo;
                                share.putExtra(Intent.EXTRA_SUBJECT, "分享文件");
                                share.setPackage(info.packageName);
                                share.setClassName(info.packageName, resInfo.activityInfo.name);

                                String appLabel = resInfo.activityInfo.applicationInfo.loadLabel(pm).toString();
                                String activityLabel = resInfo.loadLabel(pm).toString();
                                // This label list differs from the one in shareText.
                                if ((appLabel.equals("微信") && activityLabel.contains("发送给朋友"))
                                        || (appLabel.equals("QQ") && activityLabel.contains("发送给好友"))
                                        || (appLabel.equals("蓝牙") && activityLabel.contains("蓝牙"))
                                        || (appLabel.equals("钉钉") && activityLabel.contains("钉钉"))) {
                                    targetedShareIntents.add(share);
                                } else {
                                    otherShareIntents.add(share);
                                }
                            }
                        }
                        targetedShareIntents.addAll(otherShareIntents);
                        if (targetedShareIntents.size() > 0) {
                            return new Pair<>(activity, targetedShareIntents);
                        }
                    }
                    // A null list means no file or no handler, and the subscriber then shows the
                    // failure toast.
                    return new Pair<>(activity, (List<Intent>) null);
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    Activity activity = pair.first;
                    List<Intent> targetedShareIntents = pair.second;
                    if (targetedShareIntents != null) {
                        // The chooser title and failure messages come from the AppGlobals config.
                        Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), AppGlobals.getConfig().getApp_share());
                        if (chooserIntent == null) {
                            Toast.makeText(AppGlobals.getContext(), AppGlobals.getConfig().getApp_find_share_app_fail(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // FLAG_ACTIVITY_NEW_TASK lets the chooser start in a new task, and the
                        // grant flags let the chosen app read and write the content Uri.
                        chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        chooserIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                        try {
                            activity.startActivity(chooserIntent);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(AppGlobals.getContext(), AppGlobals.getConfig().getApp_find_share_app_fail(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(activity, AppGlobals.getConfig().getApp_find_share_app_fail(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {

                });
    }
}
