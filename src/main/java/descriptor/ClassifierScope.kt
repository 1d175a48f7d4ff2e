/*
 * Looks up a classifier by name at a lookup location, giving null when none matches.
 */
package descriptor

import lookup.LookupLocation
import names.Name

interface ClassifierScope {

    fun getContributedClassifier(name: Name, location: LookupLocation): ClassifierDescriptor?
}
