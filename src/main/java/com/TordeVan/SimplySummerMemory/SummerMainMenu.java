/*
 * Shows the main menu screen and routes its two text-view buttons to other activities. Play opens
 * the game activity and Options opens the option menu. Both buttons share this activity as their
 * click listener, and onClick tells them apart by view id.
 */
package com.TordeVan.SimplySummerMemory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.TordeVan.SimplyLibrary.SimplyUtilities;

public class SummerMainMenu extends Activity implements View.OnClickListener {
	
	
	private static final String TAG="SummerMainMenu";

	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		// Called before setContentView, so it runs before the layout is inflated.
		SimplyUtilities.KindleConfig(this);
	    setContentView(R.layout.summer_mainmenu);
		TextView tv;
		tv=(TextView) findViewById(R.id.Play);
		tv.setOnClickListener(this);
		tv=(TextView) findViewById(R.id.Options);
		tv.setOnClickListener(this);

	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	return super.onCreateOptionsMenu(menu);
    }

    
    public boolean onOptionsItemSelected(MenuItem item) {
    	try {
    	// Only item id 0 is reported as handled (true). Any other id, or a caught exception, ends
    	// in false.
    	switch (item.getItemId()) {
    		case 0:
    		{
    		
    			return true;
    		}
		default:
			break;
    	}
        } catch (Exception e) {
            e.printStackTrace();
        }
    
    	return false;

    }

    public void onClick(View thisView) {

  		Intent i;
		// first animate;
    	SimplyUtilities.PlayAnimation(thisView,R.anim.pop);
		// Any other view id is logged and returns without starting an activity, even though the
		// pop animation has already been started.
		if(thisView.getId()==R.id.Play)
			i=new Intent(this,SummerMemoryGameActivity.class);
		else if(thisView.getId()==R.id.Options)
			i=new Intent(this,SummerOptionMenu.class);
		else{
			Log.e(TAG, "!!!-----ERROR----, invaild id in onclick ");
			return;
		}
		startActivity(i);
			 
		
    }


}
