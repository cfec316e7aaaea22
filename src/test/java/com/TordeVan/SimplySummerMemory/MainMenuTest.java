/*
 * Starts the app from the launcher intent that the package manager gives, as Android does, and
 * checks the main menu and the screens its buttons open. launch turns an intent into a running
 * activity and drains the main looper, and tapAndOpen chains a tap to the intent that tap started;
 * the game and options tests reuse both.
 */
package com.TordeVan.SimplySummerMemory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The app's start: README's start command runs start(). */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	/** Starts the launcher activity that the manifest names, as Android does, and shows it. */
	static Activity startApp() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		return launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
	}

	/** Taps the view and starts the activity that the tap asked for. */
	static Activity tapAndOpen(Activity from, int viewId) throws Exception {
		from.findViewById(viewId).performClick();
		// getNextStartedActivity hands back the intent the tap started, which launch then builds.
		return launch(shadowOf(from).getNextStartedActivity());
	}

	private static Activity launch(Intent intent) throws Exception {
		// The intent's component names the activity class, so any screen can be built without
		// knowing its type beforehand.
		Class<? extends Activity> type =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		// Idling runs the work that create, start and resume posted, so the screen is settled when
		// it is returned.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * Walks the tree depth first and collects the text of each visible TextView, buttons included;
	 * a view that isn't visible hides its whole subtree.
	 */
	static List<String> shownTexts(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) return texts;
		if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				shownTexts(((ViewGroup) view).getChildAt(i), texts);
		return texts;
	}

	@Test
	public void start() throws Exception {
		Activity menu = startApp();
		List<String> texts = shownTexts(menu.findViewById(android.R.id.content), new ArrayList<String>());
		for (String text : texts) System.out.println(text);
		assertEquals(SummerMainMenu.class, menu.getClass());
		// Play and Options are the second and third visible texts, after one text shown before
		// them.
		assertEquals("Play", texts.get(1));
		assertEquals("Options", texts.get(2));
	}

	@Test
	public void playAndOptionsOpenTheirScreens() throws Exception {
		Activity menu = startApp();
		assertEquals(SummerMemoryGameActivity.class, tapAndOpen(menu, R.id.Play).getClass());
		// Both taps come from the same menu, which stays usable after starting a screen.
		assertEquals(SummerOptionMenu.class, tapAndOpen(menu, R.id.Options).getClass());
	}
}
