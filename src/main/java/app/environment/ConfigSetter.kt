/*
 * Rewrites AppUrlConfig's password key and base addresses for a chosen Environment2. It is an
 * object implementing the function type (Environment2) -> Unit, so EnvironmentManager can pass it
 * straight to registerEnvironmentCallback and call it as ConfigSetter(env) in applyEnvironment.
 * Each branch assigns the same eleven fields, and none of them touches desKey, kUrl or
 * commonParams.
 */
package app.environment

import com.zenmenix.android.lib_core.init.AppData

object ConfigSetter : (Environment2) -> Unit {
    override fun invoke(environment: Environment2) {
        when (environment) {
            // These values equal AppUrlConfig's initial ones, so switching back to Production
            // restores the start-up addresses.
            Environment2.Production -> {
                AppUrlConfig.passWordKey = runCatching { AppData.getPassWordKey() }.getOrDefault("")
                AppUrlConfig.entitiesBaseUrl = "https://entities.media.example/"
                AppUrlConfig.cxdataUrl = "https://data.media.example/"
                AppUrlConfig.mapiUrl = "https://mapiv5.media.example/"
                AppUrlConfig.mappUrl = "https://mappv5.media.example/"
                AppUrlConfig.mappsUrl = "https://mappsv5.media.example/"
                AppUrlConfig.entitiesApiUrl = "https://entities.media.example/"
                AppUrlConfig.readlogUrl = "https://readlog.media.example/"
                AppUrlConfig.msgApiUrl = "https://msgapi.media.example/"
                AppUrlConfig.entitiesUrl = "https://entities.media.example/"
                AppUrlConfig.renewUrl = "https://u.media.example/m/renew.html"
            }

            Environment2.QuasiProduction -> {
                // Both non-production branches load the key with argument 1, while Production
                // passes no argument.
                AppUrlConfig.passWordKey = runCatching { AppData.getPassWordKey(1) }.getOrDefault("")
                AppUrlConfig.entitiesBaseUrl = "https://entities.media.example/test/"
                AppUrlConfig.cxdataUrl = "http://data.media.example/test/"
                AppUrlConfig.mapiUrl = "https://madminv5pre.media.example/"
                AppUrlConfig.mappUrl = "http://madminv5pre.media.example/tmp/"
                AppUrlConfig.mappsUrl = "https://madminv5pre.media.example/tmp/"
                AppUrlConfig.entitiesApiUrl = "https://entities.media.example/test/"
                AppUrlConfig.readlogUrl = "http://readlog.test.media.example/"
                AppUrlConfig.msgApiUrl = "http://msgapitest.media.example/"
                AppUrlConfig.entitiesUrl = "http://entities.media.example/test/"
                AppUrlConfig.renewUrl = "http://u.media.example/m/renew.html"
            }

            // Differs from QuasiProduction only in the mapi, mapp and mapps hosts, entitiesApiUrl,
            // entitiesUrl and renewUrl.
            Environment2.Test -> {
                AppUrlConfig.passWordKey = runCatching { AppData.getPassWordKey(1) }.getOrDefault("")
                AppUrlConfig.entitiesBaseUrl = "https://entities.media.example/test/"
                AppUrlConfig.cxdataUrl = "http://data.media.example/test/"
                AppUrlConfig.mapiUrl = "https://madminv5test.media.example/"
                AppUrlConfig.mappUrl = "http://madminv5test.media.example/tmp/"
                AppUrlConfig.mappsUrl = "https://madminv5test.media.example/tmp/"
                AppUrlConfig.entitiesApiUrl = "https://entities.media.example/"
                AppUrlConfig.readlogUrl = "http://readlog.test.media.example/"
                AppUrlConfig.msgApiUrl = "http://msgapitest.media.example/"
                AppUrlConfig.entitiesUrl = "http://entities.media.example/"
                AppUrlConfig.renewUrl = "https://u.media.example/web/renew"
            }
        }
        // Outside the when, so every environment gets the same appai address.
        AppUrlConfig.appaiUrl = "https://appai.media.example/"
    }
}
