/*
 * Subclasses TypeToken so that the Map<String, Any> type argument is captured.
 */
package app.webjs

import app.json.TypeToken

class ObjectMapTypeToken : TypeToken<Map<String, Any>>()
