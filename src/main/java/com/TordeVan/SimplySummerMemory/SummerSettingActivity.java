package com.TordeVan.SimplySummerMemory;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.TordeVan.SimplyLibrary.SimplyUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows a checkmark list for the preference key passed in through SetKeyID. It stores the tapped
 * row's index as that preference.
 */
public class SummerSettingActivity extends Activity{
	
	private static final String TAG = "SummerSettingActivity";

	private static final int IMAGE_ID_BASE = 100;
	private static final int TEXT_ID_BASE = 200;
	private static final String KEY_ID = "KeyID";

	/**
	 * Static so SummerOptionMenu can set it before starting this activity. It must be one of the
	 * keys put into mMenuMap, or setupMenus gets a null list.
	 * It is kept in the saved state, so a new process that recreates this activity gets it back.
	 */
	public static int mKeyID;
		
	// To keep track of the check user made
	private int mCheckedIndex;
		
	// Other activities set the preference key to edit before starting this one
	public static void SetKeyID(int id) {
		mKeyID = id;
	}
    
    // Defines the structure of the menu.
    // Maps each preference key to the list of text resource IDs shown for it.
    // Place holder slots use R.string.PlaceHolder.
    private Map<Integer, ArrayList<Integer>> mMenuMap = new HashMap<Integer, ArrayList<Integer>> ();

        
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) mKeyID = savedInstanceState.getInt(KEY_ID, mKeyID);
        
        SimplyUtilities.KindleConfig(this);
        setContentView(R.layout.summer_setting);
        initializeMenus();
        setupMenus();
    }
    

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_ID, mKeyID);
    }
        
	/**
	 * The category list has 3 real entries, matching cases 0 to 2 in SummerMemoryGameActivity. The
	 * level list has 6, matching the 6 rows of mRow_Columns. A new real entry needs a matching
	 * entry there.
	 */
	private void initializeMenus() {

		ArrayList<Integer> categoryNames = new ArrayList<Integer>();
		categoryNames.add(R.string.Category1);
		categoryNames.add(R.string.Category2);
		categoryNames.add(R.string.Category3);
		categoryNames.add(R.string.PlaceHolder);
		categoryNames.add(R.string.PlaceHolder); 
		categoryNames.add(R.string.PlaceHolder); 
		categoryNames.add(R.string.PlaceHolder); 
		mMenuMap.put(R.string.SummerCategoryPreference, categoryNames);
		
		ArrayList<Integer> levelNames = new ArrayList<Integer>();
		levelNames.add(R.string.Level1);
		levelNames.add(R.string.Level2);
		levelNames.add(R.string.Level3);
		levelNames.add(R.string.Level4);
		levelNames.add(R.string.Level5); 
		levelNames.add(R.string.Level6); 
		levelNames.add(R.string.PlaceHolder); 
		levelNames.add(R.string.PlaceHolder); 
		levelNames.add(R.string.PlaceHolder); 
		levelNames.add(R.string.PlaceHolder);
		levelNames.add(R.string.PlaceHolder);
		levelNames.add(R.string.PlaceHolder);
		mMenuMap.put(R.string.SummerLevelPreference, levelNames);
		
	}
	
	
	private void setupMenus() {
	
		// Prepare the view layout for the screen
		TableLayout menu = (TableLayout) findViewById(R.id.config_menu);
		// Get the specified height
		int menuHeight = getResources().getDimensionPixelSize(R.dimen.ShortMenuHeight);
		TableRow.LayoutParams rp;
		if (menuHeight == 0) {
			rp = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
		}
		else {
			rp = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, menuHeight); // Override height in dimens
		}
		// This is null when mKeyID is not one of the two keys put in initializeMenus, and then
		// myNames.size() throws.
		ArrayList<Integer> myNames = mMenuMap.get(mKeyID);
		int margin = getResources().getInteger(R.integer.ShortMenuMargin);

		for (int i = 0; i < myNames.size(); i++) {
			
			TableRow tr = new TableRow(this);
			tr.setGravity(Gravity.CENTER);
			rp.setMargins(margin, margin, margin, margin);
			tr.setLayoutParams(rp);
			
			// First create the image
			ImageView imgTile = (ImageView) getLayoutInflater().inflate(R.layout.summer_menu_checkmark, null);
			imgTile.setLayoutParams(rp);     			
			// Image ids start at 100 and text ids at 200, so the two ranges stay apart for up to
			// 100 rows. The 12-row level menu uses 100..111 and 200..211.
			imgTile.setId(i + IMAGE_ID_BASE);
			tr.addView(imgTile);
			
			TextView aTile = (TextView) getLayoutInflater().inflate(R.layout.summer_menu_text, null);
			aTile.setId(i + TEXT_ID_BASE);
			
			String text = getString(myNames.get(i));
			if (text.length() != 0) {
				aTile.setText(text);
		        aTile.setOnClickListener(new ClickListener());
			}
			else { // For those place holder slots 
				aTile.setVisibility(View.INVISIBLE);
			}
			aTile.setLayoutParams(rp);
			tr.addView(aTile);


			// Last add the image box at the end as a place holder so we
			// can right align the text views.
			ImageView imgTile2 = (ImageView) getLayoutInflater().inflate(R.layout.summer_menu_checkmark, null);
			imgTile2.setLayoutParams(rp);     			
			// This shares the id of the leading image. findViewById returns the first match in the
			// tree, which is the leading image, so lookups by this id reach that one.
			imgTile2.setId(i + IMAGE_ID_BASE);
			tr.addView(imgTile2);
			menu.addView(tr);
		}
		

		// Now update the proper check mark
		mCheckedIndex = SimplyUtilities.GetPreference(this, mKeyID);
		// The stored index must name an existing row. Otherwise findViewById returns null and
		// setVisibility throws.
		ImageView checkMark = (ImageView) findViewById(mCheckedIndex + IMAGE_ID_BASE);
		checkMark.setVisibility(View.VISIBLE);
		
		
		TextView backView = (TextView) findViewById(R.id.Back);
        backView.setOnClickListener(new BackClickListener());
	}
	

    private class ClickListener implements View.OnClickListener {
        
    	@SuppressWarnings("deprecation")
		@Override
        public void onClick(View v) {
    		
			// Animation when selected.
			SimplyUtilities.PlayAnimation(v, R.anim.pop);
			
    		int id = v.getId();
    		int oldCheckID = mCheckedIndex + IMAGE_ID_BASE;
    		if (oldCheckID != id) {
    			// First turn off the previous checked index
    			findViewById(oldCheckID).setVisibility(View.INVISIBLE);
    			// Text ids start at TEXT_ID_BASE, so this recovers the row index; id 203 gives row
    			// 3. The new index is saved right away, so the game reads it the next time it sets
    			// up.
    			mCheckedIndex = id - TEXT_ID_BASE;
    			// And then set the newest checked index
    			findViewById(mCheckedIndex + IMAGE_ID_BASE).setVisibility(View.VISIBLE);

    			// Update Shared prefs!!
    			SimplyUtilities.SetPreference(SummerSettingActivity.this, mKeyID, mCheckedIndex);
    		}

        }
    }
	
	
	private class BackClickListener implements View.OnClickListener {
        
    	@SuppressWarnings("deprecation")
		@Override
        public void onClick(View v) {
    		
    		// Animation when selected.
    		SimplyUtilities.PlayAnimation(v, R.anim.pop);
    		
    		SummerSettingActivity.this.finish();
        }
    }
}
