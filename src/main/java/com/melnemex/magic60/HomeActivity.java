/*
 * Sets up the home screen, whose start and help image buttons each launch another screen through
 * an implicit intent built from an action string rather than a class, so the target activity is
 * resolved by action at run time.
 */
package com.melnemex.magic60;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class HomeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		setupButton();
	}

	void setupButton() {
		ImageButton btnStart = findViewById(R.id.iBtnStart);
		btnStart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent("jeff.com.PLAY"));
			}
		});

		ImageButton btnHelp = findViewById(R.id.iBtnHelp);
		btnHelp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent("jeff.com.HELP"));
			}
		});
	}
}
