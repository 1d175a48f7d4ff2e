/*
 * A lazily computed list of vm.c items, built on the first isEmpty or iterator call and reused
 * after that.
 */
package jo

open class a_2(storageManager: ko.n_2, compute: () -> List<vm.c>) : Iterable<vm.c> {

    private val annotations = storageManager.createLazyValue(compute)

    open fun isEmpty(): Boolean = annotations().isEmpty()

    override fun iterator(): Iterator<vm.c> = annotations().iterator()
}
