package qualifiers

/**
 * 类型的默认限定（可空性、可变性）
 */
class TypeQualifiers(val isNotNull: Boolean = false, val isReadOnly: Boolean = false)
