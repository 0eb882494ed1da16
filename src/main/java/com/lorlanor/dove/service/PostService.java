/*
 * IntentService runs onHandleIntent on one worker thread and handles queued starts one after
 * another, so two uploads from this service never overlap.
 */
package com.lorlanor.dove.service;

import android.app.IntentService;
import android.content.Intent;

import app.db.DbManager;
import app.session.SessionStore;

import com.lorlanor.dove.api.request.PostUserWordRequest;
import com.lorlanor.dove.db.tables.Word;
import com.lorlanor.dove.net.HttpWrapper;

/**
 * Uploads the local word list (the Word table) to postUserWord for the logged-in user, one word a
 * request, on the service's worker thread. WordListFragment starts it after a word is added or a
 * sheet imported; isRunning is set while an upload is on its way.
 */
public class PostService extends IntentService {

    public static boolean isRunning = false;

    public PostService() {
        super("PostService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        isRunning = true;
        // Any exception, from the database or from a request, ends the whole loop, so the
        // remaining words are skipped for this run; finally clears isRunning either way.
        try {
            for (Word word : DbManager.getInstance().getDaoSession().getWordDao().loadAll()) {
                HttpWrapper.getInstance().getStringResponse(new PostUserWordRequest(SessionStore.toParams(word)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            isRunning = false;
        }
    }
}
