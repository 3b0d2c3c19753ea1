/*
 * Peer that can keep some columns frozen instead of scrolling them.
 */
package com.telrebex.application.toolkit.ui.platform;

public interface HasFrozenColumns
{
    public void setNumberOfFrozenColumns(int numberOfColumns);
}
