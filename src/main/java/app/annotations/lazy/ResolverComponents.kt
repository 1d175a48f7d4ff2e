/*
 * Holds a storage manager and a module descriptor together.
 */
package app.annotations.lazy

import descriptors.ModuleDescriptor

class ResolverComponents(val storageManager: ko.n_2, val module: ModuleDescriptor)
