package app.json

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The generic type of a subclass such as `object : JsonTypeToken<List<X>>() {}` or
 * `class XListType : JsonTypeToken<List<X>>()`, for Moshi adapters of generic types.
 */
abstract class JsonTypeToken<T> {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
