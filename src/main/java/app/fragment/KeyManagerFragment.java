/*
 * Shows the stored password records in a list that has letter headers and a side-bar letter index,
 * and lets the user search, act on, and export them. On each resume, loadPasswords reads every
 * record through the DAO on a background thread, sorts it with PasswordComparator and hands it to
 * the main thread. There it replaces the passwords field, and setupListeners wires the side bar
 * and scroll listener and fills the adapter. The search box, side bar and scroll listener all read
 * that field, so they depend on a load having finished first. A row's menu can save the record as
 * JSON in preferences, copy or share its password, or delete it and reload. Export writes the rows
 * the adapter currently shows into an .xls file and shares it.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import widget.dialog.AlertDialogBuilder;
import ui.dialog.BottomSheetBuilder;
import app.base.BaseViewHolder;
import app.base.BaseRecyclerAdapter;
import app.base.BaseFragment;
import app.db.DbManager;
import app.util.AppGlobals;
import app.util.ClipboardUtils;
import app.util.DateUtils;
import app.util.ExcelReader;
import app.util.PasswordComparator;
import app.util.PrefsUtils;
import app.util.ShareUtils;
import app.util.TextBinder;

import com.google.gson.Gson;
import com.lzj.sidebar.SideBarLayout;
import com.lorlanor.dove.R;
import com.lorlanor.dove.act.MainActivity;
import com.lorlanor.dove.config.HawkEnum;
import com.lorlanor.dove.config.PagerEnum;
import com.lorlanor.dove.db.tables.Password;
import com.lorlanor.dove.entity.TextViewBean;
import com.lorlanor.dove.net.BaseResponse;
import com.lorlanor.dove.views.MarqueeTextView;
import com.lorlanor.dove.views.RecyclerViewSupport;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public class KeyManagerFragment extends BaseFragment {
    public RecyclerViewSupport recyclerView;
    public PasswordAdapter adapter;
    public SideBarLayout sideBar;
    public List<Password> passwords;
    /**
     * -1 is a sentinel meaning no scroll-state change has been seen since the last idle.
     * onScrolled ignores callbacks while it holds -1.
     */
    public int scrollState = -1;

    /**
     * Stores the two strings under "param1" and "param2", the same keys as ARG_PARAM1 and
     * ARG_PARAM2, so onCreate can read them back into mParam1 and mParam2.
     */
    public static KeyManagerFragment newInstance(String param1, String param2) {
        KeyManagerFragment fragment = new KeyManagerFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_key_manager;
    }

    @Override
    public void loadData() {

    }

    /**
     * Each bean pairs a view id with two configured strings. The search box gets its value in the
     * third argument, while the buttons and the empty-view message get theirs in the second.
     */
    @Override
    public void initTexts() {
        List<TextViewBean> beanList = new ArrayList<>();
        beanList.add(new TextViewBean(R.id.edt_search, "", AppGlobals.getConfig().getKeyManagerFragment_edt_search()));
        beanList.add(new TextViewBean(R.id.btn_new_key, AppGlobals.getConfig().getKeyManagerFragment_btn_new_key(), ""));
        beanList.add(new TextViewBean(R.id.btn_export, AppGlobals.getConfig().getKeyManagerFragment_btn_export(), ""));
        beanList.add(new TextViewBean(R.id.empty_view_message, AppGlobals.getConfig().getKeyManagerFragment_empty_view_message(), ""));

        TextBinder.bind(this, beanList);
    }

    @Override
    public <T extends BaseResponse> void onResponse(T response) {

    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public String mParam1;
    public String mParam2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initViews() {
        initTitleBar();
        sideBar = findView(R.id.sidebar);
        scrollState = -1;
        recyclerView = findView(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // While the adapter holds no rows, rcv_empty_view is shown instead. Clicking it opens the
        // same key-creation page as btn_new_key.
        recyclerView.setEmptyView(findView(R.id.rcv_empty_view));
        recyclerView.setOnclickListener(new RecyclerViewSupport.EmptyViewClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_TYPE", PagerEnum.KEY_CREATE.getType());
                startActivity(MainActivity.class, bundle);
            }
        });
        adapter = new PasswordAdapter(context, R.layout.item_key_manager);
        recyclerView.setAdapter(adapter);
        ((EditText) findView(R.id.edt_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming makes whitespace-only input count as empty, which restores the full
                // list instead of filtering.
                String search = editable.toString().trim();
                onSearchTextChanged(search);
            }
        });

        findView(R.id.btn_new_key).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_TYPE", PagerEnum.KEY_CREATE.getType());
                startActivity(MainActivity.class, bundle);
            }
        });

        findView(R.id.btn_export).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportXls();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so records added on the creation page show up when the user
        // returns here.
        loadPasswords();
    }

    /**
     * Observable.just("") only triggers the chain. The map step runs the DAO read and sort on a
     * new thread, and the result or error is delivered on the main thread. Both paths hide the
     * loading indicator. On error, the list and the passwords field keep their previous contents.
     */
    public final void loadPasswords() {
        showLoading();
        Observable
                .just("")
                .map(s -> {
                    List<Password> passwords = DbManager.getInstance().getDaoSession().getPasswordDao().loadAll();
                    Collections.sort(passwords, new PasswordComparator());
                    return passwords;
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    onPasswordsLoaded(result);
                }, error -> {
                    onLoadError(error);
                });
    }

    private void onPasswordsLoaded(Object passwords) throws Throwable {
        hideLoading();
        // The unchecked cast holds because the map step in loadPasswords always yields a
        // List<Password>. The new list then replaces the one that search and the side bar use.
        this.passwords = (List<Password>) passwords;
        setupListeners();
    }

    private void onLoadError(Object throwable) throws Throwable {
        hideLoading();
    }

    /**
     * Must run after passwords is set, since every callback here and the adapter data read that
     * field.
     */
    public final void setupListeners() {
        sideBar.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
            @Override
            public void onSideBarScrollUpdateItem(String c) {
                // Scans for the first record whose word equals the side-bar letter and
                // smooth-scrolls to it. If no record matches, nothing moves.
                for (int i = 0; i < passwords.size(); i++) {
                    if (passwords.get(i).getWord().equals(c)) {
                        recyclerView.smoothScrollToPosition(i);
                        break;
                    }
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Skips scroll callbacks until a state change has been seen, so the side bar only
                // follows scrolls that went through a scroll-state change.
                if (scrollState == -1) {
                    return;
                }
                //获取当前屏幕处的位置
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Stays 0 when the layout manager is not a LinearLayoutManager, so the side bar
                // then shows the first record's word.
                int position = 0;
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    position = linearManager.findFirstVisibleItemPosition();
                }
                //更新边栏
                sideBar.OnItemScrollUpdateText(passwords.get(position).getWord());

                // Once the list comes to rest, the sentinel is restored so later callbacks without
                // a state change are ignored again.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollState = -1;
                }
            }
        });

        adapter.setData(passwords);
    }

    /**
     * Binds each record's word as a group header and its name as the row title. It also attaches
     * the per-row menu button.
     */
    public class PasswordAdapter extends BaseRecyclerAdapter<Password> {
        public PasswordAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void bindItem(BaseViewHolder holder, int index) {
            Password password = getData().get(index);

            TextView tvKey = holder.getView(R.id.tv_key);
            MarqueeTextView tvName = holder.getView(R.id.tv_name);
            // The header shows only on the first row of each initial. For words A, A, B: row 1 has
            // initial 'A', whose first index is 0, not 1, so it is hidden. Row 2 has initial 'B',
            // whose first index is 2, so its header shows. Row 0 always shows its header.
            if (holder.getLayoutPosition() == 0) {
                tvKey.setVisibility(View.VISIBLE);
            } else {
                int initial = getInitialAt(getData(), holder.getLayoutPosition());
                int position = findFirstIndexOfLetter(getData(), initial);
                if (holder.getLayoutPosition() == position) {
                    tvKey.setVisibility(View.VISIBLE);
                } else {
                    tvKey.setVisibility(View.GONE);
                }
            }
            tvKey.setText(password.getWord());
            tvName.setText(password.getName());

            View view = holder.getView(R.id.btn_menu);
            // The record travels on the view's tag. Because holders are recycled, the tag is reset
            // on every bind, and the click handler reads the record bound last, not one captured
            // earlier.
            view.setTag(password);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Password password = (Password) v.getTag();
                    showItemMenu(password);
                }
            });
        }
    }

    public void onSearchTextChanged(String search) {
        List<Password> resultList;
        // An empty query restores the full loaded list. If passwords is null or empty, get(0)
        // throws and is caught, so setData is skipped and the adapter keeps what it showed before.
        if (TextUtils.isEmpty(search)) {
            try {
                resultList = passwords;
                sideBar.OnItemScrollUpdateText(resultList.get(0).getWord());
                adapter.setData(resultList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (passwords != null) {
            resultList = filterPasswords(search, passwords);
            // The side-bar letter is updated only when something matched. An empty result still
            // goes to the adapter, which then shows the empty view.
            if (resultList.size() > 0) {
                sideBar.OnItemScrollUpdateText(resultList.get(0).getWord());
            }

            adapter.setData(resultList);
        }
    }

    /**
     * Pattern.quote makes regex characters in the input literal, and find() does a substring match
     * ignoring case. For example, "ab" matches the name "TAB", and "a.b" matches only the literal
     * text "a.b". Matching records keep their order from sourceList.
     */
    public List<Password> filterPasswords(String keyInput, List<Password> sourceList) {
        List<Password> resultList = new ArrayList<>();

        Pattern keyPattern = Pattern.compile(Pattern.quote(keyInput), Pattern.CASE_INSENSITIVE);
        for (int i = 0; i < sourceList.size(); i++) {
            Matcher keyMatch = keyPattern.matcher(sourceList.get(i).getWord());
            Matcher pinyinMatch = keyPattern.matcher(sourceList.get(i).getPinyin());
            Matcher pinyinJianMatch = keyPattern.matcher(sourceList.get(i).getJianpin());
            Matcher nameMatch = keyPattern.matcher(sourceList.get(i).getName());

            // A record is kept if the query appears in its word, its pinyin, its jianpin or its
            // name.
            if (keyMatch.find() || pinyinMatch.find() || nameMatch.find() || pinyinJianMatch.find()) {
                resultList.add(sourceList.get(i));
            }
        }

        return resultList;
    }

    /**
     * Builds a bottom sheet titled with the record's name and holding five actions, the last
     * (delete) in red. Each handler casts the value it receives to Password, using the record set
     * here with setTag.
     */
    public final void showItemMenu(Password item) {
        new BottomSheetBuilder(context)
                .builder()
                .setTag(item)
                .setTitle(item.getName())
                .setTitleSize(16.0F)
                .setTitleColor(R.color.blue)
                .addSheetItem(AppGlobals.getConfig().getKeyManagerFragment_dialog_sheet_item_1(), new BottomSheetBuilder.ColorItem("#000000"), (index, value) -> {
                    encryptPassword(index, value);
                })
                .addSheetItem(AppGlobals.getConfig().getKeyManagerFragment_dialog_sheet_item_5(), new BottomSheetBuilder.ColorItem("#000000"), (index, value) -> {
                    saveMxtPassword(index, value);
                })
                .addSheetItem(AppGlobals.getConfig().getKeyManagerFragment_dialog_sheet_item_2(), new BottomSheetBuilder.ColorItem("#000000"), (index, value) -> {
                    copyPassword(index, value);
                })
                .addSheetItem(AppGlobals.getConfig().getKeyManagerFragment_dialog_sheet_item_3(), new BottomSheetBuilder.ColorItem("#000000"), (index, value) -> {
                    sharePassword(index, value);
                })
                .addSheetItem(AppGlobals.getConfig().getKeyManagerFragment_dialog_sheet_item_4(), new BottomSheetBuilder.ColorItem("#ff0000"), (index, value) -> {
                    showDeleteConfirm(index, value);
                })
                .setOnCancelListener(() -> {

                })
                .show();
    }

    /**
     * Serializes the whole record, password included, to JSON under ENCRYPT_PSW and sets
     * ENCRYPT_KEY_IS_SAVE to true. Choosing another record overwrites the stored one. The toast
     * text is the configured template formatted with the record's name.
     */
    private void encryptPassword(int index, Object value) {
        Password password = (Password) value;
        String inputJson = new Gson().toJson(password);
        PrefsUtils.put(HawkEnum.ENCRYPT_PSW.getDetail(), inputJson);
        PrefsUtils.put(HawkEnum.ENCRYPT_KEY_IS_SAVE.getDetail(), Boolean.TRUE);
        showToast(String.format(AppGlobals.getConfig().getKeyManagerFragment_dialog_sheet_item_1_toast(), password.getName()));
    }

    /**
     * Like encryptPassword, but stores the JSON under MXT_PWD and sets no flag.
     */
    private void saveMxtPassword(int index, Object value) {
        Password password = (Password) value;
        String inputJson = new Gson().toJson(password);
        PrefsUtils.put(HawkEnum.MXT_PWD.getDetail(), inputJson);
        showToast(String.format(AppGlobals.getConfig().getKeyManagerFragment_dialog_sheet_item_5_toast(), password.getName()));
    }

    private void copyPassword(int index, Object value) {
        Password password = (Password) value;
        ClipboardUtils.copy(password.getPassword());
        showToast(AppGlobals.getConfig().getKeyManagerFragment_dialog_sheet_item_2_toast());
    }

    private void sharePassword(int index, Object value) {
        Password password = (Password) value;
        String title = AppGlobals.getConfig().getKeyManagerFragment_dialog_sheet_item_3_toast_1();
        String content = AppGlobals.getConfig().getKeyManagerFragment_dialog_sheet_item_3_toast_2();
        // Produces two lines, "title:  name" and "content:  password", each label followed by a
        // colon and two spaces.
        String shareContent = title + ":  " + password.getName() + "\n" + content + ":  " + password.getPassword();
        ShareUtils.shareText(context, shareContent);
    }

    private void showDeleteConfirm(int index, Object value) {
        Password password = (Password) value;
        new AlertDialogBuilder(context)
                .builder()
                .setTag(password)
                .setTitle(AppGlobals.getConfig().getKeyManagerFragment_dialog_sheet_item_4_dialog_title())
                .setTitleColor(R.color.red)
                .setMsg(password.getName())
                .setPositiveButton(context.getResources().getString(R.string.btn_sure), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Password password = (Password) v.getTag();
                        // The delete runs on the main thread. loadPasswords then rereads and
                        // re-sorts the table, so the list and the side bar reflect the removal.
                        DbManager.getInstance().getDaoSession().getPasswordDao().delete(password);
                        loadPasswords();
                    }
                })
                .setNegativeButton(AppGlobals.getStringRes(R.string.btn_cancel), null)
                .show();
    }

    /**
     * Both the success and the error path end in onExportFinished, where a null file selects the
     * failure toast.
     */
    public void exportXls() {
        Observable
                .just("")
                .map(s -> exportToXls(s))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    onExportFinished(file);
                }, error -> {
                    // a null result from the mapper arrives here
                    onExportFinished(null);
                });
    }

    /**
     * Exports adapter.getData(), the rows currently displayed, so an active search narrows the
     * file to the matching records. No rows means no file and a null return.
     */
    private File exportToXls(String data) throws Throwable {
        try {
            HSSFWorkbook wb = new HSSFWorkbook();
            List<String> header = new ArrayList<>();
            header.add(AppGlobals.getConfig().getKeyManagerFragment_xls_table_1());
            header.add(AppGlobals.getConfig().getKeyManagerFragment_xls_table_2());

            List<Password> passwords = adapter.getData();
            int recordCount = passwords.size();
            if (recordCount > 0) {
                // one sheet per 10000 rows
                int sheetCount = recordCount / 10000;

                List<HSSFSheet> sheets = new ArrayList<>();
                String sheetPager = AppGlobals.getConfig().getKeyManagerFragment_xls_sheet_pager();
                for (int i = 0; i <= sheetCount; i++) {
                    // Sheet names come from the configured template formatted with a 1-based
                    // index. Every sheet gets the same two header cells, name and password.
                    HSSFSheet hssfSheet = wb.createSheet(String.format(sheetPager, i + 1));
                    sheets.add(hssfSheet);
                    ExcelReader.getInstance().writeHeaderRow(hssfSheet, header);
                }

                for (int i = 0; i < passwords.size(); i++) {
                    Password item = passwords.get(i);
                    List<String> rowValues = new ArrayList<>();
                    rowValues.add(item.getName());
                    rowValues.add(item.getPassword());
                    // Row i goes to sheet i / 10000. For example, row 20000 lands on the third
                    // sheet, after that sheet's header row.
                    HSSFSheet sheet = sheets.get(i / 10000);
                    ExcelReader.getInstance().appendRow(sheet, rowValues);
                }

                String fileOutName = AppGlobals.getConfig().getKeyManagerFragment_xls_name_start();
                // The file goes in the app's external "xls" directory, named with the configured
                // prefix, DateUtils.getCurrentTime() and ".xls".
                File saveFile = new File(context.getExternalFilesDir("xls"), fileOutName + DateUtils.getCurrentTime() + ".xls");
                try {
                    wb.write(new FileOutputStream(saveFile));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return saveFile;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A non-null file gives the success toast and then a share. Any exception from sharing,
     * including the cast of context to MainActivity, is caught and shown as the share-failure
     * toast.
     */
    private void onExportFinished(File outFile) throws Throwable {
        if (outFile != null) {
            showToast(AppGlobals.getConfig().getKeyManagerFragment_xls_toast_success());
            try {
                ShareUtils.shareFile((MainActivity) context, outFile);
            } catch (Exception e) {
                e.printStackTrace();
                showToast(AppGlobals.getConfig().getKeyManagerFragment_xls_toast_success_share_fail());
            }
        } else {
            showToast(AppGlobals.getConfig().getKeyManagerFragment_xls_toast_fail());
        }
    }

    /**
     * Returns the index of the first row whose uppercased first character equals initial as a char.
     * Returns -1 when data is null or empty, or when nothing matches.
     */
    public int findFirstIndexOfLetter(List<Password> data, int initial) {
        if (AppGlobals.isNotEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                // Compares the uppercased first character of each word with the given code. For
                // example, 'B' (66) matches "bank" because "BANK" starts with 'B'.
                if (data.get(i).getWord().toUpperCase().charAt(0) == (char) initial) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Returns the first character of the word as its char code, without uppercasing it. The
     * adapter passes this to findFirstIndexOfLetter to locate the start of that row's letter
     * group.
     */
    public int getInitialAt(List<Password> data, int index) {
        return data.get(index).getWord().charAt(0);
    }
}
