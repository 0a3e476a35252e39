/*
 * A TextView that always reports itself as focused and pressed, so marquee scrolling keeps running
 * without real focus.
 */
package ixritra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeView extends TextView {

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /*跑马灯*/
    @Override
    public boolean isFocused() {
        return true;
    }

    @Override
    public boolean isPressed() {
        return true;
    }
}
