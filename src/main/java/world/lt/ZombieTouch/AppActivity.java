package world.lt.ZombieTouch;

import android.os.Bundle;

import com.cynovex.libs.activity.BaseCosActivity;
import com.cynovex.libs.ad.UnifyAd;
import com.cynovex.libs.gamecenter.UnifyGameCenter;
import com.cynovex.libs.payment.UnifyPay;
import com.cynovex.libs.social.UnifySocial;

import org.cocos2dx.utils.HttpUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game screen, started from the launcher. The first creation in a process sets the SDKs going
 * before BaseCosActivity hands UnifyAd this activity.
 */
public class AppActivity extends BaseCosActivity {
	private static boolean started = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (!started) {
			started = true;
			HttpUtils.context = this;
			UnifySocial.getInstance().init(this);
			UnifyGameCenter.getInstance().init(this);
			UnifyPay.getInstance().init(this);
			try {
				UnifyAd.getInstance().init(this, new JSONObject(HttpUtils.loadConfig()));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The fetched config is read by the next start.
			new Thread(new Runnable() {
				@Override
				public void run() {
					HttpUtils.refreshCofnig(getApplicationContext());
				}
			}).start();
		}
		super.onCreate(savedInstanceState);
	}
}
