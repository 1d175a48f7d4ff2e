package com.zenmenix.android.component_crash;

/**
 * Data-binding mapper of the crash module, which has no layouts of its own: it binds nothing.
 */
public class DataBinderMapperImpl extends com.zenmenix.android.lib_depend.DataBinderMapperImpl {
}
