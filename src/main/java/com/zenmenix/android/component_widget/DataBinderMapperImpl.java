package com.zenmenix.android.component_widget;

/**
 * Data-binding mapper of the widget module, which has no layouts of its own: it binds nothing.
 */
public class DataBinderMapperImpl extends com.zenmenix.android.lib_depend.DataBinderMapperImpl {
}
