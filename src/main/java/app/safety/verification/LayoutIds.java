package app.safety.verification;

import com.zenmenix.android.R;

/**
 * Layout ids under the names the code uses.
 */
public final class LayoutIds {
    public static final int activity = R.layout.component_safety_verification_layout;
}
