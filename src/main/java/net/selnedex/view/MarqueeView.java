/*
 * A TextView that always reports itself as focused and pressed, so a marquee ellipsize keeps
 * scrolling without real focus.
 */
package net.selnedex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 滚动文字View
 */
public class MarqueeView extends TextView
{

	public MarqueeView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public MarqueeView(Context context)
	{
		super(context);
	}
	
	private void init(Context context) {
	}
	
	// 始终视为获得焦点，使跑马灯效果持续滚动
	@Override
	public boolean isFocused() {
        return true;
    }
		
	@Override
    public boolean isPressed() {
        return true;
    }
	
}
