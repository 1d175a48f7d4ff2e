/*
 * Holds the two views of a header layout: a ConstraintLayout and its title TextView, both passed
 * in by a subclass. It declares no bindable variables, so it only exposes views.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding2 extends ViewDataBinding {

	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final TextView titleView;

	public HeaderBinding2(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, TextView titleView) {
		super(bindingComponent, root, localFieldCount);
		this.rootLayout = rootLayout;
		this.titleView = titleView;
	}

}
