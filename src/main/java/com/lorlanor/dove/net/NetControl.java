/*
 * Cancels OkHttp calls, either all of them or those whose request tag equals a given object, in
 * both the dispatcher's waiting queue and its running set. The no-client overloads act on
 * HttpWrapper's shared client. Tags must match what HttpWrapper set: host plus path for GET, bare
 * path for POST and POST_JSON.
 */
package com.lorlanor.dove.net;

import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class NetControl {
    private NetControl() {
    }

    /**
     * Uses equals(), so a String tag matches any request tagged with an equal string. A null
     * client or null tag does nothing.
     */
    private static void cancel(OkHttpClient client,Object tag){
        if (client==null||tag==null)
            return;

        List<Call> queueCalls = client.dispatcher().queuedCalls();
        List<Call> runningCalls = client.dispatcher().runningCalls();

        for (Call c : queueCalls) {
            if (tag.equals(c.request().tag())) {
                c.cancel();
            }
        }
        for (Call c : runningCalls) {
            if (tag.equals(c.request().tag())) {
                c.cancel();
            }
        }
    }

    private static void cancelCalls(List<Call> calls) {
        for (Call c : calls) {
            c.cancel();
        }
    }

    public static void cancelAll() {
        cancelAll(HttpWrapper.getOkHttpClient());
    }

    public static void cancelTag(Object tag) {
        cancel(HttpWrapper.getOkHttpClient(), tag);
    }
    /**
     * Snapshots both lists first, then cancels queued calls before running ones; a null client is
     * ignored.
     */
    public static void cancelAll(OkHttpClient client) {
        if (client == null) {
            return;
        }
        List<Call> queueCalls = client.dispatcher().queuedCalls();
        List<Call> runningCalls = client.dispatcher().runningCalls();

        cancelCalls(queueCalls);
        cancelCalls(runningCalls);
    }

    public static void cancelTag(OkHttpClient client, Object tag) {
        cancel(client, tag);
    }
}
