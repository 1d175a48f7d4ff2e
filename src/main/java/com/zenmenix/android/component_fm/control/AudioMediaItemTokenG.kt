/*
 * Adds no members; it only binds TypeToken to the AudioMediaItem type.
 */
package com.zenmenix.android.component_fm.control

import com.zenmenix.android.component_fm.info.AudioMediaItem

import app.json.TypeToken

class AudioMediaItemTokenG : TypeToken<AudioMediaItem>()
