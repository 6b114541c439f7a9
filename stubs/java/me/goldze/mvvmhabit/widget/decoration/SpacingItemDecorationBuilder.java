// Stands in for MVVMHabit (fork) API: builds a RecyclerView decoration that spaces (and colours) the gaps between items.
package me.goldze.mvvmhabit.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecorationBuilder {
    private final Context context;
    private int color;
    private int horizontalSpan;
    private int verticalSpan;
    private boolean showLastLine;

    public SpacingItemDecorationBuilder(Context context) {
        this.context = context;
    }

    public SpacingItemDecorationBuilder setColorResource(int colorRes) {
        color = ContextCompat.getColor(context, colorRes);
        return this;
    }

    /** Gap below each row (a dimension resource). */
    public SpacingItemDecorationBuilder setHorizontalSpan(int dimenRes) {
        horizontalSpan = context.getResources().getDimensionPixelSize(dimenRes);
        return this;
    }

    /** Gap between columns of a grid (a dimension resource). */
    public SpacingItemDecorationBuilder setVerticalSpan(int dimenRes) {
        verticalSpan = context.getResources().getDimensionPixelSize(dimenRes);
        return this;
    }

    /** Whether the last row also gets the gap below it. */
    public SpacingItemDecorationBuilder setShowLastLine(boolean showLastLine) {
        this.showLastLine = showLastLine;
        return this;
    }

    public RecyclerView.ItemDecoration build() {
        final int hSpan = horizontalSpan, vSpan = verticalSpan;
        final boolean lastLine = showLastLine;
        final Paint paint = new Paint();
        paint.setColor(color);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == RecyclerView.NO_POSITION) return;
                RecyclerView.LayoutManager lm = parent.getLayoutManager();
                int spans = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
                int count = state.getItemCount();
                boolean lastRow = position >= count - ((count - 1) % spans + 1);
                int column = position % spans;
                outRect.left = column * vSpan / spans;
                outRect.right = vSpan - (column + 1) * vSpan / spans;
                outRect.bottom = lastRow && !lastLine ? 0 : hSpan;
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                if (paint.getAlpha() == 0) return;
                Rect bounds = new Rect();
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    parent.getDecoratedBoundsWithMargins(child, bounds);
                    c.drawRect(bounds.left, child.getBottom(), bounds.right, bounds.bottom, paint);
                    c.drawRect(bounds.left, bounds.top, child.getLeft(), child.getBottom(), paint);
                    c.drawRect(child.getRight(), bounds.top, bounds.right, child.getBottom(), paint);
                }
            }
        };
    }
}
