package com.zenmenix.android.component_content.content.image

import json.JsonTypeHolder

/**
 * Generic type holder for Map<String, Any>.
 */
internal class StringObjectMapType2 : JsonTypeHolder<MutableMap<String, Any>>()
