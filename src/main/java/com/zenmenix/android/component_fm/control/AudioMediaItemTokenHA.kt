/*
 * An empty subclass whose only role is to pin TypeToken to AudioMediaItem.
 */
package com.zenmenix.android.component_fm.control

import com.zenmenix.android.component_fm.info.AudioMediaItem

import app.json.TypeToken

class AudioMediaItemTokenHA : TypeToken<AudioMediaItem>()
