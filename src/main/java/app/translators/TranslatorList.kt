/*
 * Holds a read-only list of translators as a constructor property.
 */
package app.translators

import app.translation.Translator

class TranslatorList (



        val translators: List<Translator>



){


}
