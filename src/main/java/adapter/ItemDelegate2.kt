package adapter

/** The row delegate under the name most list rows use. */
typealias ItemDelegate2<T> = ItemViewDelegate<T>
