/*
 * Declares how members are added to a class descriptor. Implementations append constructors,
 * variables or functions into collections the caller passes in, and report the function and
 * variable names they provide.
 */
package descriptor.resolve

import descriptor.ClassDescriptor
import descriptor.FunctionDescriptor
import descriptor.VariableDescriptor
import names.Name

/**
 * 向类描述器补充成员：构造函数、变量与函数
 */
interface MemberScope {

    fun addConstructors(thisDescriptor: ClassDescriptor, result: MutableList<FunctionDescriptor>)

    fun addVariables(thisDescriptor: ClassDescriptor, name: Name, result: MutableCollection<VariableDescriptor>)

    fun getFunctionNames(thisDescriptor: ClassDescriptor): List<Name>

    fun getVariableNames(thisDescriptor: ClassDescriptor): List<Name>

    fun addFunctions(thisDescriptor: ClassDescriptor, name: Name, result: MutableCollection<VariableDescriptor>)
}
