/*
 * Shows the stored words in a list and lets the user add, delete, import and export them. Every
 * database read goes through loadData, which loads the word table on an io thread, writes four
 * default words when the table is empty, and hands the result to the adapter on the main thread.
 * Adding, deleting and importing all change the table first and then call loadData again, so the
 * list is never edited directly. Import and export use Excel files: export builds an .xls and
 * shares it, and import reads rows from a file the user picks. Adding or importing words also
 * starts the sync service when a session token is present.
 */
package app.fragment;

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
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;
import app.base.BaseRecyclerAdapter;
import app.base.BaseViewHolder;
import app.db.DbManager;
import app.session.SessionStore;
import app.util.AppGlobals;
import app.util.DateUtils;
import app.util.ExcelReader;
import app.util.ShareUtils;
import app.util.SystemUtils;
import app.util.morse.MorseCodec;
import app.util.SimpleClickListener;
import app.util.TextBinder;
import app.util.FileUtils2;
import widget.dialog.AlertDialogBuilder;

import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.base.TransitionActivity;
import com.lorlanor.dove.db.tables.Word;
import com.lorlanor.dove.db.tables.WordDao;
import com.lorlanor.dove.entity.ExcelRow;
import com.lorlanor.dove.entity.TextViewBean;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.service.PostService;
import com.lorlanor.dove.views.BaseBottomDialog;
import com.lorlanor.dove.views.RecyclerViewSupport;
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

public class WordListFragment extends BaseFragment {

    /**
     * Copied from the "param1" and "param2" arguments in onCreate; they stay null when the
     * fragment has no arguments.
     */
    public String param1Value;
    public String param2Value;

    /**
     * Holds the add-word dialog only while it is open. It is set in showAddWordDialog and set back
     * to null by the dialog's dismiss listener.
     */
    public BaseBottomDialog inputDialog = null;
    /**
     * Both inputs are bound in the dialog's initContent and cleared on dismiss, so they are only
     * usable while inputDialog is non-null.
     */
    public AppCompatEditText wordInput;
    public AppCompatEditText descInput;
    public WordAdapter wordAdapter;
    /**
     * Registered in onCreate, because an activity-result launcher has to be registered before the
     * fragment passes the created state; registering it later throws.
     */
    public ActivityResultLauncher<Intent> fileLauncher;
    /**
     * Both storage permissions must be granted before the file picker opens for import.
     */
    public String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * The two values go into the argument bundle so that onCreate can read them back, including
     * after the fragment is recreated.
     */
    public static WordListFragment newInstance(String param1, String param2) {
        WordListFragment fragment = new WordListFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_word_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1Value = getArguments().getString("param1");
            param2Value = getArguments().getString("param2");
        }

