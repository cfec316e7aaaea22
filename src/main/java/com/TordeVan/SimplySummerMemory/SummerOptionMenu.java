package com.TordeVan.SimplySummerMemory;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.TordeVan.SimplyLibrary.SimplyUtilities;

import java.util.ArrayList;

/**
 * Top-level settings list. Rows are built in code from menuMap, and each text view's id is
 * VIEW_ID_BASE plus its row index.
 */
public class SummerOptionMenu extends Activity implements View.OnClickListener {
	
	private static final String TAG = "SummerMainMenu";
	private static final int VIEW_ID_BASE = 100;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SimplyUtilities.KindleConfig(this);
		setContentView(R.layout.summer_optionmenu);
		setupMenus();
	}
	
	
	@Override
	public void onClick(View thisView) {
		
		// Animation when selected.
		SimplyUtilities.PlayAnimation(thisView, R.anim.pop);
		
		Intent i;
		// Subtracting VIEW_ID_BASE gives back the row index set in setupMenus, so ids 100..103
		// become cases 0..3. Case numbers must follow the order of menuMap.
		switch( thisView.getId() - VIEW_ID_BASE ) {
		case 0: //"CategoryNames"
			// SummerSettingActivity reads this static key in onCreate, so it must be set before
			// that activity starts.
			SummerSettingActivity.SetKeyID(R.string.SummerCategoryPreference);
			i = new Intent(this, SummerSettingActivity.class);
			break;
		case 1: //"LevelName"
			SummerSettingActivity.SetKeyID(R.string.SummerLevelPreference);
			i = new Intent(this, SummerSettingActivity.class);
			break;
		case 2: //"LinkToAllApps"
			i = new Intent(Intent.ACTION_VIEW);
            String SimplyAppsLink = SimplyUtilities.getSimplyAppsLink(this);
            i.setData(Uri.parse(SimplyAppsLink));
			break;
		case 3: //"RatingApp"
			i = new Intent(Intent.ACTION_VIEW);
            String thisAppLink = SimplyUtilities.getThisAppLink(this);
            i.setData(Uri.parse(thisAppLink));
			break;
		// Placeholder rows get no listener, so only an id outside 100..103 reaches this branch.
		default:
			Log.e(TAG, "!!!-----ERROR----, invaild id in onclick ");
			return;
		}
		startActivity(i);
	}
		
		
	private void setupMenus() {
		
		ArrayList<Integer> menuMap = new ArrayList<Integer>(); // a flat arraylist for id lookup
		menuMap.add(R.string.SelectCategory); //"CategoryNames"
		menuMap.add(R.string.SelectDifficultyLevel); //"LevelName"
		menuMap.add(R.string.SimplyApps); //"LinkToAllApps"
		menuMap.add(R.string.RateApp); //"RatingApp"
		menuMap.add(R.string.PlaceHolder);
		menuMap.add(R.string.PlaceHolder);
		menuMap.add(R.string.PlaceHolder);
		menuMap.add(R.string.PlaceHolder);
		
		// Prepare the view layout for the screen
		TableLayout menu = (TableLayout) findViewById(R.id.config_menu);
																		// Get the specified height
		int menuHeight = getResources().getDimensionPixelSize(R.dimen.ShortMenuHeight);
		TableRow.LayoutParams rp;
		// A height dimension of 0 means rows wrap their content. Any other value fixes the row
		// height in pixels.
		if (menuHeight == 0) rp = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
		else rp = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, menuHeight); // Override height in dimens
		int margin = getResources().getInteger(R.integer.ShortMenuMargin);
		
					
		for (int i = 0; i < menuMap.size(); i++) {
			
			TableRow tr = new TableRow(this);
			tr.setGravity(Gravity.CENTER);
			// rp is one object shared by every row and text view, so each pass sets the same
			// margins on it again.
			rp.setMargins(margin, margin, margin, margin);
			tr.setLayoutParams(rp);

			TextView aTile = (TextView) getLayoutInflater().inflate(R.layout.summer_menu_text, null);
			aTile.setId(VIEW_ID_BASE + i); // Assign a unique id to the textView 
			

			String text = getString(menuMap.get(i));
			// Slots with an empty string are hidden but still take up space, so the table keeps
			// all eight rows.
			if (text.length() != 0) {
				aTile.setText(text);
				aTile.setOnClickListener(this);
			}
			else {  // For those place holder slots 
				aTile.setVisibility(View.INVISIBLE);
			}
			aTile.setLayoutParams(rp);
			tr.addView(aTile);
			menu.addView(tr);
		}
		
		TextView backView = (TextView) findViewById(R.id.Back);
        backView.setOnClickListener(new BackClickListener());
	}
	
	private class BackClickListener implements View.OnClickListener {
        
    	@Override
        public void onClick(View v) {
    		
    		// Animation when selected.
    		SimplyUtilities.PlayAnimation(v, R.anim.pop);
    		
        	SummerOptionMenu.this.finish();
        }
    }

}
