package com.zenmenix.android.component_content.content.image

import json.JsonTypeHolder

/**
 * Generic type holder for Map<String, ?>.
 */
internal class WildcardObjectMapType : JsonTypeHolder<Map<String, Any>>()
