package com.dalvaren.superphone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.util.PrefsUtil;

/** The start (Boot → Guide) and the first-run guide (→ Choice, remembered). */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

	private static Intent bootAndWait() {
		Robolectric.buildActivity(BootActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void freshStartCreatesDatabaseAndOpensGuide() {
		Intent next = bootAndWait();
		assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("super_db").exists());
		assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void startUpgradesADatabaseFromVersion101() {
		Application app = RuntimeEnvironment.getApplication();
		app.getDatabasePath("super_db").getParentFile().mkdirs();
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("super_db"), null);
		old.execSQL("create table super_record(key INTEGER PRIMARY KEY)");
		old.execSQL("create table super_record_detail(key INTEGER PRIMARY KEY)");
		old.execSQL("create table super_contact(key INTEGER PRIMARY KEY)");
		old.setVersion(101);
		old.close();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 103;
		assertEquals(GuideActivity.class.getName(), bootAndWait().getComponent().getClassName());
	}

	@Test
	public void guideMovesDotsAndItsEnterButtonIsRemembered() {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		guide.pager.setCurrentItem(2);
		assertEquals(R.mipmap.shape_002, shadowOf(guide.dot3.getDrawable()).getCreatedFromResId());
		assertEquals(R.mipmap.shape_001, shadowOf(guide.dot1.getDrawable()).getCreatedFromResId());
		assertEquals(View.GONE, guide.enterButton.getVisibility());
		guide.pager.setCurrentItem(3);
		assertEquals(View.VISIBLE, guide.enterButton.getVisibility());

		guide.enterButton.performClick();
		assertTrue(PrefsUtil.isFlagSet(guide, "superphone_is_guid"));
		assertEquals(ChoiceActivity.class.getName(),
				shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertEquals(ChoiceActivity.class.getName(), bootAndWait().getComponent().getClassName());
	}
}
