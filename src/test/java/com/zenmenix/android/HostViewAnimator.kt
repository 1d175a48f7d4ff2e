package com.zenmenix.android

import android.widget.ViewAnimator
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

/**
 * The device's ViewAnimator (ViewFlipper) in the host: the host's own shadow replaces setDisplayedChild without the
 * device's wrap to the first child, so a view added at index 0 of an empty flipper was hidden and none was current.
 * With this shadow (named in the tests' Robolectric config) ViewAnimator's own code runs.
 */
@Implements(ViewAnimator::class)
class HostViewAnimator : ShadowViewGroup()
