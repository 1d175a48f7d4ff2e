/*
 * A marker interface extending HolderType, with no members of its own.
 */
package app.delegate

interface ItemHolderType : HolderType
