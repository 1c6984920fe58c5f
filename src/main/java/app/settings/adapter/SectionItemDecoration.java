/*
 * Spaces a GridLayoutManager list backed by a BaseSectionQuickAdapter so each section's items get
 * equal column widths and edge margins. On the first layout it binds to the parent's adapter and
 * listens for any data change. It keeps the sections list of item ranges between headers up to
 * date. getItemOffsets finds an item's section and its 1-based place in it, then derives the
 * column and row. Headers get no offset, and other layouts or adapters fall back to the default.
 */
package app.settings.adapter;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.ArrayList;
import java.util.List;

public class SectionItemDecoration extends RecyclerView.ItemDecoration {

    public BaseSectionQuickAdapter adapter;
    /**
     * The value -1 marks the pixel values as not yet computed. They are filled once, from the
     * display metrics, on the first item laid out.
     */
    public int columnSpacingPx = -1;
    public int rowSpacingPx = -1;
    public float columnSpacingDp;
    public float rowSpacingDp;
    public float edgeSpacingDp;
    public float verticalEdgeSpacingDp;
    public int horizontalEdgePx;
    public int verticalEdgePx;

    /**
     * The total left plus right offset given to each item, so that every column ends up the same
     * width.
     */
    public int itemWidthPx;

    /**
     * An inclusive range of item positions in one section, not counting its header.
     */
    public class Section {
        public int startPosition = 0;
        public int endPosition = 0;

        @Override
        public String toString() {
            return "Section{" +
                    "startPos=" + startPosition +
                    ", endPos=" + endPosition +
                    '}';
        }
    }

    public List<Section> sections = new ArrayList<>();

    public SectionItemDecoration(float columnSpacingDp, float rowSpacingDp, float edgeSpacingDp, float verticalEdgeSpacingDp) {
        this.columnSpacingDp = columnSpacingDp;
        this.rowSpacingDp = rowSpacingDp;
        this.edgeSpacingDp = edgeSpacingDp;
        this.verticalEdgeSpacingDp = verticalEdgeSpacingDp;
    }

    /**
     * Every kind of data change rebuilds the sections in full, so section bounds keep matching
     * adapter positions after inserts, removes or moves.
     */
    public RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            refreshSections();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            refreshSections();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            refreshSections();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            refreshSections();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            refreshSections();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            refreshSections();
        }
    };

    /**
     * Makes one pass over all positions. A header closes the open section at the previous position
     * and opens a new one at the next. Example: a header at 0, items 1-4, a header at 5 and items
     * 6-7 give [1,4] and [6,7]. If position 0 is not a header, the first section starts at 0.
     * Without an adapter, the sections list stays as it was.
     */
    public final void refreshSections() {
        if (adapter != null) {
            sections.clear();
            int itemCount = adapter.getItemCount();
            Section currentSection = new Section();
            for (int i = 0; i < itemCount; i++) {
                SectionEntity multiItemEntity = (SectionEntity) adapter.getItemOrNull(i);
                if (multiItemEntity != null && multiItemEntity.isHeader()) {
                    if (i != 0) {
                        currentSection.endPosition = i - 1;
                        sections.add(currentSection);
                    }
                    currentSection = new Section();
                    currentSection.startPosition = i + 1;
                } else {
                    currentSection.endPosition = i;
                }
            }
            if (!sections.contains(currentSection)) {
                sections.add(currentSection);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof GridLayoutManager && parent.getAdapter() instanceof BaseSectionQuickAdapter) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
            BaseSectionQuickAdapter gridMultiItemAdapter = (BaseSectionQuickAdapter) parent.getAdapter();
            int spanCount = gridLayoutManager.getSpanCount();
            // The decoration adopts whatever adapter the parent shows. It moves its observer from
            // the old adapter to the new one and rebuilds the sections at once.
            if (adapter != gridMultiItemAdapter) {
                if (adapter != null) {
                    adapter.unregisterAdapterDataObserver(adapterObserver);
                }
                this.adapter = gridMultiItemAdapter;
                adapter.registerAdapterDataObserver(adapterObserver);
                refreshSections();
            }

            int originalPos = parent.getChildAdapterPosition(view);
            int currentPos = originalPos;
            SectionEntity multiItemEntity = (SectionEntity) gridMultiItemAdapter.getItemOrNull(currentPos);
            if (multiItemEntity != null && !multiItemEntity.isHeader()) {
                Section currentSection = null;
                for (Section section : sections) {
                    if (currentPos >= section.startPosition && currentPos <= section.endPosition) {
                        currentSection = section;
                        break;
                    }
                }

                // spanCount goes into itemWidthPx only at this first computation, and later calls
                // reuse the cached pixels.
                if (columnSpacingPx < 0 || rowSpacingPx < 0) {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    parent.getDisplay().getMetrics(displayMetrics);
                    columnSpacingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, columnSpacingDp, displayMetrics);
                    rowSpacingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rowSpacingDp, displayMetrics);
                    horizontalEdgePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, edgeSpacingDp, displayMetrics);
                    verticalEdgePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalEdgeSpacingDp, displayMetrics);
                    // 每个item分摊的左右间距总和：(两侧边距 + 列间距 * (列数 - 1)) / 列数，使各列宽度一致
                    itemWidthPx = (horizontalEdgePx * 2 + columnSpacingPx * (spanCount - 1)) / spanCount;
                }


                outRect.top = rowSpacingPx;
                outRect.bottom = 0;
                // The item's 1-based place in its section. position % spanCount gives the column,
                // where 1 is the first column and 0 is the last. Example: 3 columns, a 16 px edge
                // and 8 px spacing give itemWidthPx = (32 + 16) / 3 = 16. The first column gets
                // left 16 and right 0, the middle gets left 8 and right 8, and the last gets left
                // 0 and right 16, so each gap is 8 px.
                int position = currentPos + 1 - currentSection.startPosition;
                int columnCount = position % spanCount;
                if (columnCount == 1) {
                    outRect.left = horizontalEdgePx;
                    outRect.right = itemWidthPx - outRect.left;
                } else if (columnCount == 0) {
                    outRect.left = itemWidthPx - horizontalEdgePx;
                    outRect.right = horizontalEdgePx;
                } else {
                    outRect.left = horizontalEdgePx + (columnCount - 1) * (columnSpacingPx - itemWidthPx);
                    outRect.right = itemWidthPx - outRect.left;
                }

                // 每组第一行使用上下边距
                if (position - spanCount <= 0) {
                    outRect.top = verticalEdgePx;
                }
                // 每组最后一行使用上下边距
                int fullCount = currentSection.endPosition - currentSection.startPosition + 1;
                // lastPageCount is the size of the last row, or spanCount when every row is full.
                // An item is in the last row if its position is past fullCount minus that size.
                // With 7 items in 3 columns only position 7 qualifies, and with 6 items positions
                // 4-6 do. A one-row section gets both edges.
                int lastPageCount = fullCount % spanCount;
                if (position > fullCount - (lastPageCount == 0 ? spanCount : lastPageCount)) {
                    outRect.bottom = verticalEdgePx;
                }
            } else {
                // Headers, and any position without a DialCloudBean-style entry, get zero offsets
                // on every side.
                outRect.set(0, 0, 0, 0);
            }

        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
