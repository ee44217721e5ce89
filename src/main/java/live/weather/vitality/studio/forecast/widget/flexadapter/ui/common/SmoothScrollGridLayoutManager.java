/*
 * Grid layout manager whose smoothScrollToPosition reuses one scroller, a FlexSmoothScroller bound
 * to this manager. Both constructors go through the four-argument one, so the scroller is built
 * before any scroll request can arrive.
 */
package live.weather.vitality.studio.forecast.widget.flexadapter.ui.common;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import layoutmanager.FlexLayoutManager;
import scroller.FlexSmoothScroller;

public class SmoothScrollGridLayoutManager extends GridLayoutManager implements FlexLayoutManager {

    public RecyclerView.SmoothScroller smoothScroller;

    public SmoothScrollGridLayoutManager(Context context, int spanCount) {
        this(context, spanCount, RecyclerView.VERTICAL, false);
    }


    public SmoothScrollGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        smoothScroller = new FlexSmoothScroller(context, this);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Only the target changes between calls; the same scroller object is restarted each time.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

}
