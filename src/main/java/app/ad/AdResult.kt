/*
 * Events that a banner presenter posts to observers, from display and clicks through to failure,
 * pause and end of life.
 */
package app.ad

import android.view.View

sealed class AdResult {

    object Clicked : AdResult()

    data class Success(val adView: View) : AdResult()

    data class Failed(val code: Int) : AdResult()

    data class Click(val url:String, val ext:String?) : AdResult()

    data class SwitchAd(val adView: View) : AdResult()

    object Dismissed: AdResult()

    object Finished : AdResult()

    object Paused : AdResult()
}
