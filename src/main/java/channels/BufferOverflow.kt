package channels

/**
 * 缓冲区满时的处理方式
 */
enum class BufferOverflow { SUSPEND, DROP_OLDEST, DROP_LATEST }
