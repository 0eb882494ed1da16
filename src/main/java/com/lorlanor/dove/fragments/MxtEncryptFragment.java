/*
 * Builds a screen where the user gathers text, up to nine photos or videos and up to ten other
 * files, then packs them into one encrypted archive. Picked files go through onPickResult and
 * addPickedFile into one of two adapters. The submit button opens a bottom dialog that asks for a
 * name. That name flows through encryptInBackground into buildParams, which writes a readme and a
 * JSON config on a new thread. doEncrypt then hands those two files plus every listed item to
 * EncryptUtils, with the key in the password field. On success the key may be saved to preferences
 * and the host activity finishes with RESULT_OK.
 */
package com.lorlanor.dove.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;
import app.base.BaseRecyclerAdapter;
import app.base.BaseViewHolder;
import app.util.AppGlobals;
import app.main.core.util.EncryptUtils;
import app.util.FileSizeFormatter;
import app.util.FileUtils;
import app.util.FileUtils2;
import app.util.DateUtils;
import app.util.HashUtils;
import app.main.core.util.KeyUtils;
import app.main.core.util.MediaUtils;
import app.util.PrefsUtils;
import app.util.SystemUtils;
import app.util.TextBinder;

import widget.dialog.AlertDialogBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lorlanor.dove.R;
import com.lorlanor.dove.act.HtmlActivity;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.db.tables.Mxt;
import com.lorlanor.dove.db.tables.Password;
import com.lorlanor.dove.entity.MxtConfig;
import com.lorlanor.dove.entity.MxtParams;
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

public class MxtEncryptFragment extends BaseFragment {

    /**
     * Bundle keys for newInstance; onCreate reads the two values back into paramOne and paramTwo.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public String paramOne;
    public String paramTwo;
    public ActivityResultLauncher<Intent> filePickerLauncher;
    /**
     * Both storage permissions are checked together before the picker is launched, and requested
     * together if any is missing.
     */
    public String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    public ImageAdapter imageAdapter;
    public FileAdapter fileAdapter;
    public EditText passwordInput;
    public TextView keyAliasView;
    public EditText contentInput;
    public CheckBox stateCheckBox;

    public int maxImageCount = 9;//最大可选媒体数量
    public int maxFileCount = 10;//最大可选文件数量
    /**
     * Set each time the encrypt dialog builds its content, and read by that dialog's button
     * handlers; it stays null until the dialog is first shown.
     */
    public EditText dialogEditText = null;
    public BaseBottomDialog bottomDialog = null;

