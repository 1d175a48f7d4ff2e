package app.binding2;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of an included vertical list section: a title and the list it holds.
 */
public abstract class VerticalListBinding extends ViewDataBinding {

    protected VerticalListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** The list of this section: the first RecyclerView under the root. */
    @NonNull
    public RecyclerView getRecycleView() {
        RecyclerView list = findList(getRoot());
        if (list == null) throw new IllegalStateException("no list in " + getRoot());
        return list;
    }

    @Nullable
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
