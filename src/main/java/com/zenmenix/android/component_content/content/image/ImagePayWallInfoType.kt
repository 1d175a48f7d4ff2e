package com.zenmenix.android.component_content.content.image

import json.JsonTypeHolder

import com.zenmenix.android.component_content.content.info.ImagePayWallInfo

/**
 * Generic type holder for ImagePayWallInfo, used for JSON deserialization.
 */
internal class ImagePayWallInfoType : JsonTypeHolder<ImagePayWallInfo>()
