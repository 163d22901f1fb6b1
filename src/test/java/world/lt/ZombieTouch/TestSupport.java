package world.lt.ZombieTouch;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.chartboost.sdk.Chartboost;
import com.cynovex.libs.ad.UnifyAd;
import com.cynovex.libs.gamecenter.UnifyGameCenter;
import com.cynovex.libs.payment.UnifyPay;
import com.cynovex.libs.social.UnifySocial;

import org.cocos2dx.utils.HttpUtils;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric keeps static state from one test to the next: this starts each test from a fresh
 * process's singletons.
 */
public class TestSupport {
	public static void reset() {
		ReflectionHelpers.setStaticField(AppActivity.class, "started", false);
		ReflectionHelpers.setStaticField(UnifyAd.class, "unifyAd", null);
		ReflectionHelpers.setStaticField(UnifySocial.class, "unifySocial", null);
		ReflectionHelpers.setStaticField(UnifyGameCenter.class, "unifyGameCenter", null);
		ReflectionHelpers.setStaticField(UnifyPay.class, "payUtil", null);
		ReflectionHelpers.setStaticField(HttpUtils.class, "adView", null);
		HttpUtils.CB_SWITCH = false;
		HttpUtils.IN_MOBI_SWITCH = false;
		Chartboost.onBackPressed();
	}

	/**
	 * Lets the app's delay threads post their work, and runs it on the main looper.
	 */
	public static void settle() {
		for (int i = 0; i < 40; i++) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	public static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
