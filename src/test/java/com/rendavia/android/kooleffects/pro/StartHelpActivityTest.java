/*
 * Launches StartHelpActivity under Robolectric, checks that the first child of its start frame is
 * a laid-out BackgroundDrawableView, renders that view into a bitmap and compares pixels with the
 * colour at the centre of the feature drawable.
 */
package com.rendavia.android.kooleffects.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import com.rendavia.android.kooleffects.pro.view.BackgroundDrawableView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHelpActivityTest {

	@Test
	public void launcherScreenDrawsFeatureAcrossTheWidth() {
		// setup() runs the activity through create, start, resume and visible, so the views are
		// measured and laid out before their size is read.
		StartHelpActivity activity = Robolectric.buildActivity(StartHelpActivity.class).setup().get();
		FrameLayout frame = activity.findViewById(R.id.startframelayout);
		View background = frame.getChildAt(0);
		assertTrue(background instanceof BackgroundDrawableView);

		int width = background.getWidth();
		int height = background.getHeight();
		// A zero width or height would make Bitmap.createBitmap throw, so the size is asserted
		// first.
		assertTrue(width > 0 && height > 0);
		Bitmap drawn = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		background.draw(new Canvas(drawn));

		Bitmap feature = BitmapFactory.decodeResource(activity.getResources(), R.drawable.feature);
		// The centre pixel stands for the band's colour, so the checks assume the band is one
		// colour at least where it crosses the middle row.
		int featureColour = feature.getPixel(feature.getWidth() / 2, feature.getHeight() / 2);
		// feature is a wide band: scaled to the width, it crosses the middle row edge to edge and
		// leaves the top row empty
		assertEquals(featureColour, drawn.getPixel(0, height / 2));
		assertEquals(featureColour, drawn.getPixel(width - 1, height / 2));
		assertNotEquals(featureColour, drawn.getPixel(width / 2, 0));
	}

}
