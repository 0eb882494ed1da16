/*
 * Checks how HtmlActivity handles the link it is started with. http links load in its WebView,
 * while other schemes are handed to an ACTION_VIEW intent and the activity closes.
 */
package com.lorlanor.dove.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.lorlanor.dove.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** HtmlActivity.start opens the page; web links load in the WebView, other schemes go to an app. */
@RunWith(RobolectricTestRunner.class)
public class HtmlActivityTest {

    /**
     * Starts the page from the application context and checks the next started intent is aimed at
     * HtmlActivity. It then returns that intent so the test can build the activity with the URL in
     * it.
     */
    private Intent started(String url) {
        Application app = RuntimeEnvironment.getApplication();
        HtmlActivity.start(app, url);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void loadsTheWebLink() {
        Intent intent = started("http://help.example/mg/morse_listener_help.html");
        // setup() runs onCreate, where the link is loaded.
        HtmlActivity activity = Robolectric.buildActivity(HtmlActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals("http://help.example/mg/morse_listener_help.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void otherSchemesGoToAnAppAndClose() {
        Intent intent = started("market://details?id=com.lorlanor.dove");
        HtmlActivity activity = Robolectric.buildActivity(HtmlActivity.class, intent).setup().get();

        // The link is passed on unchanged, and the activity finishes without loading anything.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=com.lorlanor.dove", view.getDataString());
        assertTrue(activity.isFinishing());
    }
}
