/*
 * Drives a whole memory game through Robolectric, from the main menu's Play button onwards. The
 * main looper's clock moves only when wait advances it, so timer ticks, tile turns and delayed
 * dialogs happen only inside a wait. The helpers read the board as rows of TileWidgets and group
 * the tiles by image into pairs. They tell a covered tile from an uncovered one by which of its
 * two layers is visible and which drawable each was made from. playSounds runs before each test
 * and records every sound source a media player is given, so tests can check which sound played
 * and when.
 */
package com.TordeVan.SimplySummerMemory;

import static com.TordeVan.SimplySummerMemory.MainMenuTest.startApp;
import static com.TordeVan.SimplySummerMemory.MainMenuTest.tapAndOpen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.TordeVan.SimplyLibrary.TileWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileDescriptor;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The game from Play to its end, as SummerMemoryGameActivity runs it on MemoryGameActivity. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * Milliseconds the tests give a tile's turn to finish before checking what the tile shows; it
	 * is added to any wait after which tiles should have turned.
	 */
	static final int FLIP = 700;

	/** The sounds played, each named by its place in the resource file. */
	final List<DataSource> played = new ArrayList<DataSource>();
	/** The files that the sounds were read from. */
	final List<FileDescriptor> opened = new ArrayList<FileDescriptor>();

	@Before
	public void playSounds() {
		// Names each sound read from a file descriptor by its start offset, so a raw resource the
		// game plays can be matched to openRawResourceFd(...).getStartOffset(); the descriptor is
		// kept so a test can check afterwards whether it is still valid.
		DataSource.setFileDescriptorTransform((fd, offset) -> {
			opened.add(fd);
			return "raw at " + offset;
		});
		// Called for each data source a media player is given, which is how played learns the
		// order of sounds; every sound is reported as 100 ms long and ready with no preparation
		// delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			return new ShadowMediaPlayer.MediaInfo(100, 0);
		});
	}

	/**
	 * Opens the game as a user would, from the launcher activity's Play button, so the game gets
	 * the intent the menu builds.
	 */
	static Activity play() throws Exception {
		return tapAndOpen(startApp(), R.id.Play);
	}

	/**
	 * Advances the main looper's clock by millis and runs each task that falls due in that time.
	 */
	static void wait(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * The board's children are rows and each row's children are tiles, returned row by row; a 5 x
	 * 4 board gives 20 tiles from 5 rows.
	 */
	static List<TileWidget> tiles(Activity game) {
		List<TileWidget> tiles = new ArrayList<TileWidget>();
		ViewGroup board = game.findViewById(R.id.game);
		for (int row = 0; row < board.getChildCount(); row++)
			for (int column = 0; column < ((ViewGroup) board.getChildAt(row)).getChildCount(); column++)
				tiles.add((TileWidget) ((ViewGroup) board.getChildAt(row)).getChildAt(column));
		return tiles;
	}

	/** Each image of the board with the tiles that show it. */
	static Map<Integer, List<TileWidget>> pairs(Activity game) {
		// Keyed by image resource id; the tests expect each list to hold two tiles.
		Map<Integer, List<TileWidget>> pairs = new HashMap<Integer, List<TileWidget>>();
		for (TileWidget tile : tiles(game)) {
			if (!pairs.containsKey(tile.getImageID())) pairs.put(tile.getImageID(), new ArrayList<TileWidget>());
			pairs.get(tile.getImageID()).add(tile);
		}
		return pairs;
	}

	/**
	 * Covered means the background layer is visible and made from ui_cover while the image layer
	 * is invisible.
	 */
	static boolean covered(TileWidget tile) {
		View background = tile.findViewById(R.id.background);
		return background.getVisibility() == View.VISIBLE
				&& shadowOf(background.getBackground()).getCreatedFromResId() == R.drawable.ui_cover
				&& tile.findViewById(R.id.charOrImage).getVisibility() == View.INVISIBLE;
	}

	/**
	 * The opposite state: the image layer is visible and made from the tile's own image id, and
	 * the background is hidden.
	 */
	static boolean showsImage(TileWidget tile) {
		View content = tile.findViewById(R.id.charOrImage);
		return content.getVisibility() == View.VISIBLE
				&& shadowOf(content.getBackground()).getCreatedFromResId() == tile.getImageID()
				&& tile.findViewById(R.id.background).getVisibility() == View.INVISIBLE;
	}

	static String time(Activity game) {
		return ((TextView) game.findViewById(R.id.time)).getText().toString();
	}

	static String dialogText() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.Text)).getText().toString();
	}

	/**
	 * The dialog dismisses itself and then calls its handler; idling afterwards runs whatever that
	 * handler posted.
	 */
	static void tapDialogButton(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Finds every pair of the board, one pair after another. */
	static void findAllPairs(Activity game) {
		// Taps the two tiles of each pair back to back with no wait, so the game has to take the
		// second tap before the first tile's turn ends.
		for (List<TileWidget> pair : pairs(game).values()) {
			pair.get(0).performClick();
			pair.get(1).performClick();
		}
	}

	/**
	 * With nothing saved the board has 4 tiles, which make 2 butterfly pairs; the clock starts at
	 * 00:00 and reads 00:01 after one second.
	 */
	@Test
	public void dealsCoveredPairsOfButterfliesAndCountsTime() throws Exception {
		Activity game = play();
		Map<Integer, List<TileWidget>> pairs = pairs(game);
		assertEquals(4, tiles(game).size());
		for (Map.Entry<Integer, List<TileWidget>> pair : pairs.entrySet()) {
			assertTrue(game.getResources().getResourceEntryName(pair.getKey()).startsWith("butterfly"));
			assertEquals(2, pair.getValue().size());
		}
		for (TileWidget tile : tiles(game)) assertTrue(covered(tile));
		assertEquals("Time: 00:00", time(game));
		wait(1000);
		assertEquals("Time: 00:01", time(game));
	}

	@Test
	public void tapFlipsTileAboutItsCentreAndTapAgainCoversIt() throws Exception {
		Activity game = play();
		List<TileWidget> pair = pairs(game).values().iterator().next();
		TileWidget tile = pair.get(0);
		tile.performClick();
		wait(FLIP);
		assertTrue(showsImage(tile));
		// Both halves of the turn pivot on the tile's centre.
		String centre = "[translate " + tile.getWidth() / 2.0f + " " + tile.getHeight() / 2.0f + "]";
		for (Animation half : shadowOf(tile).getAnimations()) {
			Transformation turn = new Transformation();
			// Sampling each half at its start time fills a fresh matrix whose post operations hold
			// only the move back from the pivot, for example [translate 40.0 40.0] for an 80 by 80
			// tile.
			half.getTransformation(half.getStartTime(), turn);
			assertEquals(centre, shadowOf(turn.getMatrix()).getPostOperations().toString());
		}
		tile.performClick();
		wait(FLIP);
		assertTrue(covered(tile));
		// The second tap ended the turn: the next two taps make a pair.
		pair.get(1).performClick();
		tile.performClick();
		// Once both tiles of a pair are up, they stop taking taps.
		assertFalse(tile.hasOnClickListeners());
	}

	@Test
	public void pairStaysUpWithSoundAndOtherTilesTurnBack() throws Exception {
		Activity game = play();
		List<List<TileWidget>> pairs = new ArrayList<List<TileWidget>>(pairs(game).values());
		TileWidget first = pairs.get(0).get(0), other = pairs.get(1).get(0), match = pairs.get(0).get(1);

		first.performClick();
		other.performClick();
		// A wrong pair stays up for 1000 ms and then turns back, which takes FLIP more.
		wait(1000 + FLIP);
		assertTrue(covered(first));
		assertTrue(covered(other));

		first.performClick();
		match.performClick();
		// The bell is not played at the match itself but one second later.
		assertTrue(played.isEmpty());
		wait(1000);
		// The bell is known by its raw resource's start offset, the name the descriptor transform
		// gave it; the descriptor it was read from is no longer valid afterwards.
		long bell = game.getResources().openRawResourceFd(R.raw.g8_bell).getStartOffset();
		assertEquals(DataSource.toDataSource("raw at " + bell), played.get(0));
		assertFalse(opened.get(0).valid());
		for (TileWidget tile : pairs.get(0)) {
			assertTrue(showsImage(tile));
			List<Animation> shown = shadowOf(tile).getAnimations();
			// A loaded animation is a new object, so only classes are compared: the last animation
			// each paired tile ran is of the kind R.anim.paired loads.
			assertEquals(AnimationUtils.loadAnimation(game, R.anim.paired).getClass(), shown.get(shown.size() - 1).getClass());
			assertFalse(tile.hasOnClickListeners());
		}
	}

	@Test
	public void lastPairStopsTimeAndFinishedDialogOffersNewGameOrMainMenu() throws Exception {
		Activity game = play();
		// 65 seconds shows as 01:05; taps take no clock time.
		wait(65000);
		findAllPairs(game);
		assertEquals("Time: 01:05", time(game));
		// The finished dialog is delayed: there is none right after the last pair, and one shows
		// 2000 ms later with the clock stopped at 01:05.
		assertTrue(ShadowDialog.getLatestDialog() == null);
		wait(2000);
		assertEquals("Time: 01:05", time(game));
		assertEquals("Well done! Your time: 01:05", dialogText());

		// Button1 starts a new game: the clock reads 00:00 after 100 ms, and once the tiles have
		// turned every tile is covered and tappable again.
		tapDialogButton(R.id.button1);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		wait(100);
		assertEquals("Time: 00:00", time(game));
		wait(FLIP);
		for (TileWidget tile : tiles(game)) {
			assertTrue(covered(tile));
			assertTrue(tile.hasOnClickListeners());
		}
		findAllPairs(game);
		wait(2000);
		tapDialogButton(R.id.button2);
		assertTrue(game.isFinishing());
	}

	@Test
	public void backOnFinishedDialogClosesGame() throws Exception {
		Activity game = play();
		findAllPairs(game);
		wait(2000);
		ShadowDialog.getLatestDialog().onBackPressed();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(game.isFinishing());
	}

	@Test
	public void quittingBeforeTheFinishedDialogLeavesNothingToRun() throws Exception {
		Activity menu = startApp();
		menu.findViewById(R.id.Play).performClick();
		ActivityController<SummerMemoryGameActivity> controller = Robolectric.buildActivity(
				SummerMemoryGameActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
		// Runs what setup posted without moving the clock.
		wait(0);
		findAllPairs(controller.get());
		controller.get().onBackPressed();
		tapDialogButton(R.id.button1);
		// The game is destroyed while the finished dialog and the bell are still pending; 2000 ms
		// later neither has run.
		controller.pause().stop().destroy();
		wait(2000);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(played.isEmpty());
	}

	@Test
	public void backAsksToQuitWithTimePausedUntilNo() throws Exception {
		Activity game = play();
		game.onBackPressed();
		tapDialogButton(R.id.button2);
		// After back and No, the clock runs on, so it shows 00:02 when the quit dialog opens
		// again.
		wait(2000);
		game.onBackPressed();
		Dialog quit = ShadowDialog.getLatestDialog();
		assertEquals(game.getString(R.string.sure_to_quit), dialogText());
		assertEquals("Yes", ((TextView) quit.findViewById(R.id.button1)).getText().toString());
		assertEquals("No", ((TextView) quit.findViewById(R.id.button2)).getText().toString());
		// The clock stands still while the quit dialog shows: it still reads 00:02 after 3000 ms,
		// then 00:03 one second after No.
		wait(3000);
		assertEquals("Time: 00:02", time(game));

		tapDialogButton(R.id.button2);
		assertFalse(quit.isShowing());
		wait(1000);
		assertEquals("Time: 00:03", time(game));

		game.onBackPressed();
		// Back on the quit dialog acts as No: the dialog closes, the clock runs on and the game
		// stays open.
		ShadowDialog.getLatestDialog().onBackPressed();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		wait(1000);
		assertEquals("Time: 00:04", time(game));
		assertFalse(game.isFinishing());

		game.onBackPressed();
		tapDialogButton(R.id.button1);
		assertTrue(game.isFinishing());
	}
}
