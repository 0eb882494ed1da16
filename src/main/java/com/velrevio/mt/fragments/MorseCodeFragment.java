/*
 * Keeps two text fields in sync through the MorseCodec singleton: typing in the text field writes
 * its Morse encoding into the result field, and editing the result field writes its decoding back.
 * The play button sends the Morse text out as a sound event, and the copy button puts it on the
 * clipboard.
 */
package com.velrevio.mt.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.event.SoundEvent;
import app.util.morse.MorseCodec;
import app.util.ClipboardUtils;
import app.util.SystemUtils;

import com.lorlanor.dove.MorseGame;
import com.lorlanor.dove.otto.OttoSoundEnum;
import com.velrevio.mt.base.TransitionFragment;
import com.lorlanor.dove.R;

public class MorseCodeFragment extends TransitionFragment {

  public String argParam1;
  public String argParam2;
  public boolean converting = true;
  public TextWatcher inputWatcher;
  public TextWatcher resultWatcher;
  public EditText textInput;
  public EditText resultView;

  public static MorseCodeFragment newInstance(String param1, String param2) {
    MorseCodeFragment fragment = new MorseCodeFragment();
    Bundle args = new Bundle();
    args.putString("param1", param1);
    args.putString("param2", param2);
    fragment.setArguments(args);
    return fragment;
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
    return R.layout.fragment_morse_code;
  }

  @Override
  public void onInitView() {

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onInitListener() {
    textInput = findView(R.id.et_txt);
    resultView = findView(R.id.tv_result);
    // Each watcher detaches the other one while writing, so the two fields don't update each other endlessly
    inputWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Detaching happens in onTextChanged and re-attaching in afterTextChanged of the same
        // edit, so the setText below fires no resultWatcher and the link is restored once this
        // edit finishes.
        resultView.removeTextChangedListener(resultWatcher);
        String txt = s.toString();
        // Uses the same separator and symbol arguments as WordFragment, so stored words show the
        // same code as this screen.
        String outTxt = MorseCodec.getInstance().encode(txt, "/", ".", "-");
        resultView.setText(outTxt);
      }

      @Override
      public void afterTextChanged(Editable s) {
        resultView.addTextChangedListener(resultWatcher);
      }
    };

    resultWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        textInput.removeTextChangedListener(inputWatcher);
        String txt = s.toString();
        // setText replaces the whole text field with the decoded result, so anything typed there
        // is rewritten after each Morse edit.
        String outTxt = MorseCodec.getInstance().decode(txt);
        textInput.setText(outTxt);
      }

      @Override
      public void afterTextChanged(Editable s) {
        textInput.addTextChangedListener(inputWatcher);
      }
    };

    // Both watchers are attached only after both exist, since each one refers to the other.
    textInput.addTextChangedListener(inputWatcher);
    resultView.addTextChangedListener(resultWatcher);

    findView(R.id.btn_play).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Reads the result field at click time, so whatever Morse is shown, whether typed or
        // generated, is what gets posted.
        String result = resultView.getText().toString();
        MorseGame.getEventBus().post(new SoundEvent(OttoSoundEnum.PLAY_MORSE, result));
      }
    });

    View copyButton = findView(R.id.btn_copy);
    // Visibility follows SystemUtils.isInstalledFor with 7L; the click listener is attached either
    // way.
    if (SystemUtils.isInstalledFor(context, 7L)) {
      copyButton.setVisibility(View.VISIBLE);
    } else {
      copyButton.setVisibility(View.GONE);
    }
    copyButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String result = resultView.getText().toString();
        ClipboardUtils.copy(result);
        showToastError(getResources().getString(R.string.copy_morse_success));
      }
    });
  }
}
