package com.dalvaren.superphone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.dalvaren.superphone.http.ServerAddress;
import com.dalvaren.superphone.standin.StandInServer;

/**
 * The program's start, not a test (surefire's default pattern skips it): `mvn -q test -Dtest=AppStart`.
 * Does the launcher's part: starts the stand-in servers on loopback and points the app's address setting at
 * them, launches the manifest's LAUNCHER activity under Robolectric, runs the main looper, runs each service
 * and follows each activity the app starts, and for each screen prints its class and visible texts and saves
 * a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	/** How long (app time) the start waits on one screen for the app to open the next. */
	private static final Duration WAIT = Duration.ofSeconds(5);
	private static final int MAX_SCREENS = 10;

	@Test
	public void start() throws Exception {
		StandInServer server = new StandInServer();
		server.start();
		System.setProperty(ServerAddress.PROPERTY, server.hostSetting());
		try {
			run();
		} finally {
			server.stop();
		}
	}

	private void run() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launch, 0);
		Intent next = launch.setClassName(launch.getPackage(), found.get(0).activityInfo.name);
		for (int screen = 1; next != null && screen <= MAX_SCREENS; screen++) {
			Activity activity = Robolectric.buildActivity(
					Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
					.setup().get();
			show(activity, screen);
			next = null;
			for (long waited = 0; next == null && waited < WAIT.toMillis(); waited += 100) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
				startServices();
			}
			if (next != null && next.getComponent() == null) {
				System.out.println("started outside the app: " + next);
				next = null;
			}
		}
	}

	/** Creates and starts each service the app asked for, as the system would. */
	private static void startServices() throws Exception {
		Intent service;
		while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			System.out.println("service: " + service.getComponent().getShortClassName());
			Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class),
					service).create().startCommand(0, 1);
		}
	}

	private static void show(Activity activity, int screen) throws Exception {
		View root = activity.getWindow().getDecorView();
		List<String> texts = new ArrayList<>();
		collectTexts(root, texts);
		System.out.println("screen " + screen + ": " + activity.getClass().getSimpleName() + " " + texts);
		int width = 480, height = 800;
		root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(
				new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static void collectTexts(View view, List<String> texts) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