    /**
     * Wraps the two strings in the arguments Bundle rather than in fields, so onCreate can read
     * them back from getArguments.
     */
    public static MxtEncryptFragment newInstance(String param1, String param2) {
        MxtEncryptFragment fragment = new MxtEncryptFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initTexts() {
        // Each TextViewBean pairs a view id with a configured text in the second slot or a
        // configured hint in the third, left empty when unused. So the two EditTexts get only
        // hints and every other view gets only text.
        List<TextViewBean> texts = new ArrayList<>();
        texts.add(new TextViewBean(R.id.btn_submit, AppGlobals.getConfig().getMxtEncryptFragment_btn_submit(), ""));
        texts.add(new TextViewBean(R.id.et_password, "", AppGlobals.getConfig().getMxtEncryptFragment_et_password()));
        texts.add(new TextViewBean(R.id.tv_key_alias_tip, AppGlobals.getConfig().getMxtEncryptFragment_tv_key_alias_tip(), ""));
        texts.add(new TextViewBean(R.id.cb_state, AppGlobals.getConfig().getMxtEncryptFragment_cb_state(), ""));
        texts.add(new TextViewBean(R.id.tv_tip, AppGlobals.getConfig().getMxtEncryptFragment_tv_tip(), ""));
        texts.add(new TextViewBean(R.id.et_content, "", AppGlobals.getConfig().getMxtEncryptFragment_et_content()));
        texts.add(new TextViewBean(R.id.btn_select_file, AppGlobals.getConfig().getMxtEncryptFragment_btn_select_file(), ""));
        texts.add(new TextViewBean(R.id.tv_tip_img_video, AppGlobals.getConfig().getMxtEncryptFragment_tv_tip_img_video(), ""));
        texts.add(new TextViewBean(R.id.rcv_img_tip, AppGlobals.getConfig().getMxtEncryptFragment_rcv_img_tip(), ""));
        texts.add(new TextViewBean(R.id.tv_tip_files, AppGlobals.getConfig().getMxtEncryptFragment_tv_tip_files(), ""));
        texts.add(new TextViewBean(R.id.rcv_files_tip, AppGlobals.getConfig().getMxtEncryptFragment_rcv_files_tip(), ""));
        TextBinder.bind(this, texts);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            paramOne = getArguments().getString(ARG_PARAM1);
            paramTwo = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mxt_encrypt;
    }

    @Override
    public void initViews() {
        // registerPicker must run here, before any click can reach launchFilePicker, because that
        // method uses filePickerLauncher without a null check.
        initTitleBar();
        registerPicker();
        passwordInput = (EditText) findView(R.id.et_password);
        keyAliasView = (TextView) findView(R.id.tv_key_alias);
        contentInput = (EditText) findView(R.id.et_content);
        stateCheckBox = (CheckBox) findView(R.id.cb_state);
        // A saved key exists only when an earlier encryption succeeded with the remember box
        // ticked, as done in onSuccess below.
        String json = PrefsUtils.get(HawkEnum.MXT_PWD.getDetail(), "");
        if (!TextUtils.isEmpty(json)) {
            // A stored JSON that Gson cannot parse falls into the catch. There a fresh key
            // replaces it and the preference is blanked, so the same failure does not repeat on
            // the next open.
            try {
                // JSON转Java对象
                Password pwd = new Gson().fromJson(json, Password.class);
                passwordInput.setText(pwd.getPassword());
                keyAliasView.setText(pwd.getName());
                // Black marks a remembered, named key. Red, used in the other branches, marks a
                // freshly generated key that carries the temporary name.
                keyAliasView.setTextColor(Color.BLACK);
                stateCheckBox.setChecked(true);
            } catch (Exception e) {
                showToast(AppGlobals.getConfig().getMxtEncryptFragment_toast_create_psw());
                passwordInput.setText(KeyUtils.generateKey());
                keyAliasView.setText(AppGlobals.getConfig().getChatEncryptFragment_dialog_key_temp_name());
                keyAliasView.setTextColor(Color.RED);
                stateCheckBox.setChecked(false);//不记住密码
                //清空保存的密码
                PrefsUtils.put(HawkEnum.MXT_PWD.getDetail(), "");
            }
        } else {
            // No saved key, or an empty string saved after a run without the remember box: start
            // from a new generated key and leave the box unticked.
            showToast(AppGlobals.getConfig().getMxtEncryptFragment_toast_create_psw());
            passwordInput.setText(KeyUtils.generateKey());
            keyAliasView.setText(AppGlobals.getConfig().getChatEncryptFragment_dialog_key_temp_name());
            keyAliasView.setTextColor(Color.RED);
            stateCheckBox.setChecked(false);//不记住密码

        }


        RcvRecyclerView rcvImgVideo = (RcvRecyclerView) findView(R.id.rcv_img_video);
        // Media are shown in a three-column grid and other files in a vertical list. Each list
        // swaps in its tip view when it has no items.
        rcvImgVideo.setLayoutManager(new GridLayoutManager(context, 3));
        rcvImgVideo.setEmptyView(findView(R.id.rcv_img_tip));
        imageAdapter = new ImageAdapter(context, R.layout.item_mxt_img_video);
        rcvImgVideo.setAdapter(imageAdapter);

        RcvRecyclerView rcvFiles = (RcvRecyclerView) findView(R.id.rcv_files);
        rcvFiles.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rcvFiles.setEmptyView(findView(R.id.rcv_files_tip));
        fileAdapter = new FileAdapter(context, R.layout.item_mxt_file);
        rcvFiles.setAdapter(fileAdapter);

        findView(R.id.btn_help_mxt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HtmlActivity.start(getContext(), AppGlobals.getConfig().getMxtEncryptFragment_mxt_help_link());
            }
        });

