package com.zenmenix.android.component_content.view.xgvideo

import app.json.TypeToken

// 视频信息的类型
class VideoWebInfoType : TypeToken<VideoWebInfo>() {
}
