/*
 * Shows the help screen from the starthelp layout and puts a newly created BackgroundDrawableView
 * into its frame layout, behind the views the layout already holds.
 */
package com.rendavia.android.kooleffects.pro;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.rendavia.android.kooleffects.pro.view.BackgroundDrawableView;

public class StartHelpActivity extends Activity {

	BackgroundDrawableView backgroundDrawableView;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);       
        setContentView(R.layout.starthelp);

        backgroundDrawableView = new BackgroundDrawableView(this);
        
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.startframelayout);
        
        // Index 0 makes this view the first child drawn, so it sits beneath the layout's other
        // children.
        frameLayout.addView(backgroundDrawableView, 0);

    }
    
}
