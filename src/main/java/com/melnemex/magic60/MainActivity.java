/*
 * Runs a binary card trick for a number from 1 to 60: the user answers yes or no on each of six
 * pages, and goNextPage adds that page's power of two to total before showing the next card image.
 * The fields curPage and total carry the state between clicks. After the sixth answer, showAnswer
 * displays total and swaps the answer buttons for a close button.
 */
package com.melnemex.magic60;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends Activity {

	/**
	 * Page being answered, from 1 to 6; goNextPage advances it and wraps back to 1 after the
	 * sixth.
	 */
	int curPage;
	int total;
	Button btnYes, btnNo, btnClose;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		curPage = 1;
		total = 0;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		setupButton();

		Toast.makeText(this, "Think a number fom 1~60.", Toast.LENGTH_SHORT).show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	void setupButton() {
		btnYes = findViewById(R.id.buttonYes);
		btnYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goNextPage(true);
			}
		});

		btnNo = findViewById(R.id.buttonNo);
		btnNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goNextPage(false);
			}
		});

		btnClose = findViewById(R.id.buttonClose);
		btnClose.setVisibility(View.INVISIBLE);
		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Page n adds 2^(n-1) when bExist is true; for example, 37 gets yes on pages 1, 3 and 6, so 1
	 * + 4 + 32 = 37.
	 */
	void goNextPage(boolean bExist) {
		ImageView img = findViewById(R.id.imageView);

		switch (curPage) {
		case 1:
			++curPage;
			// Assigned rather than added, so a fresh round starts from zero.
			total = bExist ? 1 : 0;
			img.setImageResource(R.drawable.p2);
			break;
		case 2:
			++curPage;
			if (bExist) {
				total += 2;
			}
			img.setImageResource(R.drawable.p4);
			break;
		case 3:
			++curPage;
			if (bExist) {
				total += 4;
			}
			img.setImageResource(R.drawable.p8);
			break;
		case 4:
			++curPage;
			if (bExist) {
				total += 8;
			}
			img.setImageResource(R.drawable.p16);
			break;
		case 5:
			++curPage;
			if (bExist) {
				total += 16;
			}
			img.setImageResource(R.drawable.p32);
			break;
		case 6:
			curPage = 1;
			if (bExist) {
				total += 32;
			}
			showAnswer();
			break;
		}
	}

	void showAnswer() {
		// Switch to the answer page and display the computed number.
		ImageView numberImage = findViewById(R.id.imageView);
		numberImage.setImageResource(R.drawable.p00);

		TextView txt = findViewById(R.id.textViewBig);
		// Concatenating with an empty string passes text, since setText with an int would look up
		// a string resource instead.
		txt.setText("" + total);
		
		btnYes.setVisibility(View.GONE);
		btnNo.setVisibility(View.GONE);
		btnClose.setVisibility(View.VISIBLE);
		
		TextView txtMsg = findViewById(R.id.textViewMsg);
		txtMsg.setVisibility(View.INVISIBLE);
	}
}
