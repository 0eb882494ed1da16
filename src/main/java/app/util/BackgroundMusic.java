/*
 * Plays one of two looping raw tracks, a background track and a "pk" track, through static
 * MediaPlayer fields so that at most one plays at a time. Each play method releases both players
 * before creating its own, and every play and resume checks AppSettings.isMusicEnabled. Resume
 * methods reuse a paused player where they can and recreate it when starting fails. Release
 * methods stop, free and null out a player.
 */
package app.util;

import android.media.MediaPlayer;

import app.settings.AppSettings;

import com.lorlanor.dove.R;

public class BackgroundMusic {
    /**
     * Created by getInstance with double-checked locking; the players are static, so every caller
     * shares them.
     */
    public static volatile BackgroundMusic instance;
    public static volatile MediaPlayer bgPlayer;
    public static volatile MediaPlayer pkPlayer;

    public static BackgroundMusic getInstance() {
        if (instance == null) {
            synchronized (BackgroundMusic.class) {
                if (instance == null) {
                    instance = new BackgroundMusic();
                }
            }
        }
        return instance;
    }

    public void playBgMusic() {
        // A track that is already playing is kept rather than restarted from the beginning.
        if ((bgPlayer != null) && bgPlayer.isPlaying()) {
            return;
        }
        // Releasing both players first is what keeps the two tracks from overlapping.
        releaseBgMusic();
        releasePkMusic();
        if (!AppSettings.isMusicEnabled()) {
            return;
        }
        try {
            MediaPlayer player = MediaPlayer.create(AppGlobals.getContext(), R.raw.bg_music);
            // create returns null when the resource cannot be prepared, and the field then stays
            // null from the release above.
            if (player == null) return;
            bgPlayer = player;
            bgPlayer.setLooping(true);
            bgPlayer.start();
        } catch (Throwable t) {
            t.printStackTrace();
            // bgPlayer is assigned only after create succeeds, so this frees a player that failed
            // in setLooping or start.
            if (bgPlayer != null) {
                bgPlayer.release();
                bgPlayer = null;
            }
        }
    }

    public void playPkMusic() {
        if (pkPlayer != null && pkPlayer.isPlaying()) {
            return;
        }
        releaseBgMusic();
        releasePkMusic();
        if (!AppSettings.isMusicEnabled()) {
            return;
        }
        try {
            MediaPlayer player = MediaPlayer.create(AppGlobals.getContext(), R.raw.pk_bg);
            if (player == null) return;
            pkPlayer = player;
            pkPlayer.setLooping(true);
            pkPlayer.start();
        } catch (Throwable t) {
            t.printStackTrace();
            if (pkPlayer != null) {
                pkPlayer.release();
                pkPlayer = null;
            }
        }
    }

    /**
     * Only the background player can be paused here.
     */
    public void pauseBgMusic() {
        if (bgPlayer != null && bgPlayer.isPlaying()) {
            try {
                bgPlayer.pause();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public void resumeBgMusic() {
        if (!AppSettings.isMusicEnabled()) {
            releaseBgMusic();
            return;
        }
        // A paused player continues from its position, while a missing one starts the track anew
        // through playBgMusic.
        if (bgPlayer != null) {
            try {
                if (!bgPlayer.isPlaying()) {
                    bgPlayer.start();
                }
            } catch (Throwable t) {
                t.printStackTrace();
                // If start throws, the player is discarded and rebuilt, which plays the track from
                // the start.
                releaseBgMusic();
                playBgMusic();
            }
        } else {
            playBgMusic();
        }
    }

    public void resumePkMusic() {
        if (!AppSettings.isMusicEnabled()) {
            releasePkMusic();
            return;
        }
        if (pkPlayer != null) {
            try {
                if (!pkPlayer.isPlaying()) {
                    pkPlayer.start();
                }
            } catch (Throwable t) {
                t.printStackTrace();
                releasePkMusic();
                playPkMusic();
            }
        } else {
            playPkMusic();
        }
    }

    public void releaseBgMusic() {
        if (bgPlayer != null) {
            try {
                if (bgPlayer.isPlaying()) {
                    bgPlayer.stop();
                }
                bgPlayer.release();
            } catch (Throwable t) {
                t.printStackTrace();
            } finally {
                // finally clears the field even when stop or release throws, so the next play
                // creates a fresh player.
                bgPlayer = null;
            }
        }
    }

    public void releasePkMusic() {
        if (pkPlayer != null) {
            try {
                if (pkPlayer.isPlaying()) {
                    pkPlayer.stop();
                }
                pkPlayer.release();
            } catch (Throwable t) {
                t.printStackTrace();
            } finally {
                // Same guarantee for the pk player.
                pkPlayer = null;
            }
        }
    }
}
