/*
 * Tests that StoreActivity's eight inputs survive a save and a reopen, that empty inputs are
 * stored as NULL, and that MainActivity's Start reuses the row StoreActivity created.
 */
package co.jp.pelrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.database.Cursor;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {

	/**
	 * The first four inputs are the left eye (kind 10) and the last four the right (kind 11), each
	 * in BC, PWR, CYL, AXIS order.
	 */
	private static final int[] INPUTS = {R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4,
			R.id.editText5, R.id.editText6, R.id.editText7, R.id.editText8};

	private static StoreActivity open() {
		return Robolectric.buildActivity(StoreActivity.class).setup().get();
	}

	private static void save(StoreActivity a, String... texts) {
		// Only the first texts.length inputs are set; the rest keep what load filled in.
		for (int i = 0; i < texts.length; i++) {
			((EditText) a.findViewById(INPUTS[i])).setText(texts[i]);
		}
		a.findViewById(R.id.button1).performClick();
		assertEquals("データを保存しました。", ShadowToast.getTextOfLatestToast());
	}

	private static Cursor lens(int kind, String side) {
		// Index 4 is week, and exactly one row of the kind is expected.
		Cursor c = MainActivityTest.db().rawQuery("select BC" + side + ", PWR" + side + ", CYL" + side + ", AXIS" + side
				+ ", week from mytable where kind=?", new String[] { "" + kind });
		assertEquals(1, c.getCount());
		c.moveToFirst();
		return c;
	}

	@Test
	public void savedDataComesBackAndEmptyIsNoValue() {
		save(open(), "8.6", "-3.25", "-0.75", "180", "8.7", "-2.5", "", "");
		StoreActivity again = open();
		String[] shown = {"8.6", "-3.25", "-0.75", "180", "8.7", "-2.5", "", ""};
		for (int i = 0; i < INPUTS.length; i++) {
			assertEquals(shown[i], ((EditText) again.findViewById(INPUTS[i])).getText().toString());
		}
		Cursor left = lens(10, "_left");
		assertEquals(-0.75, left.getDouble(2), 0);
		assertEquals(180, left.getInt(3));
		// The row that save inserted is not counting: week is 0.
		assertEquals(0, left.getInt(4));
		Cursor right = lens(11, "_right");
		assertEquals(8.7, right.getDouble(0), 0);
		// The empty CYL and AXIS fields were stored as NULL and come back as empty fields on
		// reopen.
		assertTrue(right.isNull(2));
		assertTrue(right.isNull(3));
	}

	@Test
	public void startCountsFromTheSavedRow() {
		save(open(), "8.6");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		MainActivityTest.answer((Button) main.findViewById(R.id.button1), "2weekのカウントを開始してもいいですか？",
				AlertDialog.BUTTON_POSITIVE);
		// There is still one row, with BC kept and week 1: Start updated the saved row instead of
		// inserting one.
		Cursor left = lens(10, "_left");
		assertEquals(8.6, left.getDouble(0), 0);
		assertEquals(1, left.getInt(4));
	}
}
