package com.android.mg.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.common.db.AppDatabase;
import app.core.common.user.LoginManager;
import app.core.common.utils.AppResources;
import app.core.common.utils.DateUtils;
import app.core.common.utils.ExcelUtils;
import app.core.common.utils.FileSharer;
import app.core.common.utils.KeyboardUtils;
import app.core.common.utils.MorseCodec;
import app.core.common.utils.OnSingleClickListener;
import app.core.common.utils.TextBinder;
import app.core.common.utils.UriUtils;
import app.widget.dialog.DialogBuilder;

import com.android.mg.act.MainActivity;
import com.android.mg.base.BaseRecyclerHolder;
import com.android.mg.base.BaseRecyclerViewAdapter;
import com.android.mg.base.TransitionActivity;
import com.android.mg.base.TransitionFragment;
import com.android.mg.db.tables.Word;
import com.android.mg.db.tables.WordDao;
import com.android.mg.entity.ExcelRow;
import com.android.mg.entity.TextViewBean;
import com.android.mg.net.BaseResponse;
import com.android.mg.service.PostService;
import com.android.mg.views.BaseBottomDialog;
import com.android.mg.views.RecyclerViewSupport;
import com.lorlanor.dove.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WordListFragment extends TransitionFragment {

    public String param1Value;
    public String param2Value;

    public BaseBottomDialog inputDialog = null;
    public AppCompatEditText wordInput;
    public AppCompatEditText descInput;
    public WordAdapter wordAdapter;
    public ActivityResultLauncher<Intent> fileLauncher;
    public String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static WordListFragment newInstance(String param1, String param2) {
        WordListFragment fragment = new WordListFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_word_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments, both values stay null.
            param1Value = getArguments().getString("param1");
            param2Value = getArguments().getString("param2");
        }

        // The launcher is registered during every creation, so it exists before the import button
        // can launch it.
        fileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleActivityResult);
    }

    @Override
    public void bindListeners() {
        setupTopBar();
        setTitle(AppResources.getLanguage().getWordListFragment_top_bar_title());

        // 添加单词Dialog
        ((ImageView) findView(R.id.iv_menu)).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                showAddWordDialog();
                AppResources.logEvent("WordListFragment-iv_menu");
            }
        });

        // 点击导出
        ((ImageView) findView(R.id.iv_export)).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                exportWords();
                AppResources.logEvent("WordListFragment-iv_export");
            }
        });

        // 点击导入
        ((ImageView) findView(R.id.iv_import)).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Without the storage permissions, the picker opens only from the permission
                // request callback, after the user confirms the dialog. Cancelling shows a toast
                // and opens nothing.
                if(!hasPermissions(permissions)){
                    new DialogBuilder(context).builder()
                            .setTitle(AppResources.getLanguage().getWordListFragment_dialog_apply_power_title())
                            .setMessage(AppResources.getLanguage().getWordListFragment_dialog_apply_power_msg())
                            .setPositiveButton(AppResources.getLanguage().getWordListFragment_dialog_apply_power_sure(), new OnSingleClickListener() {
                                @Override
                                public void onSingleClick(View view) {
                                    WordListFragment.this.requestPermissions(permissions, grantedPermissions -> {
                                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                        intent.setType("*/*");
                                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                                        fileLauncher.launch(intent);
                                    });
                                }
                            }).setNegativeButton(AppResources.getLanguage().getWordListFragment_dialog_apply_power_cancel(), new OnSingleClickListener() {
                                @Override
                                public void onSingleClick(View view) {
                                    WordListFragment.this.showToast(AppResources.getLanguage().getWordListFragment_dialog_apply_power_fail());
                                }
                            }).setCancelable(false).setCanceledOnTouchOutside(false)
                            .show();
                } else {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    fileLauncher.launch(intent);
                }
                AppResources.logEvent("WordListFragment-iv_import");
            }
        });

        // RecyclerView
        RecyclerViewSupport list = (RecyclerViewSupport) findView(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setEmptyView(findView(R.id.tv_empty));
        wordAdapter = new WordAdapter(context, R.layout.layout_item_word_list);
        list.setAdapter(wordAdapter);
    }

    private void handleActivityResult(ActivityResult result) {
        // A cancelled picker, or a result with no data, does nothing.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // 获取选中文件的Uri
            Uri uri = result.getData().getData();
            String excelPath = UriUtils.getPath(context, uri);
            importWords(excelPath);
        }
    }

    public final void exportWords() {
        Observable.just(null).map(ignored -> {
            WordDao wordDao = AppDatabase.getInstance().getDaoSession().getWordDao();
            List<Word> list = wordDao.loadAll();

            // 创建 Excel 文件
            HSSFWorkbook workbook = new HSSFWorkbook();

            //定义标题
            List<String> heard = new ArrayList<>();
            // The header order must match dataList below: word, description, Morse code. heard_2
            // labels the description column, both here and in the list header set in loadData.
            heard.add(AppResources.getLanguage().getWordListFragment_excel_heard_0());
            heard.add(AppResources.getLanguage().getWordListFragment_excel_heard_2());
            heard.add(AppResources.getLanguage().getWordListFragment_excel_heard_1());

            //定义Excel工作表并设置每页的最大数据量为10000
            List<HSSFSheet> sheetList = new ArrayList<>();
            int dataSize = list.size();
            if (dataSize > 0) {
                int MAX_PER_PAGE = 10000;
                // Integer division gives the index of the last sheet, and the loop runs through it
                // inclusively. For example, 25000 words give pageTotal 2 and three sheets, and the
                // word at index 24999 goes to sheet 24999 / 10000 = 2.
                int pageTotal = dataSize / MAX_PER_PAGE;
                int pageNow = 0;
                //根据分页数创建相应的工作表并添加标题
                while (pageNow <= pageTotal) {
                    pageNow++;
                    HSSFSheet sheet = workbook.createSheet("第" + pageNow + "页");
                    sheetList.add(sheet);
                    ExcelUtils.getInstance().addHeader(sheet, heard);
                }
                for (int i = 0; i < list.size(); i++) {
                    Word word = list.get(i);
                    List<String> dataList = new ArrayList<>();
                    dataList.add(word.getWord());
                    dataList.add(word.getDesc());
                    dataList.add(word.getMorse_code());

                    // Each sheet holds up to MAX_PER_PAGE rows, in the order loadAll returned
                    // them.
                    HSSFSheet sheet = sheetList.get(i / MAX_PER_PAGE);
                    ExcelUtils.getInstance().addRow(sheet, dataList);
                }
            } else {
                // With no words, no workbook is written and null is emitted in place of a file.
                return null;
            }

            // The name ends in the current time from DateUtils, so each export writes a new file
            // in the app's external "xls" directory.
            File file = new File(context.getExternalFilesDir("xls"), AppResources.getLanguage().getWordListFragment_dialog_export_name() + DateUtils.getCurrentTime() + ".xls");
            try {
                workbook.write(new FileOutputStream(file));
            } catch (IOException e) {
                e.printStackTrace();
            }
            return file;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((File file) -> {
                            shareFile(file);
                        },
                        throwable -> {
                        });
    }

    public final void importWords(String excelPath) {
        showLoading();

        // The file is read and rows are inserted on the io scheduler, and the result is delivered
        // on the main thread. Every outcome ends in onInsertResult or onInsertError, and both hide
        // the loading shown above.
        Observable.just(excelPath).map(path -> {
            try {
                FileInputStream inputStream = new FileInputStream(path);
                // A missing file and an empty or null row list both fall through to FALSE. Any
                // other exception thrown here goes to onInsertError. A null path also ends there,
                // because FileInputStream rejects it.
                List<ExcelRow> list = ExcelUtils.getInstance().readRows(inputStream);
                if (list != null && list.size() > 0) {
                    ExcelRow row;
                    for (int i = 0; i < list.size(); i++) {
                        row = list.get(i);

                        String word = row.getWord();
                        String desc = row.getDesc();

                        // 检查数据库中是否已存在该单词
                        WordDao wordDao = AppDatabase.getInstance().getDaoSession().getWordDao();
                        long countWord = wordDao.queryBuilder().o(WordDao.Properties.Word.a(word)).i();
                        // A word that is already stored is skipped, so its existing description is
                        // kept rather than overwritten.
                        if (countWord > 0) {
                            continue;
                        }

                        Word tmp = new Word();
                        tmp.setWord(word);
                        // The Morse separators match those used in the add dialog and for the
                        // default words, so every stored code has one format.
                        tmp.setMorse_code(MorseCodec.getInstance().encode(word, "/", ".", "-"));
                        tmp.setDesc(desc);
                        wordDao.insert(tmp);
                    }
                    // TRUE is returned once rows were read, even if every row was a duplicate and
                    // nothing was inserted.
                    return Boolean.TRUE;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            return Boolean.FALSE;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onInsertResult, this::onInsertError);
    }

    private void updateAdapter(List<Word> list) {
        wordAdapter.setItems(list);
    }

    /**
     * ifSuc is FALSE when the file could not be opened or had no rows. Only TRUE reloads the list
     * and starts the sync service.
     */
    private void onInsertResult(Boolean ifSuc) {
        hideLoading();

        if (ifSuc) {
            // 数据库查询数据列表
            setupViews();

            startSyncService();
        } else {
            showToast(AppResources.getLanguage().getWordListFragment_toast_insert_fail());
        }
    }

    private void onInsertError(Throwable throwable) {
        hideLoading();
        showToast(AppResources.getLanguage().getWordListFragment_toast_insert_fail());
    }

    private void shareFile(File file) {
        FileSharer.shareFile((MainActivity) context, file);
    }

    @Override
    public void setupViews() {
        // 数据库查询数据列表，为空时写入默认单词
        Observable.just(null).map(ignored -> {
                    WordDao wordDao = AppDatabase.getInstance().getDaoSession().getWordDao();
                    List<Word> words = wordDao.loadAll();

                    // The four default words are written only when the table is empty. Deleting
                    // the last word therefore brings them back, because delete calls setupViews.
                    if (words == null || words.size() <= 0) {
                        words = new ArrayList<>();
                        words.add(new Word("sos", MorseCodec.getInstance().encode("sos", "/", ".", "-"), "紧急呼救，国际通用"));
                        words.add(new Word("c", MorseCodec.getInstance().encode("c", "/", ".", "-"), "yes(是，好)"));
                        words.add(new Word("tu", MorseCodec.getInstance().encode("tu", "/", ".", "-"), "thank you(感谢你)"));
                        words.add(new Word("73", MorseCodec.getInstance().encode("73", "/", ".", "-"), "best regards(最好的祝福)"));

                        // insertInTx writes the defaults in one transaction, and the same list is
                        // then shown without a second load.
                        wordDao.insertInTx(words);
                    }

                    return words;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((List<Word> list) -> {
                            updateAdapter(list);
                        },
                        throwable -> {
                        });
    }

    @Override
    public void loadData() {
        //列表表头内容
        List<TextViewBean> beans = new ArrayList<>();
        beans.add(new TextViewBean(R.id.tv_word, AppResources.getLanguage().getWordListFragment_excel_heard_0(), ""));
        beans.add(new TextViewBean(R.id.tv_desc, AppResources.getLanguage().getWordListFragment_excel_heard_2(), ""));
        TextBinder.bindTexts(this, beans);

        // 进来页面先隐藏删除按钮
        findView(R.id.btn_delete).setVisibility(View.INVISIBLE);
    }

    @Override
    public <T extends BaseResponse> void handleResponse(T rsp) {
    }

    public class WordAdapter extends BaseRecyclerViewAdapter<Word> {

        public WordAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void bindItem(BaseRecyclerHolder holder, int position) {
            TextView tvWord = (TextView) holder.getView(R.id.tv_word);
            TextView tvDesc = (TextView) holder.getView(R.id.tv_desc);
            tvWord.setTextColor(Color.BLACK);
            tvDesc.setTextColor(Color.BLACK);

            Word item = (Word) getItems().get(position);
            try{
                // Only the displayed text is lowercased; the stored word keeps the case it was
                // entered with. The catch covers a word that is null.
                String w = item.getWord().toLowerCase(); //都换成小写形式
                tvWord.setText(w);
            }catch (Exception e){
                e.printStackTrace();
            }

            tvDesc.setText(item.getDesc());

            // 删除按钮
            View btnDelete = holder.getView(R.id.btn_delete);
            // The bound Word is kept as the tag, so the click deletes the item shown when it was
            // bound, not whatever item is at that position later.
            btnDelete.setTag(item);
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Word tag = (Word) v.getTag();

                    WordDao wordDao = AppDatabase.getInstance().getDaoSession().getWordDao();
                    wordDao.delete(tag);

                    // The list is reloaded from the database after the delete instead of removing
                    // the row in place.
                    WordListFragment.this.setupViews();
                }
            });
        }
    }

    public final void startSyncService() {
        // The service is started only for a logged-in user and only while PostService is not
        // flagged as running. The application context keeps the start independent of this
        // fragment.
        if (LoginManager.isLoggedIn() && !PostService.isRunning) {
            Context appContext = AppResources.getContext();
            Intent intent = new Intent(appContext, PostService.class); //告诉系统开启服务
            appContext.startService(intent);
        }
    }

    public final void showAddWordDialog(String... value) {
        inputDialog = new BaseBottomDialog(context, value) {

            @Override
            public int getLayoutId() {
                return R.layout.dialog_input_word;
            }

            @Override
            public void initView(View contentView, String[] items) {
                TextView btn_submit = contentView.findViewById(R.id.btn_submit);
                TextView btn_cancel = contentView.findViewById(R.id.btn_cancel);
                btn_submit.setText(AppResources.getLanguage().getBaseBottomDialog_btn_submit());
                btn_cancel.setText(AppResources.getLanguage().getBaseBottomDialog_btn_cancel());

                TextView tv_title = contentView.findViewById(R.id.tv_title);
                tv_title.setText(AppResources.getLanguage().getWordListFragment_dialog_title());

                // 单词
                wordInput = contentView.findViewById(R.id.et_word);
                wordInput.setHint(AppResources.getLanguage().getWordListFragment_dialog_word_hint());
                wordInput.requestFocus();
                // 描述
                descInput = contentView.findViewById(R.id.et_desc);
                descInput.setHint(AppResources.getLanguage().getWordListFragment_dialog_desc_hint());

                //cancel button
                contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        inputDialog.dismiss();
                    }
                });

                // submit button
                contentView.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both fields are trimmed, so input made only of spaces counts as empty
                        // and is rejected.
                        String vWord = wordInput.getText().toString().trim();
                        String vDesc = descInput.getText().toString().trim();

                        if (TextUtils.isEmpty(vWord) || TextUtils.isEmpty(vDesc)) {
                            WordListFragment.this.showToast(AppResources.getLanguage().getWordListFragment_dialog_tip());
                            return;
                        }

                        // 检查数据库中是否已存在该单词
                        WordDao wordDao = AppDatabase.getInstance().getDaoSession().getWordDao();
                        // An existing word blocks the insert and shows a toast naming the word,
                        // and the dialog stays open.
                        long countWord = wordDao.queryBuilder().o(WordDao.Properties.Word.a(vWord)).i();
                        if (countWord > 0) {
                            WordListFragment.this.showToast(vWord + AppResources.getLanguage().getWordListFragment_dialog_insert_fail());
                            return;
                        }

                        Word word = new Word();
                        word.setWord(vWord);
                        word.setMorse_code(MorseCodec.getInstance().encode(vWord, "/", ".", "-"));
                        word.setDesc(vDesc);
                        //往word表中插入一个新的记录
                        wordDao.insert(word);

                        // 刷新数据
                        WordListFragment.this.setupViews();

                        WordListFragment.this.startSyncService();

                        //关闭键盘
                        KeyboardUtils.hideKeyboard(wordInput);
                        KeyboardUtils.hideKeyboard(descInput);
                        // 取消弹窗
                        inputDialog.dismiss();

                        WordListFragment.this.showToast(AppResources.getLanguage().getWordListFragment_data_refresh());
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
        inputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing these fields keeps the fragment from holding views of a closed dialog.
                // The next open assigns new ones in initView.
                wordInput = null;
                descInput = null;
                inputDialog = null;
            }
        });
        inputDialog.show();
        // 页面状态监听
        ((TransitionActivity) context).getLifecycle().addObserver(inputDialog);
    }

}
