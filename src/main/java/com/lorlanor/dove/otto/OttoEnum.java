/*
 * Each constant carries a fixed int returned by getType(); the app messages use 100 to 106, so
 * none of them equals 401, the server's token-expired code.
 */
package com.lorlanor.dove.otto;

/**
 * Bus message types. TOKEN_EXPIRED_CODE's type is also the server's token-expired response code.
 */
public enum OttoEnum {

    TOKEN_EXPIRED_CODE(401),

    PLAY_TTS(100),

    RELOAD_DIC_DATA(101),

    UPDATE_MORSE_LISTENER_COUNT(102),

    UPDATE_MORSE_LISTENER_MUSIC_STATE(103),

    UPDATE_SERVICE_MORSE_LISTENER_COUNT(104),

    UPDATE_SERVICE_MORSE_LISTENER_MUSIC_STATE(105),

    KILL_SERVICE_MORSE_LISTENER(106);

    private final int type;

    OttoEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
