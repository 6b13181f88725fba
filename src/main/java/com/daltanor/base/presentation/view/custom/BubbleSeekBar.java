/*
 * Horizontal slider with a thumb and a bubble above it that shows the value. The track left of the
 * thumb is drawn in the second track colour. Dragging reports every change to the listener, the
 * value at release through getProgressOnActionUp, and then getProgressOnFinally; setting the
 * progress in code reports it as not from the user. The range runs from min to max, whole steps.
 */
package com.daltanor.base.presentation.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BubbleSeekBar extends View {

  private int mMin = 0;
  private int mMax = 100;
  private float progress = 0f;
  private int trackColor = Color.LTGRAY;
  private int secondTrackColor = Color.DKGRAY;
  private int thumbColor = Color.DKGRAY;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float density;
  private OnProgressChangedListener onProgressChangedListener;

  public BubbleSeekBar(Context context) {
    this(context, null);
  }

  public BubbleSeekBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    density = context.getResources().getDisplayMetrics().density;
    paint.setTextAlign(Paint.Align.CENTER);
    paint.setTextSize(12 * density);
  }

  public void setmMin(int min) {
    mMin = min;
    setProgress(progress);
  }

  public void setMax(int max) {
    mMax = max;
    setProgress(progress);
  }

  public void setProgress(int progress) {
    setProgress((float) progress);
  }

  public void setProgress(float progress) {
    this.progress = Math.max(mMin, Math.min(mMax, Math.round(progress)));
    invalidate();
    if (onProgressChangedListener != null) {
      onProgressChangedListener.onProgressChanged(this, getProgress(), this.progress, false);
      onProgressChangedListener.getProgressOnFinally(this, getProgress(), this.progress, false);
    }
  }

  public int getProgress() {
    return Math.round(progress);
  }

  public void setSecondTrackColor(int color) {
    secondTrackColor = color;
    invalidate();
  }

  public void setThumbColor(int color) {
    thumbColor = color;
    invalidate();
  }

  public OnProgressChangedListener getOnProgressChangedListener() {
    return onProgressChangedListener;
  }

  public void setOnProgressChangedListener(OnProgressChangedListener listener) {
    onProgressChangedListener = listener;
  }

  private float thumbRadius() {
    return 8 * density;
  }

  private float thumbX() {
    float left = getPaddingLeft() + thumbRadius();
    float width = getWidth() - getPaddingRight() - thumbRadius() - left;
    float fraction = mMax > mMin ? (progress - mMin) / (mMax - mMin) : 0f;
    return left + fraction * width;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int height = (int) (48 * density) + getPaddingTop() + getPaddingBottom();
    setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
        resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float left = getPaddingLeft() + thumbRadius();
    float right = getWidth() - getPaddingRight() - thumbRadius();
    float trackY = getHeight() - getPaddingBottom() - 2 * thumbRadius();
    float x = thumbX();
    paint.setStrokeWidth(2 * density);
    paint.setColor(trackColor);
    canvas.drawLine(x, trackY, right, trackY, paint);
    paint.setStrokeWidth(4 * density);
    paint.setColor(secondTrackColor);
    canvas.drawLine(left, trackY, x, trackY, paint);
    paint.setColor(thumbColor);
    canvas.drawCircle(x, trackY, thumbRadius(), paint);
    // the bubble: the value above the thumb
    canvas.drawText(String.valueOf(getProgress()), x, trackY - 2 * thumbRadius(), paint);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled()) {
      return false;
    }
    float left = getPaddingLeft() + thumbRadius();
    float width = getWidth() - getPaddingRight() - thumbRadius() - left;
    float fraction = width > 0 ? Math.max(0f, Math.min(1f, (event.getX() - left) / width)) : 0f;
    float value = Math.round(mMin + fraction * (mMax - mMin));
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_MOVE:
        getParent().requestDisallowInterceptTouchEvent(true);
        if (value != progress) {
          progress = value;
          invalidate();
          if (onProgressChangedListener != null) {
            onProgressChangedListener.onProgressChanged(this, getProgress(), progress, true);
          }
        }
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        getParent().requestDisallowInterceptTouchEvent(false);
        if (onProgressChangedListener != null) {
          onProgressChangedListener.getProgressOnActionUp(this, getProgress(), progress);
          onProgressChangedListener.getProgressOnFinally(this, getProgress(), progress, true);
        }
        return true;
      default:
        return super.onTouchEvent(event);
    }
  }

  public interface OnProgressChangedListener {
    void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

    void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

    void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
  }
}
