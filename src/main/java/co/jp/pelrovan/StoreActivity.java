/*
 * Shows and stores the lens values of both eyes in mytable. onCreate fills four inputs per eye
 * from the first row of kind 10 (left) or kind 11 (right). The button writes all eight back,
 * updating every row of that kind, or inserting one row when none exists. The database opened in
 * onCreate is shared by load and save and closed in onDestroy.
 */
package co.jp.pelrovan;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Contact Info: the lens data of each eye (BC, PWR, CYL, AXIS), kept in the BC_/PWR_/CYL_/AXIS_
 * columns of mytable, the left eye's in the kind 10 row and the right eye's in the kind 11 row.
 */
public class StoreActivity extends Activity {

	/**
	 * Column stems: a column name is stem plus side, e.g. "BC" + "_left" gives "BC_left". The
	 * array order also fixes which input holds which value.
	 */
	private static final String[] ITEMS = {"BC", "PWR", "CYL", "AXIS"};
	private SQLiteDatabase mydb;
	private EditText[] left, right;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store);

		//フォントの設定
		TableLayout table = (TableLayout) findViewById(R.id.tableLayout1);
		// Every child of the table is cast to TableRow and each of its children to TextView
		// (EditText qualifies), so the layout must hold only such views here.
		for (int i = 0; i < table.getChildCount(); i++) {
			TableRow row = (TableRow) table.getChildAt(i);
			for (int j = 0; j < row.getChildCount(); j++) {
				((TextView) row.getChildAt(j)).setTypeface(MainActivity.typeface);
			}
		}

		left = new EditText[] {(EditText) findViewById(R.id.editText1), (EditText) findViewById(R.id.editText2),
				(EditText) findViewById(R.id.editText3), (EditText) findViewById(R.id.editText4)};
		right = new EditText[] {(EditText) findViewById(R.id.editText5), (EditText) findViewById(R.id.editText6),
				(EditText) findViewById(R.id.editText7), (EditText) findViewById(R.id.editText8)};

		mydb = new MainActivity.DBHelper(this).getWritableDatabase();
		load(10, "_left", left);
		load(11, "_right", right);

		Button button1 = (Button) findViewById(R.id.button1);
		button1.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				save(10, "_left", left);
				save(11, "_right", right);
				Toast toast = Toast.makeText(StoreActivity.this, "データを保存しました。", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mydb.close();
	}

	//保存されたデータを表示する(データがなければ空欄)
	private void load(int kind, String side, EditText[] inputs) {
		String[] columns = new String[ITEMS.length];
		for (int i = 0; i < ITEMS.length; i++) {
			columns[i] = ITEMS[i] + side;
		}
		// Columns come back in ITEMS order, so cursor index i matches inputs[i]; only the first
		// row by _id is read.
		Cursor cursor = mydb.query("mytable", columns, "kind=?", new String[] { Integer.toString(kind) },
				null, null, "_id ASC");
		// With no row the inputs keep the layout's text; a NULL column shows as empty.
		if (cursor.moveToFirst()) {
			for (int i = 0; i < ITEMS.length; i++) {
				inputs[i].setText(cursor.isNull(i) ? "" : cursor.getString(i));
			}
		}
		cursor.close();
	}

	//入力を保存する(行がなければカウントしていない行を作る)
	private void save(int kind, String side, EditText[] inputs) {
		ContentValues values = new ContentValues();
		for (int i = 0; i < ITEMS.length; i++) {
			String text = inputs[i].getText().toString();
			// An empty field is stored as NULL rather than "", so clearing a value erases it.
			if (text.length() == 0) {
				values.putNull(ITEMS[i] + side);
			} else {
				values.put(ITEMS[i] + side, text);
			}
		}
		// update returns how many rows of this kind changed. Zero means none exists yet, so a new
		// row is inserted with week 0, moreday 14 and today's date as yyyy/MM/dd.
		if (mydb.update("mytable", values, "kind=?", new String[] { Integer.toString(kind) }) == 0) {
			values.put("kind", kind);
			values.put("color", 0);
			values.put("week", 0);
			values.put("moreday", 14);
			values.put("today", new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
			mydb.insert("mytable", null, values);
		}
	}
}
