/*
 * Draws a round countdown badge made of a filled disc, a faint ring, centered text and a rounded
 * arc whose sweep follows a progress value, where 1 is a full circle. onMeasure forces a square
 * size and sets the radius that onDraw uses, so drawing depends on measurement having run first.
 * The chained color and text setters only store values and show on the next redraw, while
 * setProgress asks for a redraw itself.
 */
package com.lt.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

//圆形倒计时控件
public class LTTickDown0 extends AppCompatTextView {
    private String mText = "SKIP";
    private int mCircleRadius;//控件半径
    private Paint mPaint;
    private Rect mBounds;
    private int mTextColor = 0xffffffff;
    /**
     * The default is the default progress red with an alpha of 0x19, which is 25, the same alpha
     * setBorderColor uses.
     */
    private int mBorderColor = 0x19ff0000;
    private int mProgressColor = 0xffff0000;
    private int mBackgroundColor = 0x99888888;
    private float mProgress = 0.2f;
    private RectF mArcRectF;

    public LTTickDown0(Context context) {
        this(context, null);
    }

    public LTTickDown0(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LTTickDown0(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Allocates the paint and rectangles once so that onDraw creates no objects on each frame.
     */
    public void init() {
        mPaint = new Paint();
        mBounds = new Rect();
        mArcRectF = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The center and the arc bounds come from the view's visible drawing rectangle, which is
        // square after onMeasure.
        getDrawingRect(mBounds);
        int centerX = mBounds.centerX();//获取Rect的中心x
        int centerY = mBounds.centerY();//获取Rect的中心y
        //画背景
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mBackgroundColor);
        canvas.drawCircle(mBounds.centerX(), mBounds.centerY(), mCircleRadius, mPaint);
        //画内圈
        int borderWidth = 4;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(borderWidth);
        mPaint.setColor(mBorderColor);
        // Inset by the 4 px stroke so the faint ring sits inside the background disc.
        canvas.drawCircle(mBounds.centerX(), mBounds.centerY(), mCircleRadius - borderWidth, mPaint);
        // 画文字
        Paint p = getPaint();
        p.setColor(mTextColor);
        p.setAntiAlias(true);
        p.setTextAlign(Paint.Align.CENTER);//圆心对齐
        //系统对文字坐标的起始点总是在文字的左下角，因此文字起始坐标x是不用修改的，而y要加上文字高度的一半
        float baseline = centerY - (p.descent() + p.ascent()) / 2f;
        canvas.drawText(mText, centerX, baseline, p);
        //画进度
        mPaint.setStrokeWidth(borderWidth);
        mPaint.setColor(mProgressColor);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcRectF.set(mBounds.left + borderWidth, mBounds.top + borderWidth, mBounds.right - borderWidth, mBounds.bottom - borderWidth);
        // Starts at -90 degrees, the top, and sweeps clockwise, so a progress of 0.2 draws 72
        // degrees; the value is not clamped.
        canvas.drawArc(mArcRectF, -90, mProgress * 360, false, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // For a measured 80x60, size is 80 and the radius is 40, so the circle fits the larger
        // side.
        int size = Math.max(width, height);
        mCircleRadius = size / 2;
        setMeasuredDimension(size, size);
    }

    public LTTickDown0 setBgColor(int bgColor) {
        this.mBackgroundColor = bgColor;
        return this;
    }


    public LTTickDown0 setBorderColor(int progressColor) {
        this.mProgressColor = progressColor;
        // For 0xffff0000 the border becomes 0x19ff0000, the same color at alpha 25, and the
        // progress arc takes the full color.
        this.mBorderColor = Color.argb(25, Color.red(progressColor), Color.green(progressColor), Color.blue(progressColor));
        return this;
    }

    public LTTickDown0 setColor(int textColor) {
        this.mTextColor = textColor;
        return this;
    }

    public void setProgress(float progress) {
        this.mProgress = progress;
        // postInvalidate can be called from a non-UI thread, so progress can be set from a timer.
        postInvalidate();
    }


    /**
     * Only stores the string that onDraw paints at the center and does not request a redraw.
     */
    public LTTickDown0 setText(String text) {
        this.mText = text;
        return this;
    }
}
