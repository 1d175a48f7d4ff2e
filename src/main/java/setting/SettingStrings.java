/*
 * Maps the account, cache, logout and market strings of the app's R class to constants with the
 * same names.
 */
package setting;

import com.zenmenix.android.R;

/**
 * String ids under the names the code uses.
 */
public final class SettingStrings {
    public static final int accountManager = R.string.accountManager;
    public static final int cacheCleared = R.string.cacheCleared;
    public static final int logout = R.string.logout;
    public static final int logoutSuccess = R.string.logoutSuccess;
    public static final int marketUnavailable = R.string.marketUnavailable;
}
