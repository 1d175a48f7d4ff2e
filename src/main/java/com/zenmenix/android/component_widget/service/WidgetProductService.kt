/*
 * Answers each RemoteViewsService bind request by creating a new ProductRemoteViewsFactory from
 * the application context and the incoming intent.
 */
package com.zenmenix.android.component_widget.service

import android.content.Intent
import android.widget.RemoteViewsService
import widget2.ProductRemoteViewsFactory

class WidgetProductService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return ProductRemoteViewsFactory(applicationContext, intent)
    }

}
