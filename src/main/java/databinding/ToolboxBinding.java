/*
 * Inflates the toolbox layout and holds its root plus one view per tool entry. Each entry is
 * looked up by id once, at bind time.
 */
package databinding;

import android.hyctswt.qswnh.R;
import android.view.*;

public final class ToolboxBinding {
    /**
     * layoutPadding is the inflated root itself, the same view that getRoot returns.
     */
    public final View layoutPadding, imageWater, wordCount, cameraTool, eatFading, screenTest, draw;

    private ToolboxBinding(View root) {
        layoutPadding = root;
        imageWater = root.findViewById(R.id.image_water);
        wordCount = root.findViewById(R.id.word_count);
        cameraTool = root.findViewById(R.id.camera_tool);
        eatFading = root.findViewById(R.id.eat_fading);
        screenTest = root.findViewById(R.id.screen_test);
        draw = root.findViewById(R.id.draw);
    }

    public View getRoot() {
        return layoutPadding;
    }

    public static ToolboxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so layout params come from parent, and then added by hand
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.toolbox, parent, false);
        if (attachToParent) parent.addView(root);
        return new ToolboxBinding(root);
    }
}
