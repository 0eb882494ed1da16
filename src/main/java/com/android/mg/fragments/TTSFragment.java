/*
 * Wraps Android TextToSpeech for speaking text. onCreate registers a result launcher and
 * immediately launches the voice-data check. Depending on the result, the fragment either creates
 * the engine or opens the data installer. The engine reports back through onInit, which sets a 0.8
 * speech rate and the China locale, and marks ttsReady only when that language is usable. speak
 * does nothing until then, and onDestroy stops the engine and shuts it down.
 */
package com.android.mg.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.main.core.util.AppResources;

import java.util.Locale;

public class TTSFragment extends Fragment implements TextToSpeech.OnInitListener {
    public TextToSpeech tts;
    /**
     * Set only in onInit. It stays false if the engine fails to start or Locale.CHINA is missing
     * or unsupported, in which case speak ignores every call.
     */
    public boolean ttsReady = false;

    public ActivityResultLauncher<Intent> checkDataLauncher;

    public final void checkTtsData() {
        try {
            Intent checkIntent = new Intent(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
            checkDataLauncher.launch(checkIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Any result other than CHECK_VOICE_DATA_PASS opens the installer without creating the engine.
     * Speech then stays off until onCreate runs the check again.
     */
    private void onCheckResult(ActivityResult result) {
        if (result.getResultCode() == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
            initTts();
        } else {
            installTtsData();
        }
    }

    public final void initTts() {
        tts = new TextToSpeech(getActivity(), this);
    }

    public final void installTtsData() {
        try {
            Intent installIntent = new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
            startActivity(installIntent);
        } catch (Exception e) {
            Toast.makeText(getActivity(), AppResources.getStrings().getTTSFragment_install_fail(), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * QUEUE_FLUSH drops any queued or playing utterance in favour of the new text.
     */
    public void speak(String text) {
        if (tts != null && ttsReady && !TextUtils.isEmpty(text)) {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    public void stopSpeaking() {
        if (tts != null && tts.isSpeaking()) {
            tts.stop();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launcher is registered before checkTtsData uses it, since launching needs a
        // registered launcher.
        checkDataLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onCheckResult(result));
        checkTtsData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            tts.setSpeechRate(0.8f);
            int langResult = tts.setLanguage(java.util.Locale.CHINA);
            ttsReady = (langResult != TextToSpeech.LANG_MISSING_DATA && langResult != TextToSpeech.LANG_NOT_SUPPORTED);
        }
    }


}
