/*
 * Checks that a library module's string resource resolves through Constants.applicationContext. It
 * also checks that MainActivity inflates an options menu whose settings item is titled "Settings".
 */
package world.lt.ZombieTouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import com.cynovex.libs.bean.Constants;
import com.nx.a.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {
	@Test
	public void resourcesResolveAndMainActivityShowsItsMenu() {
		assertEquals("com.cynovex.social.google.GoogleSocial",
				Constants.applicationContext.getString(com.cynovex.libs.R.string.social_class));

		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// RoboMenu gives the activity a menu to inflate into outside a real action bar.
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
	}
}
