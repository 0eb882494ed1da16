/*
 * Screen that opens a file either from an external VIEW intent or from an internal launch whose
 * action is this class's name, with a JSON Mxt in the OPEN_DATA extra. initData dispatches the
 * launch. A VIEW launch goes through handleViewUri, which asks for a password for .zip files. An
 * internal launch unzips directly with the stored password. unzipArchive splits the unzipped paths
 * between the two adapters created in initListeners2, which must run before any unzip result
 * arrives. For VIEW launches a config entry found among the unzipped files triggers importArchive
 * in the background, which copies the opened archive into app storage and inserts an Mxt row.
 */
package com.android.mg.act;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.mg.common.AppResources;
import com.android.mg.common.DateUtils;
import com.android.mg.common.FileSizeFormat;
import com.android.mg.common.FileUtils;
import com.android.mg.common.KeyboardUtils;
import com.android.mg.common.MxtEncryptor;
import com.android.mg.common.TextBinder;
import com.android.mg.common.TimeFormat;
import com.android.mg.common.UriUtils;
import com.android.mg.common.VideoUtils;
import com.android.mg.database.AppDatabase;

import c.e.a.b_2;
import c.e.a.o.e_2;

import com.android.mg.base.BaseRecyclerHolder;
import com.android.mg.base.BaseRecyclerViewAdapter;
import com.android.mg.base.TransitionActivity;
import com.android.mg.db.tables.Mxt;
import com.android.mg.db.tables.MxtDao;
import com.android.mg.entity.MxtConfig;
import com.android.mg.entity.TextViewBean;
import com.android.mg.net.BaseResponse;
import com.android.mg.views.BaseBottomDialog;
import com.android.mg.views.RcvRecyclerView;
import com.google.gson.Gson;
import com.lorlanor.dove.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import k.d_2;

import rx.android.schedulers.AndroidSchedulers;

public class DecodeActivity extends TransitionActivity {

    // 当前的加密文件
    public Mxt currentMxt;

    // 密码 弹出框
    public EditText passwordInput = null;
    /**
     * Created only in handleViewUri for .zip names; it stays null for internal launches and for
     * files opened directly.
     */
    public BaseBottomDialog passwordDialog = null;

    /**
     * Assigned only in initListeners2; onUnzipped calls setData on it and on fileAdapter without a
     * null check.
     */
    public ImgVideoAdapter imgVideoAdapter;
    public FileAdapter fileAdapter;

    /*** -------------------------------------------------------------------------------------------- ***/

    /**
     * 在后台导入 配置文件 对应的加密文件
     *
     * @param filePath 配置文件路径
     */
    public final void decryptInBackground(final String filePath) {
        // Passes the config path to importArchive inside the lambda given to g. Both lambdas given
        // to s are empty, so the boolean result and any thrown error lead to no visible feedback.
        d_2.e(filePath)
                .g(path -> {
                    boolean flag = importArchive(path);
                    return flag;
                })
                .t(k.r.a.d())
                .h(AndroidSchedulers.mainThread())
                .s(result -> {}, throwable -> {});
    }

