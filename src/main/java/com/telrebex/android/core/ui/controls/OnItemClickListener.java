package com.telrebex.android.core.ui.controls;

import android.widget.AdapterView;

/**
 * Item click listener of the list views the controls build.
 */
public interface OnItemClickListener extends AdapterView.OnItemClickListener {
}
