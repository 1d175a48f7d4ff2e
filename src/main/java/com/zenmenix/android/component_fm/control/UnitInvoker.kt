/*
 * A shared no-argument function that does nothing and returns Unit.
 */
package com.zenmenix.android.component_fm.control

import kotlin.jvm.functions.Function0

object UnitInvoker : Function0<Unit> {
    override fun invoke() = Unit
}
