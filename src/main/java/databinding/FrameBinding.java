/*
 * Abstract binding for a layout whose only exposed view is a FrameLayout, handed in by a subclass
 * constructor.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentFrame;

    public FrameBinding(Object binding, View view, int localFieldCount, FrameLayout contentFrame) {
        super(binding, view, localFieldCount);
        this.contentFrame = contentFrame;
    }
}
