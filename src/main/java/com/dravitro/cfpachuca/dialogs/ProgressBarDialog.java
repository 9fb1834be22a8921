/*
 * Shows a full-screen, non-cancellable dialog in which six dot images turn red one after another
 * and then gray one after another, as a busy indicator. show() builds the dialog, looks up the
 * dots and starts an infinitely repeating animation on the layout. Each repeat advances the shared
 * dotIndex over a twelve-entry array. dismiss() stops that animation and closes the dialog, and it
 * is null-checked, so calling it before show() does nothing.
 */
package com.dravitro.cfpachuca.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.dravitro.cfpachuca.R;

public class ProgressBarDialog
{

	private Dialog dialog;
	private Context context;

	public ProgressBarDialog(Context context)
	{
		this.context = context;
	}

	private RelativeLayout relativeLayout;
	private ImageView circle1, circle2, circle3, circle4, circle5, circle6;
	/**
	 * Cycles 0..11 and wraps back to 0; it is never reset in show(), so showing the dialog again
	 * resumes the sweep where it stopped.
	 */
	int dotIndex = 0;

	public void show()
	{
		dialog = new Dialog(context, R.style.FullScreen);
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialog.setCancelable(false);
		// Swallow all key events so the progress dialog cannot be dismissed by the user
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener()
		{
			@Override
			public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent)
			{
				return true;
			}
		});
		dialog.setContentView(R.layout.layout_progress_dialog);
		relativeLayout = dialog.findViewById(R.id.progress_layout);
		// initDots must run before showProgressBar, because the dot array is filled from the
		// circle fields, which are null until this lookup.
		initDots(relativeLayout);
		showProgressBar(relativeLayout);
		dialog.show();
	}

	public void dismiss()
	{
		if(relativeLayout != null){
			// Stops the infinite repeat so no more repeat callbacks change the dots after the
			// dialog closes.
			relativeLayout.clearAnimation();
		}

		if (dialog != null)
		{
			dialog.dismiss();
		}
	}

	private void initDots(RelativeLayout relativeLayout)
	{
		circle1 = relativeLayout.findViewById(R.id.circle_1);
		circle2 = relativeLayout.findViewById(R.id.circle_2);
		circle3 = relativeLayout.findViewById(R.id.circle_3);
		circle4 = relativeLayout.findViewById(R.id.circle_4);
		circle5 = relativeLayout.findViewById(R.id.circle_5);
		circle6 = relativeLayout.findViewById(R.id.circle_6);
	}

	public void showProgressBar(RelativeLayout relativeLayout)
	{
		// Each dot appears twice: the first pass colours it red, the second pass resets it to gray
		ImageView[] dots = new ImageView[12];

		dots[0] = circle1;
		dots[1] = circle2;
		dots[2] = circle3;
		dots[3] = circle4;
		dots[4] = circle5;
		dots[5] = circle6;
		dots[6] = circle1;
		dots[7] = circle2;
		dots[8] = circle3;
		dots[9] = circle4;
		dots[10] = circle5;
		dots[11] = circle6;

		callHandler(dots, relativeLayout);
	}

	public void callHandler(ImageView[] dots, RelativeLayout relativeLayout)
	{
		BounceAnimation bounceAnimation = new BounceAnimation();
		// Nothing visible comes from the animation's frames; the dots change only in the repeat
		// callback, so one red-then-gray sweep takes 12 repeats of 100 ms, about 1.2 s.
		bounceAnimation.setDuration(100);
		bounceAnimation.setFillAfter(true);
		bounceAnimation.setRepeatCount(Animation.INFINITE);
		bounceAnimation.setInterpolator(new LinearInterpolator());
		bounceAnimation.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{}

			@Override
			public void onAnimationEnd(Animation animation)
			{}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
				// Indices 0-5 turn circle1..circle6 red and indices 6-11 turn the same circles
				// gray; after index 11 the increment gives 12, which resets to 0.
				if (dotIndex < 6)
				{
					dots[dotIndex].setImageDrawable(ContextCompat.getDrawable(context, R.drawable.circle_red));
				} else
				{
					dots[dotIndex].setImageDrawable(ContextCompat.getDrawable(context, R.drawable.circle_gray));
				}
				dotIndex++;
				if (dotIndex == 12)
				{
					dotIndex = 0;
				}
			}
		});
		relativeLayout.startAnimation(bounceAnimation);
	}

	/**
	 * Applies no transform of its own and only invalidates the layout each frame; it reads the
	 * outer relativeLayout field, which show() sets.
	 */
	public class BounceAnimation extends Animation
	{
		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t)
		{
			super.applyTransformation(interpolatedTime, t);
			relativeLayout.invalidate();
		}
	}

}
