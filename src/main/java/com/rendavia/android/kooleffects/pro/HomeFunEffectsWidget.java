package com.rendavia.android.kooleffects.pro;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import com.rendavia.android.kooleffects.pro.data.ListViewData;

/**
 * The small widget: shows the effect stored by ConfigActivity and opens ConfigActivity on a tap.
 */
public class HomeFunEffectsWidget extends AppWidgetProvider {

	private final String prefsName;
	private final Class<? extends Activity> configActivity;

	public HomeFunEffectsWidget() {
		this(ConfigActivity.PREFS_NAME, ConfigActivity.class);
	}

	/** For another widget size: the picker's preference file and the picker itself. */
	protected HomeFunEffectsWidget(String prefsName, Class<? extends Activity> configActivity) {
		this.prefsName = prefsName;
		this.configActivity = configActivity;
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

		// the choice stored by the picker, kept only while it is still an effect
		SharedPreferences settings = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		int choosenResourceId = settings.getInt("choosenResourceId", 0);
		boolean showChoice = new ListViewData().existImageResource(choosenResourceId);

		// a tap on the widget opens the picker
		Intent intent = new Intent(context, configActivity);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

		for (int appWidgetId : appWidgetIds) {
			RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.main);
			if (showChoice) {
				remoteView.setInt(R.id.widget_button, "setImageResource", choosenResourceId);
			}
			remoteView.setOnClickPendingIntent(R.id.widget_button, pendingIntent);
			appWidgetManager.updateAppWidget(appWidgetId, remoteView);
		}

	}

}
