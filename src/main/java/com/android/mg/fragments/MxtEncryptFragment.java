/*
 * Builds a screen where the user picks images, videos and other files, adds optional text and a
 * password, and packs everything through MxtEncryptor. bindListeners wires the views and either
 * restores a saved password or generates a random one. Picker results pass through
 * addSelectedFile, which puts each path into one of two adapters by extension. submit checks there
 * is something to pack, then a bottom dialog collects a name. startEncryption uses that name to
 * write a readme file and a JSON config file into the app's external "doc" directory.
 * runEncryption passes those two files plus the picked ones to MxtEncryptor and finishes the host
 * activity with RESULT_OK on success.
 */
package com.android.mg.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import common.widget.dialog.DialogBuilder;
import common.core.base.utils.AppResources;
import common.core.base.utils.FileSizeFormat;
import common.core.base.utils.FileUtils;
import common.core.base.utils.KeyboardUtils;
import common.core.base.utils.MxtEncryptor;
import common.core.base.utils.PreferenceUtils;
import common.core.base.utils.RandomUtils;
import common.core.base.utils.TextBinder;
import common.core.base.utils.TimeFormat;
import common.core.base.utils.UriUtils;
import common.core.base.utils.VideoUtils;
import common.core.base.utils.HashUtils;

import com.android.mg.act.HtmlActivity;
import com.android.mg.base.BaseRecyclerHolder;
import com.android.mg.base.BaseRecyclerViewAdapter;
import com.android.mg.base.TransitionFragment;
import com.android.mg.config.HawkEnum;
import com.android.mg.db.tables.Mxt;
import com.android.mg.entity.MxtConfig;
import com.android.mg.entity.MxtParams;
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

