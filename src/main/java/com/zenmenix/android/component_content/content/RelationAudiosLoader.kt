/*
 * Asks the Audio component which audio is playing now, sets each related audio's play state, and
 * restores its listen percentage from stored JSON. The list is then handed to the themeMode
 * adapter and redrawn on each refreshEvent. If the query fails or returns no data, the audios are
 * shown unchanged.
 */
package com.zenmenix.android.component_content.content

import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_content.content.info.AudioInfo
import com.zenmenix.android.component_content.content.info.AudioListenInfo
import app.util.DefaultHandler
import app.json.JsonUtils

/**
 * Marks the related audios with their play state and listen progress, then shows them in the list.
 */
suspend fun ContentFragment.relationAudiosLoader(audios: List<AudioInfo>) {
    val list = ArrayList<AudioInfo>()
    var result = ComponentBus.with("Audio", "getCurrentIds").call()
    if (result.isSuccess && result.data != null) {
        val ids = result.data as Pair<String, String>?
        ids?.let {
            for (audio in audios) {
                // An audio counts as playing (state 1) only when its id matches the first value
                // and audioTag matches the second; every other audio is reset to 0.
                if (it.first == audio.id.toString() && it.second == audioTag) {
                    audio.state = 1
                } else {
                    audio.state = 0
                }
                // Saved progress sits under "audio_" plus the id; an empty string means nothing is
                // saved, and the audio keeps its current percent.
                val js = DefaultHandler.instance.getString("audio_" + audio.id, "")
                if (js.isNotEmpty()) {
                    val type = AudioListenInfoType().type
                    val info: AudioListenInfo? =
                        if (type != null) JsonUtils.moshi.adapter<AudioListenInfo>(type).fromJson(js) else null
                    info?.let { i ->
                        audio.percent = (i.progress * 100 / i.duration).toInt()
                        audio.isListen = (audio.percent >= 1)
                    }
                }
                list.add(audio)
            }

        }

    } else {
        list.addAll(audios)
    }
    themeMode!!.addData(list)
    themeMode!!.notifyDataSetChanged()
    // The observer is tied to viewLifecycleOwner, so it stops receiving refresh events once the
    // fragment's view is destroyed.
    viewModel.refreshEvent.observe(viewLifecycleOwner) {
        themeMode!!.notifyDataSetChanged()
    }


}
