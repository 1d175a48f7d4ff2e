package json

/** The app's type token, under the name that some pages import it by. */
typealias JsonType<T> = app.json.TypeToken<T>
