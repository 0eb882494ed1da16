/*
 * Each constant pairs a sound request with a raw resource id returned by getResId(), and 0 marks a
 * player command rather than a clip.
 */
package com.lorlanor.dove.otto;

import com.lorlanor.dove.R;

/**
 * Sound requests. Player commands (Morse, TTS) carry no resource; every other constant is a sound
 * effect played from its raw resource.
 */
public enum OttoSoundEnum {

    /**
     * The first five constants share resId 0, so code that must tell these commands apart has to
     * compare the constant itself.
     */
    PLAY_MORSE(0),

    PLAY_RESET(0),

    STOP_PLAYER(0),

    PLAY_TTS(0),

    INIT_TTS(0),

    CLICK_MENU(R.raw.click_menu),

    CLICK_NORMAL(R.raw.click_normal),

    OPEN_WINDOW(R.raw.open_window),

    CLOSE_WINDOW(R.raw.close_window),

    FI(R.raw.fi),

    OP(R.raw.op),

    MORSE_SPACE(R.raw.morse_space),

    MORSE_DELETE(R.raw.morse_delete),

    MORSE_DELETE_ALL(R.raw.morse_delete_all),

    OPEN_BOX(R.raw.open_box),

    M_GOLD(R.raw.m_gold),

    NEW_GAME(R.raw.new_game),

    WORD_SHOW(R.raw.word_show),

    WORD_PASS(R.raw.word_pass),

    WORD_FAIL(R.raw.word_fail),

    M_GAME_PASS(R.raw.m_game_pass),

    M_GAME_PASS_GREAT(R.raw.m_game_pass_great),

    M_GAME_FAIL(R.raw.m_game_fail);

    /**
     * 0 is Android's no-resource value, so it never collides with an R.raw id.
     */
    private final int resId;

    OttoSoundEnum(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
