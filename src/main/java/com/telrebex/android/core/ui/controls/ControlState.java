package com.telrebex.android.core.ui.controls;

/**
 * The looks a control has. PRESSED is a touch in progress, CHECKED the chosen button of a group.
 */
public enum ControlState {
	ENABLED,
	DISABLED,
	FOCUSED,
	PRESSED,
	SELECTED,
	CHECKED;

	/**
	 * Maps an Android drawable state set to a state. A set without state_enabled is DISABLED;
	 * otherwise checked, selected, pressed and focused win in that order. Returns null for a null or
	 * empty set, which carries no state.
	 */
	public static ControlState matchState(int[] stateSet) {
		if (stateSet == null || stateSet.length == 0) {
			return null;
		}

		boolean enabled = false;
		boolean checked = false;
		boolean selected = false;
		boolean pressed = false;
		boolean focused = false;
		for (int state : stateSet) {
			if (state == android.R.attr.state_enabled) {
				enabled = true;
			} else if (state == android.R.attr.state_checked) {
				checked = true;
			} else if (state == android.R.attr.state_selected) {
				selected = true;
			} else if (state == android.R.attr.state_pressed) {
				pressed = true;
			} else if (state == android.R.attr.state_focused) {
				focused = true;
			}
		}

		if (!enabled) {
			return DISABLED;
		}
		if (checked) {
			return CHECKED;
		}
		if (selected) {
			return SELECTED;
		}
		if (pressed) {
			return PRESSED;
		}
		if (focused) {
			return FOCUSED;
		}
		return ENABLED;
	}
}
