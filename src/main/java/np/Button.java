/*
 * Adds nothing to BaseButton; each constructor forwards its arguments to the matching superclass
 * constructor, covering creation from code and XML inflation.
 */
package np;

import android.content.Context;
import android.util.AttributeSet;

import custom.ui.widget.core.button.BaseButton;

public class Button extends BaseButton {

    public Button(Context context) {
        super(context);
    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Button(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
