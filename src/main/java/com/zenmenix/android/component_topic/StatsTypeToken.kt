/*
 * Captures Map<String, Any> with its type arguments for JSON parsing.
 */
package com.zenmenix.android.component_topic

import app.json.TypeToken

internal class StatsTypeToken : TypeToken<Map<String, Any>>()
