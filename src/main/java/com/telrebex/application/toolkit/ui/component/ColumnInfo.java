package com.telrebex.application.toolkit.ui.component;

/**
 * What a table shows in one column header. It carries the same drawing information as a cell.
 */
public class ColumnInfo extends ItemInfo
{
}
