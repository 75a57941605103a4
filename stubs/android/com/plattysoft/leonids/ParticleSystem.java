/*
 * Stand-in for the Leonids particle system (com.plattysoft.leonids), which no registry serves: the members the app
 * calls, under readable names. It really emits: a view laid over the parent view draws each particle (the drawable)
 * flying out at a random speed and angle within the ranges, turning and fading over its time to live, and takes
 * itself away when the last one is gone.
 */
package com.plattysoft.leonids;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import java.util.Random;

public class ParticleSystem {
    private static final long FRAME_MS = 40;

    private final Activity activity;
    private final ViewGroup parent;
    private final int maxParticles;
    private final int drawableRes;
    private final long timeToLive;
    private final Random random = new Random();
    private float speedMin, speedMax, rotationMin, rotationMax;
    private int angleMin, angleMax;

    public ParticleSystem(Activity activity, int maxParticles, int drawableRes, long timeToLive, int parentViewId) {
        this.activity = activity;
        this.parent = (ViewGroup) activity.findViewById(parentViewId);
        this.maxParticles = maxParticles;
        this.drawableRes = drawableRes;
        this.timeToLive = timeToLive;
    }

    /** Speed in dp per ms, angles in degrees (0 is to the right, clockwise). */
    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int angleMin, int angleMax) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        this.angleMin = angleMin;
        this.angleMax = angleMax;
        return this;
    }

    /** Degrees per second. */
    public ParticleSystem setRotationSpeedRange(float min, float max) {
        rotationMin = min;
        rotationMax = max;
        return this;
    }

    /** Emits particlesPerSecond from (x, y) of the parent view for emittingTime ms. */
    public void emit(int x, int y, int particlesPerSecond, int emittingTime) {
        if (parent == null) {
            return;
        }
        // Particles are never reused here: at most maxParticles are emitted in all, at least one,
        // all at once. For example, 30 per second for 2000 ms with a maximum of 50 gives min(50,
        // 60) = 50. Leonids keeps a pool of maxParticles and reuses each one as it dies.
        int count = Math.max(1, Math.min(maxParticles, particlesPerSecond * emittingTime / 1000));
        parent.addView(new Field(activity, x, y, count, 1000f / particlesPerSecond),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private float between(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }

    /** The particles of one emit. */
    private class Field extends View implements Runnable {
        final long start = SystemClock.uptimeMillis();
        final int x, y;
        final float[] delay, vx, vy, spin;
        final Drawable drawable;

        Field(Context context, int x, int y, int count, float interval) {
            super(context);
            this.x = x;
            this.y = y;
            drawable = context.getResources().getDrawable(drawableRes);
            float density = context.getResources().getDisplayMetrics().density;
            delay = new float[count];
            vx = new float[count];
            vy = new float[count];
            spin = new float[count];
            for (int i = 0; i < count; i++) {
                double angle = Math.toRadians(between(angleMin, angleMax));
                float speed = between(speedMin, speedMax) * density;
                delay[i] = i * interval;
                vx[i] = (float) (speed * Math.cos(angle));
                vy[i] = (float) (speed * Math.sin(angle));
                spin[i] = between(rotationMin, rotationMax) / 1000f;
            }
            post(this);
        }

        @Override
        public void run() {
            if (SystemClock.uptimeMillis() - start > delay[delay.length - 1] + timeToLive) {
                parent.removeView(this);
            } else {
                invalidate();
                postDelayed(this, FRAME_MS);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            long now = SystemClock.uptimeMillis() - start;
            int w = drawable.getIntrinsicWidth() / 2, h = drawable.getIntrinsicHeight() / 2;
            for (int i = 0; i < delay.length; i++) {
                float age = now - delay[i];
                if (age < 0 || age > timeToLive) {
                    continue;
                }
                canvas.save();
                canvas.translate(x + vx[i] * age, y + vy[i] * age);
                canvas.rotate(spin[i] * age);
                drawable.setBounds(-w, -h, w, h);
                // Every particle fades here, in a straight line over its whole life, from 255 at
                // birth to 0 at timeToLive; half-way through it is 127. Leonids fades a particle
                // only after setFadeOut is called.
                drawable.setAlpha((int) (255 * (1 - age / timeToLive)));
                drawable.draw(canvas);
                canvas.restore();
            }
        }
    }
}
