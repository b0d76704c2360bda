/*
 * Stand-in for saber's StickyHeader StickyMainData (no registry serves that library): marks an entry of a
 * sticky-header list (data rows and headers alike).
 */
package com.saber.stickyheader.stickyData;

public interface StickyMainData {
}
