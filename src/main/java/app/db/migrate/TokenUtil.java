package app.db.migrate;

import android.content.Context;
import android.text.TextUtils;

import app.util.AppUtils;

/**
 * Utility class regarding tokens
 */
public class TokenUtil {

    /**
     * Check if the user is logged out or not
     * @return True if no token is stored
     */
    public static boolean isLoggedOut(Context ctx) {
        // An absent preference reads as "", so a missing token and an empty token both mean logged
        // out.
        return TextUtils.isEmpty(AppUtils.getStringPreference(ctx, "token", ""));
    }

}
