package adapter

import adapter.core.MultiTypeAdapter

/** The multi-type list adapter under the name the article rows use. */
typealias BaseListAdapter<T> = MultiTypeAdapter<T>
