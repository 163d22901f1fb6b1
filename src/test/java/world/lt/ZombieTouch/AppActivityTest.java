/*
 * Launches AppActivity and checks that it sets HttpUtils' context and wires the social,
 * game-center and payment singletons to the Google ones. It also checks that a banner slot can be
 * filled. The AdView placed in the window should get the default unit id, a smart-banner size and
 * a loaded request, and start invisible until showAd. showAd and hideAd then switch it between
 * visible and invisible.
 */
package world.lt.ZombieTouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.cynovex.libs.ad.UnifyAd;
import com.cynovex.libs.gamecenter.UnifyGameCenter;
import com.cynovex.libs.payment.UnifyPay;
import com.cynovex.libs.social.UnifySocial;
import com.cynovex.payment.google.GooglePay;
import com.cynovex.social.google.GoogleSocial;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.cocos2dx.utils.HttpUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	@Before
	public void setUp() {
		TestSupport.reset();
	}

	@Test
	public void launchStartsTheSdksAndAHiddenBannerThatShowAdShows() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		// Before the delayed banner creation has run.
		HttpUtils.hideAd();
		// Lets the delayed banner creation run after the early hideAd.
		TestSupport.settle();

		assertSame(activity, HttpUtils.context);
		assertTrue(UnifySocial.getInstance().getSocial() instanceof GoogleSocial);
		// The game center must share the social object, not a second one. Both fields are read by
		// reflection.
		assertSame(UnifySocial.getInstance().getSocial(), ReflectionHelpers.getField(UnifyGameCenter.getInstance(), "gameCenter"));
		assertTrue(ReflectionHelpers.getField(UnifyPay.getInstance(), "googlePay") instanceof GooglePay);
		FrameLayout slot = new FrameLayout(activity);
		UnifyAd.getInstance().showBanner(activity, slot);
		// Exactly one child is expected in a fresh slot.
		assertEquals(1, slot.getChildCount());

		// Takes the first AdView in a depth-first walk of the decor view.
		AdView banner = TestSupport.find(activity.getWindow().getDecorView(), AdView.class);
		assertNotNull(banner);
		assertEquals("admob-banner-unit-id", banner.getAdUnitId());
		assertSame(AdSize.SMART_BANNER, banner.getAdSize());
		// A non-null request shows that loadAd accepted the banner's size and unit id.
		assertNotNull(banner.getRequest());
		assertEquals(View.INVISIBLE, banner.getVisibility());
		// Each call is followed by settle, so the posted visibility change has run before the
		// check.
		HttpUtils.showAd();
		TestSupport.settle();
		assertEquals(View.VISIBLE, banner.getVisibility());
		HttpUtils.hideAd();
		TestSupport.settle();
		assertEquals(View.INVISIBLE, banner.getVisibility());
	}
}
