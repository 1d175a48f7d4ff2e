/*
 * A type token for a String-keyed map with nullable values.
 */
package com.zenmenix.android.component_content.content

import app.json.TypeToken

class ParamsMapType : TypeToken<Map<String, Any?>>()
