/*
 * Names the five JPush alias and tag operations a PushTask can perform.
 */
package app.push2

enum class PushAction {
    SetAlias,
    DeleteAlias,
    SetTags,
    AddTags,
    DeleteTags
}
