// Stand-in for the engine: Android backend; the activity runs the listener on the main looper.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.AssetFile;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

public class AndroidApplication extends Activity {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = this::frame;
	private ApplicationListener listener;
	private View view;
	private InputProcessor input;
	private boolean catchBack, created, started, running, inKey;
	private long last;
	private float delta;

	public View initializeForView(ApplicationListener listener, boolean useGL2) {
		Gdx.app = Gdx.graphics = Gdx.input = Gdx.files = Gdx.gl = this;
		Gdx.audio = new AndroidAudio();
		this.listener = listener;
		view = new View(this) {
			@Override
			public boolean onTouchEvent(MotionEvent e) {
				touch(e);
				return true;
			}
		};
		running = true;
		handler.post(frame);
		return view;
	}

	// One frame every 16 ms; create and resize come with the first frame after layout.
	private void frame() {
		if (!running)
			return;
		handler.postDelayed(frame, 16);
		long now = SystemClock.uptimeMillis();
		if (!created) {
			if (view.getWidth() == 0)
				return;
			created = true;
			listener.create();
			listener.resize(view.getWidth(), view.getHeight());
			last = now;
		}
		delta = (now - last) / 1000f;
		last = now;
		listener.render();
	}

	/**
	 * Touches and keys reach the processor at once here, unlike libGDX, which queues them until
	 * the next frame.
	 */
	private void touch(MotionEvent e) {
		if (input == null)
			return;
		int i = e.getActionIndex();
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			input.touchDown((int) e.getX(i), (int) e.getY(i), e.getPointerId(i), 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			input.touchUp((int) e.getX(i), (int) e.getY(i), e.getPointerId(i), 0);
			break;
		case MotionEvent.ACTION_MOVE:
			for (int k = 0; k < e.getPointerCount() && input != null; k++)
				input.touchDragged((int) e.getX(k), (int) e.getY(k), e.getPointerId(k));
			break;
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {
		if (input != null) {
			if (e.getAction() == KeyEvent.ACTION_DOWN) {
				input.keyDown(e.getKeyCode());
				if (e.getUnicodeChar() != 0 && input != null)
					input.keyTyped((char) e.getUnicodeChar());
			} else if (e.getAction() == KeyEvent.ACTION_UP)
				input.keyUp(e.getKeyCode());
		}
		if (catchBack && e.getKeyCode() == KeyEvent.KEYCODE_BACK)
			return true;
		inKey = true;
		try {
			return super.dispatchKeyEvent(e);
		} finally {
			inKey = false;
		}
	}

	@Override
	public void onBackPressed() {
		// A direct call (not from a key event) reaches the game like a back key press.
		if (!inKey) {
			if (input != null)
				input.keyDown(KeyEvent.KEYCODE_BACK);
			if (input != null)
				input.keyUp(KeyEvent.KEYCODE_BACK);
			if (catchBack)
				return;
		}
		super.onBackPressed();
	}

	@Override
	protected void onPause() {
		super.onPause();
		running = false;
		handler.removeCallbacks(frame);
		if (created)
			listener.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (started && created)
			listener.resume();
		started = true;
		if (!running && listener != null) {
			running = true;
			last = SystemClock.uptimeMillis();
			handler.post(frame);
		}
	}

	@Override
	protected void onDestroy() {
		running = false;
		handler.removeCallbacks(frame);
		if (created)
			listener.dispose();
		created = false;
		super.onDestroy();
	}

	// app
	public void exit() {
		finish();
	}

	// graphics
	public float getDeltaTime() {
		return delta;
	}

	public int getWidth() {
		return view != null ? view.getWidth() : 0;
	}

	public int getHeight() {
		return view != null ? view.getHeight() : 0;
	}

	// input
	public void setInputProcessor(InputProcessor receiver) {
		input = receiver;
	}

	public void setCatchBackKey(boolean catchBackKey) {
		catchBack = catchBackKey;
	}

	// files
	public AssetFile internal(String path) {
		return new AssetFile(getAssets(), path);
	}

	// GL: nothing is drawn
	public void glClearColor(float r, float green, float b, float a) {
	}

	public void glClear(int mask) {
	}
}
