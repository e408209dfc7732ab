/*
 * Stand-in of the androidx.databinding adapters (no registry here serves them): how a binding sets
 * a TextView's text.
 */
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /** Sets the text unless it is the shown one already (null counts as empty), keeping the cursor. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        boolean same = text == null ? oldText.length() == 0
                : !(text instanceof Spanned) && TextUtils.equals(text, oldText);
        if (!same) {
            view.setText(text);
        }
    }
}
