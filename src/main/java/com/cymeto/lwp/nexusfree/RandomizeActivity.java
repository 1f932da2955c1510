/*
 * A screenless activity that checks the static LiveWallpaperService.started flag. If the wallpaper
 * is running, it shows a toast and hands itself to Pengaturan.random; otherwise it shows a toast
 * asking the user to set the wallpaper first. Either way it finishes at once.
 */
package com.cymeto.lwp.nexusfree;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Toast;

public class RandomizeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		if (LiveWallpaperService.started){
			Toast.makeText(getApplicationContext(), "Generate....", Toast.LENGTH_SHORT).show();
			generateRandom();
		}else{
			Toast.makeText(getApplicationContext(), "You need to set the Next Nexus Live Wallpaper first", Toast.LENGTH_SHORT).show();
		}
		
		RandomizeActivity.this.finish();

	}

	public void generateRandom(){
		Pengaturan.random(this);
			
		RandomizeActivity.this.finish();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_randomize, menu);
		return true;
	}

}
