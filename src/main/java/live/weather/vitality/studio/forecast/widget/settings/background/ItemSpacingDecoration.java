/*
 * Gives each item of a two-column list its spacing from one base value, four dp converted to
 * pixels. The outer edges and top get double the base, and the inner edges get the base, so the
 * gap between columns matches the outer margins.
 */
package live.weather.vitality.studio.forecast.widget.settings.background;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import live.weather.vitality.studio.forecast.widget.StringDecoder;
import util.Dimens;

import org.jetbrains.annotations.NotNull;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
   public int spacing;

   public final int getSpacing() {
      return this.spacing;
   }

   public final void setSpacing(int spacing) {
      this.spacing = spacing;
   }

   public ItemSpacingDecoration() {
      // For example, at density 2 this gives 8 px. An even position then gets left 16, top 16,
      // right 8, and an odd one gets left 8, top 16, right 16. The middle gap is 8 + 8 = 16.
      this.spacing = Dimens.INSTANCE.dpToPx(4);
   }

   @Override
   public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
      Intrinsics.checkNotNullParameter(outRect, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
      Intrinsics.checkNotNullParameter(state, StringDecoder.decode(""));
      // Two columns: the outer edge of each item gets double spacing
      if(parent.getChildAdapterPosition(view) % 2 == 0) {
         outRect.set(this.spacing * 2, this.spacing * 2, this.spacing, 0);
      } else {
         outRect.set(this.spacing, this.spacing * 2, this.spacing * 2, 0);
      }
   }
}
