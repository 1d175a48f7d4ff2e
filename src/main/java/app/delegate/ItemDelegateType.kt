/*
 * A marker interface extending DelegateType, with no members of its own.
 */
package app.delegate

interface ItemDelegateType : DelegateType
