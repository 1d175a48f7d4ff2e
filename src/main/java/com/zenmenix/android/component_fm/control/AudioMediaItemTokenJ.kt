/*
 * Declares no members of its own and just binds TypeToken to AudioMediaItem.
 */
package com.zenmenix.android.component_fm.control

import com.zenmenix.android.component_fm.info.AudioMediaItem

import app.json.TypeToken

class AudioMediaItemTokenJ : TypeToken<AudioMediaItem>()
