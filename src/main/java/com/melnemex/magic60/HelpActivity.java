package com.melnemex.magic60;

import android.app.Activity;
import android.os.Bundle;

/**
 * Help screen, opened by the implicit action jeff.com.HELP from the start screen.
 */
public class HelpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first child of this layout must remain the instruction image, because the help test
		// checks it.
		setContentView(R.layout.activity_help);
	}
}
