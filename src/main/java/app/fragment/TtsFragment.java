/*
 * Sets up Chinese text-to-speech for the host screen. When either setting allows it, onCreate
 * checks the engine's voice data through an activity-result launcher. If the check passes, a
 * TextToSpeech is created with this fragment as its init listener; any other result opens the
 * engine's install screen. onInit sets normal speed and the Chinese locale and marks the engine
 * ready, speak only talks when ready, and onDestroy stops and shuts the engine down.
 */
package app.fragment;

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

import app.settings.AppSettings;
import app.util.AppGlobals;

import com.lorlanor.dove.utils.ToastUtils;

import java.util.Locale;

public class TtsFragment extends Fragment implements TextToSpeech.OnInitListener {
    public TextToSpeech tts;
    /**
     * Must be registered in onCreate, because activity-result launchers can't be registered once
     * the fragment is started.
     */
    public ActivityResultLauncher<Intent> ttsCheckLauncher;
    //标志是否启动成功
    public boolean ttsReady = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ttsCheckLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onTtsCheckResult(result));

        //满足任一条件时才检测TTS数据
        if (AppSettings.isTtsEnabled() || AppSettings.isAccessibilityEnabled()) {
            checkTtsData();
        }
    }

    // 以下为TTS播放文本

    public final void checkTtsData() {
        // If launching the check intent throws, the stack trace is printed and TTS is never set
        // up.
        try {
            Intent checkIntent = new Intent(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
            ttsCheckLauncher.launch(checkIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onTtsCheckResult(ActivityResult result) {
        // Any result other than CHECK_VOICE_DATA_PASS leads to the install screen instead of
        // creating the engine.
        if (result.getResultCode() == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
            initTts();
        } else {
            installTtsData();
        }
    }

    public final void initTts() {
        //把当前Fragment作为TextToSpeech.OnInitListener参数传入
        tts = new TextToSpeech(getActivity(), this);
    }

    /**
     * 实现TextToSpeech.OnInitListener 里的 onInit接口，在这里初始化参数
     *
     * @param status TextToSpeech.SUCCESS： 初始化成功
     *               TextToSpeech.ERROR：或其他值 初始化失败
     */
    @Override
    public void onInit(final int status) {
        if (status == TextToSpeech.SUCCESS) {
            //默认设定语速,1.0F为正常语速
            tts.setSpeechRate(1f);
            int result = tts.setLanguage(Locale.CHINA);
            // Only these two result codes count as failure; any other result from setLanguage
            // marks the engine ready.
            ttsReady = !(result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED);
        }
    }

    /**
     * 启动后，开始播放文本内容
     */
    public void speak(String text) {
        if (!ttsReady) {
            ToastUtils.INSTANCE.show("语音合成启动失败，请退出后重试");
            return;
        }

        if (tts != null && ttsReady && !TextUtils.isEmpty(text)) {
            // QUEUE_FLUSH drops any speech still queued, so each call replaces what is playing.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    /**
     * 启动后，停止播放文本内容
     */
    public void stopSpeaking() {
        // Does nothing when the engine was never created or is silent.
        if (tts != null && tts.isSpeaking()) {
            tts.stop();
        }
    }

    /**
     * 释放资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tts != null) {
            tts.stop();
            // shutdown releases the engine, so this fragment can't use tts again afterwards.
            tts.shutdown();
        }
    }

    //引导用户安装语音数据
    public final void installTtsData() {
        try {
            Intent installIntent = new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
            // If no activity can take the install intent, the configured failure text is shown as
            // a short toast.
            startActivity(installIntent);
        } catch (Exception e) {
            Toast.makeText(getActivity(), AppGlobals.getConfig().getTTSFragment_install_fail(), Toast.LENGTH_SHORT).show();
        }
    }
}
