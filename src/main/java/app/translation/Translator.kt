package app.translation

/**
 * One translator of [app.translators.TranslatorList].
 */
interface Translator
