/*
 * Inflates the zodiac layout and exposes its nested title bar binding and its RecyclerView.
 */
package databinding;

import android.hyctswt.qswnh.R;
import android.view.*;

import androidx.recyclerview.widget.RecyclerView;

public final class ZodiacBinding {
    private final View rootView;
    public final TitleBarBinding titleBar;
    public final RecyclerView recyclerView;

    private ZodiacBinding(View root) {
        rootView = root;
        // The nested bar is bound from its own root, so its id lookups stay inside that bar.
        titleBar = TitleBarBinding.bind(root.findViewById(R.id.title_bar));
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public View getRoot() {
        return rootView;
    }

    public static ZodiacBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zodiac, parent, false);
        if (attachToParent) parent.addView(root);
        return new ZodiacBinding(root);
    }
}
