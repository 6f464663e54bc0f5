// Stand-in for outside code that can't be had (stark.common library): the ad/statistics slot. Ads
// are not rebuilt, so it stays an empty FrameLayout.
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Empty ad slot (FrameLayout). */
public class StkEvent5Container extends FrameLayout {

    public StkEvent5Container(Context context) {
        super(context);
    }

    public StkEvent5Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
