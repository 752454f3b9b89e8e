/*
 * Robolectric tests of MainActivity's main screen. Each test builds the activity through setup()
 * and drives its buttons, confirmation dialogs, side menu, back key or lifecycle. It then checks
 * view text, the mytable rows of kind 10 (left) and 11 (right), toasts and log lines by tag.
 * StoreActivityTest also uses the static helpers. The tests rely on the table holding no rows
 * until a test inserts them.
 */
package co.jp.pelrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.widget.SlidingPaneLayout;
import android.util.Log;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static final String START = "2weekのカウントを開始してもいいですか？";
	private static final String STOP = "2weekのカウントを停止してもいいですか？";

	/**
	 * Opens a new writable handle through the app's DBHelper on each call, so rows the activity
	 * wrote are read back here.
	 */
	static SQLiteDatabase db() {
		return new MainActivity.DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
	}

	/** kind, moreday, today, week of each row of that kind. */
	static Cursor rows(int kind) {
		// Column indexes are 0 kind, 1 moreday, 2 today, 3 week; assertRow reads 1 to 3.
		return db().rawQuery("select kind, moreday, today, week from mytable where kind=?", new String[] { "" + kind });
	}

	/**
	 * Uses the same yyyy/MM/dd form as the stored today column, so the strings compare directly;
	 * daysAgo(0) is today's date.
	 */
	static String daysAgo(int days) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, -days);
		return new SimpleDateFormat("yyyy/MM/dd").format(c.getTime());
	}

	/**
	 * Seeds a row that started counting daysAgo days ago: week 1 marks it as counting, and moreday
	 * 14 is the period.
	 */
	private static void insertCounting(int kind, int daysAgo) {
		ContentValues values = new ContentValues();
		values.put("kind", kind);
		values.put("moreday", 14);
		values.put("today", daysAgo(daysAgo));
		values.put("week", 1);
		db().insert("mytable", null, values);
	}

	/**
	 * Each message is followed by '\n', so "a\nb" matches two consecutive calls in that order.
	 */
	private static String logs(String tag) {
		StringBuilder sb = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			sb.append(item.msg).append('\n');
		}
		return sb.toString();
	}

	/** Presses the button, checks the dialog's title and answers it. */
	static void answer(Button button, String title, int which) {
		// The click opens the confirmation dialog. The chosen answer is clicked and the main
		// looper idled, so work posted by the handler runs before the caller asserts.
		button.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertRow(int kind, int moreday, int week) {
		Cursor c = rows(kind);
		// Exactly one row is allowed: starting or stopping again must update the row, not add one.
		assertEquals(1, c.getCount());
		c.moveToFirst();
		assertEquals(moreday, c.getInt(1));
		// The start date is stored as today's date.
		assertEquals(daysAgo(0), c.getString(2));
		assertEquals(week, c.getInt(3));
		c.close();
	}

	private static String text(MainActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void mainScreenShowsCountersButtonsMenuAndLoadsAd() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("0", text(a, R.id.textView6));
		assertEquals("0", text(a, R.id.textView7));
		assertEquals("Start", text(a, R.id.button1));
		assertEquals("Start", text(a, R.id.button2));
		int[] ids = {R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5,
				R.id.textView6, R.id.textView7, R.id.button1, R.id.button2};
		for (int id : ids) {
			assertSame(MainActivity.typeface, ((TextView) a.findViewById(id)).getTypeface());
		}
		ActionBar bar = a.getActionBar();
		// The home-as-up flag is set while the side pane is closed; sideMenu checks that it is
		// cleared once the pane is open.
		assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		ListView list = (ListView) a.findViewById(R.id.left_pane);
		String[] menu = {"Top", "Contact Info", "おすすめ", "レビュー"};
		assertEquals(menu.length, list.getAdapter().getCount());
		for (int i = 0; i < menu.length; i++) {
			assertEquals(menu[i], list.getAdapter().getItem(i));
		}
		// An ad load is requested during setup.
		assertTrue(logs("NendAdInterstitial").contains("loadAd"));
	}

	@Test
	public void leftStartInsertsRowAndSetsUpPush() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		Button button1 = (Button) a.findViewById(R.id.button1);
		// Cancelling the start dialog writes nothing and leaves the label at Start.
		answer(button1, START, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(0, rows(10).getCount());
		assertEquals("Start", button1.getText().toString());

		answer(button1, START, AlertDialog.BUTTON_POSITIVE);
		// A kind 10 row with moreday 14 and week 1, and the left counter shows 14 days.
		assertRow(10, 14, 1);
		assertEquals("14", text(a, R.id.textView6));
		assertEquals("Stop", button1.getText().toString());
		assertEquals("2weekカウントを開始しました。", ShadowToast.getTextOfLatestToast());
		// Starting the left side initializes and starts tracking, and makes exactly three push
		// calls in this order. rightStartAndStopWithoutPush checks that the push log stays empty
		// for the right side.
		assertTrue(logs("Growthbeat").contains("initialize YOUR_GROWTHBEAT_APPLICATION_ID\nstart"));
		assertEquals("requestRegistrationId YOUR_GCM_SENDER_ID production\ntrackEvent Launch\nsetDeviceTags\n",
				logs("GrowthPush"));
	}

	@Test
	public void leftStopThenStartAgainUpdatesTheRow() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		Button button1 = (Button) a.findViewById(R.id.button1);
		answer(button1, START, AlertDialog.BUTTON_POSITIVE);
		answer(button1, STOP, AlertDialog.BUTTON_POSITIVE);
		// Stopping keeps the row but sets week 0 and the counter to 0.
		assertRow(10, 14, 0);
		assertEquals("0", text(a, R.id.textView6));
		assertEquals("Start", button1.getText().toString());
		assertEquals("2weekカウントを停止しました。", ShadowToast.getTextOfLatestToast());

		// Starting again updates the same row back to week 1.
		answer(button1, START, AlertDialog.BUTTON_POSITIVE);
		assertRow(10, 14, 1);
		assertEquals("Stop", button1.getText().toString());
	}

	@Test
	public void rightStartAndStopWithoutPush() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		Button button2 = (Button) a.findViewById(R.id.button2);
		answer(button2, START, AlertDialog.BUTTON_POSITIVE);
		assertRow(11, 14, 1);
		// The right button touches only the kind 11 row and textView7; the left side stays at 0.
		assertEquals(0, rows(10).getCount());
		assertEquals("14", text(a, R.id.textView7));
		assertEquals("0", text(a, R.id.textView6));
		assertEquals("Stop", button2.getText().toString());
		assertEquals("", logs("GrowthPush"));

		answer(button2, STOP, AlertDialog.BUTTON_POSITIVE);
		assertRow(11, 14, 0);
		assertEquals("0", text(a, R.id.textView7));
		assertEquals("Start", button2.getText().toString());
	}

	@Test
	public void launchShowsDaysLeft() {
		// Days left is 14 minus the days since the start: a start today gives 14, a start 3 days
		// ago gives 11. Both buttons read Stop.
		insertCounting(10, 0);
		insertCounting(11, 3);
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("14", text(a, R.id.textView6));
		assertEquals("11", text(a, R.id.textView7));
		assertEquals("Stop", text(a, R.id.button1));
		assertEquals("Stop", text(a, R.id.button2));
	}

	@Test
	public void launchPastFourteenDaysAsksToReplaceAndStops() {
		// A start 15 days ago is past the 14-day period. Launch shows the replace dialog for the
		// left lens, resets its counter and button, and sets week to 0.
		insertCounting(10, 15);
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("左のコンタクトは、2週間が経過しましたので交換してください。",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertEquals("0", text(a, R.id.textView6));
		assertEquals("Start", text(a, R.id.button1));
		Cursor c = rows(10);
		c.moveToFirst();
		assertEquals(0, c.getInt(3));
	}

	@Test
	public void sideMenu() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		SlidingPaneLayout pane = (SlidingPaneLayout) a.findViewById(R.id.sliding_layout);
		assertFalse(pane.isOpen());
		// Selecting home is handled (returns true) and starts opening the pane.
		assertTrue(a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		// Robolectric draws no frames: computeScroll() is called in their place to run the slide.
		for (int i = 0; i < 3; i++) {
			// Three 200 ms steps let the slide finish before the final idle.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			pane.computeScroll();
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(pane.isOpen());
		assertTrue((a.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) == 0);

		ListView list = (ListView) a.findViewById(R.id.left_pane);
		// Item 0 starts nothing; item 1 opens StoreActivity.
		list.performItemClick(null, 0, 0);
		assertNull(shadowOf(a).getNextStartedActivity());
		list.performItemClick(null, 1, 1);
		assertEquals(StoreActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// The log is cleared so the output of the ad item can be compared exactly.
		ShadowLog.clear();
		list.performItemClick(null, 2, 2);
		assertEquals("showAd MainActivity\n", logs("NendAdInterstitial"));
		list.performItemClick(null, 3, 3);
		// Item 3 opens the app's store page with a VIEW intent.
		Intent review = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, review.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=co.jp.pelrovan", review.getDataString());
	}

	@Test
	public void backShowsFinishAdAndCloses() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Back shows the finish ad, and that call finishes the activity.
		a.onBackPressed();
		assertTrue(logs("NendAdInterstitial").contains("showFinishAd MainActivity"));
		assertTrue(a.isFinishing());
	}

	@Test
	public void restartShowsAdAfterOneSecond() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// Lets work posted during setup run first, so after the clear only what restart posts is
		// logged.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		controller.pause().stop();
		ShadowLog.clear();
		controller.restart();
		// At 900 ms nothing is shown; after 100 ms more the ad appears, so the delay lies between
		// 900 and 1000 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		assertEquals("", logs("NendAdInterstitial"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals("showAd MainActivity\n", logs("NendAdInterstitial"));
	}

	@Test
	public void windowFocusLogsScreenInches() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		ShadowLog.clear();
		// Gaining focus writes exactly one verbose log line under "inch".
		controller.windowFocusChanged(true);
		assertEquals(1, ShadowLog.getLogsForTag("inch").size());
		assertEquals(Log.VERBOSE, ShadowLog.getLogsForTag("inch").get(0).type);
	}
}
