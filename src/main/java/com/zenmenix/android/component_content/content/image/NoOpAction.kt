/*
 * A shared singleton action that does nothing when invoked.
 */
package com.zenmenix.android.component_content.content.image

/**
 * No-op lambda (()->Unit).
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
