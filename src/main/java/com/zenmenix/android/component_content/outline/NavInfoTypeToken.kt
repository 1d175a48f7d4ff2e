/*
 * Fixes TypeToken's type argument to NavInfo; as a subclass it keeps that generic type past
 * erasure.
 */
package com.zenmenix.android.component_content.outline

import com.zenmenix.android.component_content.outline.info.NavInfo
import app.json.TypeToken

internal class NavInfoTypeToken : TypeToken<NavInfo>()
