/*
 * Returns the PackageFragment list that covers the given FqName.
 */
package provider

import name.FqName

interface PackageFragmentProvider {

    fun getPackageFragments(fqName: FqName): List<PackageFragment>
}