public class MxtEncryptFragment extends TransitionFragment{
    /**
     * Storage permissions checked before the picker opens; if any is missing, an explanation
     * dialog is shown first and the picker only opens after the grant callback.
     */
    public String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Filled in onCreate from the "param1" and "param2" arguments that newInstance stores.
     */
    public String firstArg, secondArg;
    public ImageVideoAdapter imageAdapter;
    public FileAdapter fileAdapter;
    /**
     * Caps on the two lists, enforced in addSelectedFile; the numbers also appear in the "limit
     * reached" toast text.
     */
    public int maxImageVideo = 9, maxFiles = 10;
    /**
     * Assigned by registerPickerLauncher; openFilePicker relies on it being set before any click
     * can reach it.
     */
    public ActivityResultLauncher<Intent> pickLauncher;
    public EditText passwordEdit, contentEdit;
    public CheckBox stateCheckBox;
    /**
     * Both are recreated on every submit call, so they refer to the most recent dialog only.
     */
    public EditText dialogEdit = null;
    public BaseBottomDialog bottomDialog = null;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_mxt_encrypt;
    }

    /**
     * Stores the two strings under "param1" and "param2", the keys onCreate reads them back from.
     */
    public static MxtEncryptFragment newInstance(String firstArg, String secondArg) {
        MxtEncryptFragment fragment = new MxtEncryptFragment();
        Bundle args = new Bundle();
        args.putString("param1", firstArg);
        args.putString("param2", secondArg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindListeners() {
        setupTopBar();
        // AndroidX requires registerForActivityResult to run before the fragment is started, so
        // this call has to stay in this early setup path rather than in a click handler.
        registerPickerLauncher();
        passwordEdit = (EditText) findViewById(R.id.et_password);
        contentEdit = (EditText) findViewById(R.id.et_content);
        stateCheckBox = (CheckBox) findViewById(R.id.cb_state);

        // A non-empty saved password means the user earlier chose to remember it, so the checkbox
        // is restored to checked. Otherwise a fresh random password is shown with the box
        // unchecked, and runEncryption will not store it unless the user checks the box.
        String cachedPwd = (String) PreferenceUtils.get(HawkEnum.MXT_PWD.getDetail(), "");
        if (!TextUtils.isEmpty(cachedPwd)) {
            passwordEdit.setText(cachedPwd);
            stateCheckBox.setChecked(true);
        } else {
            showToast(AppResources.get().getMxtEncryptFragment_toast_create_psw());
            passwordEdit.setText(RandomUtils.randomString());
            stateCheckBox.setChecked(false);
        }

        // 图片/视频 RecyclerView（最多 maxImageVideo 个）
        RcvRecyclerView rcvImage = (RcvRecyclerView) findViewById(R.id.rcv_img_video);
        // Images and videos are shown in a three-column grid. The empty view shows the tip text
        // until the first item is added.
        rcvImage.setLayoutManager(new GridLayoutManager(context, 3));
        rcvImage.setEmptyView(findViewById(R.id.rcv_img_tip));
        imageAdapter = new ImageVideoAdapter(context, R.layout.item_mxt_img_video);
        rcvImage.setAdapter(imageAdapter);

        // 文件 RecyclerView（最多 maxFiles 个）
        RcvRecyclerView rcvFile = (RcvRecyclerView) findViewById(R.id.rcv_files);
        rcvFile.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rcvFile.setEmptyView(findViewById(R.id.rcv_files_tip));
        fileAdapter = new FileAdapter(context, R.layout.item_mxt_file);
        rcvFile.setAdapter(fileAdapter);

        findViewById(R.id.btn_help_mxt).setOnClickListener(view -> {
            HtmlActivity.launch(getContext(), AppResources.get().getMxtEncryptFragment_mxt_help_link());
        });

        // Replaces only the text in the password field; nothing is saved until runEncryption reads
        // the field and the checkbox.
        findViewById(R.id.btn_recreate).setOnClickListener(view -> {
            passwordEdit.setText(RandomUtils.randomString());
        });

        findViewById(R.id.btn_select_file).setOnClickListener(v -> {
            // With permissions already granted, the picker opens at once and the explanation
            // dialog is skipped.
            if (hasPermissions(permissions)) {
                openFilePicker();
                return;
            }
            // 显示权限说明
            new DialogBuilder(context)
                    .withDefaults()
                    .setTitle(AppResources.get().getMxtEncryptFragment_dialog_permission_title())
                    .setMessage(AppResources.get().getMxtEncryptFragment_dialog_permission_msg())
                    .setPositiveButton(AppResources.getString(R.string.btn_sure), v1 -> {
                        // The picker opens only from the grant callback, so a denial leaves the
                        // screen unchanged.
                        requestPermissions(permissions, new PermissionResultListener() {
                            @Override
                            public void onPermissionsGranted(String[] perms) {
                                openFilePicker();
                            }
                        });
                    })
                    .setNegativeButton(AppResources.getString(R.string.btn_cancel), null)
                    .show();
        });
        // The submit button only starts validation and the naming dialog; the actual packing
        // starts later, from the dialog's own submit button.
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    /**
     * Lists non-media files as rows with name, size and icon. A tap opens the file with an
     * external viewer, and the delete icon removes the row.
     */
    public class FileAdapter extends BaseRecyclerViewAdapter<String> {
        public FileAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void bindItem(BaseRecyclerHolder viewHolder, int position) {
            // Holders are never recycled, so each row keeps the tags and listeners set here and no
            // stale position or path can carry over to another item.
            viewHolder.setIsRecyclable(false);
            String path = (String) getItems().get(position);
            File file = new File(path);
            TextView name = (TextView) viewHolder.getView(R.id.tv_name);
            TextView fileSize = (TextView) viewHolder.getView(R.id.tv_file_size);
            ImageView ivIcon = (ImageView) viewHolder.getView(R.id.iv_icon);
            View del = viewHolder.getView(R.id.iv_delete);
            View viewItem = viewHolder.getView(R.id.item_view);
            name.setText(file.getName());
            fileSize.setText(FileSizeFormat.format(file.length()));
            // The position is stored as a tag so onDeleteClicked knows which list entry to remove;
            // it stays correct only because every removal rebinds all rows.
            del.setTag(position);
            del.setOnClickListener(this::onDeleteClicked);
            int resId = FileUtils.getFileIconRes(file);//图标
            c.e.a.b_2.t(viewHolder.itemView).q(resId).s0(ivIcon);
            // The path rather than the File is tagged, and the click handler rebuilds the open
            // intent from it at click time.
            viewItem.setTag(path);
            viewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = FileUtils.getOpenIntent((String) view.getTag());
                    MxtEncryptFragment.this.context.startActivity(intent);
                }
            });

        }

        /**
         * Removes by index from the adapter's own list. notifyDataSetChanged rebinds every row so
         * the remaining position tags are renumbered; for example, deleting item 1 of 3 makes the
         * old item 2 carry tag 1.
         */
        private void onDeleteClicked(View view) {
            int position = (Integer) view.getTag();
            getItems().remove(position);
            notifyDataSetChanged();
        }

        /**
         * Returns the adapter's live list, not a copy, so later removals also change what
         * runEncryption iterates.
         */
        public List<String> getSelectedPaths() {
            return getItems();
        }
    }

    /**
     * Grid of picked .jpg and .mp4 files with a preview image, a delete icon and, for videos, a
     * duration label. Tapping an item opens it with an external viewer.
     */
    public class ImageVideoAdapter extends BaseRecyclerViewAdapter<String> {
        public ImageVideoAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void bindItem(BaseRecyclerHolder viewHolder, int position) {
            // As in FileAdapter, holders are not reused, so the duration label set for a video
            // cannot leak onto an image cell.
            viewHolder.setIsRecyclable(false);

            String path = (String) getItems().get(position);
            ImageView iv = (ImageView) viewHolder.getView(R.id.iv);
            View viewItem = viewHolder.getView(R.id.item_view);
            View del = viewHolder.getView(R.id.iv_delete);
            TextView tvTime = (TextView) viewHolder.getView(R.id.tv_video_time);
            c.e.a.b_2.s(AppResources.getContext()).x(new c.e.a.o.e_2().c()).s(path).s0(iv);
            //是否是视频
            File file = new File(path);
            String end = FileUtils.getExtension(file);
            // Only an extension exactly equal to "mp4" gets a duration label; other cells keep
            // whatever the item layout shows by default.
            if (end.equals("mp4")) {
                tvTime.setText(TimeFormat.formatDuration(Integer.parseInt("" + VideoUtils.getDuration(file))));
            }
            del.setTag(position);
            del.setOnClickListener(this::onDeleteClicked);
            viewItem.setTag(path);
            viewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击可以预览
                    Intent intent = FileUtils.getOpenIntent((String) view.getTag());
                    view.getContext().startActivity(intent);
                }
            });
        }

        /**
         * Same index-based removal as FileAdapter: a full rebind keeps each delete tag equal to
         * its current position.
         */
        private void onDeleteClicked(View view) {
            int position = (Integer) view.getTag();
            getItems().remove(position);
            notifyDataSetChanged();
        }

        public List<String> getSelectedPaths() {
            return getItems();
        }
    }

    public final void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true); // 允许多选
        pickLauncher.launch(intent);
    }

    public final void registerPickerLauncher() {
        // Results other than RESULT_OK, such as the user backing out, are ignored without a
        // message.
        pickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    Intent data = result.getData();
                    if (data != null) {
                        // 多选
                        if (data.getClipData() != null) {
                            ClipData clipData = data.getClipData();
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                Uri uri = clipData.getItemAt(i).getUri();
                                // Each Uri is turned into a file system path. Items whose path
                                // comes back empty get a toast and are skipped, while the rest of
                                // the selection is still added.
                                String realPath = UriUtils.getPath(context, uri);
                                if (!TextUtils.isEmpty(realPath)) {
                                    addSelectedFile(realPath);
                                } else {
                                    showToast(AppResources.get().getMxtEncryptFragment_toast_choose_file());
                                }
                            }
                        }
                        // 单选
                        else if (data.getData() != null) {
                            Uri uri = data.getData();
                            String realPath = UriUtils.getPath(context, uri);
                            if (!TextUtils.isEmpty(realPath)) {
                                addSelectedFile(realPath);
                            } else {
                                showToast(AppResources.get().getMxtEncryptFragment_toast_choose_file());
                            }
                        }
                    } else {
                        showToast(AppResources.get().getMxtEncryptFragment_toast_choose_file_fail());
                    }
                }
            }
        });
    }

    /**
     * Sends each path to one of the two lists by extension, and either adds it or shows a toast if
     * that list is full. With 9 images already present, a tenth .jpg is rejected and the toast is
     * formatted with "9".
     */
    public final void addSelectedFile(String filePath) {
        File file = new File(filePath);
        //根据后缀分为两个列表
        String end = FileUtils.getExtension(file);
        // Only the exact extensions "mp4" and "jpg" count as media; any other extension, such as
        // png, goes to the general file list.
        if (end.equals("mp4") || end.equals("jpg")) {
            if (imageAdapter.getItemCount() < maxImageVideo) {
                imageAdapter.addItem(filePath);
            } else {
                showToast(String.format(AppResources.get().getMxtEncryptFragment_toast_choose_img_video(), (maxImageVideo + "")));
            }
        } else {
            if (fileAdapter.getItemCount() < maxFiles) {
                fileAdapter.addItem(filePath);
            } else {
                showToast(String.format(AppResources.get().getMxtEncryptFragment_toast_choose_files(), (maxFiles + "")));
            }
        }
    }

    //开始加密
    public void runEncryption(MxtParams mxtParams) {
        // The password preference is updated on every run: the current field value is saved when
        // the box is checked, and cleared otherwise.
        boolean state = stateCheckBox.isChecked();
        String password = passwordEdit.getText().toString().trim();
        if (state) {
            PreferenceUtils.put(HawkEnum.MXT_PWD.getDetail(), password);
        } else {
            PreferenceUtils.put(HawkEnum.MXT_PWD.getDetail(), "");
        }

        List<String> imgPaths = imageAdapter.getSelectedPaths();
        List<String> filePaths = fileAdapter.getSelectedPaths();
        // The order is fixed: readme file, config file, then images in list order, then other
        // files in list order.
        List<File> selectedFiles = new ArrayList<>();
        selectedFiles.add(mxtParams.getFile());
        selectedFiles.add(mxtParams.getMxt());
        if (imgPaths != null && imgPaths.size() > 0) {
            for (int i = 0; i < imgPaths.size(); i++) {
                String path = imgPaths.get(i);
                selectedFiles.add(new File(path));
            }
        }
        if (filePaths != null && filePaths.size() > 0) {
            for (int i = 0; i < filePaths.size(); i++) {
                String path = filePaths.get(i);
                selectedFiles.add(new File(path));
            }
        }
        // The directory name is the zipName built in startEncryption; without one, nothing is
        // packed and only an error toast appears.
        String dirName = mxtParams.getDirName();
        if (!TextUtils.isEmpty(dirName)) {
            MxtEncryptor.encrypt(AppResources.getContext(), selectedFiles, dirName, password, new MxtEncryptor.EncryptListener() {
                @Override
                public void error(String msg) {
                    // The config file holds the password as JSON, and it is deleted on error,
                    // cancel, failure and completion.
                    mxtParams.getMxt().delete();
                    showToast(msg);
                }

                @Override
                public void cancel() {
                    mxtParams.getMxt().delete();
                    showToast(AppResources.get().getMxtEncryptFragment_encrypt_cancel());
                }

                @Override
                public void onProgress(int num) {
                    // Progress numbers are passed straight to the loading display.
                    setLoadingStatus(num);
                }

                @Override
                public void complete() {
                    mxtParams.getMxt().delete();
                    hideLoading();
                }

                @Override
                public void onSuccess(Mxt mxt) {
                    showToast(AppResources.get().getMxtEncryptFragment_encrypt_success());
                    // Sets RESULT_OK, replacing the RESULT_CANCELED set in setupViews, so the
                    // caller can tell that a package was created.
                    getAppCompatActivity().setResult(Activity.RESULT_OK);
                    getAppCompatActivity().finish();
                }

                @Override
                public void onFailed() {
                    mxtParams.getMxt().delete();
                    showToast(AppResources.get().getMxtEncryptFragment_encrypt_fail());
                }

                @Override
                public void start() {
                    // Shows the start-of-encryption message and an empty state until progress
                    // updates and complete replace them.
                    showError2(AppResources.get().getMxtEncryptFragment_encrypt_start_loading());
                    showEmpty();
                }

            });
        } else {
            showToast(AppResources.get().getMxtEncryptFragment_encrypt_error());
        }
    }

    public final void submit() {
        // Counts only picked items; the typed text alone is also enough to proceed.
        int count = imageAdapter.getItemCount() + fileAdapter.getItemCount();//所有选中文件数量
        String contentStr = contentEdit.getText().toString();
        // Blocks submission only when there are no files and no text at all.
        if (count == 0 && TextUtils.isEmpty(contentStr)) {
            showToast(AppResources.get().getMxtEncryptFragment_toast_encrypt_empty());
            return;
        }
        //给个默认名字
        if (count == 0) {
            // 截取内容前 6 个字符
            String date = contentStr.substring(0, Math.min(contentStr.length(), 6));
            if (TextUtils.isEmpty(date)) {
                contentEdit.setText(date);
            }
        }
        // The dialog collects the name passed to startEncryption. A name made only of spaces is
        // rejected, because it is trimmed before the empty check.
        bottomDialog = new BaseBottomDialog(context) {
            @Override
            public void onBindView(View dialog, String[] options) {
                dialogEdit = dialog.findViewById(R.id.edit_1);
                dialogEdit.requestFocus();
                dialogEdit.setHint(AppResources.get().getMxtEncryptFragment_dialog_edit_1_hint());
                // With no files picked, the name is prefilled from the first six characters of the
                // text. For example, "hello world" gives "hello ", which becomes "hello" after the
                // trim on submit.
                if (imageAdapter.getItemCount() + fileAdapter.getItemCount() == 0) {
                    String contentStr = contentEdit.getText().toString();
                    // 截取内容前 6 个字符
                    String date = contentStr.substring(0, Math.min(contentStr.length(), 6));
                    dialogEdit.setText(date);
                }

                dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottomDialog.dismiss();
                    }
                });
                dialog.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String name = dialogEdit.getText().toString().trim();
                        if (TextUtils.isEmpty(name)) {
                            MxtEncryptFragment.this.showToast(AppResources.get().getMxtEncryptFragment_dialog_toast_tip());
                        } else {
                            // Encryption starts before the keyboard is hidden and the dialog
                            // dismissed, using the name read just above.
                            startEncryption(name);
                            KeyboardUtils.hideKeyboard(dialogEdit);
                            bottomDialog.dismiss();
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

            @Override
            public int getLayoutId() {
                return R.layout.dialog_mxt_encrypt;
            }
        };
        bottomDialog.show();
        // The dialog is registered as a lifecycle observer of this fragment, so it receives the
        // fragment's lifecycle events.
        getLifecycle().addObserver(bottomDialog);
    }

    @Override
    public void loadData() {
        // Each entry supplies strings for one view. Buttons and labels use the second argument,
        // and the two EditTexts leave it empty and use the third.
        List<TextViewBean> textList = new ArrayList<>();
        textList.add(new TextViewBean(R.id.btn_submit, AppResources.get().getMxtEncryptFragment_btn_submit(), ""));
        textList.add(new TextViewBean(R.id.et_password, "", AppResources.get().getMxtEncryptFragment_et_password()));
        textList.add(new TextViewBean(R.id.cb_state, AppResources.get().getMxtEncryptFragment_cb_state(), ""));
        textList.add(new TextViewBean(R.id.tv_tip, AppResources.get().getMxtEncryptFragment_tv_tip(), ""));
        textList.add(new TextViewBean(R.id.et_content, "", AppResources.get().getMxtEncryptFragment_et_content()));
        textList.add(new TextViewBean(R.id.btn_select_file, AppResources.get().getMxtEncryptFragment_btn_select_file(), ""));
        textList.add(new TextViewBean(R.id.tv_tip_img_video, AppResources.get().getMxtEncryptFragment_tv_tip_img_video(), ""));
        textList.add(new TextViewBean(R.id.rcv_img_tip, AppResources.get().getMxtEncryptFragment_rcv_img_tip(), ""));
        textList.add(new TextViewBean(R.id.tv_tip_files, AppResources.get().getMxtEncryptFragment_tv_tip_files(), ""));
        textList.add(new TextViewBean(R.id.rcv_files_tip, AppResources.get().getMxtEncryptFragment_rcv_files_tip(), ""));

        TextBinder.bind(this, textList);
    }

    @Override
    public void setupViews() {
        // Sets a canceled result by default; only onSuccess in runEncryption replaces it with
        // RESULT_OK.
        getAppCompatActivity().setResult(Activity.RESULT_CANCELED);
    }

    /**
     * 1.生成 readme 文件，里面是自定义文件要保存的内容
     * 2.生成 config 文件，里面是 加密的zip文件名、身份验证密码、创建者设备信息
     * 3.启动加密，传递 文件夹名、readme file、config file 给 runEncryption
     */
    public final void startEncryption(String random_str) {
        // The lambda receives the dialog name as num and builds MxtParams from it. The zip name is
        // the name, an underscore and the first three characters of its hash; "trip" with a hash
        // starting "a1b" gives "trip_a1b". The hash must be at least three characters long, or
        // substring throws.
        d_2.e(random_str).g(num -> {
                    //内容为空时使用应用名和描述
                    String contentStr = contentEdit.getText().toString().trim();
                    // With no typed text, the readme contains the app name and description joined
                    // by a comma, so it is never empty.
                    if (TextUtils.isEmpty(contentStr)) {
                        contentStr = AppResources.get().getApp_name() + "," + AppResources.get().getApp_desc();
                    }
                    // 创建说明文件
                    String fileName = AppResources.get().getMxtEncryptFragment_readme_file_name();
                    FileUtils.writeFile(AppResources.getContext(), "doc", contentStr, fileName);
                    File file = new File(AppResources.getContext().getExternalFilesDir("doc"), fileName);
                    // If writeFile did not create the readme, an empty file is created so
                    // MxtParams always refers to a path that exists.
                    if (!file.exists()) {
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // 创建mxt配置文件
                    String mxtName = AppResources.get().getMxtEncryptFragment_config_file_name();
                    String uuid_mac = HashUtils.getInstance().hash(num);//用户输入名称的哈希值，取前三位
                    String userInputPwd = passwordEdit.getText().toString().trim();//用户输入的密码
                    String zipName = num + "_" + uuid_mac.substring(0, 3);
                    Gson gson = new Gson();
                    // The config JSON holds the archive name with ".zip", the password as it is in
                    // the field now, and the device id.
                    String mxtConfigJson = gson.toJson(new MxtConfig(zipName + ".zip", userInputPwd, KeyboardUtils.getDeviceId()));
                    FileUtils.writeFile(AppResources.getContext(), "doc", mxtConfigJson, mxtName);
                    File mxt = new File(AppResources.getContext().getExternalFilesDir("doc"), mxtName);
                    if (!mxt.exists()) {
                        try {
                            mxt.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    MxtParams mxtParams = new MxtParams(zipName, file, mxt);
                    return mxtParams;
                }).t(k.r.a.d())
                .h(AndroidSchedulers.mainThread())
                .s(mxtParams -> {
                    // The success path hands the built params to runEncryption.
                    runEncryption(mxtParams);
                }, throwable -> {
                    //不管失败与否，都走加密，但是参数为null
                    runEncryption(new MxtParams(null, null, null));
                });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are only present when the fragment was built through newInstance; otherwise
        // both fields stay null.
        if (getArguments() != null) {
            firstArg = getArguments().getString("param1");
            secondArg = getArguments().getString("param2");
        }
    }

    @Override
    public <T extends BaseResponse> void handleResponse(T response) {

    }
}
