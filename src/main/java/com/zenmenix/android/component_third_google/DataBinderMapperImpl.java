package com.zenmenix.android.component_third_google;

/**
 * Data-binding mapper of the third google module, which has no layouts of its own: it binds nothing.
 */
public class DataBinderMapperImpl extends com.zenmenix.android.lib_depend.DataBinderMapperImpl {
}
