package com.rendavia.android.kooleffects.pro;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.SimpleAdapter;

import com.rendavia.android.kooleffects.pro.bean.EffectBean;
import com.rendavia.android.kooleffects.pro.data.ListViewData;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Same flow as ConfigActivity, but for the 4x4 widget: its own preference file and the
 * HomeFunEffectsWidget4x4 provider.
 */
public class ConfigActivity4x4 extends Activity {
	
	/**
	 * Must differ from ConfigActivity's file, or both widget sizes would overwrite each other's
	 * stored choice.
	 */
	public static final String PREFS_NAME = "KoolEffectFileBIG";
	private ArrayList<EffectBean> effectsList;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.config);

		// get effects list
		effectsList = new ListViewData().getEffectsList();
		
		// make data with list view data
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
		for(int i=0; i<effectsList.size(); i++){
		    EffectBean e = effectsList.get(i);
		    HashMap<String,Object> effectMap = new HashMap<String,Object>();
		    effectMap.put("image", e.getThumbnail());
		    effectMap.put("ispro", e.getProFlag());
		    effectMap.put("name", e.getName());
		    data.add(effectMap);
		}
		// Each key maps to the view id at the same index in the array below, so both arrays must
		// change together.
		String[] from = {"image", "ispro", "name"};
		int[] to = new int[] { R.id.effectImage, R.id.proFlag, R.id.effectName};

		// prepare the list of all records
		SimpleAdapter adapter = new SimpleAdapter(this.getApplicationContext(), data, R.layout.list_item, from, to);
		
		// get reference to the ListView
		ListView lv = (ListView) findViewById(R.id.effectListView);
		lv.setAdapter(adapter);
		
		// listen for clicks on listview items
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
								
				// update the widget image with the effect at the clicked position
				updateWidgetImage(position);

				// close the activity after the user made the choice
				finish();

			}

		});

	}
	
	/**
	 * The clicked position is used as an index into effectsList, so the adapter rows must match
	 * the list order one to one.
	 */
	public void updateWidgetImage(int position){

		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this.getApplicationContext());
		// RemoteViews for the widget layout
		RemoteViews remoteView = new RemoteViews(this.getApplicationContext().getPackageName(), R.layout.main);

		EffectBean bean = effectsList.get(position);
		int imageId = bean.getResourceId();
		
		// Pro-flagged effects only open the store page. The stored choice and the widget image
		// stay unchanged.
		if(bean.getProFlag()==R.drawable.proflag){
			Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.rendavia.android.kooleffects.pro"));
			startActivity(goToMarket);
		} else {
			// sets the id of the image selected
			remoteView.setInt(R.id.widget_button, "setImageResource", imageId);
			
			// The stored key is shared with the small widget, but the file name keeps the values
			// apart.
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			
			// store choosenResourceId
		    editor.putInt("choosenResourceId", imageId);
		    // Commit the edits!
		    editor.commit();
		    
			// update all widgets of this provider with the chosen image
		    appWidgetManager.updateAppWidget(new ComponentName(getPackageName(), HomeFunEffectsWidget4x4.class.getName()), remoteView);
		}
		
	}

}
