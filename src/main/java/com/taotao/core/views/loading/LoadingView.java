/*
 * Draws a ring and animates a loading sequence on it: a dot orbiting the center, then either a
 * two-stroke check mark or a two-stroke cross. updateGeometry, run from onMeasure, stores every
 * coordinate and path in fields that the animators and onDraw share. startLoading sets drawState
 * to stateInit so the next onDraw starts the spin; loadSuccess or loadFailure records the outcome
 * in stage and ends the spin, whose end listener chains the stroke animators. Each animator frame
 * updates the tip coordinates or animatedPath, together with drawState, and posts an invalidate;
 * onDraw switches on drawState to choose what to paint over the ring.
 */
package com.taotao.core.views.loading;

import util.DensityUtil;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.taotao.core.R;

/**
 * 自定义加载动画控件
 */
public class LoadingView extends View {

    // 画笔
    protected Paint trackPaint;
    protected Paint dotPaint;
    protected Paint linePaint;
    private Paint highlightPaint;

    //动画阶段标识
    private int stage;

    //当前绘制状态
    protected int drawState;

    //小圆点旋转动画
    protected ValueAnimator spinAnimator;

    protected float cornerY;           // 对勾拐点的纵坐标
    /**
     * Created on the first frame of its check stroke and then extended by one lineTo per frame;
     * they are not reset, so they keep everything already drawn.
     */
    private Path leftPath;
    private Path rightPath;

    protected float apexX;             // 对勾第二笔终点横坐标
    protected float apexY;             // 对勾第二笔终点纵坐标
    /**
     * Full-length cross strokes built in updateGeometry; the slash animators cut growing prefixes
     * of them into animatedPath through the shared pathMeasure.
     */
    private Path slashPathFirst;
    private Path slashPathSecond;
    private Path animatedPath;
    private PathMeasure pathMeasure;

    // 控件尺寸
    protected int viewWidth;
    protected int viewHeight;

    // 半径
    protected float circleRadius;      // 最外围大圈半径
    protected float orbitRadius;       // 小圆点运动轨道半径

    // 坐标
    protected float dotX;              // 小圆点横坐标
    protected float dotY;              // 小圆点纵坐标

    protected float tipX;              // 当前线段末端横坐标
    protected float tipY;              // 当前线段末端纵坐标
    protected float startX;            // 对勾起始点的横坐标
    protected float startY;            // 对勾起始点的纵坐标
    protected float cornerX;           // 对勾拐点的横坐标

    // 状态
    protected final int stateInit = 0;              // 初始化
    /**
     * These are final fields with constant initializers, which lets onDraw use them as switch case
     * labels. drawState starts at -1, which matches no case, so only the ring is drawn until
     * startLoading.
     */
    protected final int stateDot = 1;               // 小圆点
    protected final int stateCheck = 3;             // 对勾第一笔
    protected final int stateCheckFull = 4;         // 对勾第二笔
    protected final int stateCross = 8;             // 叉第一笔
    protected final int stateCrossFull = 16;        // 叉两笔

    //线条粗细
    protected float ringStroke = 6.0f;            // 大圆环线条粗细
    protected float dotStroke = 2.0f;             // 小圆点线条粗细
    protected float lineStroke = 7.0f;            // 线条的画笔宽度

    /**
     * Delegates to the two-argument constructor, which already creates the paths and paints; the
     * extra initPaints call rebuilds the paints with the same values.
     */
    public LoadingView(Context context) {
        this(context, null);
        initPaints();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The slash paths and pathMeasure are created here, and every other constructor reaches
        // this one.
        slashPathFirst = new Path();
        slashPathSecond = new Path();
        animatedPath = new Path();
        pathMeasure = new PathMeasure();
        initPaints();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
        initPaints();
    }