        // The picker's result is routed to handleActivityResult.
        fileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleActivityResult);
    }

    @Override
    public void initViews() {
        initTitleBar();
        // The title and every other user-facing string in this fragment come from the shared
        // config instead of resources.
        setTopBarTitle(AppGlobals.getConfig().getWordListFragment_top_bar_title());

        // 添加单词Dialog
        findView(R.id.iv_menu).setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View view) {
                showAddWordDialog();
                AppGlobals.reportClick("WordListFragment-iv_menu");
            }
        });

        // 点击导出
        findView(R.id.iv_export).setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View view) {
                exportWords();
                AppGlobals.reportClick("WordListFragment-iv_export");
            }
        });

        // 点击导入
        findView(R.id.iv_import).setOnClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View view) {
                // Without the permissions, a non-cancelable dialog explains the request first.
                // Confirming asks for the permissions and opens the picker only in the granted
                // callback, while declining shows a failure toast.
                if(!hasPermissions(permissions)){
                    new AlertDialogBuilder(context).builder()
                            .setTitle(AppGlobals.getConfig().getWordListFragment_dialog_apply_power_title())
                            .setMsg(AppGlobals.getConfig().getWordListFragment_dialog_apply_power_msg())
                            .setPositiveButton(AppGlobals.getConfig().getWordListFragment_dialog_apply_power_sure(), new SimpleClickListener() {
                                @Override
                                public void onViewClick(View view) {
                                    WordListFragment.this.askPermissions(permissions, grantedPermissions -> {
                                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                        intent.setType("*/*");
                                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                                        fileLauncher.launch(intent);
                                    });
                                }
                            }).setNegativeButton(AppGlobals.getConfig().getWordListFragment_dialog_apply_power_cancel(), new SimpleClickListener() {
                                @Override
                                public void onViewClick(View view) {
                                    WordListFragment.this.showToast(AppGlobals.getConfig().getWordListFragment_dialog_apply_power_fail());
                                }
                            }).setCancelable(false).setCanceledOnTouchOutside(false)
                            .show();
                } else {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    fileLauncher.launch(intent);
                }
                // The click is reported as soon as the button is tapped, before the permission
                // dialog gets any answer.
                AppGlobals.reportClick("WordListFragment-iv_import");
            }
        });

        // RecyclerView
        RecyclerViewSupport list = findView(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(context));
        // The empty view is tied to the adapter, so it stays visible until loadData delivers rows.
        list.setEmptyView(findView(R.id.tv_empty));
        // The adapter starts with no data and is filled only by updateAdapter.
        wordAdapter = new WordAdapter(context, R.layout.layout_item_word_list);
        list.setAdapter(wordAdapter);
    }

    /**
     * Only a successful pick that returns data is handled, so a cancelled picker does nothing. The
     * content Uri is turned into a file path by FileUtils2 because importWords opens the file with
     * FileInputStream.
     */
    private void handleActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // 获取选中文件的Uri
            Uri uri = result.getData().getData();
            String excelPath = FileUtils2.getPath(context, uri);
            importWords(excelPath);
        }
    }

    /**
     * The workbook is built in a map on an io thread and the finished file is shared on the main
     * thread. Rows are split across sheets of at most 10000 rows each.
     */
    public final void exportWords() {
        Observable.just(null).map(ignored -> {
            WordDao wordDao = DbManager.getInstance().getDaoSession().getWordDao();
            List<Word> list = wordDao.loadAll();

            // 创建 Excel 文件
            HSSFWorkbook workbook = new HSSFWorkbook();

            //定义标题
            List<String> header = new ArrayList<>();
            // These header keys match the labels bound to the word and description columns in
            // initTexts, so the columns line up as word, description and Morse code with the data
            // rows below.
            header.add(AppGlobals.getConfig().getWordListFragment_excel_heard_0());
            header.add(AppGlobals.getConfig().getWordListFragment_excel_heard_2());
            header.add(AppGlobals.getConfig().getWordListFragment_excel_heard_1());

            //定义Excel工作表并设置每页的最大数据量为10000
            List<HSSFSheet> sheetList = new ArrayList<>();
            int dataSize = list.size();
            // With no rows, the map returns null before any workbook is written.
            if (dataSize > 0) {
                int MAX_PER_PAGE = 10000;
                // pageTotal is a whole-number division, and the loop runs pageTotal + 1 times. For
                // 25000 words, pageTotal is 2, so three sheets with headers are created, numbered
                // from 1.
                int pageTotal = dataSize / MAX_PER_PAGE;
                int pageNow = 0;
                //根据分页数创建相应的工作表并添加标题
                while (pageNow <= pageTotal) {
                    pageNow++;
                    HSSFSheet sheet = workbook.createSheet("第" + pageNow + "页");
                    sheetList.add(sheet);
                    ExcelReader.getInstance().writeHeaderRow(sheet, header);
                }
                for (int i = 0; i < list.size(); i++) {
                    Word word = list.get(i);
                    List<String> dataList = new ArrayList<>();
                    dataList.add(word.getWord());
                    dataList.add(word.getDesc());
                    dataList.add(word.getMorse_code());

                    // Each row goes to sheet i / 10000. For example, row 19999 lands on the second
                    // sheet and row 20000 on the third.
                    HSSFSheet sheet = sheetList.get(i / MAX_PER_PAGE);
                    ExcelReader.appendRow(sheet, dataList);
                }
            } else {
                return null;
            }

            // The file is written to the app-specific external "xls" directory, and its name joins
            // the configured export name with the current time.
            File file = new File(context.getExternalFilesDir("xls"), AppGlobals.getConfig().getWordListFragment_dialog_export_name() + DateUtils.getCurrentTime() + ".xls");
            try {
                // An IOException is only printed, and the file is still returned for sharing.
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

    /**
     * The loading indicator shown here is hidden again by onInsertResult or onInsertError,
     * whichever runs. The rows are read and inserted on an io thread.
     */
    public final void importWords(String excelPath) {
        showLoading();

        Observable.just(excelPath).map(path -> {
            try {
                // A null path makes this constructor throw NullPointerException, which is not
                // caught here and reaches onInsertError.
                FileInputStream inputStream = new FileInputStream(path);
                List<ExcelRow> list = ExcelReader.getInstance().readExcelRows(inputStream);
                if (list != null && list.size() > 0) {
                    ExcelRow row;
                    for (int i = 0; i < list.size(); i++) {
                        row = list.get(i);

                        String word = row.getWord();
                        String desc = row.getDesc();

                        // 检查数据库中是否已存在该单词
                        WordDao wordDao = DbManager.getInstance().getDaoSession().getWordDao();
                        // A row whose word already exists in the table is skipped. The check runs
                        // once per row against the table, so a word repeated inside the file is
                        // inserted only once.
                        long countWord = wordDao.queryBuilder().where(WordDao.Properties.Word.eq(word)).count();
                        if (countWord > 0) {
                            continue;
                        }

                        Word newWord = new Word();
                        newWord.setWord(word);
                        // Morse code is stored with the word and encoded with "/" between
                        // characters and "." and "-" as symbols, the same arguments used by
                        // loadData and the add dialog.
                        newWord.setMorse_code(MorseCodec.getInstance().encode(word, "/", ".", "-"));
                        newWord.setDesc(desc);
                        wordDao.insert(newWord);
                    }
                    // TRUE only means the file had rows, even if every row was skipped as a
                    // duplicate.
                    return Boolean.TRUE;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // A missing file or a file with no rows ends here as FALSE.
            return Boolean.FALSE;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onInsertResult, this::onInsertError);
    }

    /**
     * Always called on the main thread from the loadData subscriber.
     */
    private void updateAdapter(List<Word> list) {
        wordAdapter.setData(list);
    }

    /**
     * inserted is FALSE when the file could not be opened or had no rows. Only TRUE reloads the list
     * and starts the sync service.
     */
    private void onInsertResult(Boolean inserted) {
        // Loading is hidden first, so the indicator is cleared on both branches.
        hideLoading();

        if (inserted) {
            // 数据库查询数据列表
            loadData();

            // Runs only after a successful import, so the service sees the new rows.
            startSyncService();
        } else {
            showToast(AppGlobals.getConfig().getWordListFragment_toast_insert_fail());
        }
    }

    /**
     * Handles exceptions from the import map other than FileNotFoundException, which the map
     * catches itself. It clears the loading state and shows the same failure toast.
     */
    private void onInsertError(Throwable throwable) {
        hideLoading();
        showToast(AppGlobals.getConfig().getWordListFragment_toast_insert_fail());
    }

    private void shareFile(File file) {
        // The cast requires the host activity to be a MainActivity; any other host would throw
        // ClassCastException.
        ShareUtils.shareFile((MainActivity) context, file);
    }

    @Override
    public void loadData() {
        // 数据库查询数据列表，为空时写入默认单词
        Observable.just(null).map(ignored -> {
                    // Because the defaults are written whenever the table is empty, deleting the
                    // last word brings back the four default words on the next load.
                    WordDao wordDao = DbManager.getInstance().getDaoSession().getWordDao();
                    List<Word> words = wordDao.loadAll();

                    if (words == null || words.size() <= 0) {
                        words = new ArrayList<>();
                        words.add(new Word("sos", MorseCodec.getInstance().encode("sos", "/", ".", "-"), "紧急呼救，国际通用"));
                        words.add(new Word("c", MorseCodec.getInstance().encode("c", "/", ".", "-"), "yes(是，好)"));
                        words.add(new Word("tu", MorseCodec.getInstance().encode("tu", "/", ".", "-"), "thank you(感谢你)"));
                        words.add(new Word("73", MorseCodec.getInstance().encode("73", "/", ".", "-"), "best regards(最好的祝福)"));

                        // insertInTx writes all four defaults in one transaction. The same list is
                        // then returned, so the adapter shows them without a second query.
                        wordDao.insertInTx(words);
                    }

                    return words;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((List<Word> list) -> {
                            // Errors go to the empty handler, leaving the list as it was.
                            updateAdapter(list);
                        },
                        throwable -> {
                        });
    }

    @Override
    public void initTexts() {
        //列表表头内容
        List<TextViewBean> beans = new ArrayList<>();
        // Sets the list header labels using the same config keys as the export header's word and
        // description columns.
        beans.add(new TextViewBean(R.id.tv_word, AppGlobals.getConfig().getWordListFragment_excel_heard_0(), ""));
        beans.add(new TextViewBean(R.id.tv_desc, AppGlobals.getConfig().getWordListFragment_excel_heard_2(), ""));
        TextBinder.bind(this, beans);

        // 进来页面先隐藏删除按钮
        findView(R.id.btn_delete).setVisibility(View.INVISIBLE);
    }

    /**
     * This fragment makes no network requests, so it has no responses to handle.
     */
    @Override
    public <T extends BaseResponse> void onResponse(T rsp) {
    }

    /**
     * Binds each Word to a row and deletes it from the table when its row button is tapped.
     */
    public class WordAdapter extends BaseRecyclerAdapter<Word> {

        public WordAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void bindItem(BaseViewHolder holder, int position) {
            TextView tvWord = holder.getView(R.id.tv_word);
            TextView tvDesc = holder.getView(R.id.tv_desc);
            tvWord.setTextColor(Color.BLACK);
            tvDesc.setTextColor(Color.BLACK);

            Word item = getData().get(position);
            try{
                // Only the displayed text is lowercased, and the stored word stays unchanged. If
                // the word is null, the exception is printed and the view keeps whatever text it
                // had before.
                String w = item.getWord().toLowerCase(); //都换成小写形式
                tvWord.setText(w);
            }catch (Exception e){
                e.printStackTrace();
            }

            tvDesc.setText(item.getDesc());

            // 删除按钮
            View btnDelete = holder.getView(R.id.btn_delete);
            // Storing the item in the tag lets the click handler read the Word bound at the last
            // bind, even after the view has been recycled.
            btnDelete.setTag(item);
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Word tag = (Word) v.getTag();

                    WordDao wordDao = DbManager.getInstance().getDaoSession().getWordDao();
                    // The delete runs on the main thread, and the following loadData reloads the
                    // list.
                    wordDao.delete(tag);

                    WordListFragment.this.loadData();
                }
            });
        }
    }

    /**
     * The service starts only when a session token exists and PostService is not already running.
     * It uses the application context, so the start does not depend on the fragment's context.
     */
    public final void startSyncService() {
        if (!TextUtils.isEmpty(SessionStore.getToken()) && !PostService.isRunning) {
            Context appContext = AppGlobals.getContext();
            Intent intent = new Intent(appContext, PostService.class); //告诉系统开启服务
            appContext.startService(intent);
        }
    }

    /**
     * Any given values are passed to BaseBottomDialog and reach initContent as items.
     */
    public final void showAddWordDialog(String... value) {
        inputDialog = new BaseBottomDialog(context, value) {

            @Override
            public int getLayoutId() {
                return R.layout.dialog_input_word;
            }

            @Override
            public void initContent(View contentView, String[] items) {
                TextView btn_submit = contentView.findViewById(R.id.btn_submit);
                TextView btn_cancel = contentView.findViewById(R.id.btn_cancel);
                btn_submit.setText(AppGlobals.getConfig().getBaseBottomDialog_btn_submit());
                btn_cancel.setText(AppGlobals.getConfig().getBaseBottomDialog_btn_cancel());

                TextView tv_title = contentView.findViewById(R.id.tv_title);
                tv_title.setText(AppGlobals.getConfig().getWordListFragment_dialog_title());

                // 单词
                wordInput = contentView.findViewById(R.id.et_word);
                wordInput.setHint(AppGlobals.getConfig().getWordListFragment_dialog_word_hint());
                wordInput.requestFocus();
                // 描述
                descInput = contentView.findViewById(R.id.et_desc);
                descInput.setHint(AppGlobals.getConfig().getWordListFragment_dialog_desc_hint());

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
                        // Both values are trimmed, so input made only of spaces counts as empty
                        // and is rejected.
                        String vWord = wordInput.getText().toString().trim();
                        String vDesc = descInput.getText().toString().trim();

                        if (TextUtils.isEmpty(vWord) || TextUtils.isEmpty(vDesc)) {
                            WordListFragment.this.showToast(AppGlobals.getConfig().getWordListFragment_dialog_tip());
                            return;
                        }

                        // 检查数据库中是否已存在该单词
                        WordDao wordDao = DbManager.getInstance().getDaoSession().getWordDao();
                        // The duplicate check compares the trimmed word exactly. An existing word
                        // shows a toast and keeps the dialog open.
                        long countWord = wordDao.queryBuilder().where(WordDao.Properties.Word.eq(vWord)).count();
                        if (countWord > 0) {
                            WordListFragment.this.showToast(vWord + AppGlobals.getConfig().getWordListFragment_dialog_insert_fail());
                            return;
                        }

                        Word word = new Word();
                        word.setWord(vWord);
                        word.setMorse_code(MorseCodec.getInstance().encode(vWord, "/", ".", "-"));
                        word.setDesc(vDesc);
                        //往word表中插入一个新的记录
                        wordDao.insert(word);

                        // 刷新数据
                        WordListFragment.this.loadData();

                        WordListFragment.this.startSyncService();

                        //关闭键盘
                        SystemUtils.hideKeyboard(wordInput);
                        SystemUtils.hideKeyboard(descInput);
                        // 取消弹窗
                        inputDialog.dismiss();

                        WordListFragment.this.showToast(AppGlobals.getConfig().getWordListFragment_data_refresh());
                    }
                });
            }

            @Override
            public boolean shouldAdjustSoftInput() {
                return true;
            }

            @Override
            public boolean shouldCancelOnTouchOutside() {
                return true;
            }
        };
        // Clearing the fields on dismiss keeps the fragment from holding views of a closed dialog,
        // and lets showAddWordDialog build a new dialog next time.
        inputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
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
