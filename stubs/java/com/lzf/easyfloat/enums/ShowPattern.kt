// Stand-in for EasyFloat (com.lzf.easyfloat, not served by a package registry): where a window shows.
package com.lzf.easyfloat.enums

enum class ShowPattern { CURRENT_ACTIVITY, FOREGROUND, BACKGROUND, ALL_TIME }