        // Replaces the key with a new one and resets the alias to the temporary name in red. It
        // leaves the remember box and any stored preference as they are.
        findView(R.id.btn_recreate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passwordInput.setText(KeyUtils.generateKey());
                keyAliasView.setText(AppGlobals.getConfig().getChatEncryptFragment_dialog_key_temp_name());
                keyAliasView.setTextColor(Color.RED);

            }
        });

        findView(R.id.btn_select_file).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When permissions are already held the picker opens at once. Otherwise a dialog
                // explains the need first, and the picker opens only from the onGranted callback;
                // cancelling does nothing.
                if (hasPermissions(storagePermissions)) {
                    launchFilePicker();
                } else {
                    new AlertDialogBuilder(context).builder().setTitle(AppGlobals.getConfig().getMxtEncryptFragment_dialog_permission_title()).setMsg(AppGlobals.getConfig().getMxtEncryptFragment_dialog_permission_msg()).setPositiveButton(AppGlobals.getStringRes(R.string.btn_sure), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            askPermissions(storagePermissions, new PermissionCallback() {
                                @Override
                                public void onGranted(String[] permissions) {
                                    launchFilePicker();
                                }
                            });
                        }
                    }).setNegativeButton(AppGlobals.getStringRes(R.string.btn_cancel), null).show();
                }
            }
        });

        findView(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEncryptDialog();
            }
        });


    }

    /**
     * Holds the paths of picked mp4 and jpg files, as routed by addPickedFile, and shows each as a
     * center-cropped thumbnail.
     */
    public class ImageAdapter extends BaseRecyclerAdapter<String> {

        public ImageAdapter(Context context, int id) {
            super(context, id);
        }

        @Override
        public void bindItem(BaseViewHolder holder, int position) {
            // Rows are never recycled, so the video length text and click tags from one path
            // cannot carry over to another row.
            holder.setIsRecyclable(false);
            String path = getData().get(position);
            ImageView iv = (ImageView) holder.getView(R.id.iv);
            View itemView = holder.getView(R.id.item_view);
            View deleteView = holder.getView(R.id.iv_delete);
            TextView videoTimeText = (TextView) holder.getView(R.id.tv_video_time);

            RequestOptions options = new RequestOptions()
                    .centerCrop();
            Glide.with(AppGlobals.getContext())
                    .applyDefaultRequestOptions(options)
                    .load(path)
                    .into(iv);

            File file = new File(path);
            // Only mp4 items get a length label. The long duration is turned into a string and
            // parsed back into an int for DateUtils.formatDuration.
            if (FileUtils.getFileType(file).equals("mp4")) {
                long mediaDuration = MediaUtils.getDuration(file);
                videoTimeText.setText(DateUtils.formatDuration(Integer.parseInt(mediaDuration + "")));
            }

            // The delete tag stores the adapter position at bind time. Because deleteItem calls
            // notifyDataSetChanged, every row rebinds and gets a fresh position after a removal.
            deleteView.setTag(position);
            deleteView.setOnClickListener(this::deleteItem);
            // The open handler reads the path back from the view tag instead of capturing it, and
            // starts the viewer with the clicked view's own context.
            itemView.setTag(path);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String path = (String) view.getTag();
                    Intent intent = FileUtils.createOpenIntent(path);
                    view.getContext().startActivity(intent);
                }
            });
        }

        /**
         * Removes by int index, so the remove(int) overload of List is chosen, not remove(Object).
         * For example, tag 2 drops the third path.
         */
        private void deleteItem(View view) {
            int tag = (int) view.getTag();
            getData().remove(tag);
            notifyDataSetChanged();
        }

        /**
         * Returns the adapter's live list, so doEncrypt sees exactly what is on screen at submit
         * time.
         */
        public List<String> getItems() {
            return getData();
        }

    }

    /**
     * Holds the paths of every picked file that is neither mp4 nor jpg, and shows each with its
     * name, its formatted size and an icon chosen by FileUtils.getFileIconRes.
     */
    public class FileAdapter extends BaseRecyclerAdapter<String> {

        public FileAdapter(Context context, int id) {
            super(context, id);
        }

        @Override
        public void bindItem(BaseViewHolder holder, int position) {
            holder.setIsRecyclable(false);
            String path = getData().get(position);
            File file = new File(path);
            TextView nameTv = (TextView) holder.getView(R.id.tv_name);
            TextView fileSizeTv = (TextView) holder.getView(R.id.tv_file_size);
            ImageView iconView = (ImageView) holder.getView(R.id.iv_icon);
            View deleteView = holder.getView(R.id.iv_delete);
            View itemView = holder.getView(R.id.item_view);
            nameTv.setText(file.getName());
            fileSizeTv.setText(FileSizeFormatter.formatSize(file.length()));
            deleteView.setTag(position);
            deleteView.setOnClickListener(this::deleteItem);

            int resId = FileUtils.getFileIconRes(file);
            // The icon is a drawable resource id loaded through Glide, bound to the row view.
            Glide.with(holder.itemView).load(resId).into(iconView);

            itemView.setTag(path);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String path = (String) view.getTag();
                    Intent intent = FileUtils.createOpenIntent(path);
                    // Unlike ImageAdapter, this opens the file with the fragment's context instead
                    // of the clicked view's.
                    MxtEncryptFragment.this.context.startActivity(intent);
                }
            });
        }

        private void deleteItem(View view) {
            int tag = (int) view.getTag();
            getData().remove(tag);
            notifyDataSetChanged();
        }

        public List<String> getItems() {
            return getData();
        }

    }

    /**
     * The picker accepts any MIME type and allows more than one pick. The result arrives in
     * onPickResult through the launcher made by registerPicker.
     */
    public final void launchFilePicker() {
        // 创建 Intent，指定文件选择操作
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*"); // 支持所有类型的文件
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);  // 启用多选
        // 启动文件选择器
        filePickerLauncher.launch(intent);
    }

    public final void registerPicker() {
        // 使用 registerForActivityResult 注册回调
        filePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            onPickResult(result);
        });
    }

    /**
     * A cancelled pick, or one with no Intent, is ignored without a message. Multi-select results
     * come as ClipData and are checked first, while a single pick arrives as getData.
     */
    private void onPickResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // 获取选择的文件信息
            Intent data = result.getData();
            if (data != null) {
                if (data.getClipData() != null) {
                    ClipData clipData = data.getClipData();
                    // 多选模式
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        Uri uri = clipData.getItemAt(i).getUri();
                        //通过Uri获取路径
                        String path = FileUtils2.getPath(context, uri);
                        if (!TextUtils.isEmpty(path)) {
                            addPickedFile(path);
                        } else {
                            showToast(AppGlobals.getConfig().getMxtEncryptFragment_toast_choose_file());
                        }
                    }
                } else if (data.getData() != null) {
                    // 单选模式
                    Uri uri = data.getData();
                    //通过Uri获取路径
                    String path = FileUtils2.getPath(context, uri);
                    if (!TextUtils.isEmpty(path)) {
                        addPickedFile(path);
                    } else {
                        showToast(AppGlobals.getConfig().getMxtEncryptFragment_toast_choose_file());
                    }
                }
            } else {
                showToast(AppGlobals.getConfig().getMxtEncryptFragment_toast_choose_file_fail());
            }
        }
    }

    /**
     * Routing depends only on the type that FileUtils.getFileType reports. For example, "a.mp4" or
     * "b.jpg" go to the media grid and "c.pdf" to the file list. Once a list is full, for example
     * with nine media, the tenth is rejected with a toast that shows the limit, and nothing is
     * replaced.
     */
    public final void addPickedFile(String path) {
        String fileType = FileUtils.getFileType(new File(path));
        if (fileType.equals("mp4") || fileType.equals("jpg")) {
            if (imageAdapter.getItemCount() < maxImageCount)
                imageAdapter.addItem(path);
            else
                showToast(String.format(AppGlobals.getConfig().getMxtEncryptFragment_toast_choose_img_video(), maxImageCount + ""));
        } else {
            if (fileAdapter.getItemCount() < maxFileCount)
                fileAdapter.addItem(path);
            else {
                showToast(String.format(AppGlobals.getConfig().getMxtEncryptFragment_toast_choose_files(), maxFileCount + ""));
            }
        }
    }

    /**
     * Refuses to go on only when there are no attachments and the content box is empty. Text
     * alone, or attachments alone, are enough.
     */
    public final void showEncryptDialog() {
        int size = imageAdapter.getItemCount() + fileAdapter.getItemCount();
        if (size == 0 && TextUtils.isEmpty(contentInput.getText().toString())) {
            showToast(AppGlobals.getConfig().getMxtEncryptFragment_toast_encrypt_empty());
            return;
        }
        if (size == 0) {
            String str = contentInput.getText().toString();
            str = str.substring(0, Math.min(str.length(), 6));
            if (TextUtils.isEmpty(str)) {
                contentInput.setText(str);
            }
        }

        // The dialog keeps the soft keyboard in view and closes on an outside tap. Its submit
        // button starts the work and then dismisses itself.
        bottomDialog = new BaseBottomDialog(context) {
            @Override
            public boolean shouldAdjustSoftInput() {
                return true;
            }

            @Override
            public void initContent(View view, String[] data) {
                TextView title = (TextView) view.findViewById(R.id.tv_tip);
                title.setText(AppGlobals.getConfig().getMxtEncryptFragment_dialog_tip());
                dialogEditText = (EditText) view.findViewById(R.id.edit_1);
                dialogEditText.requestFocus();
                dialogEditText.setHint(AppGlobals.getConfig().getMxtEncryptFragment_dialog_edit_1_hint());
                view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SystemUtils.hideKeyboard(dialogEditText);
                        bottomDialog.dismiss();
                    }
                });

                view.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String editContent = dialogEditText.getText().toString().trim();
                        // A blank or whitespace-only name is rejected with a toast and the dialog
                        // stays open. A trimmed name is what reaches encryptInBackground.
                        if (TextUtils.isEmpty(editContent)) {
                            MxtEncryptFragment.this.showToast(AppGlobals.getConfig().getMxtEncryptFragment_dialog_toast_tip());
                            return;
                        }
                        encryptInBackground(editContent);
                        SystemUtils.hideKeyboard(dialogEditText);
                        bottomDialog.dismiss();
                    }
                });
            }

            @Override
            public int getLayoutId() {
                return R.layout.dialog_mxt_encrypt;
            }

            @Override
            public boolean shouldCancelOnTouchOutside() {
                return true;
            }
        };
        bottomDialog.show();
        // The dialog is added as a lifecycle observer of the fragment right after it is shown.
        getLifecycle().addObserver(bottomDialog);
    }

    /**
     * buildParams runs on a new thread because subscribeOn is set before subscribe. startEncrypt
     * or handleBuildError then run on the main thread, since the UI callbacks in doEncrypt touch
     * views.
     */
    public final void encryptInBackground(String password) {
        Observable.just(password)
                .map(str -> buildParams(str))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        params -> startEncrypt(params),
                        error -> handleBuildError(error)
                );
    }

    /**
     * 生成中间文件：说明文件和配置文件
     *
     * @return 返回要加密的去压缩的文件
     */
    private MxtParams buildParams(String psw) throws Throwable {
        // Blank content is replaced by the app name and description, joined by a comma, so the
        // readme is never written empty.
        String content = contentInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            content = AppGlobals.getConfig().getApp_name() + "," + AppGlobals.getConfig().getApp_desc();
        }
        String readmeFileName = AppGlobals.getConfig().getMxtEncryptFragment_readme_file_name();
        // The readme goes into the app's external "doc" folder. If the write leaves no file there,
        // an empty one is created, so the File passed on always has a target; a failed create is
        // only printed.
        FileUtils.writeExternalFile(AppGlobals.getContext(), "doc", content, readmeFileName);
        File readmeFile = new File(AppGlobals.getContext().getExternalFilesDir("doc"), readmeFileName);
        if (!readmeFile.exists()) {
            // 如果文件不存在，创建文件
            try {
                readmeFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String configFileName = AppGlobals.getConfig().getMxtEncryptFragment_config_file_name();
        // psw is the name typed in the dialog, while key is the encryption key from the password
        // field. If psw is "trip" and the hash of it starts with "a1b", dirName becomes
        // "trip_mxt_a1b" and the config records "trip_mxt_a1b.zip".
        String pswHashPrefix = HashUtils.getInstance().hash(psw).substring(0, 3);//hash后截取前三位字符
        String key = passwordInput.getText().toString().trim();
        String dirName = psw + "_mxt_" + pswHashPrefix;
        // The config stores the archive name, the key and the app version name, serialised by
        // Gson. It is written to the same "doc" folder as the readme, with the same empty-file
        // fallback.
        MxtConfig config = new MxtConfig(dirName + ".zip", key, SystemUtils.getVersionName());
        Gson gson = new Gson();
        content = gson.toJson(config);
        FileUtils.writeExternalFile(AppGlobals.getContext(), "doc", content, configFileName);
        File configFile = new File(AppGlobals.getContext().getExternalFilesDir("doc"), configFileName);
        if (!configFile.exists()) {
            // 如果文件不存在，创建文件
            try {
                configFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The order here is directory name, readme, config. doEncrypt reads them back through
        // getDirName, getFile and getMxt.
        return new MxtParams(dirName, readmeFile, configFile);
    }

    private void startEncrypt(MxtParams params) throws Throwable {
        doEncrypt(params);
    }

    /**
     * Any exception from buildParams lands here. It passes a MxtParams made from three nulls, so
     * doEncrypt goes to its error toast if getDirName then yields an empty name.
     */
    private void handleBuildError(Throwable error) throws Throwable {
        doEncrypt(new MxtParams(null, null, null));
    }

    /**
     * 开始加密，显示进度框
     *
     * @param params 要加密的文件，说明文件，必备文件，
     */
    public void doEncrypt(MxtParams params) {
        // The key comes from the password field, not from the dialog name that buildParams used
        // for the directory.
        String psw = passwordInput.getText().toString().trim();
        List<String> images = imageAdapter.getItems();
        List<String> files = fileAdapter.getItems();

        //开始加密文件
        List<File> inFiles = new ArrayList<>();
        // 添加文件到列表
        inFiles.add(params.getFile());
        inFiles.add(params.getMxt());
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                String path = images.get(i);
                inFiles.add(new File(path));
            }
        }
        if (files != null && files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                String path = files.get(i);
                inFiles.add(new File(path));
            }
        }

        String dirName = params.getDirName();
        // Only a non-empty directory name starts encryption. Otherwise, as after a build error,
        // just an error toast is shown.
        if (!TextUtils.isEmpty(dirName)) {
            EncryptUtils.encryptFiles(AppGlobals.getContext(), inFiles, dirName, psw, new EncryptUtils.EncryptCallback() {
                @Override
                public void onProgress(int percent) {
                    // EncryptUtils reports progress and the state changes below through this
                    // callback. start shows a loading view with a progress bar, and complete hides
                    // it.
                    showProgress(percent);
                }

                @Override
                public void start() {
                    showLoading(AppGlobals.getConfig().getMxtEncryptFragment_encrypt_start_loading());
                    showProgressBar();
                }

                @Override
                public void complete() {
                    // The config file holds the password in plain text; it is packed by now.
                    params.getMxt().delete();
                    hideLoading();
                }

                @Override
                public void error(String err) {
                    showToast(err);
                }

                @Override
                public void onFail() {
                    showToast(AppGlobals.getConfig().getMxtEncryptFragment_encrypt_fail());
                }

                @Override
                public void onSuccess(Mxt mxt) {
                    //保存密码key到偏好设置中
                    if (stateCheckBox.isChecked()) {
                        Password entity = new Password();
                        entity.setName(mxt.getName());
                        entity.setPassword(mxt.getPassword());
                        passwordInput.setText(entity.getPassword());
                        keyAliasView.setText(entity.getName());
                        keyAliasView.setTextColor(Color.BLACK);
                        PrefsUtils.put(HawkEnum.MXT_PWD.getDetail(), new Gson().toJson(entity));

                    } else {
                        PrefsUtils.put(HawkEnum.MXT_PWD.getDetail(), "");
                    }
                    showToast(AppGlobals.getConfig().getMxtEncryptFragment_encrypt_success());
                    // RESULT_OK is set just before finishing. It replaces the RESULT_CANCELED that
                    // loadData set when the screen opened.
                    getHostActivity().setResult(Activity.RESULT_OK);
                    getHostActivity().finish();
                }

                @Override
                public void cancel() {
                    showToast(AppGlobals.getConfig().getMxtEncryptFragment_encrypt_cancel());
                }
            });
        } else {
            showToast(AppGlobals.getConfig().getMxtEncryptFragment_encrypt_error());
        }
    }

    @Override
    public void loadData() {
        // Sets cancel as the default result, so closing the host activity without a successful
        // encryption reports RESULT_CANCELED.
        getHostActivity().setResult(Activity.RESULT_CANCELED);
    }

    @Override
    public <T extends BaseResponse> void onResponse(T bean) {

    }

}
