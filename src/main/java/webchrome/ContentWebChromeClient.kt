package webchrome

/** Chrome client of the content pages that show no full-screen video of their own. */
open class ContentWebChromeClient : VideoEnabledWebChromeClient(null, null, null, null)
