// Stand-in for the unserved widget library: a plain android.widget.Button.
package custom.ui.widget.core.button;

import android.content.Context;
import android.util.AttributeSet;

public class BaseButton extends android.widget.Button {

    public BaseButton(Context context) {
        super(context);
    }

    public BaseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
