package cn.britelor.component_bus

/**
 * An action's return value as the bus result: a Result is passed through, anything else is
 * wrapped as success.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.asResult(): Result<T> =
    if (this is Result<*>) this as Result<T> else Result.resultSuccess<T>(this as T)
