/*
 * Stand-in for saber's StickyHeader HeaderData (no registry serves that library): a header row of a
 * sticky-header list, with its view type and layout.
 */
package com.saber.stickyheader.stickyData;

public interface HeaderData extends StickyMainData {

    int getHeaderLayout();

    int getHeaderType();
}
