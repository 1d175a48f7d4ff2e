package webclient

/** The full-screen video chrome client, under the name that the video web view imports it by. */
typealias FullscreenChromeClient = webchrome.VideoEnabledWebChromeClient
