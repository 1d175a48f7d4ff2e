/*
 * Enum made up of three constants, with no fields or methods of its own.
 */
package app.config;

public enum Stability {
    STABLE,
    FIR_UNSTABLE,
    IR_UNSTABLE,
}
