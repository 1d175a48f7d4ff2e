/*
 * Presents several member scopes as one by forwarding each query to the inner scopes in list
 * order. The add methods let every scope append into the caller's single result collection. The
 * name getters concatenate each scope's list into a fresh ArrayList. Duplicates are kept, so a
 * name found in two scopes appears twice. An empty scope list gives empty name lists and leaves
 * result collections untouched.
 */
package descriptor.resolve

import descriptor.ClassDescriptor
import descriptor.FunctionDescriptor
import descriptor.VariableDescriptor
import names.Name

class CompositeMemberScope(inner: List<MemberScope>) :
    MemberScope {
    private val scopes: List<MemberScope> = inner

    override fun addConstructors(
        thisDescriptor: ClassDescriptor,
        result: MutableList<FunctionDescriptor>
    ) {
        for (scope in scopes) {
            scope.addConstructors(thisDescriptor, result)
        }
    }

    override fun addVariables(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: MutableCollection<VariableDescriptor>
    ) {
        for (scope in scopes) {
            scope.addVariables(thisDescriptor, name, result)
        }
    }

    override fun getFunctionNames(thisDescriptor: ClassDescriptor): List<Name> {
        // Order follows the scope list, so the first scope's names come first, e.g. [a] and [a, b]
        // give [a, a, b].
        val ret = ArrayList<Name>()
        for (scope in scopes) {
            ret.addAll(scope.getFunctionNames(thisDescriptor))
        }
        return ret
    }

    override fun getVariableNames(thisDescriptor: ClassDescriptor): List<Name> {
        val ret = ArrayList<Name>()
        for (scope in scopes) {
            ret.addAll(scope.getVariableNames(thisDescriptor))
        }
        return ret
    }

    /**
     * Like the other add methods, each inner scope appends into the same shared result collection.
     */
    override fun addFunctions(thisDescriptor: ClassDescriptor, name: Name, result: MutableCollection<VariableDescriptor>) {
        for (scope in scopes) {
            scope.addFunctions(thisDescriptor, name, result)
        }
    }

}
