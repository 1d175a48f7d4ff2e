/*
 * Tells whether a class comes from source code or from binary code.
 */
package structure

enum class SourceType { SOURCE, BINARY }
