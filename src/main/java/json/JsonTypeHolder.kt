package json

/** The app's type token, under the name that some pages import it by. */
typealias JsonTypeHolder<T> = app.json.TypeToken<T>
