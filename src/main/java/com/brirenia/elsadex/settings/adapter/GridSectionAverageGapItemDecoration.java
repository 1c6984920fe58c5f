/*
 * Spaces the items of a sectioned grid so every column keeps equal width. Item rows get horizontal
 * offsets from an evenly shared gap, sections get padding on their outer edges, and header rows
 * get none. On the first offset request it attaches to the RecyclerView's section adapter,
 * registers a data observer and splits the data into Section ranges, which every data change
 * rebuilds. Pixel sizes are converted from the dp arguments on first use; other layout managers or
 * adapters get the default offsets.
 */
package com.brirenia.elsadex.settings.adapter;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.common.base.text.TextHelper;

import java.util.ArrayList;
import java.util.List;

public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * -1 marks the pixel values as not yet computed, and getItemOffsets runs computeGaps while
     * either gap is negative.
     */
    private int gapHorizontal = -1; // 横向间距（像素）
    private int gapVertical = -1;   // 纵向间距（像素）
    private int sectionEdgeHPadding; // 每组左右间距（像素）
    private int sectionEdgeVPadding; // 每组上下间距（像素）
    private int averageGapWidth; // 平分后每个item的左右间距之和

    private float gapHorizontalDp; // 横向间距（Dp）
    private float gapVerticalDp;   // 纵向间距（Dp）
    private float sectionEdgeHPaddingDp; // 每组左右间距（Dp）
    private float sectionEdgeVPaddingDp; // 每组上下间距（Dp）

    // 对应的adapter
    private BaseSectionQuickAdapter adapter;

    // 所有的分区
    private List<Section> sections = new ArrayList<>();

    // 对数据的监听者
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            refresh(GridSectionAverageGapItemDecoration.this);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            refresh(GridSectionAverageGapItemDecoration.this);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            refresh(GridSectionAverageGapItemDecoration.this);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            refresh(GridSectionAverageGapItemDecoration.this);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            refresh(GridSectionAverageGapItemDecoration.this);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            refresh(GridSectionAverageGapItemDecoration.this);
        }
    };

    /**
     * @param gapHorizontalDp      ：每个item的横向间距（Dp）
     * @param gapVerticalDp        ：每个item的纵向间距（Dp）
     * @param sectionEdgeHPaddingDp : 每组的左右间距（Dp）
     * @param sectionEdgeVPaddingDp : 每组的上下间距（Dp）
     */
    public GridSectionAverageGapItemDecoration(float gapHorizontalDp, float gapVerticalDp, float sectionEdgeHPaddingDp, float sectionEdgeVPaddingDp) {
        this.gapHorizontalDp = gapHorizontalDp;
        this.gapVerticalDp = gapVerticalDp;
        this.sectionEdgeHPaddingDp = sectionEdgeHPaddingDp;
        this.sectionEdgeVPaddingDp = sectionEdgeVPaddingDp;
    }

    public static void refresh(GridSectionAverageGapItemDecoration that) {
        that.computeSections();
    }

    private GridSectionAverageGapItemDecoration.Section findSection(int curPos) {
        for (GridSectionAverageGapItemDecoration.Section section : sections) {
            if (section.contains(curPos)) return section;
        }
        return null;
    }

    /**
     * visualPos is a 1-based index within a section, and adjust is the number of items in its last
     * row, a full row when the count divides evenly. For example, 7 items in 3 columns give adjust
     * 1, so only item 7 is last-row; 6 items give adjust 3, so items 4 to 6 are.
     */
    private boolean isLastRowItem(int visualPos, int spanCount, int sectionItemCount) {
        int adjust = sectionItemCount % spanCount;
        if (adjust == 0) {
            adjust = spanCount;
        }
        return visualPos > (sectionItemCount - adjust);
    }

    /**
     * 将整个列表的 items 按结构分割出所有的 section
     * （isHead 为true的则为一个分组的开始）
     */
    private void computeSections() {
        if (adapter != null) {
            sections.clear();

            // The running section starts at position 0, so items before the first header form
            // their own section.
            GridSectionAverageGapItemDecoration.Section section = new GridSectionAverageGapItemDecoration.Section();
            int count = adapter.getItemCount();
            for (int i = 0; i < count; i++) {
                SectionEntity entity = (SectionEntity) adapter.getItem(i);
                // A header closes the running section at the item before it and opens a new one
                // just after it. Two adjacent headers, or a trailing header, leave a section whose
                // end is below its start, and such a section contains no position.
                if (entity != null && entity.isHeader()) {
                    // 头不为第一个的话
                    if (i != 0) {
                        section.end = i - 1;
                        sections.add(section);
                    }
                    section = new GridSectionAverageGapItemDecoration.Section();
                    section.start = i + 1;
                } else {
                    section.end = i;
                }
            }

            // 最后一个分组
            if (!sections.contains(section)) {
                sections.add(section);
            }
        }
    }

    /**
     * Unregisters from the previous adapter first so only the current adapter's changes trigger
     * recomputation, then builds the sections at once.
     */
    private void setAdapter(BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(dataObserver);
        }

        this.adapter = adapter;
        this.adapter.registerAdapterDataObserver(dataObserver);

        computeSections();
    }

    /**
     * 计算尺寸
     */
    private void computeGaps(RecyclerView parent, int spanCount) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        parent.getDisplay().getMetrics(displayMetrics);
        // 横向间距
        gapHorizontal = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gapHorizontalDp, displayMetrics); // dp转px
        // 纵向间距
        gapVertical = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gapVerticalDp, displayMetrics); // dp转px
        // 每组左右间距
        sectionEdgeHPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sectionEdgeHPaddingDp, displayMetrics); // dp转px
        // 每组上下间距
        sectionEdgeVPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sectionEdgeVPaddingDp, displayMetrics); // dp转px

        // The row's total horizontal spacing, two edge paddings plus spanCount-1 gaps, is split
        // evenly so each item's left plus right offset is the same. For example, edge 16px, gap
        // 8px and 3 columns give (32+16)/3=16; integer division drops any remainder.
        averageGapWidth = (2 * sectionEdgeHPadding + gapHorizontal * (spanCount - 1)) / spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if ((parent.getLayoutManager() instanceof GridLayoutManager) && (parent.getAdapter() instanceof BaseSectionQuickAdapter)) {
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            BaseSectionQuickAdapter adapter = (BaseSectionQuickAdapter) parent.getAdapter();
            if (this.adapter != adapter) {
                setAdapter(adapter);
            }

            int spanCount = manager.getSpanCount();
            int adapterPos = parent.getChildAdapterPosition(view);
            // Adapter positions include the adapter's header views, while getItem and the sections
            // index the data list, so the header layout count is subtracted.
            int position = adapterPos - this.adapter.getHeaderLayoutCount();
            SectionEntity entity = (SectionEntity) adapter.getItem(position);

            if (entity == null || entity.isHeader()) {
                outRect.set(0, 0, 0, 0);
                return;
            }

            GridSectionAverageGapItemDecoration.Section section = findSection(position);
            if (gapHorizontal < 0 || gapVertical < 0) {
                computeGaps(parent, spanCount);
            }

            // 上
            outRect.top = gapVertical;
            // 下
            outRect.bottom = 0;
            // xIndex is the 1-based index within the section and colPos its column, with 1 the
            // first column and 0 the last. This matches the grid only when each item spans one
            // column and each section starts on a fresh row.
            int xIndex = position + 1 - section.start;
            int colPos = xIndex % spanCount;
            // With edge 16px, gap 8px and average 16px over 3 columns, column 1 gets left 16 and
            // right 0, and column 2 gets left 16+(8-16)=8 and right 8. The last column gets left 0
            // and right 16, so each inner gap is 0+8=8px.
            if (colPos == 1) {
                outRect.left = sectionEdgeHPadding;
                outRect.right = averageGapWidth - outRect.left;
            } else if (colPos == 0) {
                outRect.left = averageGapWidth - sectionEdgeHPadding;
                outRect.right = sectionEdgeHPadding;
            } else {
                outRect.left = sectionEdgeHPadding + (colPos - 1) * (gapHorizontal - averageGapWidth);
                outRect.right = averageGapWidth - outRect.left;
            }
            // Items in the first row, xIndex 1 to spanCount, take the section's top padding
            // instead of gapVertical. Other items keep gapVertical above them, which forms the gap
            // between rows.
            if (xIndex - spanCount <= 0) { // 组内首行的话，加上组的上间距
                outRect.top = sectionEdgeVPadding;
            }
            if (isLastRowItem(xIndex, spanCount, section.size())) { // 位于组的末行的则添上组的下间距
                outRect.bottom = sectionEdgeVPadding;
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    /**
     * Holds an inclusive range of data positions for one section's items, with the header
     * excluded.
     */
    public class Section {
        public int start;
        public int end;

        private Section() {
            start = 0;
            end = 0;
        }

        public boolean contains(int pos) {
            return pos >= start && pos <= end;
        }

        public int size() {
            return end - start + 1;
        }

        @Override
        public String toString() {
            return TextHelper.appendEnd(TextHelper.builder("Section{startPos=").append(start).append(", endPos="), end, '}');
        }
    }
}
