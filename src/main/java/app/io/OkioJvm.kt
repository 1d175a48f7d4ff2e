package app.io

import java.util.logging.Logger

private val logger: Logger = Logger.getLogger("app.io.Okio")

internal fun getLogger(): Logger = logger

/**
 * True for the AssertionError that some Android versions throw from Socket.getsockname (and so
 * from closing a socket) instead of an IOException.
 */
internal val AssertionError.isAndroidGetsocknameError: Boolean
    get() = cause != null && message?.contains("getsockname failed") == true
