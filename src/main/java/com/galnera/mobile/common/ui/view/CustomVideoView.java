/*
 * A FrameLayout that implements the media-player prepare, completion and error callbacks together
 * with touch, click and seek-bar listeners. Each of these handlers returns without any side
 * effect.
 */
package com.galnera.mobile.common.ui.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

public class CustomVideoView extends FrameLayout implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
		MediaPlayer.OnErrorListener, View.OnTouchListener, View.OnClickListener,SeekBar.OnSeekBarChangeListener {

	public CustomVideoView(Context context) {
		super(context);
	}

	@Override
	public boolean onError(MediaPlayer player, int what, int extra) {
		// Returning false reports the error as unhandled, which under MediaPlayer's contract leads
		// the player to call its completion listener.
		return false;
	}

	@Override
	public void onCompletion(MediaPlayer player) {

	}

	@Override
	public void onPrepared(MediaPlayer player) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// False leaves the touch event unconsumed, so other handlers still receive it.
		return false;
	}

	@Override
	public void onClick(View view) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	
}
