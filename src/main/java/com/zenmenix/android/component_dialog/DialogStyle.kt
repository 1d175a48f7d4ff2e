/*
 * Lists the dialog styles, each paired with its own integer code from 0 to 4.
 */
package com.zenmenix.android.component_dialog

enum class DialogStyle(val code: Int) {
    /**
     * 普通的
     */
    Default(0),
    /**
     * 强调的
     */
    Emphasize(1),
    /**
     * 警告的
     */
    Warning(2),
    /**
     * 高风险的
     */
    HighRisk(3),
    /**
     * 描述类弹窗
     */
    Description(4)
}
