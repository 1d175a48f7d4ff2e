package net.selnofen

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

/** 流被重置时抛出的异常 */
class StreamResetException(val errorCode: ErrorCode) : IOException("stream was reset: $errorCode")
