/*
 * A TextSwitcher that changes one-line text with a 3D flip about the horizontal axis. init
 * registers the switcher as its own view factory and builds four Rotate3dAnimation instances, two
 * for each direction. next and previous only pick which pair the following setText will play. The
 * color given to setNewColor reaches both existing children and any view makeView builds later.
 */
package com.galnera.mobile.common.ui.widget.TextCommon;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.galnera.mobile.common.util.PhoneScreenUtils;

public class TextViewAnimation extends TextSwitcher implements ViewSwitcher.ViewFactory {
	/**
	 * Text size from PhoneScreenUtils, passed to TextView.setTextSize(float), which reads it in
	 * scaled pixels.
	 */
	private float mHeight;
	private Rotate3dAnimation mInDown;
	private Rotate3dAnimation mInUp;
	private Rotate3dAnimation mOutDown;
	private Rotate3dAnimation mOutUp;
	private Context mContext;
	/**
	 * -2 means makeView keeps the TextView's default color, so makeView never applies the color
	 * int -2 itself.
	 */
	private int newColor = -2;

	public TextViewAnimation(Context context) {
		this(context, null);
	}

	public TextViewAnimation(Context context, AttributeSet attrs) {
		super(context, attrs);
		mHeight = PhoneScreenUtils.getInstance(context).getTipsTextSize();
		this.mContext = context;
		init();
	}

	/**
	 * Each animation lasts 800 ms, speeds up toward its end and does not keep its last frame, so a
	 * child is left with no transform.
	 */
	private Rotate3dAnimation createAnim(float start, float end,
	                                     boolean turnIn, boolean turnUp) {

		final Rotate3dAnimation rotation = new Rotate3dAnimation(start, end,
				turnIn, turnUp);
		rotation.setDuration(800);
		rotation.setFillAfter(false);
		rotation.setInterpolator(new AccelerateInterpolator());
		return rotation;
	}

	private void init() {
		// setFactory calls makeView right away to build the switcher's two children, so mHeight
		// and mContext must be set before init runs.
		setFactory(this);
		// The in animations end at 0 degrees and the out ones start there, so the text lies flat
		// only between the two halves. Up and down differ in the sign of the angle and of the
		// vertical shift.
		mInUp = createAnim(-90, 0, true, true);
		mOutUp = createAnim(0, 90, false, true);
		mInDown = createAnim(90, 0, true, false);
		mOutDown = createAnim(0, -90, false, false);
		setInAnimation(mInUp);
		setOutAnimation(mOutUp);
	}

	public int getNewColor() {
		return newColor;
	}

	@Override
	public View makeView() {
		Log.e("TextViewAnimation", "setTextColor >>> " + newColor + "  " + getNewColor());
		TextView t = new TextView(mContext);
		t.setTextSize(mHeight);
		t.setMaxLines(1);
		if (getNewColor() != -2) {
			Log.e("TextViewAnimation", "setTextColor >>> " + newColor + "  " + getNewColor());
			t.setTextColor(getNewColor());
		}
		t.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
		return t;
	}

	/**
	 * Call before setText to flip upward; the identity checks skip setting an animation that is
	 * already in place.
	 */
	public void next() {
		if (getInAnimation() != mInUp) {
			setInAnimation(mInUp);
		}
		if (getOutAnimation() != mOutUp) {
			setOutAnimation(mOutUp);
		}
	}

	public void previous() {
		if (getInAnimation() != mInDown) {
			setInAnimation(mInDown);
		}
		if (getOutAnimation() != mOutDown) {
			setOutAnimation(mOutDown);
		}
	}

	public void setNewColor(int newColor) {
		this.newColor = newColor;
		// The two text views already exist, so they take the color here too.
		for (int i = 0; i < getChildCount(); i++) {
			((TextView) getChildAt(i)).setTextColor(newColor);
		}
	}

	class Rotate3dAnimation extends Animation {

		private final float mFromDegrees;
		private final float mToDegrees;
		private float mCenterX;
		private float mCenterY;
		private Camera mCamera;
		private final boolean mTurnIn;
		private final boolean mTurnUp;

		public Rotate3dAnimation(float fromDegrees, float toDegrees,
		                         boolean turnIn, boolean turnUp) {
			mFromDegrees = fromDegrees;
			mToDegrees = toDegrees;
			mTurnIn = turnIn;
			mTurnUp = turnUp;
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			final float fromDegrees = mFromDegrees;
			// Example: mInUp halfway through, with interpolatedTime 0.5, gives -90 + 90 * 0.5 =
			// -45 degrees.
			float degrees = fromDegrees
					+ (mToDegrees - fromDegrees) * interpolatedTime;
			final float centerX = mCenterX;
			final float centerY = mCenterY;
			final Camera camera = mCamera;
			final int cY = mTurnUp ? 1 : -1;
			final Matrix matrix = t.getMatrix();
			camera.save();
			// An incoming view starts shifted by mCenterY and ends with no shift; an outgoing one
			// starts with no shift and ends shifted by mCenterY. mTurnUp sets the sign of the
			// shift.
			if (mTurnIn) {
				camera.translate(0, cY * mCenterY * (interpolatedTime - 1.0f), 0);
			} else {
				camera.translate(0, cY * mCenterY * (interpolatedTime), 0);
			}
			camera.rotateX(degrees);
			camera.getMatrix(matrix);
			camera.restore();
			// Moving to the origin before the camera matrix and back after it makes the rotation
			// turn around the view's center.
			matrix.preTranslate(-centerX, -centerY);
			matrix.postTranslate(centerX, centerY);
		}

		@Override
		public void initialize(int width, int height, int parentWidth,
		                       int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			mCamera = new Camera();
			// The centers use the switcher's size, not the child's, and integer division: a height
			// of 45 gives mCenterY 22.
			mCenterY = TextViewAnimation.this.getHeight() / 2;
			mCenterX = TextViewAnimation.this.getWidth() / 2;
		}

	}
}
