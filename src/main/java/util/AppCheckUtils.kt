/*
 * Checks whether particular vendor account apps are installed by asking the package manager for a
 * package's info. Each public check passes its fixed package name to one shared lookup.
 */
package util

import android.content.Context
import android.content.pm.PackageManager

/** Whether a vendor's account app, which its sign-in needs, is installed. */
object AppCheckUtils {

    fun isXiaomiInstalled(context: Context) = isInstalled(context, "com.xiaomi.account")

    fun isHuaweiInstalled(context: Context) = isInstalled(context, "com.huawei.hwid")

    fun isHonorInstalled(context: Context) = isInstalled(context, "com.hihonor.id")

    /**
     * A missing package throws NameNotFoundException, which maps to false.
     */
    private fun isInstalled(context: Context, packageName: String) = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
