// Stand-in for the unserved widget library: a plain android.widget.TextView.
package custom.ui.widget.core.text;

import android.content.Context;
import android.util.AttributeSet;

public class BaseTextView extends android.widget.TextView {

    public BaseTextView(Context context) {
        super(context);
    }

    public BaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
