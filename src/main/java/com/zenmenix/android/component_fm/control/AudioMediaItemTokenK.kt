/*
 * An empty TypeToken subclass with AudioMediaItem as its fixed type argument.
 */
package com.zenmenix.android.component_fm.control

import com.zenmenix.android.component_fm.info.AudioMediaItem

import app.json.TypeToken

class AudioMediaItemTokenK : TypeToken<AudioMediaItem>()
