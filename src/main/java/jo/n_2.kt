/*
 * Passes both arguments to a_2 and makes isEmpty return false whatever compute produces.
 */
package jo

class n_2(storageManager: ko.n_2, compute: () -> List<vm.c>) :
    a_2(storageManager, compute) {
    override fun isEmpty(): Boolean = false
}
