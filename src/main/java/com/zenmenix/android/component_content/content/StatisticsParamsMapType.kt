package com.zenmenix.android.component_content.content

import app.json.TypeToken

/**
 * A TypeToken subclass that keeps Map<String, Any> as its generic type at runtime.
 */
internal class StatisticsParamsMapType : TypeToken<Map<String, Any>>()
