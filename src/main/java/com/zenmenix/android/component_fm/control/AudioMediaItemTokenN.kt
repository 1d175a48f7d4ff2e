/*
 * Binds TypeToken to AudioMediaItem through an empty subclass with no members.
 */
package com.zenmenix.android.component_fm.control

import com.zenmenix.android.component_fm.info.AudioMediaItem

import app.json.TypeToken

class AudioMediaItemTokenN : TypeToken<AudioMediaItem>()
