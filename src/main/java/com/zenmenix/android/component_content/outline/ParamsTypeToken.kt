/*
 * Fixes TypeToken's type argument to Map<String, Any>, so that generic type survives erasure.
 */
package com.zenmenix.android.component_content.outline

import app.json.TypeToken

internal class ParamsTypeToken : TypeToken<Map<String, Any>>()
