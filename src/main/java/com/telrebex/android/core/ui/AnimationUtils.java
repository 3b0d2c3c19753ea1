/*
 * Maps an animation code and an in/out direction to an Android anim resource id found by name,
 * caching each lookup in a static map.
 */
package com.telrebex.android.core.ui;

import java.util.HashMap;

public class AnimationUtils
{
	private static HashMap<String,Integer> s_animationMap;

	public static int getAnimationResourceId(int anim, boolean bIn)
	{
		int resId;
		switch(anim)
		{
			case 2:
				resId = bIn ? getResourceId("flip_left_in") : getResourceId("flip_left_out");
				break;
			case 3:
				resId = bIn ? getResourceId("flip_right_in") : getResourceId("flip_right_out");
				break;
			case 10:
				resId = bIn ? getResourceId("slide_left_in") : getResourceId("slide_left_out");
				break;
			case 11:
				resId = bIn ? getResourceId("slide_right_in") : getResourceId("slide_right_out");
				break;
			case 13:
				resId = bIn ? getResourceId("slide_up_in") : getResourceId("slide_up_out");
				break;
			case 12:
				resId = bIn ? getResourceId("slide_down_in") : getResourceId("slide_down_out");
				break;
			case 1:
				// Fade has no outgoing animation of its own; the outgoing side uses hold.
				resId = bIn ? getResourceId("fade_in") : getResourceId("hold");
				break;
			case 6:
				resId = bIn ? getResourceId("push_left_in") : getResourceId("push_left_out");
				break;
			case 7:
				resId = bIn ? getResourceId("push_right_in") : getResourceId("push_right_out");
				break;
			case 9:
				resId = bIn ? getResourceId("push_up_in") : getResourceId("push_up_out");
				break;
			case 8:
				resId = bIn ? getResourceId("push_down_in") : getResourceId("push_down_out");
				break;
			case 0:
			// Code 0 and any unknown code use hold for both directions.
			default:
				resId = getResourceId("hold");
				break;
		}
		return resId;
	}

	private static int getResourceId(String animationName)
	{
		if (s_animationMap == null)
		{
			s_animationMap = new HashMap<String,Integer>();
		}
		Integer resId = s_animationMap.get(animationName);
		if (resId == null)
		{
			// getIdentifier returns 0 when no resource has that name, and that 0 is cached too, so
			// a missing name is looked up only once; AndroidClient must already be created or
			// getInstance throws.
			resId = AndroidClient.getInstance().getResources().getIdentifier(animationName, "anim", AndroidClient.getInstance().getPackageName());
			s_animationMap.put(animationName, resId);
		}
		return resId;
	}

}
