package log

import app.util.Logger2

/** The core's error log; entries go to [Logger2]. */
object Logger {
    fun error(msg: String?, tag: String) = Logger2.error(msg, tag)
}
