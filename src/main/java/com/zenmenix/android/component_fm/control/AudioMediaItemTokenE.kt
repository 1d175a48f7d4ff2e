/*
 * An empty subclass that fixes AudioMediaItem as the TypeToken type argument.
 */
package com.zenmenix.android.component_fm.control

import com.zenmenix.android.component_fm.info.AudioMediaItem

import app.json.TypeToken

class AudioMediaItemTokenE : TypeToken<AudioMediaItem>()
