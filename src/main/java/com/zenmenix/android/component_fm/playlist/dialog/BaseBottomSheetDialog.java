/*
 * Base for bottom-sheet dialog fragments. It builds a BottomSheetDialog with a fixed theme and
 * shows itself under a time-based tag. It lets subclasses place a child fragment into a container
 * only while that container is empty. On each start it looks up the sheet's frame and its
 * BottomSheetBehavior, so subclasses can only use these fields after onStart.
 */
package com.zenmenix.android.component_fm.playlist.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

import resources.Styles;

public abstract class BaseBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Null until the first onStart and reassigned on each start after that.
     */
    public FrameLayout sheetView;
    public BottomSheetBehavior<FrameLayout> bottomSheetBehavior;

    @SuppressLint("RestrictedApi")
    public final void addFragment(@NonNull FragmentManager fragmentManager,
                                     @NonNull Fragment fragment, int frameId)  {
        // A null fragment fails here, before any transaction is begun.
        Preconditions.checkNotNull(fragment);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // ft.add runs first as an argument, and its result goes to VdsAgent together with the same
        // id and fragment. commit then schedules the transaction rather than running it at once.
        VdsAgent.onFragmentTransactionAdd(ft, frameId, fragment, ft.add(frameId, fragment));
        ft.commit();
    }

    public void addChildFragment(Fragment fragment, @IdRes int frameId) {
        // If a fragment already occupies frameId, the call does nothing, so repeated calls never
        // stack two fragments in one container.
        Fragment hosted = getChildFragmentManager().findFragmentById(frameId);
        if (hosted == null) {
            addFragment(getChildFragmentManager(), fragment, frameId);
        }
    }

    public BaseBottomSheetDialog showDialog(FragmentManager fm) {
        // The tag is the current time in milliseconds, so each show normally gets a distinct tag,
        // though two shows in the same millisecond would share one.
        String tag = String.valueOf(System.currentTimeMillis());
        super.show(fm, tag);
        VdsAgent.showDialogFragment(this, fm, tag);
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        // The sheet uses the fixed bottom-sheet theme whenever a context is available.
        return new BottomSheetDialog(getContext(), Styles.theme_bottom_sheet);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resolved on every start, once the dialog exists. The cast relies on onCreateDialog
        // having returned a BottomSheetDialog.
        sheetView = ((BottomSheetDialog) getDialog()).getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        bottomSheetBehavior = BottomSheetBehavior.from(sheetView);
    }
}
