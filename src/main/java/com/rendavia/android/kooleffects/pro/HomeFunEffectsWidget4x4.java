package com.rendavia.android.kooleffects.pro;

/**
 * The 4x4 widget: shows the effect stored by ConfigActivity4x4 and opens ConfigActivity4x4 on a tap.
 */
public class HomeFunEffectsWidget4x4 extends HomeFunEffectsWidget {

	public HomeFunEffectsWidget4x4() {
		super(ConfigActivity4x4.PREFS_NAME, ConfigActivity4x4.class);
	}

}
