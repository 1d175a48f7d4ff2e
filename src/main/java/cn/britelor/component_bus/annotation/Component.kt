/*
 * Gives a class a component name; kept in class files (BINARY retention).
 */
package cn.britelor.component_bus.annotation

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class Component(val componentName: String)