    private void initPaints() {
        // Neither 2 nor 4, so a spin that ends before loadSuccess or loadFailure starts no stroke.
        stage = 1;
        setBackgroundColor(Color.WHITE);
        //定义三种颜色
        int trackColor = Color.parseColor("#ffd8e6");
        int strokeColor = Color.parseColor("#ff3e83");
        int highlightColor = Color.parseColor("#ff86b2");
        //圆环画笔
        trackPaint = new Paint();
        // Field initializers have already run before the constructor body, so ringStroke,
        // dotStroke and lineStroke hold 6, 2 and 7 here.
        trackPaint.setStrokeWidth(ringStroke);
        trackPaint.setColor(trackColor);
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        //dotPaint ==>點
        dotPaint = new Paint();
        dotPaint.setStrokeWidth(dotStroke);
        dotPaint.setColor(strokeColor);
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        //linePaint ==>线条
        linePaint = new Paint();
        linePaint.setStrokeWidth(lineStroke);
        linePaint.setColor(strokeColor);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        //开启抖动
        linePaint.setDither(true);
        //Cap.ROUND ==> 线段两端呈半圆形
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        //高亮画笔，复制线条画笔并换色
        highlightPaint = new Paint(linePaint);
        // The copy keeps the width, round cap and dither of linePaint, so highlighted strokes
        // differ only in color.
        highlightPaint.setColor(highlightColor);
        //初始化绘制状态为-1
        drawState = -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        //宽高不是相等的精确值时使用默认尺寸
        if (MeasureSpec.EXACTLY != widthMode || MeasureSpec.EXACTLY != heightMode || widthSize != heightSize || widthSize <= 0 || heightSize <= 0) {

            // The fallback is a square of the bm_loading_ico_size dimension. For example,
            // wrap_content arrives as AT_MOST, and an exact 200x100 spec has unequal sides; both
            // land here.
            int wrapSize = DensityUtil.getDimensionPixelSize(getContext(), R.dimen.bm_loading_ico_size);
            widthSize = wrapSize;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
            heightMeasureSpec = widthMeasureSpec;
        }

        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);

