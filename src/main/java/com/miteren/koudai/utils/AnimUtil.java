/*
 * Builds and runs property animations on views: short scale bounces, a keyframed shake, an endless
 * rotation and a floating set. Four of the five methods start their animator at once and return
 * nothing. startFloatAnim instead returns its AnimatorSet unstarted, so the caller starts and
 * cancels it. Each animator drives a View property (scaleX, scaleY, rotation, translationY),
 * either by name or through the View property constants.
 */
package com.miteren.koudai.utils;

import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * desc : 动画相关的简要封装
 */
public class AnimUtil {

    /**
     * 引起注意的弹跳动画
     *
     * @param view view
     */
    public static void startAnim(View view) {
        AnimatorSet bouncer = new AnimatorSet();
        // Both axes grow together from 80% to full size over 200 ms and ease out, so the view pops
        // into place.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1f);
        bouncer.setDuration(200);
        bouncer.setInterpolator(new DecelerateInterpolator());
        bouncer.play(animator).with(animatorY);
        bouncer.start();
    }

    /**
     * Like startAnim, but the scale goes 0.8→1 three times within the given total duration. The
     * decelerating interpolator spans the whole run, so the pulses are not equal in time: the
     * first plays quicker and the last slower.
     */
    public static void startStarScaleAnim(View startImage, long times) {
        AnimatorSet bouncer = new AnimatorSet();
        //获取作用于scaleX的ObjectAnimator  0.8倍-1倍 往复三次
        ObjectAnimator animator = ObjectAnimator.ofFloat(startImage, "scaleX", 0.8f, 1f, 0.8f, 1f, 0.8f, 1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(startImage, "scaleY", 0.8f, 1f, 0.8f, 1f, 0.8f, 1f);
        // 设置时长
        bouncer.setDuration(times);
        // 设置减速插值器
        bouncer.setInterpolator(new DecelerateInterpolator());
        // 组合两个动画，写了多少个with代表同时播放多少个动画
        bouncer.play(animator).with(animatorY);
        // 启动动画
        bouncer.start();

    }

    /**
     * 动画 旋转 上下浮动
     * 返回未启动的动画集合，由调用方负责启动和销毁
     */
    public static AnimatorSet startFloatAnim(View root, View first, View second) {
        AnimatorSet floatAnimate = new AnimatorSet();
        // One full turn every 30 s, repeated forever, so root spins slowly without stopping.
        ObjectAnimator translationOne = ObjectAnimator.ofFloat(root, "rotation", 0, 360);
        translationOne.setDuration(30000);
        translationOne.setRepeatCount(ValueAnimator.INFINITE);

        // first and second each move down 40 px and back every 6 s, forever. They share start time
        // and duration, so they move in step.
        ObjectAnimator second_light = ObjectAnimator.ofFloat(first, "translationY", 0f, 40, 0);
        second_light.setRepeatCount(ValueAnimator.INFINITE);
        second_light.setDuration(6000);


        ObjectAnimator second_obj = ObjectAnimator.ofFloat(second, "translationY", 0f, 40, 0);
        second_obj.setRepeatCount(ValueAnimator.INFINITE);
        second_obj.setDuration(6000);
        // An interpolator set on the AnimatorSet is applied to every child, so the rotation and
        // the bobbing both run at constant speed.
        floatAnimate.setInterpolator(new LinearInterpolator());
        floatAnimate.play(translationOne).with(second_light).with(second_obj);

        // The set is returned unstarted. Its children repeat infinitely and never end on their
        // own, so the caller must call start() and later cancel().
        return floatAnimate;
    }

    /**
     * @param shakeDegrees :倾斜角度
     */
    public static void startShakeByPropertyAnim(View view, float scaleSmall, float scaleLarge, float shakeDegrees, long duration) {
        // A null view makes the call a no-op.
        if (view == null) {
            return;
        }
        PropertyValuesHolder scaleX = null, scaleY = null, rotate = null;
        // Scale goes from 1 to scaleSmall at a quarter of the duration and to scaleLarge at half.
        // It holds there until three quarters, then returns to 1 at the end.
        scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.25f, scaleSmall), Keyframe.ofFloat(.5f, scaleLarge),
                Keyframe.ofFloat(.75f, scaleLarge), Keyframe.ofFloat(1f, 1f));

        scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.25f, scaleSmall), Keyframe.ofFloat(.5f, scaleLarge),
                Keyframe.ofFloat(.75f, scaleLarge), Keyframe.ofFloat(1f, 1f));

        // Rotation flips sign every tenth of the duration and ends at 0. With duration 1000 and
        // shakeDegrees 10 it reaches -10° at 100 ms, +10° at 200 ms, and so on to -10° at 900 ms,
        // then 0° at 1000 ms.
        rotate = PropertyValuesHolder.ofKeyframe(View.ROTATION, Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(.1f, -shakeDegrees), Keyframe.ofFloat(.2f, shakeDegrees),
                Keyframe.ofFloat(.3f, -shakeDegrees), Keyframe.ofFloat(.4f, shakeDegrees),
                Keyframe.ofFloat(.5f, -shakeDegrees), Keyframe.ofFloat(.6f, shakeDegrees),
                Keyframe.ofFloat(.7f, -shakeDegrees), Keyframe.ofFloat(.8f, shakeDegrees),
                Keyframe.ofFloat(.9f, -shakeDegrees), Keyframe.ofFloat(1f, 0f));


        // One animator drives all three holders, so scale and shake share a single timeline.
        ObjectAnimator valueAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotate);
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    /**
     * 无限循环的匀速旋转动画
     */
    public static void startRotationAnim(View changeView, float rotation, long duration) {
        // Turns from 0 to rotation degrees at constant speed each cycle and restarts from 0
        // forever. With rotation 360 and duration 2000 that is one smooth turn every 2 s; a value
        // under 360 jumps back visibly at each restart.
        ObjectAnimator changeAnim = ObjectAnimator.ofFloat(changeView, "rotation", 0, rotation);
        changeAnim.setDuration(duration);
        changeAnim.setInterpolator(new LinearInterpolator());
        changeAnim.setRepeatCount(ObjectAnimator.INFINITE);
        changeAnim.setRepeatMode(ObjectAnimator.RESTART);
        changeAnim.start();
    }
}
