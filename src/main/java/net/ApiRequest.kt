package net

/**
 * An [HttpRequest] whose body is the API's `{code, msg, data}` envelope.
 */
class ApiRequest<T : Any>(url: String, name: String) : HttpRequest<T>(url, name)
