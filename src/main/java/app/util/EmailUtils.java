/*
 * Builds, without starting it, an intent that opens a filled-in mail for the user to send.
 */
package app.util;

import android.content.Intent;
import android.net.Uri;

/**
 * 邮件
 */
public class EmailUtils {

    /**
     * A mail to the address with the subject and text filled in, for the user's mail app.
     */
    public static Intent createIntent(String email, String subject, String text) {
        // The address goes into the mailto Uri rather than EXTRA_EMAIL, so only apps that handle
        // mailto: answer the intent.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }
}
