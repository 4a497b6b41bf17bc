/*
 * Inflates the tools layout and holds its root plus one view per tool entry, with four separate
 * recognize entries. Each entry is looked up by id once, at bind time.
 */
package databinding;

import android.hyctswt.qswnh.R;
import android.view.*;

public final class ToolsBinding {
    /**
     * layoutPadding is the root view; recognizeType1 to recognizeType4 are four distinct views.
     */
    public final View layoutPadding, eatGame, recognizeType1, recognizeType2, recognizeType3, recognizeType4, fengJing, multiFunction;

    private ToolsBinding(View root) {
        layoutPadding = root;
        eatGame = root.findViewById(R.id.eat_game);
        recognizeType1 = root.findViewById(R.id.recognize_type1);
        recognizeType2 = root.findViewById(R.id.recognize_type2);
        recognizeType3 = root.findViewById(R.id.recognize_type3);
        recognizeType4 = root.findViewById(R.id.recognize_type4);
        fengJing = root.findViewById(R.id.feng_jing);
        multiFunction = root.findViewById(R.id.multi_function);
    }

    public View getRoot() {
        return layoutPadding;
    }

    public static ToolsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so layout params come from parent, and then added by hand
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.tools, parent, false);
        if (attachToParent) parent.addView(root);
        return new ToolsBinding(root);
    }
}
