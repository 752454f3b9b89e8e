/*
 * Tracks a two-week replacement countdown for a left and a right contact lens, kept as one row
 * each in a local SQLite table (kind 10 for left, 11 for right). onCreate wires the views, font,
 * sliding side menu and database, then StartProgram reads both rows and recomputes the days left
 * from the saved start day. The two buttons open confirmation dialogs whose Yes handlers insert or
 * update the row, refresh the day label and button text, and sometimes show an interstitial ad.
 * The static week_left and week_right flags follow each row's week column, and mydb stays open
 * from onCreate until onDestroy.
 */
package co.jp.pelrovan;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SlidingPaneLayout;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.growthbeat.Growthbeat;
import com.growthpush.GrowthPush;
import com.growthpush.model.Environment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.nend.android.NendAdInterstitial;

public class MainActivity extends Activity {

	/**
	 * Writable handle opened in onCreate and closed in onDestroy; every query, insert and update
	 * in the activity goes through it.
	 */
	private SQLiteDatabase mydb;
	private static final String DB_NAME = "data.db";
	/**
	 * Each eye is one row keyed by kind. week is 1 while a countdown runs and 0 otherwise, moreday
	 * holds the days left, and today holds the start day as yyyy/MM/dd text. The queries select
	 * kind, color, moreday, today and week in that order, so cursor columns 2, 3 and 4 are
	 * moreday, today and week.
	 */
	private static final String CREATE_TABLE =
			"create table mytable (_id integer primary key autoincrement, "
					+ "kind integer not null, color integer, moreday integer not null, today text not null, week integer not null, "
					+ "BC_left real, BC_right real, PWR_left real, PWR_right real, CYL_left real, CYL_right real, AXIS_left integer, AXIS_right integer);";
	private static final String DROP_TABLE = "drop table mytable;";
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade, which drops the table and recreates it
	 * empty, so every stored countdown is lost.
	 */
	private static final int DB_VERSION = 1;
	private TextView textview1, textview2, textview3, textview4, textview5,
			textview6, textview7, textview8, textview9, textview10, textview11;
	private ImageView imageview1, imageview2;
	private TableRow tablerow1;
	private RelativeLayout relativelayout1;
	private Button button1, button2 ;
	private AlertDialog.Builder dlg;
	private Dialog dialog;
	/**
	 * Public and static so the list adapter can read it; it is assigned partway through onCreate.
	 */
	public static Typeface typeface;
	private Handler mHandler;
	private Date today;
	/**
	 * Formats the start day and parses it back in StartProgram, so stored dates and parsing must
	 * keep this same pattern; parsed values land at midnight of that day.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
	/**
	 * Computed once in onCreate, so every start or stop written while this activity lives records
	 * the day the activity was created.
	 */
	private String todaystr;
	private long viewWidth, viewHeight;
	private Integer firstaAd;
	/**
	 * Static, so these values outlive a single activity instance in the same process; the dialogs
	 * and StartProgram set week_left and week_right to match the row's week value.
	 */
	private static Integer color = 0, eye = 0 , week_left = 0, week_right = 0;




