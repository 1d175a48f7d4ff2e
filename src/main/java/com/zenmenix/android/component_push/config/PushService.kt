/*
 * Subclasses the JPush common service without adding any behavior.
 */
package com.zenmenix.android.component_push.config

import cn.jpush.android.service.JCommonService

class PushService : JCommonService()
