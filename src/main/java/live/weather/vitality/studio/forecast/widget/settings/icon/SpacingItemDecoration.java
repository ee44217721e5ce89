/*
 * Gives each RecyclerView item fixed pixel offsets from its position parity, so that the outer
 * margins and the gap between the two columns come out the same width.
 */
package live.weather.vitality.studio.forecast.widget.settings.icon;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import live.weather.vitality.studio.forecast.widget.StringDecoder;
import util.Dimens;

import org.jetbrains.annotations.NotNull;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Spacing unit in pixels, converted from 4 dp when the decoration is built; a value set later
     * with setSpacing takes effect the next time offsets are computed.
     */
    public int spacing = Dimens.INSTANCE.dpToPx(4);

    public final int getSpacing() {
        return this.spacing;
    }

    @Override
    public void getItemOffsets(@NotNull Rect rect, @NotNull View view, @NotNull RecyclerView recyclerView, @NotNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(recyclerView, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(state, StringDecoder.decode(""));
        // Even positions sit in the left column, odd ones in the right column
        if (recyclerView.getChildAdapterPosition(view) % 2 == 0) {
            // Example with a spacing of 8 px: an even item gets left 16, top 16 and right 8, and
            // its odd neighbour gets left 8, top 16 and right 16. The two inner offsets add up to
            // 16, matching each outer margin. No bottom offset is set, so rows are separated only
            // by each row's top of 16. A view with NO_POSITION (-1) gives -1 % 2 = -1 and takes
            // the odd branch.
            int i = this.spacing;
            rect.set(i * 2, i * 2, i, 0);
            return;
        }
        int i2 = this.spacing;
        rect.set(i2, i2 * 2, i2 * 2, 0);
    }

    public final void setSpacing(int i) {
        this.spacing = i;
    }
}
