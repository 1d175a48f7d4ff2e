/*
 * Fixes ChannelInfo as the type argument so callers can read it through type.
 */
package com.zenmenix.android.component_news.channel

import app.json.TypeToken
import com.zenmenix.android.component_news.pager.info.ChannelInfo

class ChannelInfoTypeToken: TypeToken<ChannelInfo>()
