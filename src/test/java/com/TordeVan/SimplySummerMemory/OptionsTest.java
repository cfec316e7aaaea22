/*
 * Checks the options screen, its setting screens and the preferences the choices are saved to. The
 * screens' rows carry fixed view ids counted up from a base. rows and checkedRow read a screen by
 * asking for consecutive ids until one is missing, and saved reads the default shared preferences.
 * Each choice is then checked end to end by starting a new game and looking at the board it deals.
 */
package com.TordeVan.SimplySummerMemory;

import static com.TordeVan.SimplySummerMemory.GameTest.pairs;
import static com.TordeVan.SimplySummerMemory.GameTest.tiles;
import static com.TordeVan.SimplySummerMemory.MainMenuTest.startApp;
import static com.TordeVan.SimplySummerMemory.MainMenuTest.tapAndOpen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Options and settings, run from the main menu's Options. */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
	/**
	 * Base view ids: a row's id is its base plus its index, so the third setting row is 202 and
	 * its check mark is 102.
	 */
	static final int MENU_ROW = 100, CHECK_MARK = 100, SETTING_ROW = 200;

	static Activity options() throws Exception {
		return tapAndOpen(startApp(), R.id.Options);
	}

	/** The texts of the rows, with the hidden rows as null; hidden rows must take no taps. */
	static List<String> rows(Activity screen, int firstId) {
		List<String> rows = new ArrayList<String>();
		// Stops at the first id with no view, so the list's length is the number of rows the
		// screen made, hidden ones included.
		for (View row; (row = screen.findViewById(firstId + rows.size())) != null; ) {
			boolean shown = row.getVisibility() == View.VISIBLE;
			assertEquals(shown, row.hasOnClickListeners());
			rows.add(shown ? ((TextView) row).getText().toString() : null);
		}
		return rows;
	}

	static int checkedRow(Activity setting) {
		// Returns -1 when no mark shows, and fails if more than one mark shows.
		int checked = -1;
		for (int row = 0; setting.findViewById(CHECK_MARK + row) != null; row++)
			if (setting.findViewById(CHECK_MARK + row).getVisibility() == View.VISIBLE) {
				assertEquals("one check mark", -1, checked);
				checked = row;
			}
		return checked;
	}

	static int saved(Activity screen, int key) {
		// -1 marks a key that was never written, so a stored 0 can be told apart from nothing.
		return PreferenceManager.getDefaultSharedPreferences(screen).getInt(screen.getString(key), -1);
	}

	@Test
	public void optionsListsFourChoicesThenHiddenRowsAndBackCloses() throws Exception {
		Activity options = options();
		assertEquals(Arrays.asList("Select Category", "Select Difficulty Level", "Simply Apps", "Rate App",
				null, null, null, null), rows(options, MENU_ROW));
		// Four shown rows and four hidden ones make eight rows, ids 100 to 107.
		options.findViewById(R.id.Back).performClick();
		assertTrue(options.isFinishing());
	}

	@Test
	public void chosenCategoryIsCheckedSavedAndDealt() throws Exception {
		Activity setting = tapAndOpen(options(), MENU_ROW);
		assertEquals(Arrays.asList("Butterflies", "Beach", "Picnic", null, null, null, null),
				rows(setting, SETTING_ROW));
		// Nothing saved: the first is checked, and that 0 is stored.
		assertEquals(0, checkedRow(setting));
		assertEquals(0, saved(setting, R.string.SummerCategoryPreference));

		// Row 202 is the third category; tapping it a second time keeps it checked and saved, so a
		// row does not toggle.
		setting.findViewById(SETTING_ROW + 2).performClick();
		assertEquals(2, checkedRow(setting));
		assertEquals(2, saved(setting, R.string.SummerCategoryPreference));
		setting.findViewById(SETTING_ROW + 2).performClick();
		assertEquals(2, checkedRow(setting));
		assertEquals(2, saved(setting, R.string.SummerCategoryPreference));
		assertEquals("the level is kept apart", -1, saved(setting, R.string.SummerLevelPreference));
		setting.findViewById(R.id.Back).performClick();
		assertTrue(setting.isFinishing());

		// The saved category reaches a new game: every dealt image is a picnic image.
		Activity game = tapAndOpen(startApp(), R.id.Play);
		for (int image : pairs(game).keySet())
			assertTrue(game.getResources().getResourceEntryName(image).startsWith("picnic"));
	}

	@Test
	public void chosenLevelIsSavedAndSizesTheBoard() throws Exception {
		Activity setting = tapAndOpen(options(), MENU_ROW + 1);
		assertEquals(Arrays.asList("2 x 2", "4 x 2", "4 x 4", "5 x 4", "6 x 5", "8 x 6",
				null, null, null, null, null, null), rows(setting, SETTING_ROW));
		// Row 203 is the fourth level, 5 x 4: it is saved as 3 and deals 20 tiles in 5 rows, still
		// butterflies because no category was saved in this test.
		setting.findViewById(SETTING_ROW + 3).performClick();
		assertEquals(3, checkedRow(setting));
		assertEquals(3, saved(setting, R.string.SummerLevelPreference));

		Activity game = tapAndOpen(startApp(), R.id.Play);
		assertEquals(20, tiles(game).size());
		assertEquals(5, ((ViewGroup) game.findViewById(R.id.game)).getChildCount());
		for (int image : pairs(game).keySet())
			assertTrue(game.getResources().getResourceEntryName(image).startsWith("butterfly"));
	}

	@Test
	public void settingScreenComesBackAfterItsProcessWasKilled() throws Exception {
		Activity options = options();
		options.findViewById(MENU_ROW + 1).performClick();
		Intent intent = shadowOf(options).getNextStartedActivity();
		Bundle saved = new Bundle();
		// Runs the level screen until it is stopped with its state saved into the bundle, as
		// happens before a background process is killed.
		Robolectric.buildActivity(SummerSettingActivity.class, intent).setup().pause().saveInstanceState(saved).stop();
		// A new process starts with the static key unset.
		SummerSettingActivity.mKeyID = 0;
		Activity setting = Robolectric.buildActivity(SummerSettingActivity.class, intent).setup(saved).get();
		// Row 205 still reads 8 x 6, so the level list comes back even with the static key reset.
		assertEquals("8 x 6", rows(setting, SETTING_ROW).get(5));
	}

	@Test
	public void storeLinksOpenTheSecondStore() throws Exception {
		Activity options = options();
		// Rows 102 and 103 each start a view intent for a store page; the apps link asks to show
		// all apps, which the rate link does not.
		options.findViewById(MENU_ROW + 2).performClick();
		Intent apps = shadowOf(options).getNextStartedActivity();
		options.findViewById(MENU_ROW + 3).performClick();
		Intent rate = shadowOf(options).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, apps.getAction());
		assertEquals("http://www.amazon.com/gp/mas/dl/android?p=com.TordeVan.SimplySummerMemory&showAll=1",
				apps.getDataString());
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("http://www.amazon.com/gp/mas/dl/android?p=com.TordeVan.SimplySummerMemory",
				rate.getDataString());
	}

	@Test
	public void everyScreenUsesTheLargeLayoutAndKeepsItsLongBits() throws Exception {
		// Only the size and long bits are compared; longBits is the system's own long setting, so
		// each screen must set its size to large and leave long as the system has it.
		int sizeAndLong = Configuration.SCREENLAYOUT_SIZE_MASK | Configuration.SCREENLAYOUT_LONG_MASK;
		int longBits = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_LONG_MASK;
		Activity menu = startApp();
		Activity options = tapAndOpen(menu, R.id.Options);
		// Covers the menu, the options, the category setting screen and the game.
		for (Activity screen : Arrays.asList(menu, options, tapAndOpen(options, MENU_ROW),
				tapAndOpen(menu, R.id.Play)))
			assertEquals(screen.getClass().getSimpleName(), Configuration.SCREENLAYOUT_SIZE_LARGE | longBits,
					screen.getResources().getConfiguration().screenLayout & sizeAndLong);
	}
}
