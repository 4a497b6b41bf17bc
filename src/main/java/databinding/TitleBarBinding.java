/*
 * Binds the title bar layout's back button and title text, found under a given root view.
 */
package databinding;

import android.hyctswt.qswnh.R;
import android.view.View;
import android.widget.TextView;

public final class TitleBarBinding {
    public final View titleRoot;
    public final View backButton;
    public final TextView titleText;

    private TitleBarBinding(View root) {
        titleRoot = root;
        // Both lookups search only under root; a root without these ids leaves the fields null.
        backButton = root.findViewById(R.id.back_button);
        titleText = root.findViewById(R.id.title_text);
    }

    public static TitleBarBinding bind(View root) {
        return new TitleBarBinding(root);
    }
}
