/*
 * Sets up the Android host for the libGDX game: the layout holds the game view from the
 * ScreenManager singleton and, on top of it, an ad container centered along the bottom edge.
 * AdManager2 is given the config and then the container while the activity is created, and it is
 * released when the activity is destroyed. A static Vibrator is fetched on each start, then
 * cancelled and cleared on stop, so other code reading it must allow for null.
 */
package com.syberix.fruitclear;

import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.RelativeLayout;

import app.ads.AdConfig;
import app.ads.AdContainer;
import app.ads2.AdManager2;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.syberix.framework.ScreenManager;

public class MainActivity extends AndroidApplication {
	
	AdContainer adContainer = null;
    public static Vibrator vibrator = null;
    
	@Override
    public void onCreate (Bundle savedInstanceState) {    	
		super.onCreate(savedInstanceState);
		
		RelativeLayout layout = new RelativeLayout(this);  
		setContentView(layout); 
				
		// The game view fills the layout and is added first, so the ad container added later draws
		// over it.
		View gameView = initializeForView(ScreenManager.getInstance(), false);
		
		layout.addView(gameView, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		
		adContainer = new AdContainer(this);
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				
		
		adContainer.setLayoutParams(adParams);
		layout.addView(adContainer);
		
		AdConfig config = new AdConfig();
		config.networkId = 8;
		config.appKey = "YOUR_APP_KEY";
		
		// The manager gets the config before it is given a container.
		AdManager2.init(this, config);				
		AdManager2.setContainer(adContainer);	
	}
	

	@Override
	public void onDestroy(){
		super.onDestroy();
		
		AdManager2.release();
	}
	

	@Override
    public void onStart(){	
		super.onStart();
		vibrator = (Vibrator)this.getSystemService(VIBRATOR_SERVICE);
    }
		
	@Override
    protected void onStop(){
        if(vibrator != null){
            vibrator.cancel();
            // Clearing the static field means readers see null while the activity is stopped.
            vibrator = null;
        }
        
        super.onStop();
    }			
}
