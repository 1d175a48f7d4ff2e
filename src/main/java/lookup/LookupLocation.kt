package lookup

/**
 * 查找发起的位置
 */
enum class LookupLocation { FROM_JAVA_LOADER }
