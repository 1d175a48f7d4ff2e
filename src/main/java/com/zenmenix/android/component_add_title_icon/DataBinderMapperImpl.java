package com.zenmenix.android.component_add_title_icon;

/**
 * Data-binding mapper of the add title icon module, which has no layouts of its own: it binds nothing.
 */
public class DataBinderMapperImpl extends com.zenmenix.android.lib_depend.DataBinderMapperImpl {
}
