/*
 * Names the three states a suspension can be in for the helpers in yl.
 */
package yl

public enum class a_2 { COROUTINE_SUSPENDED, UNDECIDED, RESUMED }
