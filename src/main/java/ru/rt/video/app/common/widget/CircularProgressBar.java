/*
 * Draws a square ring-shaped progress indicator: a full background circle, plus an arc whose sweep
 * is progress divided by max and which starts at the top. The constructor reads XML attributes and
 * bakes them into two stroke paints. onMeasure computes the bounds that onDraw uses, so nothing
 * visible is drawn before the first measure pass.
 */
package ru.rt.video.app.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import ru.rt.video.app.common.R;

public class CircularProgressBar extends View {
  /**
   * Used both as the stroke width and to inset the bounds. After getDimension it is in pixels.
   */
  private float thickness = 3;
  private float progress = 0;
  private int min = 0;
  private int max = 1000;
  /**
   * At -90 degrees the arc starts at twelve o'clock, because Canvas angles run clockwise from
   * three o'clock.
   */
  private int startAngle = -90;
  private int progressColor = Color.WHITE;
  private int backgroundColor = Color.CYAN;
  private RectF bounds = new RectF();
  private Paint backgroundPaint;
  private Paint progressPaint;

  public CircularProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Values are read through the theme so that styles apply. The array must be recycled
    // afterwards, hence the finally block.
    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, 0, 0);
    try {
      thickness = a.getDimension(R.styleable.CircleProgressBar_progressBarThickness, thickness);
      progress = a.getFloat(R.styleable.CircleProgressBar_progress, progress);
      progressColor = a.getInt(R.styleable.CircleProgressBar_progressbarColor, ContextCompat.getColor(context, R.color.white));
      backgroundColor = a.getInt(R.styleable.CircleProgressBar_progressbarBackgroundColor, ContextCompat.getColor(context, R.color.white_30));
      min = a.getInt(R.styleable.CircleProgressBar_min, min);
      max = a.getInt(R.styleable.CircleProgressBar_max, max);
    } finally {
      a.recycle();
    }

    backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    backgroundPaint.setColor(backgroundColor);
    backgroundPaint.setStyle(Style.STROKE);
    backgroundPaint.setStrokeWidth(thickness);

    progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    progressPaint.setColor(progressColor);
    progressPaint.setStyle(Style.STROKE);
    progressPaint.setStrokeWidth(thickness);
  }

  public int getMax() {
    return this.max;
  }

  public void setProgress(float progress) {
    this.progress = progress;
    // Requests a redraw so that onDraw picks up the new sweep.
    this.invalidate();
  }

  public float getProgress() {
    return this.progress;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawOval(bounds, backgroundPaint);
    // Example: progress 250 with max 1000 gives 360 * 250 / 1000 = 90 degrees, a quarter ring
    // running clockwise from the top.
    float angle = 360 * progress / max;
    canvas.drawArc(bounds, startAngle, angle, false, progressPaint);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
    int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
    // Uses the smaller side for both dimensions so the ring stays circular. Strokes are centred on
    // the path, so the bounds are inset by half the thickness: thickness 4 on a 100 px view gives
    // bounds from 2 to 98.
    int min = Math.min(width, height);
    setMeasuredDimension(min, min);
    bounds.set(0 + thickness / 2, 0 + thickness / 2, min - thickness / 2, min - thickness / 2);
  }

  public void setProgressColor(int progressColor) {
    progressPaint.setColor(progressColor);
  }
}
