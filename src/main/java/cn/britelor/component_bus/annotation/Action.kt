/*
 * Marks a function as a named action with optional interceptor names.
 */
package cn.britelor.component_bus.annotation

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class Action(
	val actionName: String,
	val interceptorName: Array<String> = [],
)