    /**
     * 导入加密文件，普通加密格式
     *
     * @param archivePath 配置文件路径
     */
    private Boolean importArchive(String archivePath) {
        // 导入文件到列表中
        h.c.a.a master0Dao = AppDatabase.getInstance().getSession().getMxtDao();

        // 配置文件 序列化
        String json = FileUtils.readText(AppResources.getContext(), archivePath);
        // The config supplies both the stored archive name and the password that the duplicate
        // check and the new row use.
        MxtConfig config = new Gson().fromJson(json, MxtConfig.class);

        // 查找 名称 和 密码 相同的 mxt 记录
        List<Mxt> mxtList = master0Dao.queryBuilder()
                .o(MxtDao.Properties.Name.a(config.getName()),
                        MxtDao.Properties.Password.a(config.getPassword()))
                .l();

        // 没有相同的记录时才导入
        if (mxtList.size() == 0) {
            // The file that gets copied comes from this activity's own intent, not from
            // archivePath. For a VIEW launch it is the intent's data URI; for an internal launch
            // it is the path inside the OPEN_DATA JSON.
            Intent i = getIntent();
            // 外部打开 或 内部打开
            String action = i.getAction();// 用来表明意图
            Uri decodeMxtUri = null;
            if (Intent.ACTION_VIEW.equals(action)) decodeMxtUri = i.getData();
            else if (DecodeActivity.class.getName().equals(action)) {
                String json2 = i.getStringExtra("OPEN_DATA");
                Mxt mxt = new Gson().fromJson(json2, Mxt.class);
                decodeMxtUri = Uri.fromFile(new File(mxt.getPath()));
            }
            String decodePath = UriUtils.getPath(DecodeActivity.this, decodeMxtUri);
            File decodeFile = new File(decodePath);
            if (decodeFile.exists()) {
                /*** 加密文件 存储路径  ***/
                File zipDir = getExternalFilesDir("zip");
                // The destination name comes from the config file's contents, so a name like ../x
                // would resolve outside zipDir. isInsideDir rejects that, and the import returns
                // false before copying.
                File archiveFile = new File(zipDir, config.getName());
                if (!isInsideDir(zipDir, archiveFile)) {
                    return false;
                }

                // 复制 加密文件 到存储路径
                if (FileUtils.copyFile(decodeFile, archiveFile)) {
                    // Takes the text after the last dot and lowercases it, e.g. "Album.ZIP" gives
                    // "zip". With no dot, lastIndexOf returns -1, so the whole name is used.
                    String fileType = archiveFile.getName()
                            .substring(archiveFile.getName().lastIndexOf(".") + 1, archiveFile.getName().length())
                            .toLowerCase();

                    Mxt mxt = new Mxt();
                    mxt.setName(archiveFile.getName());
                    mxt.setPath(archiveFile.getAbsolutePath());
                    mxt.setType(fileType.replace(".", ""));
                    mxt.setPassword(config.getPassword());
                    // Read after the copy, so the stored size is that of the file in zipDir.
                    mxt.setSize(archiveFile.length());
                    mxt.setTime(System.currentTimeMillis());
                    mxt.setDay(DateUtils.today());

                    // 保存 mxt 记录
                    AppDatabase.getInstance().getSession().getMxtDao().insert(mxt);

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Compares canonical paths, so symlinks and .. segments are resolved first. Adding a trailing
     * separator stops a sibling like /x/zip2/a from matching the dir /x/zip. The dir itself never
     * counts as inside, because its path lacks the trailing separator. A null dir falls back to
     * the canonical form of an empty path, and an IOException yields false.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            // dirPath is canonicalised before the separator is added so both sides are compared in
            // the same resolved form.
            String dirPath = (dir == null ? new File("") : dir).getCanonicalPath();
            String filePath = file.getCanonicalPath();
            String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /*** 查看文件 --------------------------------------------------------------------------------  ***/

    public final void handleViewUri(Uri viewMxtUri) {
        // Builds currentMxt from the file's name, path, size and modification time, with no
        // password. The title is set before the existence check, so it shows even when the file is
        // missing. A missing file or a directory gets no further action.
        String viewMxtPath = UriUtils.getPath(DecodeActivity.this, viewMxtUri);
        File file = new File(viewMxtPath);

        currentMxt = new Mxt();
        currentMxt.setName(file.getName());
        currentMxt.setPath(file.getPath());
        currentMxt.setSize(file.length());
        currentMxt.setTime(file.lastModified());
        // 文件名称
        setTitle(currentMxt.getName()).setVisible(View.VISIBLE);

        if (file.exists() && file.isFile()) {
            // 非加密文件 直接打开
            if (file.getName().contains(".zip")) {
                // 创建 Dialog 并传递 上下文 对象
                passwordDialog = new BaseBottomDialog(DecodeActivity.this) {

                    @Override
                    public int getLayoutId() {
                        return R.layout.dialog_decode_psw;
                    }

                    @Override
                    public void initView(View mEnjoyHintView, String[] args) {

                        ((TextView) (mEnjoyHintView.findViewById(R.id.tv_tip))).setText(AppResources.getStrings().getDecodeActivity_Dialog_tip());
                        passwordInput = mEnjoyHintView.findViewById(R.id.edit_1);
                        passwordInput.setHint(AppResources.getStrings().getDecodeActivity_Dialog_edit_1());
                        passwordInput.requestFocus();
                        mEnjoyHintView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                passwordDialog.dismiss();
                            }
                        });
                        mEnjoyHintView.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String input = passwordInput.getText().toString().trim();
                                if (TextUtils.isEmpty(input)) {
                                    showToastOnUi(AppResources.getStrings().getDecodeActivity_Dialog_toast_input_empty());
                                } else {
                                    // Re-reads the data URI from the intent; handleViewUri is only
                                    // called with that same URI, so this is the file shown in the
                                    // title.
                                    Uri localMxtUri = getIntent().getData();
                                    // 解压加密文件
                                    unzipAndOpen(DecodeActivity.this, localMxtUri, input);
                                    // Hides the keyboard before dismissing, while passwordInput is
                                    // still attached to the dialog.
                                    KeyboardUtils.hideSoftInput(passwordInput);
                                    passwordDialog.dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    public boolean isCancelable() {
                        return true;
                    }

                    @Override
                    public boolean isCanceledOnTouchOutside() {
                        return true;
                    }
                };

                // 输入密码
                passwordDialog.show();
                getLifecycle().addObserver(passwordDialog);
            } else {
                // 直接打开 非加密文件
                Intent openOtherIntent = FileUtils.getOpenIntent(viewMxtPath);
                startActivity(openOtherIntent);
            }
        }
    }

    /**
     * apk 内部打开 加密或普通文件夹
     *
     * @param uri
     */
    public final void unzipArchive(Uri uri, String password) {

        // Internal launches pass the password stored in the Mxt JSON; VIEW launches pass what was
        // typed in the dialog. The same existence and .zip checks as handleViewUri apply, and
        // non-zip files are opened directly.
        String decodeMxtPath = UriUtils.getPath(DecodeActivity.this, uri);

        File file = new File(decodeMxtPath);

        if (file.exists() && file.isFile()) {

            if (file.getName().contains(".zip")) {

                // 解压加密文件
                MxtEncryptor.unzip(DecodeActivity.this, file, password, new MxtEncryptor.UnzipCallback() {

                    @Override
                    public void onProgress(int progress) {
                        // Forwards each progress value to the loading UI; start() calls
                        // startLoading before unzipping begins and complete() hides it.
                        setLoadingProgress(progress);
                    }

                    @Override
                    public void onFail() {
                        // 解压失败
                        showToastOnUi(AppResources.getStrings().getDecodeActivity_unzip_fail());
                    }

                    // Receives the unzipped paths. A non-empty list fills both adapters, and only
                    // VIEW launches go on to look for the config entry.
                    @Override
                    public void onUnzipped(List<String> unzipPathList) {
                        // 解压文件列表 图片、视频（RecyclerView） 其他文件（RecyclerView）
                        if (unzipPathList != null && unzipPathList.size() > 0) {
                            // A path goes to the grid only when its suffix equals "mp4" or "jpg";
                            // e.g. "b.png" and "c.jpeg" land in the file list.
                            List<String> imgOrVideoFiles = new ArrayList<>();
                            List<String> otherFiles = new ArrayList<>();
                            for (int i = 0; i < unzipPathList.size(); i++) {
                                String path = unzipPathList.get(i);
                                String fileSuffix = FileUtils.getPathSuffix(path);
                                if (fileSuffix.equals("mp4") || fileSuffix.equals("jpg")) {
                                    imgOrVideoFiles.add(path);
                                } else {
                                    otherFiles.add(path);
                                }
                            }
                            imgVideoAdapter.setData(imgOrVideoFiles);
                            fileAdapter.setData(otherFiles);

                            // 外部打开时 解压完成后 导入配置文件对应的加密文件
                            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                                for (int i = 0; i < unzipPathList.size(); i++) {
                                    String path = unzipPathList.get(i);
                                    File file = new File(path);
                                    if (file.getName().equals(AppResources.getStrings().getDecodeActivity_unzip_success())) {
                                        decryptInBackground(path);
                                        return;
                                    }
                                }
                            }
                        } else {
                            // A null or empty result clears only the file list; the image grid
                            // keeps whatever data it already had.
                            fileAdapter.setData(null);
                        }
                    }

                    @Override
                    public void cancel() {
                        // 解压取消
                        showToastOnUi(AppResources.getStrings().getDecodeActivity_unzip_cancel());
                    }

                    @Override
                    public void complete() {
                        hideLoading2();
                    }

                    @Override
                    public void error(String errorMsg) {
                        showToastOnUi(errorMsg);
                    }

                    @Override
                    public void start() {
                        // 开始解压
                        showToast(AppResources.getStrings().getDecodeActivity_unzip_start());
                        // Shows the start toast, then the loading view that complete() later hides
                        // through hideLoading2.
                        startLoading();
                    }
                });

            } else {
                // 直接打开 非加密文件
                Intent openOtherIntent = FileUtils.getOpenIntent(decodeMxtPath);
                startActivity(openOtherIntent);
            }
        }

    }


    /*** Adapter ------------------------------------------------------------------------------ ***/

    private static void unzipAndOpen(DecodeActivity decodeActivity, Uri localMxtUri, String inputPsw) {
        // Static helper that forwards to unzipArchive on the given activity; the dialog's submit
        // listener calls it.
        decodeActivity.unzipArchive(localMxtUri, inputPsw);
    }

    /**
     * Grid adapter for image and video paths. Each cell shows the file and, for mp4, a duration;
     * tapping opens the file through FileUtils.getOpenIntent.
     */
    public class ImgVideoAdapter extends BaseRecyclerViewAdapter<String> {

        public ImgVideoAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        /**
         * 子类实现并通过 holder 刷新视图
         *
         * @param holder   视图句柄
         * @param position 位置
         */
        @Override
        public void bindItem(BaseRecyclerHolder holder, int position) {
            // 不复用该条目
            holder.setIsRecyclable(false);
            // Holders are marked non-recyclable above, so a jpg cell never inherits a duration
            // text set earlier for an mp4 at another position.
            String filePath = getItems().get(position);

            final ImageView iv = (ImageView) holder.getView(R.id.iv);
            final View itemViews = holder.getView(R.id.item_view);
            final View ivDelete = holder.getView(R.id.iv_delete);
            final TextView tvTime = (TextView) holder.getView(R.id.tv_video_time);

            ivDelete.setVisibility(View.INVISIBLE);// 隐藏删除项

            b_2.s(AppResources.getContext())
                    .x(new e_2().c())
                    .s(filePath)
                    .s0(iv);

            File mxtFile = new File(filePath);
            if (FileUtils.getFileSuffix(mxtFile).equals("mp4")) {
                // The duration is turned into text and parsed back as an int. A value with a
                // decimal part or beyond int range throws NumberFormatException here.
                int sec = Integer.parseInt("" + VideoUtils.getDuration(mxtFile));
                tvTime.setText(TimeFormat.format(sec));// 设置视频时长
            }
            // 点击逻辑
            itemViews.setTag(filePath);

            itemViews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String path = (String) v.getTag();

                    Intent openOtherIntent = FileUtils.getOpenIntent(path);

                    startActivity(openOtherIntent);
                }
            });
        }
    }

    /**
     * List adapter for non-media paths. Each row shows the name, the size formatted by
     * FileSizeFormat and a type icon from FileUtils.getIconRes; a tap opens the file.
     */
    public class FileAdapter extends BaseRecyclerViewAdapter<String>{

         public FileAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void bindItem(BaseRecyclerHolder holder, int position) {

            // 不复用该条目
            holder.setIsRecyclable(false);

            String path = getItems().get(position);

            File file = new File(path);

            final TextView tvName = (TextView) holder.getView(R.id.tv_name);
            final TextView tvSize = (TextView) holder.getView(R.id.tv_file_size);
            final ImageView iv = (ImageView) holder.getView(R.id.iv_icon);
            final View ivDelete = holder.getView(R.id.iv_delete);
            final View itemViews = holder.getView(R.id.item_view);

            ivDelete.setVisibility(View.INVISIBLE);

            tvName.setText(file.getName());
            tvSize.setText(FileSizeFormat.format(file.length()));

            int res = FileUtils.getIconRes(file);// 文件图标

            // Loads the icon resource into iv through b_2, keyed to the holder's item view.
            b_2.t(holder.itemView).q(res).s0(iv);

            itemViews.setTag(path);

            itemViews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String path = (String) v.getTag();
                    Intent i = FileUtils.getOpenIntent(path);
                    startActivity(i);
                }
            });
        }

    }


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decode);
    }

    /**
     * Dispatches on the intent action. VIEW passes the data URI to handleViewUri. The internal
     * action rebuilds currentMxt from the OPEN_DATA JSON and unzips with its stored password. Any
     * other action does nothing.
     */
    @Override
    public void initData() {

        Intent i = getIntent();
        String action = i.getAction();// 用来表明意图
        if (Intent.ACTION_VIEW.equals(action)) {// 第三方启动 传入文件 Uri
            handleViewUri(i.getData());

        } else if (DecodeActivity.class.getName().equals(action)) {
            // 内部文件 传入文件路径
            String json = i.getStringExtra("OPEN_DATA");
            currentMxt = new Gson().fromJson(json, Mxt.class);
            setTitle(currentMxt.getName()).setVisible(View.VISIBLE);
            Uri localMxtUri = Uri.fromFile(new File(currentMxt.getPath()));
            unzipArchive(localMxtUri, currentMxt.getPassword());
        }

    }

    @Override
    public void initViews2() {
        // Pairs each view id with its display string; TextBinder.bind applies them to this
        // activity.
        List<TextViewBean> mBeans = new ArrayList<>();
        mBeans.add(new TextViewBean(R.id.tv_tip_0, AppResources.getStrings().getDecodeActivity_tv_tip_0(), ""));
        mBeans.add(new TextViewBean(R.id.rcv_img_tip, AppResources.getStrings().getDecodeActivity_rcv_img_tip(), ""));
        mBeans.add(new TextViewBean(R.id.tv_tip_1, AppResources.getStrings().getDecodeActivity_tv_tip_1(), ""));
        mBeans.add(new TextViewBean(R.id.rcv_files_tip, AppResources.getStrings().getDecodeActivity_rcv_files_tip(), ""));
        // 文字变化
        TextBinder.bind(DecodeActivity.this, mBeans);
    }

    @Override
    public void initListeners2() {

        // The grid shows three columns and its tip view when empty; the file list below is
        // vertical with dividers. Both adapters must exist before unzipArchive delivers results.
        RcvRecyclerView rcvRecyclerView = findViewById(R.id.rcv_img_video);
        rcvRecyclerView.setLayoutManager(new GridLayoutManager(DecodeActivity.this, 3));
        rcvRecyclerView.setEmptyView(findViewById(R.id.rcv_img_tip));
        imgVideoAdapter = new ImgVideoAdapter(DecodeActivity.this, R.layout.item_mxt_img_video);
        rcvRecyclerView.setAdapter(imgVideoAdapter);

        RcvRecyclerView rcvRecyclerView2 = findViewById(R.id.rcv_files);
        rcvRecyclerView2.setLayoutManager(new LinearLayoutManager(DecodeActivity.this, LinearLayoutManager.VERTICAL, false));
        rcvRecyclerView2.setEmptyView(findViewById(R.id.rcv_files_tip));
        // 添加分隔线
        rcvRecyclerView2.addItemDecoration(new DividerItemDecoration(DecodeActivity.this, DividerItemDecoration.VERTICAL));
        fileAdapter = new FileAdapter(DecodeActivity.this, R.layout.item_mxt_file);
        rcvRecyclerView2.setAdapter(fileAdapter);

    }

    @Override public <T extends BaseResponse> void handleResponse(T response) {}

}
