/*
 * Has the same Map<String, Any> TypeToken shape as ObjectMapTypeToken, but is its own class.
 */
package app.webjs

import app.json.TypeToken

class ObjectMapTypeTokenCopy : TypeToken<Map<String, Any>>()
