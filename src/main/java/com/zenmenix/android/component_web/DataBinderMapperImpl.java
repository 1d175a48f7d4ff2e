package com.zenmenix.android.component_web;

/**
 * Data-binding mapper of the web module, which has no layouts of its own: it binds nothing.
 */
public class DataBinderMapperImpl extends com.zenmenix.android.lib_depend.DataBinderMapperImpl {
}
