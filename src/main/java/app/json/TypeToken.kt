/*
 * Captures the first type argument of an anonymous subclass, such as object :
 * TypeToken<List<Foo>>() {}, by reading its generic superclass at construction; type is null if
 * that superclass is not parameterized.
 */
package app.json

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 获取带泛型的数据类型
 */
abstract class TypeToken<T> : Comparable<TypeToken<T>> {

    @get:JvmName("typeValue")
    val type: Type?

    fun getType(): Type? = type

    init {
        val superType = javaClass.genericSuperclass
        type = if (superType is ParameterizedType) {
            val type = superType as ParameterizedType
            val array = type.actualTypeArguments
            array?.get(0)
        } else {
            null
        }
    }


    override fun compareTo(other: TypeToken<T>): Int {
        return 0
    }

}
