/*
 * Shows the stored passwords as a list grouped by first letter, with a side letter bar, a live
 * search box and a per-item action menu, and exports the shown rows to an .xls file. Each onResume
 * calls loadPasswords, whose lambda reads every row through the password DAO and sorts it.
 * onPasswordsLoaded then stores the result in passwords and calls setupListeners, which wires the
 * side bar and scroll listener and fills the adapter. Searching only swaps the adapter's items and
 * leaves passwords unchanged, while export reads the adapter's items. Deleting an item reloads the
 * whole list from the database.
 */
package com.android.mg.fragments;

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

import app.core.common.db.AppDatabase;
import app.core.common.util.AppResources;
import app.core.common.util.DateUtils;
import app.core.common.util.ExcelUtils;
import app.core.common.util.FileSharer;
import app.core.common.util.PasswordComparator;
import app.core.common.util.PasswordUtils;
import app.core.common.util.PreferenceUtils;
import app.core.common.util.TextBinder;
import app.ui.dialog.ActionSheetDialog;
import app.ui.dialog.DialogBuilder;

import com.android.mg.act.MainActivity;
import com.android.mg.base.BaseRecyclerHolder;
import com.android.mg.base.BaseRecyclerViewAdapter;
import com.android.mg.base.TransitionFragment;
import com.android.mg.config.HawkEnum;
import com.android.mg.config.PagerEnum;
import com.android.mg.db.tables.Password;
import com.android.mg.entity.TextViewBean;
import com.android.mg.net.BaseResponse;
import com.android.mg.views.MarqueeTextView;
import com.android.mg.views.RecyclerViewSupport;
import com.google.gson.Gson;
import com.lzj.sidebar.SideBarLayout;
import com.lorlanor.dove.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import k.d_2;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import rx.android.schedulers.AndroidSchedulers;

public class KeyManagerFragment extends TransitionFragment {

