package com.rendavia.android.kooleffects.pro;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Stands in for Android's part of AppWidgetManager.updateAppWidget(ComponentName, RemoteViews),
 * which Robolectric's shadow leaves undone: on a phone, Android updates every widget of that
 * provider with the views.
 */
@Implements(AppWidgetManager.class)
public class ShadowProviderWidgetUpdate extends ShadowAppWidgetManager {

	@Implementation
	protected void updateAppWidget(ComponentName provider, RemoteViews views) {
		updateAppWidget(getAppWidgetIds(provider), views);
	}

}
