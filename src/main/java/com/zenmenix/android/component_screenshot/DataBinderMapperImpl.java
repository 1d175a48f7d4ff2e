/*
 * Maps the screenshot share dialog's layout to ScreenShotDialogBinding. Both lookups depend on the
 * layout id ScreenShotLayouts.dialog and the root tag TAG; anything else is left to other mappers.
 */
package com.zenmenix.android.component_screenshot;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import screenshot.ScreenShotLayouts;
import screenshot.databinding.ScreenShotDialogBinding;

/**
 * Data-binding mapper of the screenshot share dialog's layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String TAG = "layout/screen_shot_dialog_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A known layout with the wrong tag or no tag returns null here rather than throwing, so
        // the framework just sees no binding.
        if (layoutId != ScreenShotLayouts.dialog || !TAG.equals(view.getTag())) {
            return null;
        }
        return new ScreenShotDialogBinding(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Only the dialog's tag resolves; every other tag, null included, gives 0.
        return TAG.equals(tag) ? ScreenShotLayouts.dialog : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
