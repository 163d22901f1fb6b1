package com.nx.a;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

import world.lt.ZombieTouch.R;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Returning true lets the inflated menu be shown; returning false would suppress it.
		setContentView(R.raw.gtm_analytics);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.color.common_signin_btn_dark_text_default, menu);
		return true;
	}

}
