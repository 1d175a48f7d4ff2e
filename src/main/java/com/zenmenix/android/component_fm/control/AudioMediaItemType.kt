/*
 * Subclasses a JSON type token with AudioMediaItem as its type argument.
 */
package com.zenmenix.android.component_fm.control

import com.zenmenix.android.component_fm.info.AudioMediaItem
import app.json.TypeToken as JsonType

class AudioMediaItemType : JsonType<AudioMediaItem>()
