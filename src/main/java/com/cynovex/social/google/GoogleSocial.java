/*
 * Connects the app's social and game-center interfaces to one Google Play services client that
 * covers Plus, Games and Drive. init builds that client and every other method uses it, so init
 * must run first. login connects it, and onConnected reports the signed-in person through the
 * social listener. Sharing, friend loading, achievements and leaderboards first check that the
 * client is connected, and otherwise fail at once or only log. Sign-in resolution and the share
 * dialog run as activities whose results come back through onActivityResult, keyed by the request
 * codes. onStart must supply the current activity before either flow can start.
 */
package com.cynovex.social.google;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.plus.People;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.PlusShare;
import com.google.android.gms.plus.model.people.Person;
import com.google.android.gms.plus.model.people.PersonBuffer;
import com.google.example.games.basegameutils.BaseGameUtils;
import com.cynovex.libs.bean.Constants;
import com.cynovex.libs.gamecenter.IGameCenter;
import com.cynovex.libs.gamecenter.OnGameCenterListener;
import com.cynovex.libs.social.ISocial;
import com.cynovex.libs.social.OnSocialListener;
import com.cynovex.libs.utils.JsonUtils;
import com.cynovex.libs.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves both ISocial and IGameCenter over the same client, and it tracks at most one
 * pending login and one pending share at a time.
 */
