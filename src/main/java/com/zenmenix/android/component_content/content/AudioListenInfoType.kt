/*
 * Supplies the AudioListenInfo type for the JSON adapter in relationAudiosLoader.
 */
package com.zenmenix.android.component_content.content

import com.zenmenix.android.component_content.content.info.AudioListenInfo
import app.json.TypeToken

class AudioListenInfoType : TypeToken<AudioListenInfo>()
