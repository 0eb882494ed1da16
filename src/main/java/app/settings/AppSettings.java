/*
 * Stores six on/off switches through PrefsUtils, each under its own key with a fixed default.
 * Every getter reads the stored value again on each call, so a change made anywhere is seen at
 * once. Each getter returns its default until the matching setter has written a value.
 */
package app.settings;

import app.util.PrefsUtils;

/**
 * 本地开关设置：音效、背景音乐、语音合成、PK、无障碍朗读、中文模式
 */
public class AppSettings {

    /**
     * These strings are the stored preference names; renaming one makes users' saved choices fall
     * back to the default.
     */
    public static final String KEY_SOUND = "SETTING_SOUND";
    public static final String KEY_MUSIC = "SETTING_MUSIC";
    public static final String KEY_TTS = "SETTING_TTS";
    public static final String KEY_PK = "SETTING_PK";
    public static final String KEY_ACCESSIBILITY = "SETTING_ACCESSIBILITY";
    public static final String KEY_CHINA_MODEL = "SETTING_CHINA_MODEL";

    /**
     * Sound effects, music and PK start on; speech, click reading and the China model start off.
     */
    public static boolean isSoundEnabled() {
        return PrefsUtils.get(KEY_SOUND, true);
    }

    public static void setSoundEnabled(boolean enabled) {
        PrefsUtils.put(KEY_SOUND, enabled);
    }

    /**
     * Reads, then writes the opposite. With nothing stored the read gives true, so the first
     * toggle stores false. Only sound has a toggle; the other switches are set explicitly.
     */
    public static void toggleSound() {
        setSoundEnabled(!isSoundEnabled());
    }

    public static boolean isMusicEnabled() {
        return PrefsUtils.get(KEY_MUSIC, true);
    }

    public static void setMusicEnabled(boolean enabled) {
        PrefsUtils.put(KEY_MUSIC, enabled);
    }

    public static boolean isTtsEnabled() {
        return PrefsUtils.get(KEY_TTS, false);
    }

    public static void setTtsEnabled(boolean enabled) {
        PrefsUtils.put(KEY_TTS, enabled);
    }

    public static boolean isPkEnabled() {
        return PrefsUtils.get(KEY_PK, true);
    }

    public static void setPkEnabled(boolean enabled) {
        PrefsUtils.put(KEY_PK, enabled);
    }

    /**
     * Reading a tapped view's text aloud (the accessibility switch in the settings).
     */
    public static boolean isAccessibilityEnabled() {
        return PrefsUtils.get(KEY_ACCESSIBILITY, false);
    }

    public static void setAccessibilityEnabled(boolean enabled) {
        PrefsUtils.put(KEY_ACCESSIBILITY, enabled);
    }

    public static boolean isChinaModelEnabled() {
        return PrefsUtils.get(KEY_CHINA_MODEL, false);
    }

    public static void setChinaModelEnabled(boolean enabled) {
        PrefsUtils.put(KEY_CHINA_MODEL, enabled);
    }
}
