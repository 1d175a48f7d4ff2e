/*
 * Okio AsyncTimeout that closes the watched socket when its deadline passes, which unblocks calls
 * stuck on it. The timeout is reported as a SocketTimeoutException that keeps its cause.
 */
package app.io

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level
import okio.AsyncTimeout

internal class SocketTimeout(private val socket: Socket) : AsyncTimeout() {
  override fun newTimeoutException(cause: IOException?): IOException {
    return SocketTimeoutException("timeout").apply {
      if (cause != null) initCause(cause)
    }
  }

  override fun timedOut() {
    try {
      socket.close()
    } catch (e: Exception) {
      getLogger().log(Level.WARNING, "Failed to close timed out socket $socket", e)
    } catch (e: AssertionError) {
      if (e.isAndroidGetsocknameError) {
        getLogger().log(Level.WARNING, "Failed to close timed out socket $socket", e)
      } else {
        throw e
      }
    }
  }
}
