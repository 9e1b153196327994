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
import android.widget.Toast;

import com.rendavia.android.kooleffects.pro.bean.EffectBean;
import com.rendavia.android.kooleffects.pro.data.ListViewData;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lets the user pick an effect for the small widget, stores the choice under PREFS_NAME and pushes
 * the image to every HomeFunEffectsWidget instance.
 */
public class ConfigActivity extends Activity {
	
	/**
	 * Kept distinct from ConfigActivity4x4's file name so the two widget sizes keep separate
	 * choices.
	 */
	public static final String PREFS_NAME = "KoolEffectFile";
	private ArrayList<EffectBean> effectsList;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		Toast.makeText(this, "汉化 by Sample Team SampleUser", Toast.LENGTH_LONG).show();
		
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
		// Keys and view ids pair by index, so both arrays must stay in the same order and length.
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
	 * Position indexes effectsList directly, so the list view must show the entries in list order
	 * with no header rows.
	 */
	public void updateWidgetImage(int position){

		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this.getApplicationContext());
		// RemoteViews for the widget layout
		RemoteViews remoteView = new RemoteViews(this.getApplicationContext().getPackageName(), R.layout.main);

		EffectBean bean = effectsList.get(position);
		int imageId = bean.getResourceId();
		
		// An effect flagged with proflag opens the store page instead. Nothing is saved and the
		// widget keeps its image. Every entry in ListViewData passes transparent, so this branch
		// is not reached with that data.
		if(bean.getProFlag()==R.drawable.proflag){
			Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.rendavia.android.kooleffects.pro"));
			startActivity(goToMarket);
		} else {
			// sets the id of the image selected
			remoteView.setInt(R.id.widget_button, "setImageResource", imageId);
			
			// commit writes synchronously, so the choice is stored before the activity finishes.
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			
			// store choosenResourceId
		    editor.putInt("choosenResourceId", imageId);
		    // Commit the edits!
		    editor.commit();
		    
			// update all widgets of this provider with the chosen image
		    appWidgetManager.updateAppWidget(new ComponentName(getPackageName(), HomeFunEffectsWidget.class.getName()), remoteView);
		}
		
	}

}
