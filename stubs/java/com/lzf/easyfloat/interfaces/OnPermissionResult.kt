// Stand-in for EasyFloat (com.lzf.easyfloat, not served by a package registry): overlay permission answer.
package com.lzf.easyfloat.interfaces

interface OnPermissionResult {
    fun permissionResult(isOpen: Boolean)
}
