package world.lt.ZombieTouch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android does from its launcher, on Robolectric, with its log on standard
 * output. Not part of the test run; the README gives its command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void launch() throws Exception {
		ShadowLog.stream = System.out;
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ActivityInfo info = app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo;
		intent.setClassName(info.packageName, info.name);
		System.out.println("launching " + info.name);
		Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
		for (int i = 0; i < 4; i++) {
			TestSupport.settle();
		}
		System.out.println("screen: " + activity.getWindow().getDecorView().findViewById(android.R.id.content));
		System.out.println("config fetched for the next start: "
				+ app.getSharedPreferences("config", 0).getString("config", "none, the config server did not answer"));
	}
}
