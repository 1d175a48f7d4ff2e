package app.json

/** 带泛型的数据类型标记，即 [TypeToken] */
typealias GenericType<T> = TypeToken<T>
