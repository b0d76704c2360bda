package com.solteren.workplace.data;

import androidx.annotation.LayoutRes;

import com.saber.stickyheader.stickyData.HeaderData;

import org.threeten.bp.LocalDate;

/**
 * Sticky header of one day in the upcoming meetings and guests lists: its date and how many items
 * it heads.
 */
public class DateHeaderDataImpl implements HeaderData {

    /**
     * The fields are final, so a header is fixed once built. A changed day or count needs a new
     * header.
     */
    public final int headerType;
    @LayoutRes
    public final int layoutResource;
    public final LocalDate headerDate;
    /**
     * The number of items under this header, taken when the header is built. Later list changes do
     * not update it.
     */
    public final int count;

    public DateHeaderDataImpl(int headerType, @LayoutRes int layoutResource, LocalDate headerDate, int count) {
        this.headerType = headerType;
        this.layoutResource = layoutResource;
        this.headerDate = headerDate;
        this.count = count;
    }

    @Override
    public int getHeaderType() {
        return headerType;
    }

    @LayoutRes
    @Override
    public int getHeaderLayout() {
        return layoutResource;
    }

    public LocalDate getHeaderDate() {
        return headerDate;
    }

    public int getCount() {
        return count;
    }
}
