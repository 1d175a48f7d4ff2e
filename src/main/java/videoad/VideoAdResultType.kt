/*
 * Subclass that fixes ApiResult<VideoAdInfo> as the type argument for parsing the response of
 * getVideoAd.
 */
package videoad

import app.json.TypeToken
import com.zenmenix.android.component_content.view.xgvideo.ad.VideoAdInfo
import com.zenmenix.android.lib_core.api.ApiResult

class VideoAdResultType : TypeToken<ApiResult<VideoAdInfo>>()
