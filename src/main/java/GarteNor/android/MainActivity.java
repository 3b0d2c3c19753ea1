/*
 * Android launcher activity that hands GarteNor_ to LauncherActivity.
 */
package GarteNor.android;

import GarteNor.GarteNor_;

import com.telrebex.android.core.ui.LauncherActivity;

public class MainActivity extends LauncherActivity {

	public MainActivity() {
		super(GarteNor_.class);
	}
}
