/*
 * Opens a file that arrives either through a view intent or through an in-app action carrying a
 * JSON record. A zip archive is extracted with a password and its contents are listed in an
 * image/video grid and a file list. handleIntent chooses the route. The view route asks for the
 * password in a dialog whose submit button calls unzipFile, while the in-app route unzips at once
 * with the stored password. Files that are not zips go to an external app. After a successful
 * unzip from a view intent, one named extracted file is read as a config, and on a background
 * thread the archive is copied into app storage and saved in the database unless a matching row
 * exists.
 */
package com.lorlanor.dove.act;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.loader.ImageLoader;
import app.image.loader.request.LoadOptions;
import app.base.BaseRecyclerAdapter;
import app.base.BaseViewHolder;
import app.db.DbManager;
import app.util.AppGlobals;
import app.util.DateUtils;
import app.util.FileSizeFormatter;
import app.util.FileUtils;
import app.util.FileUtils2;
import app.main.core.util.MediaUtils;
import app.util.SystemUtils;
import app.util.TextBinder;
import app.main.core.util.ZipUtils;

import com.google.gson.Gson;
import com.lorlanor.dove.R;
import com.lorlanor.dove.base.TransitionActivity;
import com.lorlanor.dove.db.tables.Mxt;
import com.lorlanor.dove.db.tables.MxtDao;
import com.lorlanor.dove.entity.MxtConfig;
import com.lorlanor.dove.entity.TextViewBean;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.views.BaseBottomDialog;
import com.lorlanor.dove.views.RcvRecyclerView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DecodeActivity extends TransitionActivity {

    public FileAdapter fileAdapter;
    public ImageAdapter imageAdapter;

    public EditText passwordInput = null;
    public BaseBottomDialog passwordDialog = null;

    public Mxt currentMxt;

    /**
     * Grid adapter for extracted images and videos: each cell shows a center-cropped thumbnail
     * and, for mp4 files, a duration label, and a tap opens the file in an external app.
     */
    public class ImageAdapter extends BaseRecyclerAdapter<String> {
        public ImageAdapter(Context context, @LayoutRes int resLayout) {
            super(context, resLayout);
        }

        @Override
        public void bindItem(BaseViewHolder holder, int position) {
            // Recycling is disabled so a holder is never reused; the duration label is only ever
            // set, so a reused cell could otherwise keep the text of an earlier mp4.
            holder.setIsRecyclable(false);
            String file = getData().get(position);
            ImageView iv = (ImageView) holder.getView(R.id.iv);
            View itemView = holder.getView(R.id.item_view);
            View ivDelete = holder.getView(R.id.iv_delete);
            TextView tvVideoTime = (TextView) holder.getView(R.id.tv_video_time);
            ivDelete.setVisibility(View.INVISIBLE);

            ImageLoader
                    .withContext(AppGlobals.getContext())
                    .applyOptions(new LoadOptions().centerCrop())
                    .loadPath(file)
                    .into(iv);

            File item = new File(file);
            if (FileUtils.getFileType(item).equals("mp4")) {
                tvVideoTime.setText(DateUtils.formatDuration(Integer.parseInt("" + MediaUtils.getDuration(item))));
            }

            // The path is kept as the view's tag and read back from the clicked view in the
            // listener, instead of being captured from the local variable.
            itemView.setTag(file);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = FileUtils.createOpenIntent((String) v.getTag());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * List adapter for the remaining extracted files: it shows the name, a readable size from the
     * file length and an icon chosen by file type, and a tap opens the file externally.
     */
    public class FileAdapter extends BaseRecyclerAdapter<String> {
        public FileAdapter(Context context, @LayoutRes int resLayout) {
            super(context, resLayout);
        }

        @Override
        public void bindItem(BaseViewHolder holder, int position) {
            holder.setIsRecyclable(false);
            String file = getData().get(position);
            File item = new File(file);

            TextView tvName = (TextView) holder.getView(R.id.tv_name);
            TextView tvFileSize = (TextView) holder.getView(R.id.tv_file_size);
            ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
            View ivDelete = holder.getView(R.id.iv_delete);
            View itemView = holder.getView(R.id.item_view);
            // The delete icon in the shared item layout is hidden because this screen only views
            // extracted files.
            ivDelete.setVisibility(View.INVISIBLE);

            tvName.setText(item.getName());
            tvFileSize.setText(FileSizeFormatter.formatSize(item.length()));

            int res = FileUtils.getFileIconRes(item);
            ImageLoader
                    .withView(holder.itemView)
                    .loadResource(res)
                    .into(ivIcon);

            itemView.setTag(file);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = FileUtils.createOpenIntent((String) v.getTag());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Runs importMxtIfAbsent on a new thread and observes on the main thread, but both the boolean
     * result and any error are dropped, so nothing on screen reflects the outcome.
     */
    public final void importInBackground(String path) {
        Observable.just(path)
                .map(this::importMxtIfAbsent)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        imported -> {
                        },
                        error -> {
                        }
                );
    }

    /**
     * These static helpers take the activity as an explicit argument and are called from the
     * anonymous callbacks and dialog below.
     */
    public static void importFromPath(DecodeActivity activity, String path) {
        activity.importInBackground(path);
    }

    public static void unzipWithPassword(DecodeActivity activity, Uri uri, String password) {
        activity.unzipFile(uri, password);
    }

    public static ImageAdapter getImageAdapter(DecodeActivity activity) {
        return activity.imageAdapter;
    }

    public static FileAdapter getFileAdapter(DecodeActivity activity) {
        return activity.fileAdapter;
    }

    /**
     * Resolves the uri to a path and fills currentMxt from the file's name, path, size and
     * modification time, then uses the name as the title. A name containing ".zip" anywhere,
     * "a.zip.txt" included, opens the password dialog. Any other existing regular file goes to an
     * external app, and a missing path or a directory leaves only the title set.
     */
    public final void handleViewIntent(Uri uri) {
        String path = FileUtils2.getPath(this, uri);
        File item = new File(path);

        currentMxt = new Mxt();
        currentMxt.setName(item.getName());
        currentMxt.setPath(item.getPath());
        currentMxt.setSize(item.length());
        currentMxt.setTime(item.lastModified());

        setTitleText(currentMxt.getName()).setBackIconVisibility(View.VISIBLE);

        if (item.exists() && item.isFile()) {
            if (item.getName().contains(".zip")) {
                // On submit, the trimmed input is checked: empty text only shows a toast and keeps
                // the dialog open, while a non-empty password starts the unzip, then hides the
                // keyboard and closes the dialog.
                passwordDialog = new BaseBottomDialog(this) {
                    @Override
                    public void initContent(View rootView, String[] args) {
                        ((TextView)rootView.findViewById(R.id.tv_tip)).setText(AppGlobals.getConfig().getDecodeActivity_Dialog_tip());
                        passwordInput = rootView.findViewById(R.id.edit_1); passwordInput.setHint(AppGlobals.getConfig().getDecodeActivity_Dialog_edit_1());
                        passwordInput.requestFocus();

                        rootView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                passwordDialog.dismiss();
                            }
                        });

                        rootView.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String psw = passwordInput.getText().toString().trim();
                                if (TextUtils.isEmpty(psw)) {
                                    showToast(AppGlobals.getConfig().getDecodeActivity_Dialog_toast_input_empty());
                                } else {
                                    // The uri is read again from the intent rather than taken from
                                    // the method parameter; on this route they match because
                                    // handleIntent passes getIntent().getData().
                                    Uri uri = getIntent().getData();
                                    unzipWithPassword(DecodeActivity.this, uri, psw);

                                    SystemUtils.hideKeyboard(passwordInput);
                                    passwordDialog.dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.dialog_decode_psw;
                    }

                    @Override
                    public boolean shouldCancelOnTouchOutside() {
                        return true;
                    }

                    @Override
                    public boolean shouldAdjustSoftInput() {
                        return true;
                    }
                };

                passwordDialog.show();
                // The dialog is added as an observer of this activity's lifecycle after it is
                // shown, so it receives the activity's lifecycle events.
                getLifecycle().addObserver(passwordDialog);
            } else {
                Intent intent = FileUtils.createOpenIntent(path);
                startActivity(intent);
            }
        }
    }

    /**
     * Applies the same existence and ".zip" name checks as handleViewIntent. ZipUtils extracts a
     * zip with the given password, and its callbacks drive toasts and a loading indicator that is
     * updated with progress; other files open externally.
     */
    public final void unzipFile(Uri uri, String password) {
        String path = FileUtils2.getPath(this, uri);
        File item = new File(path);

        if (item.exists() && item.isFile()) {
            if (item.getName().contains(".zip")) {
                ZipUtils.unzip(this, item, password, new ZipUtils.ZipCallback() {
                    @Override
                    public void start() {
                        showToast(AppGlobals.getConfig().getDecodeActivity_unzip_start());
                        showLoading();
                    }

                    @Override
                    public void onProgress(int ts) {
                        updateLoading(ts);
                    }

                    @Override
                    public void onFail() {
                        showToast(AppGlobals.getConfig().getDecodeActivity_unzip_fail());
                    }

                    @Override
                    public void onSuccess(List<String> pathList) {
                        // Paths are split by extension: "mp4" and "jpg" go to the grid and
                        // everything else to the list. For example, [a.jpg, b.mp4, c.txt] gives
                        // two grid cells and one list row. A null or empty result clears only the
                        // file list and leaves the grid as it was.
                        if (pathList != null && pathList.size() > 0) {
                            List<String> imgVideoList = new ArrayList<>();
                            List<String> fileList = new ArrayList<>();
                            for (int i = 0; i < pathList.size(); i++) {
                                String item = pathList.get(i);
                                String type = FileUtils.getTypeByExtension(item);
                                if (type.equals("mp4") || type.equals("jpg"))
                                    imgVideoList.add(item);
                                else fileList.add(item);
                            }
                            getImageAdapter(DecodeActivity.this).setData(imgVideoList);
                            getFileAdapter(DecodeActivity.this).setData(fileList);

                            // An import is tried only for archives opened by a view intent, using
                            // the first extracted file whose name equals the configured name; the
                            // loop stops at that match.
                            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                                for (int i = 0; i < pathList.size(); i++) {
                                    String item = pathList.get(i);
                                    File file = new File(item);
                                    if (file.getName().equals(AppGlobals.getConfig().getDecodeActivity_unzip_success())) {
                                        importFromPath(DecodeActivity.this, item);
                                        break;
                                    }
                                }
                            }
                        } else {
                            getFileAdapter(DecodeActivity.this).setData(null);
                        }
                    }

                    @Override
                    public void cancel() {
                        showToast(AppGlobals.getConfig().getDecodeActivity_unzip_cancel());
                    }

                    @Override
                    public void complete() {
                        hideLoading();
                    }

                    @Override
                    public void error(String logText) {
                        showToast(logText);
                    }
                });
            } else {
                Intent intent = FileUtils.createOpenIntent(path);
                startActivity(intent);
            }
        }
    }

    /**
     * Compares canonical paths, so ".", ".." and symbolic links are resolved before the prefix
     * test. Adding a trailing separator to the base means "/data/zip2/x" does not count as inside
     * "/data/zip". A null dir falls back to the working directory, and an IOException from
     * canonicalisation reaches the caller.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = (dir == null ? new File("") : dir).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return file.getCanonicalPath().startsWith(prefix);
    }

    /**
     * Parses the file at configPath as a JSON MxtConfig and looks for an Mxt row with the same
     * name and password. If there is none, the archive the activity was launched with is found
     * again, copied into the app's external "zip" directory under the config's name and inserted
     * as a new row. It returns true only after the insert; a duplicate, a missing source, a
     * destination outside the directory or a failed copy all return false.
     */
    private Boolean importMxtIfAbsent(String configPath) throws Throwable {
        MxtDao dao = DbManager.getInstance().getDaoSession().getMxtDao();
        String configJson = FileUtils.readTextFile(AppGlobals.getContext(), configPath);
        MxtConfig mxtConfig = new Gson().fromJson(configJson, MxtConfig.class);

        List<Mxt> list = dao.queryBuilder().where(
                MxtDao.Properties.Name.eq(mxtConfig.getName()),
                MxtDao.Properties.Password.eq(mxtConfig.getPassword())
        ).list();

        if (list.size() == 0) {
            String path;

            // The source archive is rebuilt from the launching intent for either action: the view
            // uri as given, or a file uri made from the JSON record's path. Any other action
            // leaves data null.
            Intent rootIntent = getIntent();
            String action = rootIntent.getAction();
            Uri data = null;

            if (Intent.ACTION_VIEW.equals(action)) {
                data = rootIntent.getData();
            } else if (DecodeActivity.class.getName().equals(action)) {
                String stringExtra = rootIntent.getStringExtra("OPEN_DATA");
                Gson gson = new Gson();
                Mxt mxtFile = gson.fromJson(stringExtra, Mxt.class);
                File file = new File(mxtFile.getPath());
                data = Uri.fromFile(file);
            }

            path = FileUtils2.getPath(this, data);
            File srcFile = new File(path);

            if (srcFile.exists()) {
                File zipDir = getExternalFilesDir("zip");
                File dstFile = new File(zipDir, mxtConfig.getName());
                // The destination name comes from the config file's contents, so it must resolve
                // inside zipDir before anything is copied; a name such as "../x" is rejected.
                if (isInsideDir(zipDir, dstFile) && FileUtils.copyFile(srcFile, dstFile)) {
                    // The type is the text after the last dot, in lowercase, so "Box.ZIP" gives
                    // "zip". With no dot, lastIndexOf returns -1 and the whole name is used.
                    String ext = dstFile.getName().substring(dstFile.getName().lastIndexOf(".") + 1, dstFile.getName().length()).toLowerCase();
                    Mxt mxt = new Mxt();
                    mxt.setName(dstFile.getName());
                    mxt.setPath(dstFile.getAbsolutePath());
                    mxt.setType(ext.replace(".", ""));
                    mxt.setPassword(mxtConfig.getPassword());
                    mxt.setSize(dstFile.length());
                    mxt.setTime(System.currentTimeMillis());
                    mxt.setDay(DateUtils.today());
                    DbManager.getInstance().getDaoSession().getMxtDao().insert(mxt);
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decode);
    }

    @Override
    public void handleIntent() {
        Intent rootIntent = getIntent();
        String action = rootIntent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            handleViewIntent(rootIntent.getData());
        } else if (DecodeActivity.class.getName().equals(action)) {
            String stringExtra = rootIntent.getStringExtra("OPEN_DATA");
            Gson gson = new Gson();
            currentMxt = gson.fromJson(stringExtra, Mxt.class);

            setTitleText(currentMxt.getName()).setBackIconVisibility(View.VISIBLE);

            unzipFile(Uri.fromFile(new File(currentMxt.getPath())), currentMxt.getPassword());
        }
    }

    @Override
    public void setupTips() {
        // Binds configured texts by view id to the two section headers and to the two empty-state
        // tip views.
        List<TextViewBean> tips = new ArrayList<>();
        tips.add(new TextViewBean(R.id.tv_tip_0, AppGlobals.getConfig().getDecodeActivity_tv_tip_0(), ""));
        tips.add(new TextViewBean(R.id.rcv_img_tip, AppGlobals.getConfig().getDecodeActivity_rcv_img_tip(), ""));
        tips.add(new TextViewBean(R.id.tv_tip_1, AppGlobals.getConfig().getDecodeActivity_tv_tip_1(), ""));
        tips.add(new TextViewBean(R.id.rcv_files_tip, AppGlobals.getConfig().getDecodeActivity_rcv_files_tip(), ""));
        TextBinder.bind(this, tips);
    }

    @Override
    public void initViews() {
        // The adapters are created here and the unzip callbacks reach them through the static
        // getters, so this setup must happen before an unzip can finish. Each list shows its tip
        // view while its adapter is empty.
        RcvRecyclerView imageRecycler = findViewById(R.id.rcv_img_video);
        imageRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        imageRecycler.setEmptyView(findViewById(R.id.rcv_img_tip));
        imageAdapter = new ImageAdapter(this, R.layout.item_mxt_img_video);
        imageRecycler.setAdapter(imageAdapter);

        RcvRecyclerView fileRecycler = findViewById(R.id.rcv_files);
        fileRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        fileRecycler.setEmptyView(findViewById(R.id.rcv_files_tip));
        fileRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        fileAdapter = new FileAdapter(this, R.layout.item_mxt_file);
        fileRecycler.setAdapter(fileAdapter);
    }

    @Override
    public <T extends BaseResponse> void onResponse(T response) {

    }

}
