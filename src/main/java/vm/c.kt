/*
 * Declares an empty interface in package vm, with no members.
 */
package vm

interface c
