/*
 * Turns the all-downloaded flag into an icon state: true gives 2, false 0.
 */
package app.download3

import androidx.arch.core.util.Function

class DownloadIconMapper : Function<Boolean, Int> {
    override fun apply(isAllDownload: Boolean): Int {
        return if(isAllDownload) 2 else 0
    }
}
