/*
 * Adds nothing to BaseTextView; each constructor forwards its arguments to the matching superclass
 * constructor, covering creation from code and XML inflation.
 */
package np;

import android.content.Context;
import android.util.AttributeSet;

import custom.ui.widget.core.text.BaseTextView;

public class TextView extends BaseTextView {

    public TextView(Context context) {
        super(context);
    }

    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
