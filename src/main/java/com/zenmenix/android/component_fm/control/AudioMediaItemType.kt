package com.zenmenix.android.component_fm.control

import com.zenmenix.android.component_fm.info.AudioMediaItem
import json.JsonType

/**
 * Subclassed so the AudioMediaItem type argument is fixed in the class declaration.
 */
class AudioMediaItemType : JsonType<AudioMediaItem>()
