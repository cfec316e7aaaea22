/*
 * Sets up a summer-themed memory game by filling the inherited game fields with this app's layout,
 * view, drawable, color and sound resource ids. setupGameResources reads two stored preferences.
 * The level preference picks the grid size from a fixed table. The category preference picks which
 * group of drawables goes into the shared GenericTileResource working sets. resetWorkingSets is
 * always called before one of the three private helpers adds its drawables, so tiles from an
 * earlier category are not simply added onto.
 */
package com.TordeVan.SimplySummerMemory;

import com.TordeVan.SimplyLibrary.GenericTileResource;
import com.TordeVan.SimplyLibrary.SimplyUtilities;
import com.TordeVan.SimplyMemory.MemoryGameActivity;

public class SummerMemoryGameActivity extends MemoryGameActivity {

	 @SuppressWarnings("unused")
	private static final String TAG = "SummerMemoryGameActivity";
	 
	// Row and column counts for each difficulty level.
	private static final int[][] mRow_Columns = {{2,2}, {4,2}, {4,4}, {5,4}, {6,5}, {8,6}};
		
	/**
	 * Only assigns fields and fills the working sets and shows nothing itself. The layout, time
	 * view and text styling ids all refer to resources of this app.
	 */
	@Override
	protected void setupGameResources() {
		mLayoutID = R.layout.summer_game;
		mGameViewID = R.id.game;
		mCoveredImageResource = R.drawable.ui_cover;
        mTimeViewID = R.id.time;
        mTextBackgroundResource = R.drawable.ui_paper;
        mTextColor = R.color.black;
        mTextShadowColor = R.color.gray;
		mMode = TILE_MODE.IMAGE_ONLY;
		
		mMatchedSound = R.raw.g8_bell;	
		
		// initialize row and col
		int level = SimplyUtilities.GetPreference(this, R.string.SummerLevelPreference);	
		// The stored level is used directly as a row index into mRow_Columns, so only 0 to 5 are
		// valid and any other value throws ArrayIndexOutOfBoundsException. For example, level 2
		// gives 4 rows and 4 columns, which is 16 cells. The settings screen lists six level
		// names, one for each row of the table.
		mRow = mRow_Columns[level][0];
		mColumn = mRow_Columns[level][1];
			
		// reload resources
		GenericTileResource.resetWorkingSets();
		// Category 0 picks butterflies, 1 picks the beach set and 2 picks the picnic set, in the
		// same order as the three category names on the settings screen. Any other value adds
		// nothing after the reset.
		switch( SimplyUtilities.GetPreference(this, R.string.SummerCategoryPreference) ) {
		case 0:
			useButterfly();
			break;
		case 1:
			useBeach();
			break;
		case 2:
			usePicnic();
			break;
		default:
			break;
		}
		
	}
	
	
	/**
	 * Adds 25 beach drawables in a fixed order. That is one more than half of the 48 cells in the
	 * largest 8 by 6 grid.
	 */
	private void useBeach() {
		GenericTileResource.addToWorkingSets(R.drawable.beach_ball);
		GenericTileResource.addToWorkingSets(R.drawable.beach_ball2);
		GenericTileResource.addToWorkingSets(R.drawable.beach_ball3);
		GenericTileResource.addToWorkingSets(R.drawable.beach_ball4);
		GenericTileResource.addToWorkingSets(R.drawable.beach_bucket1);
		GenericTileResource.addToWorkingSets(R.drawable.beach_bucket2);
		GenericTileResource.addToWorkingSets(R.drawable.beach_castle1);
		GenericTileResource.addToWorkingSets(R.drawable.beach_castle2);
		GenericTileResource.addToWorkingSets(R.drawable.beach_chair);
		GenericTileResource.addToWorkingSets(R.drawable.beach_flipflop1);
		GenericTileResource.addToWorkingSets(R.drawable.beach_flipflop2);
		GenericTileResource.addToWorkingSets(R.drawable.beach_flipflop3);
		GenericTileResource.addToWorkingSets(R.drawable.beach_flipflop4);
		GenericTileResource.addToWorkingSets(R.drawable.beach_flipflop5);
		GenericTileResource.addToWorkingSets(R.drawable.beach_flipflop6);
		GenericTileResource.addToWorkingSets(R.drawable.beach_flipflop7);
		GenericTileResource.addToWorkingSets(R.drawable.beach_flipflop8);
		GenericTileResource.addToWorkingSets(R.drawable.beach_flipflop9);
		GenericTileResource.addToWorkingSets(R.drawable.beach_flipflop10);
		GenericTileResource.addToWorkingSets(R.drawable.beach_flipflop11);
		GenericTileResource.addToWorkingSets(R.drawable.beach_umbrella1);
		GenericTileResource.addToWorkingSets(R.drawable.beach_umbrella2);
		GenericTileResource.addToWorkingSets(R.drawable.beach_umbrella3);	
		GenericTileResource.addToWorkingSets(R.drawable.beach_umbrella4);
		GenericTileResource.addToWorkingSets(R.drawable.beach_umbrella5);
	}
	
	
	/**
	 * Adds 24 butterfly drawables, exactly half of the 48 cells in the largest 8 by 6 grid.
	 * Removing any of them leaves fewer images than half that grid.
	 */
	private void useButterfly() {
		GenericTileResource.addToWorkingSets(R.drawable.butterfly1);
		GenericTileResource.addToWorkingSets(R.drawable.butterfly2);
		GenericTileResource.addToWorkingSets(R.drawable.butterfly3);
		GenericTileResource.addToWorkingSets(R.drawable.butterfly4);
		GenericTileResource.addToWorkingSets(R.drawable.butterfly5);
		GenericTileResource.addToWorkingSets(R.drawable.butterfly6);
		GenericTileResource.addToWorkingSets(R.drawable.butterfly7);
		GenericTileResource.addToWorkingSets(R.drawable.butterfly8);
		GenericTileResource.addToWorkingSets(R.drawable.butterfly9);
		GenericTileResource.addToWorkingSets(R.drawable.butterfly10);
		GenericTileResource.addToWorkingSets(R.drawable.butterfly11);
		GenericTileResource.addToWorkingSets(R.drawable.butterfly12);
		GenericTileResource.addToWorkingSets(R.drawable.butterfly13);
		GenericTileResource.addToWorkingSets(R.drawable.butterfly14);
		GenericTileResource.addToWorkingSets(R.drawable.butterfly15);
		GenericTileResource.addToWorkingSets(R.drawable.butterfly16);
		GenericTileResource.addToWorkingSets(R.drawable.butterfly17);
		GenericTileResource.addToWorkingSets(R.drawable.butterfly18);
		GenericTileResource.addToWorkingSets(R.drawable.butterfly19);
		GenericTileResource.addToWorkingSets(R.drawable.butterfly20);
		GenericTileResource.addToWorkingSets(R.drawable.butterfly21);
		GenericTileResource.addToWorkingSets(R.drawable.butterfly22);
		GenericTileResource.addToWorkingSets(R.drawable.butterfly23);
		GenericTileResource.addToWorkingSets(R.drawable.butterfly24);
	}
	
	
	/**
	 * Adds 27 picnic drawables, the largest of the three sets. It is the only helper with more
	 * than 25 images.
	 */
	private void usePicnic() {
		GenericTileResource.addToWorkingSets(R.drawable.picnic_bab1);
		GenericTileResource.addToWorkingSets(R.drawable.picnic_bab2);
		GenericTileResource.addToWorkingSets(R.drawable.picnic_bab3);
		GenericTileResource.addToWorkingSets(R.drawable.picnic_burger);
		GenericTileResource.addToWorkingSets(R.drawable.picnic_burger1);
		GenericTileResource.addToWorkingSets(R.drawable.picnic_burger2);
		GenericTileResource.addToWorkingSets(R.drawable.picnic_burger3);
		GenericTileResource.addToWorkingSets(R.drawable.picnic_drink1);
		GenericTileResource.addToWorkingSets(R.drawable.picnic_drink2);
		GenericTileResource.addToWorkingSets(R.drawable.picnic_drink3);
		GenericTileResource.addToWorkingSets(R.drawable.picnic_drink4);
		GenericTileResource.addToWorkingSets(R.drawable.picnic_drink5);
		GenericTileResource.addToWorkingSets(R.drawable.picnic_fruit1);
		GenericTileResource.addToWorkingSets(R.drawable.picnic_fruit2);
		GenericTileResource.addToWorkingSets(R.drawable.picnic_fruit3);
		GenericTileResource.addToWorkingSets(R.drawable.picnic_fruit4);
		GenericTileResource.addToWorkingSets(R.drawable.picnic_fruit5);
		GenericTileResource.addToWorkingSets(R.drawable.picnic_fruit6);
		GenericTileResource.addToWorkingSets(R.drawable.picnic_grill1);
		GenericTileResource.addToWorkingSets(R.drawable.picnic_grill2);
		GenericTileResource.addToWorkingSets(R.drawable.picnic_hotdog);
		GenericTileResource.addToWorkingSets(R.drawable.picnic_hotdog2);
		GenericTileResource.addToWorkingSets(R.drawable.picnic_melon1);
		GenericTileResource.addToWorkingSets(R.drawable.picnic_melon2);
		GenericTileResource.addToWorkingSets(R.drawable.picnic_melon3);
		GenericTileResource.addToWorkingSets(R.drawable.picnic_pie);
		GenericTileResource.addToWorkingSets(R.drawable.picnic_sw);

	}
}