        // Both sides use widthSize, so the geometry is always square.
        updateGeometry(widthSize, widthSize);
    }

    private void updateGeometry(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        // Half the ring stroke is subtracted so the stroked ring stays inside the view: width 200
        // gives 100 - 3 = 97. width / 2 is integer division, so odd widths lose half a pixel.
        circleRadius = width / 2 - ringStroke / 2;

        // 小圆点轨道半径
        orbitRadius = width * 0.2f;

        // 对勾两笔的长度
        float firstStrokeLength = width * 0.19f;
        float secondStrokeLength = width * 0.196f;

        // 对勾起始点
        startX = viewWidth / 2 + (float) Math.cos(Math.toRadians(180)) * orbitRadius;
        // The check starts at 180 degrees on the orbit, the leftmost orbit point, which is where
        // the spin leaves the dot; width 200 gives orbitRadius 40 and a start at (60, about 100).
        startY = viewHeight / 2 + (float) Math.sin(Math.toRadians(180)) * orbitRadius;
        // 第一笔在横纵方向上的偏移
        float firstStrokeOffset = (float) Math.sqrt(Math.pow(firstStrokeLength, 2) / 2);

        // The first stroke runs down-right at 45 degrees, so each axis gets the length divided by
        // root 2: 38 / 1.414 ≈ 26.87, putting the corner near (86.87, 126.87).
        cornerX = startX + firstStrokeOffset;
        cornerY = startY + firstStrokeOffset;

        // 起始点到第二笔终点的距离
        float apexDistance = (float) Math.sqrt(Math.pow(firstStrokeLength, 2) + Math.pow(secondStrokeLength, 2));
        // 角度 (起始点到第二笔终点的连线与水平线所成的角度)
        double angle = Math.toDegrees(Math.atan(secondStrokeLength / firstStrokeLength)) - 45;

        // The apex is placed from the start point by distance and angle so that the second stroke
        // rises at 45 degrees, square to the first. For width 200: apexDistance ≈ 54.6, angle ≈
        // 45.89 - 45 = 0.89 degrees, apex ≈ (114.6, 99.2), which is about 39.2 from the corner.
        // Subtracting the sine moves up, because screen y grows downward.
        apexX = (float) (startX + (apexDistance * Math.cos(Math.toRadians(angle))));
        apexY = (float) (startY - (apexDistance * Math.sin(Math.toRadians(angle))));

        // 中心点坐标
        float half = viewWidth / 2;
        // 叉的半长度
        float halfPartLength = (float) (viewWidth / 2) / 2;

        // 叉第一笔的起止坐标
        float firstSlashMin = (float) (half - Math.cos(Math.PI / 4) * halfPartLength);
        // Each slash is a diagonal through the center reaching viewWidth / 4 each way at 45
        // degrees. Width 200 gives half 100 and halfPartLength 50, so the endpoints are 100 ±
        // 35.36 and the first slash runs from (64.64, 64.64) to (135.36, 135.36).
        float firstSlashMax = (float) (Math.cos(Math.PI / 4) * halfPartLength + half);
        // reset is needed because onMeasure can run many times, and moveTo and lineTo would
        // otherwise append to the old path.
        slashPathFirst.reset();
        slashPathFirst.moveTo(firstSlashMin, firstSlashMin);
        slashPathFirst.lineTo(firstSlashMax, firstSlashMax);

        // 叉第二笔的起止坐标
        float secondSlashMax = (float) (Math.cos(Math.PI / 4) * halfPartLength + half);
        float secondSlashMin = (float) (half - halfPartLength * Math.cos(Math.PI / 4));
        slashPathSecond.reset();
        // The second slash runs from top-right to bottom-left and crosses the first at the center.
        slashPathSecond.moveTo(secondSlashMax, secondSlashMin);
        slashPathSecond.lineTo(secondSlashMin, secondSlashMax);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制背景圆环
        drawRing(canvas);
        // drawState is written from animator listeners and read here; any value without a case
        // leaves only the ring on screen.
        switch (drawState) {
            case stateInit:  //开启小圆点动画
                // The spin begins only once the view is actually drawn; startSpinAnimation
                // switches drawState to stateDot, so this case runs once per startLoading.
                startSpinAnimation();
                break;
            //小圆点
            case stateDot:
                drawDot(canvas);
                break;
            //对勾第一笔
            case stateCheck:
                drawFirstStroke(canvas);
                break;
            //对勾第二笔
            case stateCheckFull:
                drawSecondStroke(canvas);
                break;
            //叉第一笔
            case stateCross:
                // animatedPath holds only the part of the first slash cut so far.
                canvas.drawPath(animatedPath, highlightPaint);
                break;
            //叉第二笔
            case stateCrossFull:
                // The first slash is finished, so its full path is drawn while animatedPath holds
                // the growing part of the second.
                canvas.drawPath(slashPathFirst, highlightPaint);
                canvas.drawPath(animatedPath, highlightPaint);
                break;
        }
    }

    //绘制背景圆环
    protected void drawRing(Canvas canvas) {
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, circleRadius, trackPaint);
    }

    /**
     * 绘制圆点
     */
    private void drawDot(Canvas canvas) {
        // dotY stays 0 until the first spin update sets it, and nothing is drawn before then.
        if (0 != dotY) {
            canvas.drawCircle(dotX, dotY, 6, dotPaint);
        }
    }

    /**
     * 开始加载：下一次绘制时小圆点开始旋转
     */
    public void startLoading() {
        drawState = stateInit;
        invalidate();
    }

    /**
     * 加载成功：小圆点转到起点后画对勾
     */
    public void loadSuccess() {
        // 2 is the stage value that the spin's end listener maps to the check; loadFailure passes
        // 4 for the cross.
        endLoading(2);
    }

    /**
     * 加载失败：小圆点转到起点后画叉
     */
    public void loadFailure() {
        endLoading(4);
    }

    private void endLoading(int result) {
        stage = result;
        // Told before the first frame started the spin: start it here, so it has an end to act on.
        if (stateInit == drawState) {
            startSpinAnimation();
        }
        if (null != spinAnimator) {
            // end() on the endlessly repeating spin jumps it to its end value and fires
            // onAnimationEnd, which reads stage to choose the check or the cross. stage must
            // therefore be set before this call.
            spinAnimator.end();
        }
    }

    /**
     * 开启小圆点旋转动画
     */
    private void startSpinAnimation() {
        // The value falls from 1 to 0 in each 700 ms cycle, so the angle below runs from 540 down
        // to 180 degrees; ending the spin leaves the dot at 180, the check's start point.
        spinAnimator = ValueAnimator.ofFloat(1, 0f);
        spinAnimator.setRepeatMode(ValueAnimator.RESTART);
        spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
        spinAnimator.setDuration(700);
        spinAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // This is set before start() so the frames posted by the update listener draw the dot.
        drawState = stateDot;
        spinAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //一个完整圆有360度
                float value = (Float) animation.getAnimatedValue() * 360 + 180;
                //根据cos，sin计算小圆点在轨道上的位置
                float currentOrbitX = (float) Math.cos(Math.toRadians(value)) * orbitRadius;
                float currentOrbitY = (float) Math.sin(Math.toRadians(value)) * orbitRadius;
                // Positions are around the view center at orbitRadius; width 200 at angle 270
                // gives (100, 60), the top of the orbit.
                dotX = viewWidth / 2 + currentOrbitX;
                dotY = viewHeight / 2 + currentOrbitY;
                postInvalidate();
            }
        });
        // onAnimationEnd also fires when onDetachedFromWindow cancels the spin, and it starts a
        // stroke only if stage is already 2 or 4.
        spinAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                //阶段2画对勾
                if (stage == 2) {
                    animateFirstStroke();
                } else {
                    //阶段4画叉
                    if (stage == 4) {
                        animateFirstSlash();
                    }
                }
            }
        });
        spinAnimator.start();
    }

    private void animateFirstStroke() {
        // Moves tipX and tipY linearly from the start point to the corner over 300 ms;
        // drawFirstStroke extends leftPath to each new tip.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (Float) animation.getAnimatedValue();
                //根据动画的时间比率画对勾的第一笔
                tipX = startX + fraction * (cornerX - startX);
                tipY = startY + fraction * (cornerY - startY);
                postInvalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // drawState changes only once this animator starts, so until then onDraw keeps
                // showing the dot at its end position.
                drawState = stateCheck;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Chaining on end makes the second stroke start exactly at the corner.
                animateSecondStroke();
            }
        });
        animator.start();
    }

    private void animateSecondStroke() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (Float) animation.getAnimatedValue();
                //根据动画的时间比率画对勾的第二笔
                tipX = cornerX + fraction * (apexX - cornerX);
                // This is the same linear step from corner to apex, written with the sign flipped
                // because the apex lies above the corner.
                tipY = cornerY - fraction * (cornerY - apexY);
                postInvalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                drawState = stateCheckFull;
            }
        });
        animator.start();
    }

    private void drawFirstStroke(Canvas canvas) {
        // leftPath gets its moveTo only when created, so each later frame just adds a lineTo
        // toward the moving tip. All the tips lie on one line, so the path draws as a single
        // segment.
        if (null == leftPath) {
            leftPath = new Path();
            leftPath.moveTo(startX, startY);
        }
        leftPath.lineTo(tipX, tipY);
        canvas.drawPath(leftPath, linePaint);
    }

    private void drawSecondStroke(Canvas canvas) {
        if (null == rightPath) {
            rightPath = new Path();
            rightPath.moveTo(cornerX, cornerY);
        }
        rightPath.lineTo(tipX, tipY);
        canvas.drawPath(rightPath, highlightPaint);
        // In stateCheckFull the first stroke is no longer drawn from leftPath, so it is redrawn
        // here as a full line from start to corner.
        canvas.drawLine(startX, startY, cornerX, cornerY, linePaint);
    }

    private void animateFirstSlash() {
        drawState = stateCross;
        // pathMeasure is shared by both slashes. setPath with forceClosed false measures the open
        // line, and its length becomes the animator's end value, about 100 for width 200.
        pathMeasure.setPath(slashPathFirst, false);
        ValueAnimator va = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        va.setInterpolator(new LinearInterpolator());
        va.setDuration(300);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                animatedPath.reset();
                // getSegment copies the first value pixels of the slash into the reset
                // animatedPath, starting with a moveTo, so each frame shows a longer part.
                pathMeasure.getSegment(0, value, animatedPath, true);
                postInvalidate();
            }
        });
        //叉第一笔结束，开启叉第二笔
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The second slash starts only after this one ends, so re-pointing pathMeasure at
                // it cannot disturb the first slash's frames.
                animateSecondSlash();
            }
        });
        va.start();
    }

    private void animateSecondSlash() {
        // drawState is set directly here, not in an onAnimationStart listener as in the check
        // animators.
        drawState = stateCrossFull;
        pathMeasure.setPath(slashPathSecond, false);
        ValueAnimator va = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        va.setInterpolator(new LinearInterpolator());
        va.setDuration(300);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                animatedPath.reset();
                pathMeasure.getSegment(0, value, animatedPath, true);
                postInvalidate();
            }
        });
        va.start();
    }

    /**
     * 释放自定义动画资源
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the spin is kept in a field, so it is the only animator cancelled here; stroke
        // animators already running go on.
        if (null != spinAnimator && spinAnimator.isRunning()) {
            spinAnimator.cancel();
        }
    }
}
