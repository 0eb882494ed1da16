/*
 * Caches one SoundPool id per raw resource. play loads a resource on first use and marks it
 * waiting. The load-complete listener then plays it and records it as loaded, so later calls play
 * at once. release frees the pool for good, since the final field is never rebuilt.
 */
package app.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Plays short raw sound effects through a SoundPool. A sound is loaded on its first play and
 * sounds as soon as it has loaded.
 */
public class SoundPlayer {
    private final Context context;
    private final SoundPool soundPool;
    private final Map<Integer, Integer> soundIds = new HashMap<>();
    private final Set<Integer> loaded = new HashSet<>();
    private final Set<Integer> waiting = new HashSet<>();

    public SoundPlayer(Context context) {
        this.context = context;
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // At most four streams sound at the same time.
        soundPool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(attributes).build();
        soundPool.setOnLoadCompleteListener((pool, soundId, status) -> {
            // Status 0 means success. A failed load is neither marked loaded nor played, and its
            // id stays in soundIds, so it is never loaded again.
            if (status == 0) {
                loaded.add(soundId);
                // Several play calls made during loading share one waiting entry, so the sound
                // plays once when ready.
                if (waiting.remove(soundId)) {
                    pool.play(soundId, 1F, 1F, 1, 0, 1F);
                }
            }
        });
    }

    public void play(int resId) {
        Integer soundId = soundIds.get(resId);
        if (soundId == null) {
            // load returns the id at once while decoding goes on, so the listener rather than this
            // call decides when it can sound.
            soundId = soundPool.load(context, resId, 1);
            soundIds.put(resId, soundId);
        }
        if (loaded.contains(soundId)) {
            soundPool.play(soundId, 1F, 1F, 1, 0, 1F);
        } else {
            waiting.add(soundId);
        }
    }

    public void release() {
        soundPool.release();
        soundIds.clear();
        loaded.clear();
        waiting.clear();
    }
}
