package com.solteren.workplace.utils;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.saber.stickyheader.stickyData.HeaderData;
import com.solteren.workplace.data.DateHeaderDataImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items grouped under headers (mData holds each header followed by its items). The
 * header of the topmost visible item stays pinned at the top of the list, pushed up by the next
 * one. With showEmptyView the list ends in an empty header (type 10004) and an empty row whose
 * type the subclass gives.
 */
public abstract class StickyHeaderAdapter<D, H extends HeaderData>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int EMPTY_HEADER_TYPE = 10004;

    public List<Object> mData = new ArrayList<>();
    public boolean showEmptyView;
    public final StickyHeaderDecoration stickyHeaderDecoration = new StickyHeaderDecoration();

    /**
     * The view type of a row that is not a header.
     */
    public abstract int getViewType(int position);

    /**
     * Fills the pinned header view for the header at headerPosition.
     */
    public abstract void bindHeaderData(View header, int headerPosition);

    /**
     * Each header must come right before its items, since the grouping rests on order. Each call
     * appends and refreshes the whole list.
     */
    public void addHeaderAndData(List<D> data, H header) {
        mData.add(header);
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void showEmptyViewHolder(boolean show) {
        showEmptyView = show;
        notifyDataSetChanged();
    }

    /**
     * The position of the date header of the given day, or null when the list has none.
     */
    public Integer getDatePosition(CalendarDay day) {
        // The first matching header wins. The result is boxed, so callers must check for null.
        for (int i = 0; i < mData.size(); i++) {
            Object item = mData.get(i);
            if (item instanceof DateHeaderDataImpl
                    && CalendarDay.from(((DateHeaderDataImpl) item).getHeaderDate()).equals(day)) {
                return i;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // showEmptyView adds two rows. For example, mData = [H1, a, b] gives 5 rows, with 3 the
        // empty header and 4 the empty row.
        return mData.size() + (showEmptyView ? 2 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mData.size() && mData.get(position) instanceof HeaderData) {
            return ((HeaderData) mData.get(position)).getHeaderType();
        }
        // Position mData.size() exists only with showEmptyView; mData.size() + 1 falls through to
        // getViewType.
        if (position == mData.size()) {
            return EMPTY_HEADER_TYPE;
        }
        return getViewType(position);
    }

    public boolean isHeader(int position) {
        return position < mData.size() ? mData.get(position) instanceof HeaderData : position == mData.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Removed first so that re-attaching keeps a single copy of the decoration on this list.
        recyclerView.removeItemDecoration(stickyHeaderDecoration);
        recyclerView.addItemDecoration(stickyHeaderDecoration);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.removeItemDecoration(stickyHeaderDecoration);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Draws the header of the topmost visible row over the list.
     */
    public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
        public Object headerKey;
        public View headerView;

        @Override
        public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (parent.getChildCount() == 0) {
                return;
            }
            int position = parent.getChildAdapterPosition(parent.getChildAt(0));
            int headerPosition = position;
            // Walks back from the topmost visible row to its header. NO_POSITION (-1) skips the
            // loop and returns below.
            while (headerPosition >= 0 && !isHeader(headerPosition)) {
                headerPosition--;
            }
            if (position == RecyclerView.NO_POSITION || headerPosition < 0) {
                return;
            }
            View header = getHeaderView(parent, headerPosition);
            int offset = 0;
            for (int i = 1; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int childPosition = parent.getChildAdapterPosition(child);
                if (childPosition != RecyclerView.NO_POSITION && isHeader(childPosition)) {
                    // The next header on screen pushes the pinned one up. With its top at 30px and
                    // a 48px header, offset is -18; it is 0 once that header is lower.
                    offset = Math.min(0, child.getTop() - header.getHeight());
                    break;
                }
            }
            canvas.save();
            canvas.translate(0, offset);
            header.draw(canvas);
            canvas.restore();
        }

        public View getHeaderView(RecyclerView parent, int headerPosition) {
            Object key = headerPosition < mData.size() ? mData.get(headerPosition) : EMPTY_HEADER_TYPE;
            // The view is rebuilt when the header object differs (by identity) or the list width
            // changes; otherwise the cached view is reused.
            if (headerView == null || key != headerKey || headerView.getWidth() != parent.getWidth()) {
                headerView = onCreateViewHolder(parent, getItemViewType(headerPosition)).itemView;
                bindHeaderData(headerView, headerPosition);
                // The view is never attached, so it is measured at full list width and laid out by
                // hand; otherwise it would have no size to draw.
                headerView.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
                headerKey = key;
            }
            return headerView;
        }
    }
}