    /**
     * Argument keys written by newInstance and read back in onCreate; the two values are only
     * stored in param1 and param2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public RecyclerViewSupport recyclerView;
    public PasswordAdapter adapter;
    public List<Password> passwords;//密码列表
    public SideBarLayout sideBar;//右侧字母条
    public int scrollState = -1;//列表滚动状态，-1表示未滚动
    public String param1;
    public String param2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadPasswords();//返回这个fragment后，触发 获取密码列表 方法
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_key_manager;
    }

    @Override
    public void initView() {
    }

    @Override
    public <T extends BaseResponse> void onResponse(T response) {
    }

    @Override
    public void loadData() {
        // Each TextViewBean pairs a view id with two strings from AppResources: the search box
        // fills only the third argument, the buttons and empty message only the second. TextBinder
        // then applies the list to this fragment's views.
        List<TextViewBean> list = new ArrayList<>();
        list.add(new TextViewBean(R.id.edt_search, "", AppResources.getInstance().getKeyManagerFragment_edt_search()));
        list.add(new TextViewBean(R.id.btn_new_key, AppResources.getInstance().getKeyManagerFragment_btn_new_key(), ""));
        list.add(new TextViewBean(R.id.btn_export, AppResources.getInstance().getKeyManagerFragment_btn_export(), ""));
        list.add(new TextViewBean(R.id.empty_view_message, AppResources.getInstance().getKeyManagerFragment_empty_view_message(), ""));
        TextBinder.bind(this, list);
    }

    @Override
    public void bindListeners() {
        setupTopBar();
        sideBar = findViewById2(R.id.sidebar);
        // Reset here so a rebuilt view starts with no scroll gesture under way, which keeps
        // onScrolled from touching the side bar until the user scrolls.
        scrollState = -1;
        //初始化列表
        recyclerView = findViewById2(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setEmptyView(findViewById2(R.id.rcv_empty_view));
        // Clicking the empty view is a second way into key creation when no rows exist; it opens
        // MainActivity with the same OPEN_TYPE extra as the new-key button.
        recyclerView.setOnclickListener(new RecyclerViewSupport.OnItemClickListener() {
            @Override
            public void onClick(View view) {
                //点击空列表，新建密码
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_TYPE", PagerEnum.KEY_CREATE.getType());
                startActivity(MainActivity.class, bundle);
            }
        });
        // The adapter starts without items; they arrive only when setupListeners runs after a load
        // finishes.
        adapter = new PasswordAdapter(context, R.layout.item_key_manager);
        recyclerView.setAdapter(adapter);

        //初始化：搜索框事件
        EditText editText = findViewById2(R.id.edt_search);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 在当前列表中过滤
                String str = editable.toString().trim();
                // Trimmed so whitespace-only input counts as empty and restores the full list.
                filterPasswords(str);
            }
        });

        //初始化：新建密码按钮
        findViewById2(R.id.btn_new_key).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_TYPE", PagerEnum.KEY_CREATE.getType());
                startActivity(MainActivity.class, bundle);
            }
        });
        //初始化：导出密码按钮
        findViewById2(R.id.btn_export).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportPasswords();
            }
        });
    }

    //搜索字符串，在当前的列表中进行过滤
    public void filterPasswords(String str) {
        // With text, the matches replace the adapter items while passwords stays intact, and
        // sideBar.f receives the first match's word; no match leaves the adapter empty and the
        // side bar untouched.
        if (!TextUtils.isEmpty(str)) {
            List<Password> list = searchPasswords(str, passwords);
            if (list.size() > 0) {
                sideBar.f(list.get(0).getWord());
            }
            adapter.setItems(list);
        } else {
            // Empty text restores the full list; if passwords is still null or empty, get(0)
            // throws, the catch logs it and the adapter keeps what it showed.
            try {
                sideBar.f(passwords.get(0).getWord());
                adapter.setItems(passwords);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs after each load, once passwords is set, because both listeners and the adapter refill
     * below read that field.
     */
    public final void setupListeners() {
        //点击右侧的字母进行滚动
        sideBar.setSideBarLayout(new SideBarLayout.a() {

            // Scans passwords in order and smooth-scrolls to the first entry whose word equals the
            // tapped letter; when nothing matches the list does not move.
            public void a(String word) {
                for (int i = 0; i < passwords.size(); i++) {
                    if (passwords.get(i).getWord().equals(word)) {
                        recyclerView.smoothScrollToPosition(i);
                        break;
                    }
                }
            }

        });
        //滚动
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // -1 means no gesture or fling is under way, so onScrolled calls made outside one
                // are ignored.
                if (scrollState == -1) {
                    return;
                }
                int position = 0;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                }
                // The first visible row's position, taken from the LinearLayoutManager, indexes
                // into passwords, and that entry's word goes to sideBar.f.
                sideBar.f(passwords.get(position).getWord());
                // Once the state is idle, this last onScrolled syncs the bar and then returns the
                // flag to -1. Example: a fling ends, onScrollStateChanged stores 0, the next
                // onScrolled updates the bar and resets to -1.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollState = -1;
                }
            }
        });
        //刷新列表数据
        adapter.setItems(passwords);
    }

    /**
     * Factory that puts both strings into the arguments bundle, which the framework keeps across
     * fragment recreation, so onCreate can read them back.
     */
    public static KeyManagerFragment newInstance(String param1, String param2) {
        KeyManagerFragment fragment = new KeyManagerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binds each Password row and shows its letter header only on the first row of each letter
     * group.
     */
    public class PasswordAdapter extends BaseRecyclerViewAdapter<Password> {

        public PasswordAdapter(Context context, int layoutResId) {
            super(context, layoutResId);
        }

        @Override
        public void bindItem(BaseRecyclerHolder holder, int position) {
            Password bean = getItems().get(position);
            TextView tvKey = holder.getView(R.id.tv_key);
            TextView tvName = (MarqueeTextView) holder.getView(R.id.tv_name);
            // A later row shows its header only when it is the first index whose word starts with
            // the same letter. Example: words A, A, B give position 0 visible, position 1 hidden
            // because A is first found at 0, and position 2 visible because B is first found at 2.
            if (holder.getLayoutPosition() == 0) {//第一个item
                tvKey.setVisibility(View.VISIBLE);
            } else {
                int c = getFirstLetter(getItems(), holder.getLayoutPosition());
                if (holder.getLayoutPosition() == findLetterPosition(getItems(), c)) {
                    tvKey.setVisibility(View.VISIBLE);
                } else {
                    tvKey.setVisibility(View.GONE);
                }
            }
            tvKey.setText(bean.getWord());
            tvName.setText(bean.getName());
            //菜单按钮点击事件
            View btnMenu = holder.getView(R.id.btn_menu);
            // The item is stored on the button and read back in the click handler, so a recycled
            // holder acts on the row bound last rather than on a captured value.
            btnMenu.setTag(bean);
            btnMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Password password = (Password) v.getTag();
                    showPasswordDialog(password);
                }
            });
        }
    }

    // -----------------------------点击菜单按钮弹出的弹窗 start-----------------------------//
    /**
     * 展示密码菜单
     */
    public final void showPasswordDialog(Password password) {
        // The Password is set as the sheet's tag and each item handler below casts its item
        // argument back to Password; the delete entry is drawn red, the others black.
        new ActionSheetDialog(context).create()
                .setTag(password)
                .setTitle(password.getName())
                .setTitleSize(16)
                .setTitleColor(R.color.blue)
                .addItem(AppResources.getInstance().getKeyManagerFragment_dialog_sheet_item_1(), new ActionSheetDialog.ItemColor("#000000"), (i, item) -> savePassword(i, item))//保存密码为加密密码
                .addItem(AppResources.getInstance().getKeyManagerFragment_dialog_sheet_item_2(), new ActionSheetDialog.ItemColor("#000000"), (i, item) -> copyPassword(i, item))//复制密码
                .addItem(AppResources.getInstance().getKeyManagerFragment_dialog_sheet_item_3(), new ActionSheetDialog.ItemColor("#000000"), (i, item) -> sharePassword(i, item))//分享密码
                .addItem(AppResources.getInstance().getKeyManagerFragment_dialog_sheet_item_4(), new ActionSheetDialog.ItemColor("#ff0000"), (i, item) -> deletePassword(i, item))//删除密码
                .setOnCancelListener(() -> {

                })
                .show();
    }

    /**
     * 保存为加密密码
     */
    private void savePassword(int i, Object item) {
        // The whole Password is serialized to JSON with Gson and stored under a single preference
        // key taken from HawkEnum.ENCRYPT_PSW.
        Password password = (Password) item;
        Gson gson = new Gson();
        PreferenceUtils.put(HawkEnum.ENCRYPT_PSW.getDetail(), gson.toJson(password));
        // The toast text is a format string into which the entry's name is inserted.
        showToast(String.format(AppResources.getInstance().getKeyManagerFragment_dialog_sheet_item_1_toast(), password.getName()));
    }

    /**
     * 复制
     */
    private void copyPassword(int i, Object item) {
        Password password = (Password) item;
        PasswordUtils.copy(password.getPassword());
        showToast(AppResources.getInstance().getKeyManagerFragment_dialog_sheet_item_2_toast());
    }

    /**
     * 分享
     */
    private void sharePassword(int i, Object item) {
        Password password = (Password) item;
        // Shares two lines of plain text, each a localized label, a colon and two spaces, followed
        // by the name and then the password.
        FileSharer.shareText(context,
                AppResources.getInstance().getKeyManagerFragment_dialog_sheet_item_3_toast_1() + ":  " + password.getName() + "\n"
                        + AppResources.getInstance().getKeyManagerFragment_dialog_sheet_item_3_toast_2() + ":  " + password.getPassword());
    }

    /**
     * 删除
     */
    private void deletePassword(int i, Object item) {
        Password password = (Password) item;
        new DialogBuilder(context).create()
                .setTag(password)
                .setTitle(AppResources.getInstance().getKeyManagerFragment_dialog_sheet_item_4_dialog_title())
                .setTitleColor(R.color.red)
                .setMessage(password.getName())
                .setPositiveButton(context.getResources().getString(R.string.btn_sure), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row to delete comes from the clicked button's tag, not from the
                        // captured password; after the DAO delete, loadPasswords rebuilds the list
                        // from the database.
                        Password pwd = (Password) view.getTag();
                        // 从db中删除
                        AppDatabase.getInstance().getDatabase().getPasswordDao().delete(pwd);
                        loadPasswords();
                    }
                }).setNegativeButton(AppResources.getString(R.string.btn_cancel), null)
                .show();
    }
    // -----------------------------点击菜单按钮弹出的弹窗 end-----------------------------//

    // -----------------------------点击”导出“按钮后处理逻辑 start-----------------------------//
    //导出列表
    public void exportPasswords() {
        // Same chain shape as loadPasswords: the lambda given to g builds the file, the first
        // lambda given to s casts its argument to File and hands it to handleExportResult, and the
        // error lambda is empty.
        d_2.e(null)
                .g((data) -> {//创建excel文件，写入数据
                    return createExcelFile(data);
                })
                .t(k.r.a.d())
                .h(AndroidSchedulers.mainThread())
                .s((r) -> {//分享文件
                            File f = (File) r;
                            handleExportResult(f);
                        },
                        (e) -> {

                        });
    }

    // 创建excel表格
    private File createExcelFile(Object data) {
        // Exports adapter.getItems(), so after a search only the filtered rows are written.
        // Returns null when the list is empty or an exception reaches the outer catch, which
        // handleExportResult reports as a failure.
        HSSFWorkbook workbook = null;
        try {
            //创建excel文件处理
            workbook = new HSSFWorkbook();
            List<String> head = new ArrayList<>();
            head.add(AppResources.getInstance().getKeyManagerFragment_xls_table_1());
            head.add(AppResources.getInstance().getKeyManagerFragment_xls_table_2());
            List<Password> list = adapter.getItems();
            int size = list.size();
            if (size > 0) {
                // 分表计算
                int sheetNum = size / 10000;
                List<HSSFSheet> sheetList = new ArrayList<>();
                String strPager = AppResources.getInstance().getKeyManagerFragment_xls_sheet_pager();
                for (int i = 0; i <= sheetNum; i++) {
                    HSSFSheet sheet = workbook.createSheet(String.format(strPager, i + 1));
                    sheetList.add(sheet);
                    ExcelUtils.getInstance().setHeader(sheet, head);
                }
                for (int j = 0; j < list.size(); j++) {
                    Password pwd = list.get(j);
                    List<String> keys = new ArrayList<>();
                    keys.add(pwd.getName());
                    keys.add(pwd.getPassword());
                    HSSFSheet sheet = sheetList.get(j / 10000);
                    ExcelUtils.getInstance().writeRow(sheet, keys);
                }
                // The file goes to the app-specific external xls directory, named from a localized
                // prefix, DateUtils.now() and the .xls suffix.
                File file = new File(context.getExternalFilesDir("xls"), AppResources.getInstance().getKeyManagerFragment_xls_name_start() + DateUtils.now() + ".xls");
                try {
                    workbook.write(new FileOutputStream(file));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return file;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 处理分享结果
    private void handleExportResult(File file) {
        // A null file means nothing was written. Otherwise success is toasted before sharing, and
        // the cast of context to MainActivity sits inside the try, so a failed cast also ends in
        // the share-failure toast.
        if (file != null) {
            showToast(AppResources.getInstance().getKeyManagerFragment_xls_toast_success());
            try {
                FileSharer.shareFile((MainActivity) context, file);
            } catch (Exception e) {
                e.printStackTrace();
                showToast(AppResources.getInstance().getKeyManagerFragment_xls_toast_success_share_fail());
            }
        } else {
            showToast(AppResources.getInstance().getKeyManagerFragment_xls_toast_fail());
        }
    }
    // -----------------------------点击”导出“按钮后处理逻辑 end-----------------------------//


    // 返回给定集合中该字符所在的位置
    public int findLetterPosition(List<Password> list, int c) {
        // Compares c with the upper-cased first char of each word and returns the first matching
        // index, or -1 when AppResources.isNotEmpty rejects the list or nothing matches.
        if (AppResources.isNotEmpty(list)) {
            char x;
            for (int i = 0; i < list.size(); i++) {
                x = list.get(i).getWord().toUpperCase().charAt(0);
                if (x == c) {
                    return i;
                }
            }
        }
        return -1;
    }

    // 返回当前位置的首字母的字符编码
    public int getFirstLetter(List<Password> list, int position) {
        // Returns the first char widened to int with no case change, for example 'K' gives 75.
        return list.get(position).getWord().charAt(0);
    }

    //加载数据
    public final void loadPasswords() {
        // 加载passwords列表
        showLoading3();
        // The loading indicator shown just before this is hidden again in both onPasswordsLoaded
        // and onLoadError.
        d_2.e(null)
                .g((data) -> {
                    // Reads all rows and sorts them in place with PasswordComparator; that order
                    // is what the letter headers, side bar and scroll sync rely on.
                    List<Password> items = AppDatabase.getInstance().getDatabase().getPasswordDao().loadAll();
                    Collections.sort(items, new PasswordComparator());//排序
                    return items;
                })
                .t(k.r.a.d())
                .h(AndroidSchedulers.mainThread())
                .s((data) -> {
                            onPasswordsLoaded(data);
                        },
                        (error) -> {
                            onLoadError(error);
                        });
    }

    private void onPasswordsLoaded(Object data) {
        hideLoading();
        // Unchecked cast; the new list replaces passwords wholesale, and setupListeners must run
        // after it because its listeners and the adapter read this field.
        passwords = (List<Password>) data;
        setupListeners();
    }

    private void onLoadError(Object error) {
        // An error only closes the loading indicator, and passwords keeps its previous value.
        hideLoading();
    }

    /**
     * Returns a new list, in input order, of entries whose word, pinyin, jianpin or name contains
     * key anywhere. Pattern.quote makes the key literal, so "a.b" matches only those three
     * characters. CASE_INSENSITIVE on its own folds only US-ASCII letters.
     */
    public List<Password> searchPasswords(String key, List<Password> passwordList) {
        List<Password> result = new ArrayList<>();
        //编译正则
        Pattern stringPattern = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE);
        for (int i = 0; i < passwordList.size(); i++) {
            Matcher nameMatcher = stringPattern.matcher(passwordList.get(i).getWord());
            Matcher catNameMatcher = stringPattern.matcher(passwordList.get(i).getPinyin());
            Matcher spellNameMatcher = stringPattern.matcher(passwordList.get(i).getJianpin());
            Matcher inforMatcher = stringPattern.matcher(passwordList.get(i).getName());
            if (nameMatcher.find() || catNameMatcher.find() || inforMatcher.find() || spellNameMatcher.find()) {
                result.add(passwordList.get(i));
            }
        }
        return result;
    }
}
