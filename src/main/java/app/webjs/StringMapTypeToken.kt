/*
 * Subclasses TypeToken so that the Map<String, String> type argument is captured.
 */
package app.webjs

import app.json.TypeToken

class StringMapTypeToken : TypeToken<Map<String, String>>()
