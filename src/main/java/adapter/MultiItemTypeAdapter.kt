package adapter

import adapter.core.MultiTypeAdapter

/** The multi-type list adapter under the name the news bus uses. */
typealias MultiItemTypeAdapter<T> = MultiTypeAdapter<T>
