/*
 * Empty marker interface; it declares no members.
 */
package app.annotations.lazy

interface TypeParameterResolver
