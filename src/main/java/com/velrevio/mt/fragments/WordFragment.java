/*
 * Keeps a list of words with their Morse codes in the local database through WordDao and shows it
 * in a RecyclerView. onInitListener creates the adapter. onInitView loads every row on an io
 * thread, inserting an "sos" entry when the table is empty, and hands the list to the adapter on
 * the main thread. When the fragment is ready, a bottom input dialog asks for a word; submitting
 * encodes and inserts it, and each insert or delete reloads the whole list through onInitView.
 * showWords uses wordAdapter, so onInitListener must have run before a load completes.
 */
package com.velrevio.mt.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.db.DbManager;
import app.util.morse.MorseCodec;
import app.util.SystemUtils;
import app.util.AppGlobals;
import com.lorlanor.dove.views.BaseBottomDialog;

import com.velrevio.mt.base.BaseRecyclerHolder;
import com.velrevio.mt.base.BaseRecyclerViewAdapter;
import com.velrevio.mt.base.TransitionFragment;
import com.lorlanor.dove.db.tables.Word;
import com.lorlanor.dove.db.tables.WordDao;
import com.lorlanor.dove.views.RecyclerViewSupport;
import com.lorlanor.dove.R;

import rx.Observable;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WordFragment extends TransitionFragment {

  public String argParam1;
  public String argParam2;
  public WordListAdapter wordAdapter;
  public AppCompatEditText inputEditText = null;
  public BaseBottomDialog inputDialog = null;

  public static WordFragment newInstance(String param1, String param2) {
    WordFragment fragment = new WordFragment();
    Bundle args = new Bundle();
    args.putString("param1", param1);
    args.putString("param2", param2);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onFragmentReady() {
    super.onFragmentReady();
    // The empty prefill leaves the field blank, and the callback hands the submitted text to
    // saveWord.
    showInputDialog(AppGlobals.getStringRes(R.string.word_fragment_dialog_title),
        AppGlobals.getStringRes(R.string.word_fragment_dialog_desc), "", "3",
        s -> saveWord(s));
  }

  /**
   * Keeps the dialog in inputDialog and its field in inputEditText while it is open; the inner
   * click handlers read those fields rather than locals, and the dismiss listener clears both.
   */
  public final void showInputDialog(String title, String hint, String prefillText, String inputType,
      final BaseBottomDialog.InputCallback listener) {
    // Array order must match d[0]..d[3] in initContent: title, hint, prefilled text, input type code.
    inputDialog = new BaseBottomDialog(context, new String[] {
        title, hint, prefillText, inputType
    }) {

      @Override
      public boolean shouldAdjustSoftInput() {
        return true;
      }

      @Override
      public boolean shouldCancelOnTouchOutside() {
        return true;
      }

      @Override
      public int getLayoutId() {
        return R.layout.dialog_input;
      }

      @Override
      public void initContent(View view, String[] d) {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(d[0]);

        inputEditText = view.findViewById(R.id.et_content);
        inputEditText.setHint("" + d[1]);
        inputEditText.requestFocus();

        // Input type codes: 0 plain text, 1 number, 2 phone, 3 person name
        int inputTypeCode = Integer.parseInt(d[3]);
        // parseInt throws NumberFormatException for a non-numeric code, and a number outside 0 to
        // 3 leaves the field's default input type, as code 0 does.
        switch (inputTypeCode) {
          case 0: {

          }
          break;
          case 1: {
            inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
          }
          break;
          case 2: {
            inputEditText.setInputType(InputType.TYPE_CLASS_PHONE);
          }
          break;
          case 3: {
            inputEditText.setInputType(
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
          }
          break;
        }

        String readOnlyStr = d[2];
        // A non-empty prefill is written in with the cursor moved to its end, so typing appends to
        // it.
        if (!TextUtils.isEmpty(readOnlyStr)) {
          inputEditText.setText(readOnlyStr);
          inputEditText.setSelection(readOnlyStr.length());
        }

        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            inputDialog.dismiss();
          }
        });

        view.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The trimmed text, which may be empty, is written back to the field and passed to
            // listener when one is given.
            String text = inputEditText.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
              text = "";
            }
            inputEditText.setText(text);
            if (listener != null) {
              listener.onResult(text);
            }
            SystemUtils.hideKeyboard(inputEditText);
            // cancel also dismisses the dialog, so the dismiss listener clears the fields on
            // submit as well as on the cancel button.
            inputDialog.cancel();
          }
        });
      }
    };

    inputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        inputEditText = null;
        inputDialog = null;
      }
    });

    inputDialog.show();
  }

  private void saveWord(String s) {
    WordDao wordDao = DbManager.getInstance().getDaoSession().getWordDao();
    Word word = new Word();
    word.setWord(s);
    // Encodes with the same arguments as MorseCodeFragment and stores both strings in one row,
    // then reloads the list so the new row appears.
    String morseCode = MorseCodec.getInstance().encode(s, "/", ".", "-");
    word.setMorse_code(morseCode);
    wordDao.insert(word);
    onInitView();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      argParam1 = getArguments().getString("param1");
      argParam2 = getArguments().getString("param2");
    }
  }

  @Override
  public int provideLayoutResId() {
    return R.layout.fragment_word;
  }

  @Override
  public void onInitView() {
    // The single null item from Observable.just is ignored by map, which does the database work on
    // the io scheduler.
    Observable.just(null).map(o -> {
      WordDao wordDao = DbManager.getInstance().getDaoSession().getWordDao();
      List<Word> list = wordDao.loadAll();
      // Seed the list with a default word when it is empty
      if (list == null || list.size() <= 0) {
        Word word = new Word();
        word.setWord("sos");
        String morseCode = MorseCodec.getInstance().encode("sos", "/", ".", "-");
        word.setMorse_code(morseCode);
        wordDao.insert(word);
      }
      // Reloads after any seeding so the returned list includes the inserted entry.
      return wordDao.loadAll();
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(list -> showWords(list), e -> {
        });
  }

  private void showWords(List<Word> list) {
    wordAdapter.setItems(list);
    // Runs after every successful load, so each insert and delete also shows the refreshed toast.
    showToastError(AppGlobals.getStringRes(R.string.toast_word_fragment_refreshed));
  }

  @Override
  public void onInitListener() {
    RecyclerViewSupport recyclerView = findView(R.id.recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    View emptyTextView = findView(R.id.tv_empty);
    recyclerView.setEmptyView(emptyTextView);
    wordAdapter = new WordListAdapter(context, R.layout.item_word_list);
    recyclerView.setAdapter(wordAdapter);
  }

  public class WordListAdapter extends BaseRecyclerViewAdapter<Word> {

    public WordListAdapter(Context context, int layoutResId) {
      super(context, layoutResId);
    }

    @Override
    public void bindItem(BaseRecyclerHolder holder, int position) {
      TextView tvWord = holder.findView(R.id.tv_word);
      TextView tvMorseCode = holder.findView(R.id.tv_morse_code);
      View btnDelete = holder.findView(R.id.btn_delete);
      Word wordEntity = getItems().get(position);
      try {
        // toUpperCase is called on the stored word; if that word is null, the exception is printed
        // and the TextView keeps its previous text.
        tvWord.setText(wordEntity.getWord().toUpperCase());
      } catch (Exception e) {
        e.printStackTrace();
      }
      tvMorseCode.setText(wordEntity.getMorse_code());
      // The tag is reset on every bind, so the click deletes the entity currently bound to this
      // holder even after the holder is recycled for another position.
      btnDelete.setTag(wordEntity);
      btnDelete.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Word word = (Word) v.getTag();
          // Deletes the row and then reloads the whole list rather than removing one adapter item.
          DbManager.getInstance().getDaoSession().getWordDao().delete(word);
          onInitView();
        }
      });
    }
  }
}
