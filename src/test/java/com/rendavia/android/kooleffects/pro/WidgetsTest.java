/*
 * Drives both widget providers and both pickers through Robolectric's AppWidgetManager shadow.
 * Creating a widget runs its provider's onUpdate at once, so tests seed the "choosenResourceId"
 * preference before creating and read the button's drawable afterwards. Picking taps a row in a
 * real picker activity and then checks the stored id, the widget image and that the picker
 * finishes. ShadowProviderWidgetUpdate is registered so that updates addressed to a whole provider
 * reach widgets created here. Several tests give each size its own value to show that the two
 * preference files and the two widgets stay apart.
 */
package com.rendavia.android.kooleffects.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rendavia.android.kooleffects.pro.bean.EffectBean;
import com.rendavia.android.kooleffects.pro.data.ListViewData;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** Jobs 2 to 5: both widgets and their pickers, as a home screen places and taps them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowProviderWidgetUpdate.class)
public class WidgetsTest {

	/**
	 * JUnit builds a new instance for each test, so each test gets these fields afresh from that
	 * test's application.
	 */
	private final Application application = RuntimeEnvironment.getApplication();
	private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(application));

	/**
	 * commit() writes synchronously, so the value is already stored when createWidget triggers
	 * onUpdate.
	 */
	private void store(String prefsName, int resourceId) {
		application.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
				.putInt("choosenResourceId", resourceId).commit();
	}

	private int stored(String prefsName) {
		SharedPreferences settings = application.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		// The default of -1 tells "never written" apart from a stored id; onUpdate itself falls
		// back to 0.
		return settings.getInt("choosenResourceId", -1);
	}

	private ImageView button(int widgetId) {
		// getViewFor returns the view inflated from the RemoteViews most recently applied to that
		// widget.
		return widgets.getViewFor(widgetId).findViewById(R.id.widget_button);
	}

	private int shownImage(int widgetId) {
		// Compares resource ids rather than bitmaps: getCreatedFromResId reports which drawable
		// resource the button's image was loaded from.
		return shadowOf(button(widgetId).getDrawable()).getCreatedFromResId();
	}

	/** Taps the widget and returns the activity that the tap started. */
	private String tapOpens(int widgetId) {
		// The click fires the PendingIntent that onUpdate attached; Robolectric records the
		// started intent on the application instead of launching anything.
		button(widgetId).performClick();
		Intent started = shadowOf(application).getNextStartedActivity();
		return started.getComponent().getClassName();
	}

	/** Taps row position of the picker's list, as the user would. */
	private Activity pick(Class<? extends Activity> picker, int position) {
		Activity activity = Robolectric.buildActivity(picker).setup().get();
		ListView list = activity.findViewById(R.id.effectListView);
		// Fixes the catalogue at 35 rows, so the positions 7 and 20 used below are valid.
		assertEquals(35, list.getAdapter().getCount());
		// getView builds a row for the position so that performItemClick can hand it to the list's
		// item-click listener, as a real tap would.
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
		return activity;
	}

	@Test
	public void bothWidgetsAreRegisteredForUpdatesWithTheirProviderInfo() {
		// setPackage limits the query to this app's receivers of the widget update broadcast.
		Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(application.getPackageName());
		Map<String, Integer> providerInfo = new HashMap<>();
		for (ResolveInfo receiver : application.getPackageManager().queryBroadcastReceivers(update, PackageManager.GET_META_DATA)) {
			// Maps each receiver class to the provider-info XML named in its meta-data; getInt
			// gives 0 if that entry is missing, which fails the checks below.
			providerInfo.put(receiver.activityInfo.name, receiver.activityInfo.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
		}
		assertEquals(Integer.valueOf(R.xml.widget), providerInfo.get(HomeFunEffectsWidget.class.getName()));
		assertEquals(Integer.valueOf(R.xml.widget4x4), providerInfo.get(HomeFunEffectsWidget4x4.class.getName()));
	}

	@Test
	public void smallWidgetShowsStoredEffectAndOpensItsPicker() {
		// Must come before createWidget, because the update that createWidget runs reads the
		// preference only then.
		store(ConfigActivity.PREFS_NAME, R.drawable.heart);
		int widgetId = widgets.createWidget(HomeFunEffectsWidget.class, R.layout.main);
		assertEquals(R.drawable.heart, shownImage(widgetId));
		assertEquals(ConfigActivity.class.getName(), tapOpens(widgetId));
	}

	@Test
	public void storedIdThatIsNoEffectKeepsTheLayoutImage() {
		// a thumbnail is no full image, so existImageResource refuses it
		store(ConfigActivity.PREFS_NAME, R.drawable.heartthumb);
		int widgetId = widgets.createWidget(HomeFunEffectsWidget.class, R.layout.main);
		// onUpdate skipped setImageResource here, so the button keeps the image the main layout
		// gives it, which this test expects to be R.drawable.icon.
		assertEquals(R.drawable.icon, shownImage(widgetId));
	}

	@Test
	public void smallPickerListsEffectsAndPutsTheTappedOneOnTheSmallWidget() {
		int widgetId = widgets.createWidget(HomeFunEffectsWidget.class, R.layout.main);
		// Catalogue entry 7 holds the expected name, thumbnail, flag and full image for row 7.
		EffectBean effect = new ListViewData().getEffectsList().get(7);

		Activity picker = pick(ConfigActivity.class, 7);
		ListView list = picker.findViewById(R.id.effectListView);
		// Builds row 7 again to read its name, thumbnail and flag drawable.
		View row = list.getAdapter().getView(7, null, list);
		assertEquals(effect.getName(), ((TextView) row.findViewById(R.id.effectName)).getText().toString());
		assertEquals(effect.getThumbnail(),
				shadowOf(((ImageView) row.findViewById(R.id.effectImage)).getDrawable()).getCreatedFromResId());
		assertEquals(effect.getProFlag(),
				shadowOf(((ImageView) row.findViewById(R.id.proFlag)).getDrawable()).getCreatedFromResId());

		// The stored id is the full image, not the thumbnail the row shows.
		assertEquals(effect.getResourceId(), stored(ConfigActivity.PREFS_NAME));
		// The widget existed before the pick, so its image can only have changed through an update
		// that the pick triggered.
		assertEquals(effect.getResourceId(), shownImage(widgetId));
		assertTrue(picker.isFinishing());
		assertEquals(-1, stored(ConfigActivity4x4.PREFS_NAME));
	}

	@Test
	public void bigWidgetShowsItsOwnStoredEffectAndOpensItsPicker() {
		store(ConfigActivity.PREFS_NAME, R.drawable.heart);
		// The two files hold different effects, so seeing ice shows that the 4x4 provider reads
		// its own file and not the small one.
		store(ConfigActivity4x4.PREFS_NAME, R.drawable.ice);
		int widgetId = widgets.createWidget(HomeFunEffectsWidget4x4.class, R.layout.main);
		assertEquals(R.drawable.ice, shownImage(widgetId));
		assertEquals(ConfigActivity4x4.class.getName(), tapOpens(widgetId));
	}

	@Test
	public void bigPickerPutsTheTappedEffectOnTheBigWidgetOnly() {
		store(ConfigActivity.PREFS_NAME, R.drawable.heart);
		int smallId = widgets.createWidget(HomeFunEffectsWidget.class, R.layout.main);
		int bigId = widgets.createWidget(HomeFunEffectsWidget4x4.class, R.layout.main);
		// Entry 20's full image is what the 4x4 picker should store and show.
		int chosen = new ListViewData().getEffectsList().get(20).getResourceId();

		Activity picker = pick(ConfigActivity4x4.class, 20);

		assertEquals(chosen, stored(ConfigActivity4x4.PREFS_NAME));
		assertEquals(chosen, shownImage(bigId));
		assertTrue(picker.isFinishing());
		// The small widget's file and image still hold heart, so picking on the 4x4 screen touches
		// only the 4x4 widget.
		assertEquals(R.drawable.heart, stored(ConfigActivity.PREFS_NAME));
		assertEquals(R.drawable.heart, shownImage(smallId));
	}

}
