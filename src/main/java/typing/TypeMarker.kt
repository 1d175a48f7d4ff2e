/*
 * Generic marker interface with two type parameters and no members.
 */
package typing

interface TypeMarker<P, Q>
