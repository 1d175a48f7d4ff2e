package mapping

import annotations.AnnotationDescriptor
import name.FqName
import structure.JavaAnnotation

/**
 * 由 Java 注解得到的描述器；[annotation] 为 null 表示只来自 Javadoc
 */
class JavaAnnotationDescriptor(override val fqName: FqName?, val annotation: JavaAnnotation?) : AnnotationDescriptor
