/*
 * Filters news items down to those whose audioStatus is 2 and serializes them as a JSON array of
 * audio entries with fixed keys.
 */
package app.data

import app.json.JsonUtils
import com.zenmenix.android.component_data.info.DataNewsInfo

object NewsAudioJsonMapper {

    fun data(list: List<DataNewsInfo>): String {
        // An empty title falls back to the text, and every entry carries article_type 9, whatever
        // the source item holds.
        val audioItems =
            list
                .asSequence()
                .filter { it.audioStatus == 2 }
                .map { dataNewsInfo ->
                    hashMapOf(
                        "id" to dataNewsInfo.id,
                        "oneLineNewsCode" to dataNewsInfo.onlineNewsCode,
                        "audio_title" to dataNewsInfo.title.ifEmpty { dataNewsInfo.text },
                        "summary" to dataNewsInfo.text,
                        "audio_image_url" to dataNewsInfo.pic,
                        "source_id" to dataNewsInfo.sourceId,
                        "article_type" to 9,
                        "audioIsCheckAuth" to dataNewsInfo.audioIsCheckAuth
                    )
                }.toList()
        // The maps are passed to JsonUtils as an array, so an empty input or a fully filtered list
        // still yields a serialized array.
        return JsonUtils.toJson<Array<Any>>(audioItems.toTypedArray()).toString()
    }
}
