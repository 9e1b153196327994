/*
 * Once the view has a size, decodes the feature drawable, scales it to the full view width while
 * keeping its aspect ratio, and draws it centered vertically; nothing is drawn before the first
 * size change.
 */
package com.rendavia.android.kooleffects.pro.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.rendavia.android.kooleffects.pro.R;

/**
 * Draws the feature image scaled to the view's width and centered vertically.
 */
public class BackgroundDrawableView extends View {

	private int SCREEN_WIDTH = 0;
	private int SCREEN_HEIGHT;
	private int CY = 0;
	private int CX;

	private Bitmap bgScaled = null;

	public BackgroundDrawableView(Context context) {
		super(context);

	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		SCREEN_WIDTH = getWidth();
		SCREEN_HEIGHT = getHeight();
		CY = SCREEN_HEIGHT / 2;
		CX = SCREEN_WIDTH / 2;
		// The scaled bitmap is built only on the first size change; later size changes keep the
		// old one.
		initializeBitmaps();
	}

	protected void onDraw(Canvas canvas) {

		Paint paint = new Paint();
		paint.setColor(Color.RED);
		paint.setStrokeWidth(4.0f);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		
		if (bgScaled != null) {
			// If the image is taller than the view, the offset is negative, so the top and bottom
			// are cropped equally.
			canvas.drawBitmap(bgScaled, 0, (CY) - (bgScaled.getHeight() / 2),
					paint);
		}

	}

	private void initializeBitmaps() {
		if (bgScaled == null) {
			Bitmap sfondo = BitmapFactory.decodeResource(getResources(),
					R.drawable.feature);
			float proportion = (float) sfondo.getWidth()
					/ (float) sfondo.getHeight();
			bgScaled = Bitmap.createScaledBitmap(sfondo, SCREEN_WIDTH,
					(int) (SCREEN_WIDTH / proportion) + 2, true);
			sfondo.recycle();
		}

	}
}
