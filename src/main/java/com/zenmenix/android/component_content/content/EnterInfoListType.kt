package com.zenmenix.android.component_content.content

import app.json.TypeToken
import com.zenmenix.android.component_content.content.info.EnterInfo

/**
 * Keeps the generic type List<EnterInfo> available at runtime through a TypeToken subclass.
 */
internal class EnterInfoListType : TypeToken<List<EnterInfo>>()
