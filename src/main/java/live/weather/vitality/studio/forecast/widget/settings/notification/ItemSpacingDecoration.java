/*
 * Pads each RecyclerView item with spacing on the left, top and right and none at the bottom. Even
 * and odd adapter positions swap which side gets double spacing.
 */
package live.weather.vitality.studio.forecast.widget.settings.notification;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import util.Dimens;

import org.jetbrains.annotations.NotNull;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        // This can be RecyclerView.NO_POSITION (-1) for a view that is being removed; in Java -1 %
        // 2 is -1, so such views take the odd branch.
        int pos = parent.getChildAdapterPosition(view);
        // Even and odd positions get the double spacing on opposite sides
        if(pos % 2 == 0) {
            // With spacing 10 an even item gets left 20, top 20, right 10, bottom 0; an odd item
            // gets left 10, top 20, right 20.
            outRect.set(this.spacing * 2, this.spacing * 2, this.spacing, 0);
        } else {
            outRect.set(this.spacing, this.spacing * 2, this.spacing * 2, 0);
        }

    }

    public final int getSpacing() {
        return this.spacing;
    }

    public final void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public ItemSpacingDecoration() {
        this.spacing = Dimens.INSTANCE.dpToPx(4);
    }
}
