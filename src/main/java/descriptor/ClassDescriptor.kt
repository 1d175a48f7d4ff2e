/*
 * A classifier descriptor that also exposes the scope holding its inner classes.
 */
package descriptor

interface ClassDescriptor : ClassifierDescriptor {

    /**
     * 内部类所在的范围
     */
    fun getInnerClassesScope(): ClassifierScope
}
