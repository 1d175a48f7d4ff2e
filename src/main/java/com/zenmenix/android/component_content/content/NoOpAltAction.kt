/*
 * Another shared function object whose invoke performs no action at all.
 */
package com.zenmenix.android.component_content.content

object NoOpAltAction : () -> Unit {
    override fun invoke() {}
}
