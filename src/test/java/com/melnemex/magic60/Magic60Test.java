/*
 * Robolectric tests drive the home, game and help screens through real button clicks and check the
 * resulting drawables, texts and visibilities. Helpers start a screen, tap its buttons and read
 * back the resource id each ImageView's drawable was made from. Game tests feed a fixed run of
 * yes/no answers, then check the revealed number and which buttons remain. Each test starts its
 * own activities, so no state carries between tests.
 */
package com.melnemex.magic60;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Magic60Test {

	/** Taps a home button and opens the activity that the PackageManager resolves its intent to. */
	static <T extends Activity> T tap(int buttonId, Class<T> expected) {
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		home.findViewById(buttonId).performClick();
		// The click only queues the intent here, so the test decides when and how the target is
		// created.
		Intent sent = shadowOf(home).getNextStartedActivity();
		// Resolving through the PackageManager checks that the manifest routes the intent to the
		// expected class, which is what matters for the implicit help action.
		assertEquals(expected.getName(), RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(sent, 0).activityInfo.name);
		// The target is built with the very intent the click sent.
		return Robolectric.buildActivity(expected, sent).setup().get();
	}

	/**
	 * The view must be an ImageView or the cast throws.
	 */
	static int drawableOf(View view) {
		return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Clicks Yes or No once per answer, in order; with no answers the game is returned still on
	 * card one.
	 */
	static MainActivity play(boolean... answers) {
		MainActivity game = Robolectric.setupActivity(MainActivity.class);
		for (boolean yes : answers) {
			game.findViewById(yes ? R.id.buttonYes : R.id.buttonNo).performClick();
		}
		return game;
	}

	static void assertShown(Activity activity, int visibility, int... ids) {
		for (int id : ids) {
			assertEquals(visibility, activity.findViewById(id).getVisibility());
		}
	}

	@Test
	public void launcherStartsHomeScreen() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.melnemex.magic60");
		assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
		View start = home.findViewById(R.id.iBtnStart);
		// The home picture is the background of the start button's parent layout, not of the
		// button itself.
		assertEquals(R.drawable.home, shadowOf(((View) start.getParent()).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.btn_start, drawableOf(start));
		assertEquals(R.drawable.btn_instruction, drawableOf(home.findViewById(R.id.iBtnHelp)));
	}

	@Test
	public void startButtonOpensGameOnCardOne() {
		MainActivity game = tap(R.id.iBtnStart, MainActivity.class);
		assertEquals("Think a number fom 1~60.", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.p1, drawableOf(game.findViewById(R.id.imageView)));
		assertShown(game, View.VISIBLE, R.id.textViewMsg, R.id.buttonYes, R.id.buttonNo);
	}

	@Test
	public void answerIsSumOfCardsAnsweredYes() {
		// These five answers leave the sixth card, p32, showing; one more yes ends the game. 37 =
		// 1 + 4 + 32, from the first, third and sixth answers, all yes.
		MainActivity game = play(true, false, true, false, false);
		assertEquals(R.drawable.p32, drawableOf(game.findViewById(R.id.imageView)));
		game.findViewById(R.id.buttonYes).performClick();
		assertEquals(R.drawable.p00, drawableOf(game.findViewById(R.id.imageView)));
		assertEquals("37", ((TextView) game.findViewById(R.id.textViewBig)).getText().toString());
		// Yes and No leave the layout, Close appears, and the prompt keeps its space but is
		// hidden.
		assertShown(game, View.GONE, R.id.buttonYes, R.id.buttonNo);
		assertShown(game, View.VISIBLE, R.id.buttonClose);
		assertShown(game, View.INVISIBLE, R.id.textViewMsg);
	}

	@Test
	public void closeAfterAllNoShowsZeroAndEndsGame() {
		// Six no answers add nothing, so the result is 0.
		MainActivity game = play(false, false, false, false, false, false);
		assertEquals("0", ((TextView) game.findViewById(R.id.textViewBig)).getText().toString());
		game.findViewById(R.id.buttonClose).performClick();
		assertTrue(game.isFinishing());
	}

	@Test
	public void optionsMenuHoldsSettings() {
		MainActivity game = Robolectric.setupActivity(MainActivity.class);
		Menu menu = new RoboMenu(game);
		assertTrue(game.getActionBar().isShowing());
		// The method must return true for the menu to be shown.
		assertTrue(game.onCreateOptionsMenu(menu));
		assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle());
	}

	@Test
	public void helpButtonOpensHelpScreen() {
		HelpActivity help = tap(R.id.iBtnHelp, HelpActivity.class);
		// The first child of the content frame is the help layout's root, expected to be the
		// ImageView holding the instruction picture.
		ViewGroup content = help.findViewById(android.R.id.content);
		assertEquals(R.drawable.instruction, drawableOf(content.getChildAt(0)));
	}
}