public class GoogleSocial implements GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener,
		GoogleApiClient.ServerAuthCodeCallbacks,IGameCenter, ISocial {

	// callback id
	private final static int REQUEST_LOGIN = 0x100001;
	/**
	 * onActivityResult handles only REQUEST_LOGIN and REQUEST_SHARE; the achievement and
	 * leaderboard codes are passed to startActivityForResult, but their results are ignored.
	 */
	private final static int REQUEST_SHARE = 0x100002;
	private final static int REQUEST_ACHIEVEMENT = 0x100003;
	/**
	 * Derived from the previous code, so it equals 0x100003 + 1 = 0x100004; moving
	 * REQUEST_ACHIEVEMENT moves this one with it.
	 */
	private final static int REQUEST_LEADERBOARD = REQUEST_ACHIEVEMENT + 1;

	private static Log log = Log.getLog(GoogleSocial.class);

	/**
	 * Either listener may be null, and every callback checks for that before calling it, so
	 * results are dropped silently until a listener is set.
	 */
	private OnSocialListener onSocialListener = null;
	private OnGameCenterListener onGameCenterListener = null;
	/**
	 * Null until init runs; all the other methods dereference it without a check.
	 */
	private GoogleApiClient mGoogleApiClient = null;

	/**
	 * Set by login and cleared by logout; while it is true, onStart reconnects the client.
	 */
	private boolean isLoginCall = false;
	/**
	 * Tells onConnected to fetch the current person and answer the pending login. It is cleared
	 * afterwards so that reconnects after a suspension or in onStart do not report a login again.
	 */
	private boolean needReturnUserData = false;
	/**
	 * Set when no resolution could be started for a connection failure. While it is true, later
	 * failures skip resolution and only fail the pending login; onConnected resets it.
	 */
	private boolean reConnectedFaild = false;

	/**
	 * Assigned only in onStart, so share and connection-failure resolution use a null activity if
	 * they run before the first onStart.
	 */
	private Activity currentActivity = null;
	/**
	 * A non-null value marks a pending login, and a second login is rejected until onConnected, a
	 * failed sign-in or logout clears it.
	 */
	private JSONObject currentLoginParams = null;
	/**
	 * Holds the request of the share dialog in flight, so that onActivityResult can answer with
	 * the caller's own params; it is cleared once that answer is sent.
	 */
	private JSONObject currentShareParams = null;

	@Override
	public boolean init(Context context) {

		// The app-activity types the Plus client is allowed to write; they go into the Plus
		// options below.
		String VISIBLE_ACTIVITIES[] = { "http://schemas.google.com/AddActivity",
				"http://schemas.google.com/BuyActivity",
				"http://schemas.google.com/CheckInActivity",
				"http://schemas.google.com/CommentActivity",
				"http://schemas.google.com/CreateActivity",
				"http://schemas.google.com/ListenActivity",
				"http://schemas.google.com/ReserveActivity",
				"http://schemas.google.com/ReviewActivity", };

		Plus.PlusOptions options = Plus.PlusOptions.builder()
				.addActivityTypes(VISIBLE_ACTIVITIES).build();


		// Registering this object means onConnected, onConnectionSuspended and onConnectionFailed
		// all run on this instance and share its fields.
		GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context);
		builder.addConnectionCallbacks(this);

		// register some listener
		builder.addOnConnectionFailedListener(this);

		// plus api
		builder.addApi(Plus.API, options);
		// Every API and scope added to the builder is requested as one set when the client
		// connects.
		builder.addScope(Plus.SCOPE_PLUS_LOGIN);

		// games api
		builder.addApi(Games.API);
		builder.addScope(Games.SCOPE_GAMES);

		// add drive
		builder.addApi(Drive.API);
		builder.addScope(Drive.SCOPE_APPFOLDER);

		// add friends plus api
		builder.addScope(Plus.SCOPE_PLUS_PROFILE);

		// build does not connect; a connection only begins in login, onStart,
		// onConnectionSuspended or after a successful sign-in resolution. init returns true in
		// every case.
		mGoogleApiClient = builder.build();
		
		return true;
	}

	/**
	 * {} login param
	 */
	public void login(Context context,JSONObject param) {
		
		// A second login while one is pending fails only the new caller, under its own params, and
		// the first request stays pending.
		if (currentLoginParams != null) {
			if (null != onSocialListener) {
				JSONObject object = JsonUtils.packageReturnObject(-1,"another login request is processing", param);
				onSocialListener.onLoginFaild(object);
			}
		} else {
			// The params and flags must be set before connect, because onConnected reads them to
			// build and send the login result.
			currentLoginParams = param;
			isLoginCall = true;
			needReturnUserData = true;
			/**
			 * Connect to google play service
			 */
			if (!mGoogleApiClient.isConnected()) {
				// connect is asynchronous, and the outcome arrives later in onConnected or
				// onConnectionFailed.
				mGoogleApiClient.connect();
			} else {
				// Already connected, so no onConnected would follow: report the user now.
				onConnected(null);
			}
		}
	}

	/**
	 * {} logout param
	 */
	public void logout(Context context,JSONObject param) {
		// Clearing this stops onStart from reconnecting after the next stop and start.
		isLoginCall = false;
		/**
		 * Sign out achievement
		 */
		Games.signOut(mGoogleApiClient);
		// Success is reported right after Games.signOut is called, without waiting for its result,
		// and the pending login is cleared afterwards.
		if (null != onSocialListener) {
			JSONObject object = JsonUtils.packageReturnObject(0,"ok", param);
			onSocialListener.onLogoutSuccess(object);
		}

		// setting null
		currentLoginParams = null;
	}

	/**
	 * {"content":"", "url":"", "to":["",""] } param
	 */
	public void share(Context context,JSONObject param) {
		
		// not connected can not share
		if (!mGoogleApiClient.isConnected()) {
			// Sharing needs a connected client; the failure goes back under the caller's params.
			log.e("mGoogleApiClient is disconnected,can not share");
			if (null != onSocialListener) {
				JSONObject object = JsonUtils.packageReturnObject(-1,"mGoogleApiClient is disconnected,can not share",
						param);
				onSocialListener.onShareFaild(object);
			}
		} else if (null != param && param.has("content")) {

			// get param
			String content = param.optString("content");
			// With a null default, a missing url skips setContentUrl; content has already been
			// checked with has.
			String url = param.optString("url", null);
			JSONArray tos = param.optJSONArray("to");
			// Stored before the dialog starts, because the result arrives later in
			// onActivityResult.
			currentShareParams = param;

			// intent
			PlusShare.Builder builder = new PlusShare.Builder(context);
			builder.setType("text/plain");
			builder.setText(content);
			if (null != url) {
				builder.setContentUrl(Uri.parse(url));
			}
			if (null != tos) {
				tos.length();
			}
			Intent shareIntent = builder.getIntent();
			// The outcome returns through onActivityResult under REQUEST_SHARE.
			currentActivity.startActivityForResult(shareIntent, REQUEST_SHARE);
		} else {
			if (null != onSocialListener) {
				// Reached when param is null or has no content key.
				JSONObject object = JsonUtils.packageReturnObject(-1, "params error", param);
				onSocialListener.onShareFaild(object);
			}
		}
	}

	/**
	 * {"nextPageToken":""} param
	 */
	public void loadFriendsAsyn(Context context, final JSONObject param) {
				
		// Without a connection no request is made, and the friends-failure callback fires at once.
		if (!mGoogleApiClient.isConnected()) {
			log.e("mGoogleApiClient is disconnected");
			if (null != onSocialListener) {
				JSONObject object = JsonUtils.packageReturnObject(-1,"mGoogleApiClient is disconnected",param);
				onSocialListener.onLoadFriendsFiald(object);
			}
		} else {			
			// get next page key
			String token = param.optString("nextPageToken");
			// The token comes from the caller's params. The callback writes the next token back
			// into the same object, so the caller can pass it again to load the next page.
			Plus.PeopleApi.loadVisible(mGoogleApiClient, token).setResultCallback(new ResultCallback<People.LoadPeopleResult>() {

						@Override
						public void onResult(People.LoadPeopleResult peopleData) {
							
							// Any status other than SUCCESS goes to the failure branch below,
							// which reports -1.
							if (peopleData.getStatus().getStatusCode() == CommonStatusCodes.SUCCESS) {
								PersonBuffer personBuffer = peopleData.getPersonBuffer();
								
								try {
									// The results are written into the caller's param object
									// itself, not into a copy.
									param.put("nextPageToken", peopleData.getNextPageToken());		
									JSONArray userArray = new JSONArray();
									int count = personBuffer.getCount();
									// Each visible person becomes one JSON object with id,
									// birthday, displayName, gender, image and platform, in buffer
									// order.
									for (int i = 0; i < count; i++) {
										
										//packages user
										JSONObject jsonObject = new JSONObject();
										Person person = personBuffer.get(i);
										jsonObject.put("id", person.getId());
										jsonObject.put("birthday",person.getBirthday());
										jsonObject.put("displayName",person.getDisplayName());
										jsonObject.put("gender",person.getGender());
										
										//get image
										if(person.getImage() != null){
											jsonObject.put("image", 	person.getImage().getUrl());
										}else{
											// On Android, JSONObject.put with a null value removes
											// the key, so a person without an image has no image
											// key at all.
											jsonObject.put("image", 	null);
										}										
										jsonObject.put("platform", "google+");
										
										userArray.put(jsonObject);
									}
									param.put("friends", userArray);
								} catch (Exception e) {
									// A JSON error is only printed. Success is still reported
									// below with whatever was built before the error.
									e.printStackTrace();
								} finally {
									// Closing in finally releases the buffer's data even when
									// building the JSON throws; every value has already been
									// copied out as a String or an int.
									personBuffer.close();
								}
								
								// This runs after the buffer is closed and reports success whether
								// or not the loop finished.
								if (null != onSocialListener) {
									onSocialListener.onLoadFriendsSuccess(JsonUtils.packageReturnObject(0, "ok", param));
								}
							} else {
								String errMsg = "Error requesting visible circles: " + peopleData.getStatus();
								log.v(errMsg);
								
								if (null != onSocialListener) {
									onSocialListener.onLoadFriendsFiald(JsonUtils.packageReturnObject(-1,"mGoogleApiClient is disconnected", param));
								}
							}
						}
					});
		}
		
	
	}

	@Override
	public GoogleApiClient.ServerAuthCodeCallbacks.CheckResult onCheckServerAuthorization(String idToken, Set<Scope> scopeSet) {
		return null;
	}

	@Override
	public boolean onUploadServerAuthCode(String idToken, String serverAuthCode) {
		return false;
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {

		// Handles failures of any connect attempt, including the reconnects from onStart and
		// onConnectionSuspended, not just those that follow login.
		log.e("onConnectionFailed result = " + result);

		/**
		 * Resolve connection faild(if errror not null)
		 * 
		 */
		if (!reConnectedFaild) {
			// Starts the resolution flow with REQUEST_LOGIN, so its outcome arrives in
			// onActivityResult, where RESULT_OK reconnects. A false return means no resolution
			// could be started.
			if (!BaseGameUtils.resolveConnectionFailure(currentActivity,mGoogleApiClient,result,REQUEST_LOGIN,Constants.applicationContext.getString(R.string.signin_other_error))) {
				// Once this is set, later failures skip resolution until a successful connection
				// resets it in onConnected.
				reConnectedFaild = true;
			}
		}
		// With no resolution to follow, a pending login has failed.
		if (reConnectedFaild) {
			endLoginWithFailure("connection faild");
		}

	}

	/**
	 * Reports a pending login, if there is one, as failed with errMsg and clears it.
	 */
	private void endLoginWithFailure(String errMsg) {
		// When no login is pending, for example after a failure during an onStart reconnect, this
		// does nothing.
		if (currentLoginParams != null) {
			if (null != onSocialListener) {
				JsonUtils.packageReturnObject(-1, errMsg, currentLoginParams);
				onSocialListener.onLoginFaild(currentLoginParams);
			}
			currentLoginParams = null;
			// Clearing this too keeps a later successful connect from reporting a login that has
			// already failed.
			needReturnUserData = false;
		}
	}

	@Override
	public void onConnected(Bundle bundle) {
		
		log.v("onConnected");
		// After a successful connection, the next failure may try resolution again.
		reConnectedFaild = false;

		// Only true for a connection asked for by login, including the direct call with a null
		// bundle when the client was already connected.
		if (needReturnUserData) {
			// 到这一步，说明用户已经登陆。加载用户信息
			Person currentPerson = Plus.PeopleApi.getCurrentPerson(mGoogleApiClient);
			if (currentPerson != null) {
				
				// user data
				String id = currentPerson.getId();
				String personName = currentPerson.getDisplayName();
				String image = currentPerson.getImage().getUrl();
				int gender = currentPerson.getGender();
				String birthday = currentPerson.getBirthday();
				
				JSONObject userJson = new JSONObject();
				try {					
					userJson.put("id", id);
					userJson.put("displayName", personName);
					userJson.put("image", image);
					userJson.put("gender", gender);
					userJson.put("birthday", birthday);
					// The user data is nested under a user key in the caller's login params, and
					// those params are what the listener receives.
					currentLoginParams.put("user", userJson);
					if (null != onSocialListener) {
						JsonUtils.packageReturnObject(0, "ok",currentLoginParams);
						onSocialListener.onLoginSuccess(currentLoginParams);
					}
				} catch (Exception e) {
					// A JSON error while building the user turns the login into a failure reported
					// under the same params.
					e.printStackTrace();
					if (null != onSocialListener) {
						JsonUtils.packageReturnObject(-1,"login exceptoin", currentLoginParams);
						onSocialListener.onLoginFaild(currentLoginParams);
					}
				}
			}else{
				log.e("加载用户信息失败");
				if (null != onSocialListener) {
					JsonUtils.packageReturnObject(-1, "load user data error",currentLoginParams);
					onSocialListener.onLoginFaild(currentLoginParams);
				}
				
			}

			// set null
			currentLoginParams = null;
		}

		// Cleared even when no login was pending, so only the first connection after login reports
		// the user.
		needReturnUserData = false;

	}

	@Override
	public void onConnectionSuspended(int cause) {
		log.v("onConnectionSuspended");
		// A suspended connection is retried at once with no limit; the result comes back through
		// the usual callbacks.
		mGoogleApiClient.connect();
	}

	@Override
	public void onStart(Activity act) {
		// The activity is remembered for share and sign-in resolution, and the client reconnects
		// only if a login happened since the last logout.
		currentActivity = act;
		if (isLoginCall)
			mGoogleApiClient.connect();
	}

	@Override
	public void onStop(Activity act) {
		// Disconnects on every stop but leaves isLoginCall unchanged, so the next onStart
		// reconnects.
		mGoogleApiClient.disconnect();
	}

	@Override
	public void onActivityResult(Activity act, int requestCode, int resultCode,
			Intent data) {

		log.e("onActivityResult");
		// This is the result of the sign-in resolution. On RESULT_OK the client connects again,
		// and because needReturnUserData is still true, onConnected answers the pending login.
		if (requestCode == REQUEST_LOGIN) {
			if (resultCode == Activity.RESULT_OK) {
				mGoogleApiClient.connect();
			} else {
				BaseGameUtils.showActivityResultError(currentActivity, requestCode, resultCode,R.string.signin_failure);
				// The user gave up signing in, so the pending login has failed.
				endLoginWithFailure("signin faild");
			}
		} else if (requestCode == REQUEST_SHARE) {
			//SHARE OK
			if (resultCode == Activity.RESULT_OK) {
				// A successful share is reported only when a listener is set, but the stored
				// params are cleared in either case.
				if (null != onSocialListener) {
					currentShareParams = JsonUtils.packageReturnObject(0, "ok", currentShareParams);
					
					onSocialListener.onShareSuccess(currentShareParams);
				}
			}
			else if (null != onSocialListener) {
				currentShareParams = JsonUtils.packageReturnObject(-1, "share faild", currentShareParams);
				onSocialListener.onShareFaild(currentShareParams);
			}
			
			// Cleared after both outcomes, so a second result for the same code would send null
			// params.
			currentShareParams = null;
		}

	}

	@Override
	public void setOnSocialListener(OnSocialListener listener) {
		onSocialListener = listener;
	}

	/**
	 * {"id":""} param
	 */
	@Override
	public void unlockAchievement(Context context, JSONObject jsonObject) {
		// Without a connection the unlock fails at once, under the caller's params.
		if(!mGoogleApiClient.isConnected()){
			log.e("mGoogleApiClient is disconnected ");
			if(null != onGameCenterListener){
				JsonUtils.packageReturnObject(-1,"mGoogleApiClient is disconnected ", jsonObject);
				onGameCenterListener.onUnlockAchievementFiald(jsonObject);
			}
		}else{
			// A null default turns a missing id into the params-error failure below.
			String id = jsonObject.optString("id", null);
			if(null  == id){
				if(null != onGameCenterListener){
					JsonUtils.packageReturnObject(-1,"params error", jsonObject);
					onGameCenterListener.onUnlockAchievementFiald(jsonObject);
				}
			}else{
				// unlockImmediate reports the server's answer in the callback. On failure the
				// status code and message are forwarded instead of -1.
				Games.Achievements.unlockImmediate(mGoogleApiClient, id).setResultCallback(new ResultCallback<Achievements.UpdateAchievementResult>() {
					
					@Override
					public void onResult(Achievements.UpdateAchievementResult result) {
						
						if(result.getStatus().getStatusCode() == CommonStatusCodes.SUCCESS){
							if(null != onGameCenterListener){
								JsonUtils.packageReturnObject(0,"ok", jsonObject);
								onGameCenterListener.onUnlockAchievementSuccess(jsonObject);
							}
						}else{
							if(null != onGameCenterListener){
								JsonUtils.packageReturnObject(result.getStatus().getStatusCode(),
										result.getStatus().getStatusMessage(), jsonObject);
								onGameCenterListener.onUnlockAchievementFiald(jsonObject);
							}
						}
					}
				});
			}
		}
	}

	/**
	 * {"googleAchievementId":"", "googleAchievementStep":0 } param
	 */
	@Override
	public void incrementkAchievement(Context context, JSONObject jsonObject) {
		if(!mGoogleApiClient.isConnected()){
			log.e("mGoogleApiClient is disconnected ");
			if(null != onGameCenterListener){
				JsonUtils.packageReturnObject(-1,"mGoogleApiClient is disconnected ", jsonObject);
				onGameCenterListener.onIncrementkAchievementFiald(jsonObject);
			}
		}else{
			String id = jsonObject.optString("googleAchievementId", null);
			// optInt returns 0 when the step is missing or not a number, and that 0 is passed on
			// to incrementImmediate unchanged.
			int step = jsonObject.optInt("googleAchievementStep");
			if(null  == id){
				if(null != onGameCenterListener){
					JsonUtils.packageReturnObject(-1,"params error", jsonObject);
					onGameCenterListener.onIncrementkAchievementFiald(jsonObject);
				}
			}else{
				// As with unlock, a non-success status forwards its code and message to the
				// failure callback.
				Games.Achievements.incrementImmediate(mGoogleApiClient, id,step).setResultCallback(new ResultCallback<Achievements.UpdateAchievementResult>() {
					
					@Override
					public void onResult(Achievements.UpdateAchievementResult result) {
						if(result.getStatus().getStatusCode() == CommonStatusCodes.SUCCESS){
							if(null != onGameCenterListener){
								JsonUtils.packageReturnObject(0,"ok", jsonObject);
								onGameCenterListener.onIncrementkAchievementSuccess(jsonObject);
							}
						}else{
							if(null != onGameCenterListener){
								JsonUtils.packageReturnObject(result.getStatus().getStatusCode(),
										result.getStatus().getStatusMessage(), jsonObject);
								onGameCenterListener.onIncrementkAchievementFiald(jsonObject);
							}
						}
					}
				});
			}
		}
	}

	/**
	 * {} param
	 */
	@Override
	public void showAchievement(Activity context, JSONObject jsonObject) {
		// Neither this nor showLeaderboard notifies a listener; when disconnected they only log.
		if(!mGoogleApiClient.isConnected()){
			log.e("mGoogleApiClient is disconnected ");
		}else{
			// Started from the activity passed in, not currentActivity, so it does not depend on
			// onStart having run.
			context.startActivityForResult(Games.Achievements.getAchievementsIntent(mGoogleApiClient),REQUEST_ACHIEVEMENT);
		}
	}
	
	/**
	 * {"googleLeaderboardId":"", "googleLeaderboardScore":0 } param
	 */
	@Override
	public void submitLeaderboardScore(Context context, JSONObject jsonObject) {
		if(!mGoogleApiClient.isConnected()){
			log.e("mGoogleApiClient is disconnected ");
			if(null != onGameCenterListener){
				JsonUtils.packageReturnObject(-1,"mGoogleApiClient is disconnected ", jsonObject);
				onGameCenterListener.onSubmitLeaderboardScoreFaild(jsonObject);
			}
		}else{
			String id = jsonObject.optString("googleLeaderboardId", null);
			// The score is read as an int (0 when missing) and widened to long for the submit
			// call.
			int score = jsonObject.optInt("googleLeaderboardScore");
			if(null  == id){
				if(null != onGameCenterListener){
					JsonUtils.packageReturnObject(-1,"params error", jsonObject);
					onGameCenterListener.onSubmitLeaderboardScoreFaild(jsonObject);
				}
			}else{
				
				// submit
				Games.Leaderboards.submitScoreImmediate(mGoogleApiClient, id,score).setResultCallback(new ResultCallback<Leaderboards.SubmitScoreResult>() {
					
					@Override
					public void onResult(Leaderboards.SubmitScoreResult result) {
						// Success and failure both answer under the caller's params, and a failure
						// carries the service's status code and message.
						if(result.getStatus().getStatusCode() == CommonStatusCodes.SUCCESS){
							if(null != onGameCenterListener){
								JsonUtils.packageReturnObject(0,"ok", jsonObject);
								onGameCenterListener.onSubmitLeaderboardScoreSuccess(jsonObject);
							}
						}else{
							if(null != onGameCenterListener){
								JsonUtils.packageReturnObject(result.getStatus().getStatusCode(),
										result.getStatus().getStatusMessage(), jsonObject);
								onGameCenterListener.onSubmitLeaderboardScoreFaild(jsonObject);
							}
						}
					}
				});
						
			}
		}
	}


	/**
	 * {"googleLeaderboardId":"", } param
	 */
	@Override
	public void showLeaderboard(Activity context, JSONObject jsonObject) {
		if(!mGoogleApiClient.isConnected()){
			log.e("mGoogleApiClient is disconnected ");
		}else{
			
			String id = jsonObject.optString("googleLeaderboardId", null);
			// A missing leaderboard id does nothing and reports nothing.
			if(null  != id){
				Intent leaderboardIntent = Games.Leaderboards
						.getLeaderboardIntent(mGoogleApiClient,id);
				context.startActivityForResult(leaderboardIntent, REQUEST_LEADERBOARD);
			}
		}
	}

	@Override
	public void setOnGameCenterListener(OnGameCenterListener listener) {
		onGameCenterListener = listener;
	}

	/**
	 * {} param
	 */
	@Override
	public void loadAchievement(Context context, final JSONObject jsonObject) {
		// When disconnected, no callback fires, so the caller gets no answer.
		if(!mGoogleApiClient.isConnected()){
			log.e("mGoogleApiClient is disconnected ");
		}else{
			// The second argument is forceReload, so the achievements come from the server rather
			// than from a local cache.
			Games.Achievements.load(mGoogleApiClient, true).setResultCallback(new ResultCallback<Achievements.LoadAchievementsResult>() {
				
				@Override
				public void onResult(Achievements.LoadAchievementsResult result) {
					if (result.getStatus().getStatusCode() == CommonStatusCodes.SUCCESS) {
						AchievementBuffer aBuffer = result.getAchievements();
						Iterator<Achievement> aIterator = aBuffer.iterator();
						// The entries are copied into plain maps so the buffer can be closed
						// before the listener is called.
						List<Map<String,Object>> achievements = new ArrayList<Map<String,Object>>();
						
						while (aIterator.hasNext()) {
							Achievement achievement = aIterator.next();
							Map<String,Object> data = new HashMap<String,Object>();
							data.put("id",achievement.getAchievementId());
							data.put("desc", achievement.getDescription());
							data.put("name",achievement.getName());

							// get type
							int type = achievement.getType();
							// The type key is set only for incremental and standard achievements,
							// and step counts only for incremental ones.
							if (type == Achievement.TYPE_INCREMENTAL) {
								data.put("totalSteps",achievement.getTotalSteps());
								data.put("currentStep",achievement.getCurrentSteps());
								data.put("type", "incremental");
							}else if (type == Achievement.TYPE_STANDARD) {
								data.put("type", "standard");
							}

							// get state
							int state = achievement.getState();
							// States other than revealed, hidden and unlocked leave the state key
							// unset.
							if (state == Achievement.STATE_REVEALED) {
								data.put("state","revealed");
							} else if (state == Achievement.STATE_HIDDEN) {
								data.put("state","hidden");
							} else if (state == Achievement.STATE_UNLOCKED) {
								data.put("state", "unlocked");
							}

							data.put("revealedImageUrl",achievement.getRevealedImageUrl());
							data.put("unlocakImageUrl",achievement.getUnlockedImageUrl());
							// The last-updated time is stored under the key timestamps, in
							// milliseconds as the Games API returns it.
							data.put("timestamps",achievement.getLastUpdatedTimestamp());

							achievements.add(data);
						}
						// The buffer is closed only on the success path; everything needed has
						// already been copied into the maps.
						aBuffer.close();
						
						if(null != onGameCenterListener){
							JsonUtils.packageReturnObject(0,"ok", jsonObject);							
							try {
								// accumulate adds to an existing "achievements" key instead of
								// replacing it, so reusing one object for a second load nests
								// the lists.
								jsonObject.accumulate("achievements", new JSONArray(achievements));
							} catch (JSONException e) {
								e.printStackTrace();
							}
							onGameCenterListener.onLoadAchievementSuccess(jsonObject);
						}

					} else {
						// A failed load reports the service's status code and message instead of
						// -1.
						if(null != onGameCenterListener){
							JsonUtils.packageReturnObject(result.getStatus().getStatusCode(),
									result.getStatus().getStatusMessage(), jsonObject);
							onGameCenterListener.onLoadAchievementFiald(jsonObject);
						}
					}
				}
			});
					
		}
	}
}