	/**
	 * getWritableDatabase in onCreate opens the file and calls onCreate or onUpgrade below as the
	 * stored version requires.
	 */
	static class DBHelper extends SQLiteOpenHelper {
		public DBHelper(Context c) {
			super(c, DB_NAME, null, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(CREATE_TABLE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
			// Upgrading discards the old table instead of migrating its rows.
			db.execSQL(DROP_TABLE);
			onCreate(db);
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Preloads the interstitial so the later showAd calls from the menu, the dialogs and the
		// delayed handler have an ad to show.
		NendAdInterstitial.loadAd(this.getApplicationContext(), "YOUR_NEND_API_KEY", 0);


		//アクションバーの設定（赤）
		mActionBar = new ActionBarHelper();
		// init fills the titles that the panel callbacks set, so it runs before the slide listener
		// is attached.
		mActionBar.init();

		//SlidingPaneLayoutの設定
		mSlidinglayout = (SlidingPaneLayout) findViewById(R.id.sliding_layout);
		// A closed pane calls the helper's onPanelOpened, which turns the up arrow on so the home
		// button can open the menu; an open pane calls onPanelClosed, which turns it off.
		mSlidinglayout.setPanelSlideListener(new SlidingPaneLayout.PanelSlideListener() {
			@Override
			public void onPanelClosed(View panel) {
				mActionBar.onPanelOpened();
			}
			@Override
			public void onPanelOpened(View panel) {
				mActionBar.onPanelClosed();
			}
			@Override
			public void onPanelSlide(View panel, float slideOffset){
			}
		});
		//フェードアウトの色を無効化
		mSlidinglayout.setSliderFadeColor(Color.TRANSPARENT);
		
		

		mList     = (ListView)findViewById(R.id.left_pane);

		//リストアダプター
		//リストビューにデータを設定
		mList = (ListView)findViewById(R.id.left_pane);
		// simple_list_item_1 has a TextView as its root, so the cast in getView holds. typeface is
		// read when the list lays out, after onCreate has assigned it further down.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, sData) {

			//リストアイテムをカスタマイズ
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView view = (TextView)super.getView(position, convertView, parent);
				view.setTextSize(25f);
				view.setTypeface(typeface);	
				return view;
			}
		};

		mList.setAdapter(adapter);
		//リストビュー選択時
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				
				// Positions follow sData: 0 (Top) does nothing, 1 opens StoreActivity, 2 shows an
				// interstitial, 3 opens the app's store page through ACTION_VIEW.
				if (position == 0) {
					
				}

				else if (position == 1) {
					Intent intent = new Intent(MainActivity.this, StoreActivity.class);
					startActivity(intent);

				}
				else if (position == 2) {
					NendAdInterstitial.showAd(MainActivity.this);
				}
				else if (position == 3) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=co.jp.pelrovan"));
					startActivity(intent);
				}
			}
		});

		relativelayout1 = (RelativeLayout) findViewById(R.id.relativeLayout1);
		textview1 = (TextView) findViewById(R.id.textView1);
		textview2 = (TextView) findViewById(R.id.textView2);
		textview3 = (TextView) findViewById(R.id.textView3);
		textview4 = (TextView) findViewById(R.id.textView4);
		textview5 = (TextView) findViewById(R.id.textView5);
		textview6 = (TextView) findViewById(R.id.textView6);
		textview7 = (TextView) findViewById(R.id.textView7);

		button1 = (Button) findViewById(R.id.button1);
		button2 = (Button) findViewById(R.id.button2);

		//フォントの設定
		typeface = Typeface.createFromAsset(getAssets(), "FLOPDesignFont.ttf");
		textview1.setTypeface(typeface);
		textview2.setTypeface(typeface);
		textview3.setTypeface(typeface);
		textview4.setTypeface(typeface);
		textview5.setTypeface(typeface);
		textview6.setTypeface(typeface);
		textview7.setTypeface(typeface);
		button1.setTypeface(typeface);
		button2.setTypeface(typeface);


		// today keeps its time of day; StartProgram subtracts a midnight-based saved date from it,
		// so the gap includes the hours already passed today.
		today = new Date();
		todaystr = sdf.format(today);


		button1.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				startBtn_left();
			}
		});	


		button2.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				startBtn_right();
			}
		});	

		//DBhelperクラスをインスタンス化
		DBHelper dbhelper = new DBHelper(this);
		//データベースの書き込み
		mydb = dbhelper.getWritableDatabase();

		//プログラムがスタートしたときに実行するメソッド
		StartProgram();
		
		
		//広告ランダム表示
		firstaAd  = (int)(Math.random() * (2));
		  // Math.random()*2 floors to 0 or 1, so about half of launches show an interstitial 1000
		  // ms after onCreate through splashHandler.
		  if ( firstaAd == 1) {
			  Handler handler = new Handler();
			  handler.postDelayed(new splashHandler(), 1000);
		  }
	}
	


	//onBackPressed()を実装
	@Override
	public void onBackPressed(){
		
		 //戻るボタン が押下された後の処理内容
		NendAdInterstitial.showFinishAd(this);	
		
	}


	//左のボタンを押したときのメソッド
	private void startBtn_left() {
		//SQLクエリー(左)
		Cursor cursor = mydb.query("mytable", new String[] {
				"kind", "color", "moreday", "today", "week"}, "kind=?", new String[] { Integer
				.toString(10) }, null, null, "_id ASC");

		//テーブルにkind＝10(左)のデータが見つかったとき
		if (cursor.getCount() != 0) {
			// At least one kind 10 row exists; only the first by _id decides which dialog is
			// built, while the updates below change every kind 10 row.
			cursor.moveToFirst();
			//2週間カウントがOFFのとき
			if (cursor.getInt(4) == 0) {
				// week 0 means the left countdown is stopped, so Yes restarts it at 14 days
				// counted from todaystr.
				dlg = new AlertDialog.Builder(MainActivity.this);
				dlg.setTitle("2weekのカウントを開始してもいいですか？");
				dlg.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog,
							final int which) {
						week_left = 1;
						textview6.setText("14");
						button1.setText("Stop");
						final ContentValues values = new ContentValues();
						values.put("week", 1);
						values.put("moreday", 14);
						values.put("today", todaystr);	
						// moreday is reset to 14 to match the label set just above.
						mydb.update("mytable", values, "kind=?", new String[] { Integer.toString(10) });

						//Growth Pushの設定スタート
				    	Growthbeat.getInstance().initialize(MainActivity.this, "YOUR_GROWTHBEAT_APPLICATION_ID", "YOUR_GROWTHBEAT_CREDENTIAL_ID");
						// Push registration runs on both start paths of the left button; none of
						// the right button's dialogs call it.
						Growthbeat.getInstance().start();
						//ここにsender idを入れる
						 String senderId = "YOUR_GCM_SENDER_ID";
						 GrowthPush.getInstance().requestRegistrationId(senderId, Environment.production);
						 GrowthPush.getInstance().trackEvent("Launch");
						 GrowthPush.getInstance().setDeviceTags();
						//Growth Pushの設定終了
						 
						 toastMassage3();
						 
						 // Math.random()*3 floors to 0, 1 or 2, so an interstitial shows about one
						 // time in three after a start.
						 int adnum  = (int)(Math.random() * (3));
						 if ( adnum == 1) {
							 NendAdInterstitial.showAd(MainActivity.this);
						 }
						 
					}
				});

				dlg.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog,
							final int which) {
					}
				});


			//2週間カウントがオンのとき
			}else if (cursor.getInt(4) == 1) {
	
				// week 1 means a countdown is running; Yes stops it and writes moreday 14 and
				// today's date, so a later start begins from a full count.
				dlg = new AlertDialog.Builder(MainActivity.this);
				dlg.setTitle("2weekのカウントを停止してもいいですか？");
				dlg.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog,
							final int which) {
						week_left = 0;
						textview6.setText("0");
						
						ContentValues values = new ContentValues();
						values.put("week", 0);
						values.put("moreday", 14);
						button1.setText("Start");
						values.put("today", todaystr);	 
						mydb.update("mytable", values, "kind=?", new String[] { Integer.toString(10) });
						toastMassage4();
						
						// Stopping draws from two outcomes instead of three, so the ad shows about
						// half the time.
						int adnum  = (int)(Math.random() * (2));
						if ( adnum == 1) {
							NendAdInterstitial.showAd(MainActivity.this);
						 }
					}

				});
				dlg.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
					public void onClick(
							final DialogInterface dialog,
							final int which) {
					}
				});
			}

			//テーブルにkind＝10(左)のデータが見つからない時
		} else {
			// No left row yet: Yes inserts one. The not-null columns kind, moreday, today and week
			// are all filled; the CYL and AXIS columns stay null.
			dlg = new AlertDialog.Builder(MainActivity.this);
			dlg.setTitle("2weekのカウントを開始してもいいですか？");
			dlg.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
				public void onClick(final DialogInterface dialog,
						final int which) {
					final ContentValues values = new ContentValues();
					week_left = 1;
					values.put("kind", 10);
					values.put("color", 0);
					values.put("week", 1);
					values.put("moreday", 14);
					textview6.setText("14");
					button1.setText("Stop");
					values.put("today", todaystr);	
					values.put("BC_right", 0);
					values.put("BC_left", 0);
					values.put("PWR_left", 0);
					values.put("PWR_right", 0);
					mydb.insert("mytable", null, values);
					
					//Growth Pushの設定スタート
			    	Growthbeat.getInstance().initialize(MainActivity.this, "YOUR_GROWTHBEAT_APPLICATION_ID", "YOUR_GROWTHBEAT_CREDENTIAL_ID");
					Growthbeat.getInstance().start();
					//ここにsender idを入れる
					 String senderId = "YOUR_GCM_SENDER_ID";
					 GrowthPush.getInstance().requestRegistrationId(senderId, Environment.production);
					 GrowthPush.getInstance().trackEvent("Launch");
					 GrowthPush.getInstance().setDeviceTags();
					//Growth Pushの設定終了
					 
					toastMassage2();
					
					 int adnum  = (int)(Math.random() * (3));
					 if ( adnum == 1) {
						 NendAdInterstitial.showAd(MainActivity.this);
					 }
				}
			});

			dlg.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
				public void onClick(final DialogInterface dialog,
						final int which) {
				}
			});
		}
		// The cursor can be closed before show because the Yes handlers use todaystr and the
		// views, never the cursor.
		cursor.close();

		//ダイアログを表示
		dlg.show();


	}


	//右のボタンを押したときのメソッド
	private void startBtn_right() {
		//SQLクエリー(右)
		Cursor cursor = mydb.query("mytable", new String[] {
				"kind", "color", "moreday", "today", "week"}, "kind=?", new String[] { Integer
				.toString(11) }, null, null, "_id ASC");

		//テーブルにkind＝11(右)のデータが見つかったとき
		if (cursor.getCount() != 0) {
			// Same flow as startBtn_left for kind 11, textview7, button2 and week_right, without
			// the push registration.
			cursor.moveToFirst();
			//2週間カウントがOFFのとき
			if (cursor.getInt(4) == 0) {
				dlg = new AlertDialog.Builder(MainActivity.this);
				dlg.setTitle("2weekのカウントを開始してもいいですか？");
				dlg.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog,
							final int which) {
						week_right = 1;
						textview7.setText("14");
						button2.setText("Stop");
						final ContentValues values = new ContentValues();
						values.put("week", 1);
						values.put("moreday", 14);
						values.put("today", todaystr);	
						mydb.update("mytable", values, "kind=?", new String[] { Integer.toString(11) });

						toastMassage3();
						
						int adnum  = (int)(Math.random() * (3));
						if ( adnum == 1) {
							NendAdInterstitial.showAd(MainActivity.this);
						 }
					}
				});

				dlg.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog,
							final int which) {
					}
				});


				//2週間カウントがオンのとき
			} else if (cursor.getInt(4) == 1) {

				dlg = new AlertDialog.Builder(MainActivity.this);
				dlg.setTitle("2weekのカウントを停止してもいいですか？");
				dlg.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog,
							final int which) {
						week_right = 0;
						button2.setText("Start");
						textview7.setText("0");
						ContentValues values = new ContentValues();
						values.put("week", 0);
						values.put("moreday", 14);
						values.put("today", todaystr);	 
						// The leading space in the where clause does not change the SQL.
						mydb.update("mytable", values, " kind=?", new String[] { Integer.toString(11) });

						toastMassage4();
						int adnum  = (int)(Math.random() * (2));
						if ( adnum == 1) {
							NendAdInterstitial.showAd(MainActivity.this);
						 }
					}

				});
				dlg.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
					public void onClick(
							final DialogInterface dialog,
							final int which) {
					}
				});
			}

			//テーブルにkind＝11(右)のデータが見つからない時
		} else {
			dlg = new AlertDialog.Builder(MainActivity.this);
			dlg.setTitle("2weekのカウントを開始してもいいですか？");
			dlg.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
				public void onClick(final DialogInterface dialog,
						final int which) {
					final ContentValues values = new ContentValues();
					week_right = 1;
					values.put("kind", 11);
					values.put("color", 0);
					values.put("week", 1);
					values.put("moreday", 14);
					textview7.setText("14");
					button2.setText("Stop");
					values.put("today", todaystr);	
					values.put("BC_right", 0);
					values.put("BC_left", 0);
					values.put("PWR_left", 0);
					values.put("PWR_right", 0);
					// The new right row gets the same defaults as the left insert, with kind 11.
					mydb.insert("mytable", null, values);
					toastMassage2();
					
					 int adnum  = (int)(Math.random() * (3));
					 if ( adnum == 1) {
						 NendAdInterstitial.showAd(MainActivity.this);
					 }
				}
			});

			dlg.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
				public void onClick(final DialogInterface dialog,
						final int which) {
				}
			});
		}
		cursor.close();

		//ダイアログを表示
		dlg.show();


	}

	//プログラムがスタートしたときに実行するメソッド
	private void StartProgram() {
		/////////////////////////////////////////////////
		//左目の残日数について

		//SQLクエリー(左)
		Cursor cursor = mydb.query("mytable", new String[] {
				"kind", "color", "moreday", "today", "week"}, "kind=?", new String[] { Integer
				.toString(10) }, null, null, "_id ASC");

		//テーブルにkind＝10のデータがあるとき
		if (cursor.getCount() != 0) {
			// Only a row with week 1 is recomputed; a stopped row leaves textview6 and button1
			// with their layout text.
			cursor.moveToFirst();

			//2week ONのとき
			if (cursor.getInt(4) == 1) {

				String savedatestr;
				Date savedate = null;//保存された日付
				savedatestr = cursor.getString(3);
				button1.setText("Stop");
				try {
					// A stored value that does not match yyyy/MM/dd goes to the catch and leaves
					// savedate null.
					savedate = sdf.parse(savedatestr);
				} catch (ParseException e) {
					e.printStackTrace();
				}

				long savedateTime = savedate.getTime();//保存日付をミリ秒に変換
				long todayTime = today.getTime();//システム日付をミリ秒に変換
				// Integer division floors the gap. Saved day at midnight and now three days later
				// at 15:00 gives 3 days 15 hours, so elapsedDays is 3 and the label shows 11.
				long elapsedDays = (todayTime - savedateTime) / DateUtils.DAY_IN_MILLIS;//経過日数の計算

				week_left = 1;

				//日がたったとき
				if(elapsedDays != 0){

					//残日数が0より小さくなってしまった時
					if (elapsedDays > 14) {
						// More than 14 days means the lens is due: elapsedDays becomes 0, the
						// label shows 0, the user is told to replace the left lens, and the row is
						// stopped with week 0, moreday 14 and today's date. Exactly 14 days skips
						// this branch, shows 0 and keeps counting.
						elapsedDays = 0;
						textview6.setText(String.valueOf(elapsedDays));

						dlg = new AlertDialog.Builder(MainActivity.this);
						dlg.setTitle("左のコンタクトは、2週間が経過しましたので交換してください。");
						dlg.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog,
									final int which) {
							}
						});
						dlg.show();

						ContentValues values = new ContentValues();
						values.put("week", 0);
						values.put("moreday", 14);
						button1.setText("Start");
						values.put("today", todaystr);	 
						mydb.update("mytable", values, "kind=?", new String[] { Integer.toString(10) });

						//残日数が0以上の時
					}else{
						// For example, elapsedDays 5 shows 9.
						textview6.setText(String.valueOf(14 - elapsedDays));
					}
					//左の日数をデータベースに保存
					final ContentValues values = new ContentValues();
					// Written as text, but the column's integer affinity stores numeric text as an
					// integer. After the reset branch elapsedDays is 0, so this writes 14,
					// matching the update made there.
					values.put("moreday", String.valueOf(14 - elapsedDays));
					mydb.update("mytable", values, " kind=?", new String[] { Integer.toString(10) });

					//日が変わっていない時
				}else{
					// Same day as the saved start: the stored moreday is shown without
					// recomputing.
					textview6.setText(cursor.getString(2));
				}
			}
		}
		cursor.close();

		/////////////////////////////////////////////////
		//右目の残日数について

		//SQLクエリー(右)
		Cursor cursor2 = mydb.query("mytable", new String[] {
				"kind", "color", "moreday", "today", "week"}, "kind=?", new String[] { Integer
				.toString(11) }, null, null, "_id ASC");

		//テーブルにkind＝11のデータがあるとき
		if (cursor2.getCount() != 0) {
			cursor2.moveToFirst();

			//2week ONのとき
			if (cursor2.getInt(4) == 1) {

				String savedatestr;
				Date savedate = null;//保存された日付
				savedatestr = cursor2.getString(3);
				button2.setText("Stop");
				try {
					savedate = sdf.parse(savedatestr);
				} catch (ParseException e) {
					e.printStackTrace();
				}

				long savedateTime = savedate.getTime();//保存日付をミリ秒に変換
				long todayTime = today.getTime();//システム日付をミリ秒に変換
				long elapsedDays = (todayTime - savedateTime) / DateUtils.DAY_IN_MILLIS;//経過日数の計算

				week_right = 1;
				
				//日がたったとき
				if(elapsedDays != 0){

					//残日数が0より小さくなってしまった時
					if (elapsedDays > 14) {
						elapsedDays = 0;
						textview7.setText(String.valueOf(elapsedDays));

						dlg = new AlertDialog.Builder(MainActivity.this);
						dlg.setTitle("右のコンタクトは、2週間が経過しましたので交換してください。");
						dlg.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog,
									final int which) {
							}
						});
						dlg.show();

						ContentValues values = new ContentValues();
						values.put("week", 0);
						values.put("moreday", 14);
						button2.setText("Start");
						values.put("today", todaystr);	 
						mydb.update("mytable", values, "kind=?", new String[] { Integer.toString(11) });

						//残日数が0以上の時
					}else{
						textview7.setText(String.valueOf(14 - elapsedDays));
					}
					//右の日数をデータベースに保存
					final ContentValues values = new ContentValues();
					values.put("moreday", String.valueOf(14 - elapsedDays));
					mydb.update("mytable", values, "kind=?", new String[] { Integer.toString(11) });

					//日が変わっていない時
				}else{
					textview7.setText(cursor2.getString(2));
				}
			}
		}
		cursor2.close();
	}

	//トーストのメソッド(保存したとき用)
	public void toastMassage() {
		Toast toast = Toast.makeText(this, "データを保存しました。", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	//トーストのメソッド(2weekカウントを開始したとき用)
	public void toastMassage2() {
		// Shown after a first insert; toastMassage3 shows the same text after an existing row is
		// restarted, and toastMassage4 follows a stop. Each is a short toast centred on screen.
		Toast toast = Toast.makeText(this, "2weekカウントを開始しました。", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	public void toastMassage3() {
		Toast toast = Toast.makeText(this, "2weekカウントを開始しました。", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	public void toastMassage4() {
		Toast toast = Toast.makeText(this, "2weekカウントを停止しました。", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}


	//SlidingPaneLayout関係の変数
	private SlidingPaneLayout mSlidinglayout;
	private ListView mList;
	private ActionBarHelper mActionBar;

	private class ActionBarHelper {
		/**
		 * Read when the helper is constructed, so the helper is created after setContentView, as
		 * onCreate does.
		 */
		private final ActionBar mActionBar = getActionBar();

		private CharSequence mDrawerTitle;
		private CharSequence mTitle;
		ActionBarHelper() {

			//アクションバーの背景色を設定
			mActionBar.setBackgroundDrawable(getResources().getDrawable(R.color.red));           
		}

		public void init() {
			mActionBar.setDisplayHomeAsUpEnabled(true);
			// Both titles start as the activity title, so the panel callbacks show the same text
			// unless setTitle changes mTitle.
			mTitle = mDrawerTitle = getTitle();
		}


		public void onPanelClosed() {
			mActionBar.setDisplayHomeAsUpEnabled(false);
			mActionBar.setTitle(mTitle);
		}


		public void onPanelOpened() {
			mActionBar.setDisplayHomeAsUpEnabled(true);
			mActionBar.setTitle(mDrawerTitle);
		}


		public void onFirstLayout() {
			// A pane that can slide and is closed gets the closed state; otherwise, when both
			// panes fit side by side or the pane is open, it gets the open state.
			if (mSlidinglayout.isSlideable() && !mSlidinglayout.isOpen()) {
				onPanelClosed();
			} else {
				onPanelOpened();
			}
		}

		/**
		 * Changes only the title that onPanelClosed applies; the bar shows it the next time that
		 * callback runs.
		 */
		public void setTitle(CharSequence title) {
			mTitle = title;
		}
	}
	//メニューリスト
	private String[] sData = {
			"Top",
			"Contact Info",
			"おすすめ",
			"レビュー"
	};
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No menu resource is inflated; the home button is handled in onOptionsItemSelected.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// SlidingPaneLayoutをクリックした際のオープン、閉じの処理
		if (item.getItemId() == android.R.id.home) {
			// Home opens the menu pane only while it is closed; when it is already open the event
			// goes to the default handling.
			if (!mSlidinglayout.isOpen()) {
				mSlidinglayout.openPane();
				return true;
			}
		}
		return super.onOptionsItemSelected(item);
	}
	

	@Override
	protected void onPause() { 
		super.onPause(); 
		
	} 

	@Override
	protected void onResume() { 
		super.onResume();
		
	} 

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// mydb is closed after the superclass call, so no database access may follow this.
		mydb.close();
	}
	
	//広告表示
	public static int sBackFlg=0;
	  protected void onRestart() {
	  super.onRestart();
	  
	  // Any value other than 1 shows an interstitial one second after the activity comes back, the
	  // same delay as the random launch ad.
	  if (sBackFlg != 1) {
		  
	  Handler handler = new Handler();
	  handler.postDelayed(new splashHandler(),1000);
	  sBackFlg=0;
	  }
	  }
	  	  
	//1秒後に広告を表示
	class splashHandler implements Runnable {
	  public void run() {
	     // The Handler that posts this is created on the main thread, so showAd runs on the UI
	     // thread.
	     NendAdInterstitial.showAd(MainActivity.this);
	 
	  }
	}
		
	
	/**
	 * ウィンドウのフォーカスが変わった時に画面サイズを計算する
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus){
		super.onWindowFocusChanged(hasFocus);
		// The sizes are read here because getWidth and getHeight return zero before the first
		// layout, and focus changes arrive after it.
		viewWidth = findViewById(R.id.relativeLayout1).getWidth();
		viewHeight = findViewById(R.id.relativeLayout1).getHeight();

		//画面サイズの計算
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics display1 = new DisplayMetrics();
		display.getMetrics(display1);
		// Diagonal in inches from pixels over dpi: 1080 by 1920 pixels at 480 dpi gives 2.25 by
		// 4.0 inches, so about 4.59.
		double x1 = display1.widthPixels/display1.xdpi;
		double y1 = display1.heightPixels/display1.ydpi;
		double inch = Math.sqrt(x1*x1+y1*y1);

		Log.v("inch",inch+":"+x1+":"+y1);

		if(viewWidth >= 1680){
		}else if(viewWidth >= 800 && viewWidth < 1680){
			
		}else{
		}
	}

}
