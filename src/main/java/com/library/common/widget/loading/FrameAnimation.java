/*
 * Drives the frames with one Runnable posted to the ImageView. Each run shows the current frame,
 * advances mIndex and posts itself again after mDuration. mRunning gates every run, so stop both
 * clears the flag and removes the pending post. start ignores a second call while running, or when
 * there are no frames.
 */
package com.library.common.widget.loading;

import android.widget.ImageView;

/**
 * A frame-by-frame animation on an ImageView: shows each drawable of frameRes for duration ms,
 * from the first again when isRepeat, else it stops on the last.
 */
public class FrameAnimation {

    private final ImageView mImageView;
    private final int[] mFrameRes;
    private final int mDuration;
    private final boolean mIsRepeat;
    private int mIndex;
    private boolean mRunning;

    private final Runnable mNextFrame = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            mImageView.setImageResource(mFrameRes[mIndex]);
            mIndex++;
            // Example with 3 frames: indices 0, 1 and 2 are shown, then mIndex reaches 3. A
            // repeating animation wraps to 0; otherwise it stops with frame 2 left on screen.
            if (mIndex >= mFrameRes.length) {
                if (!mIsRepeat) {
                    mRunning = false;
                    return;
                }
                mIndex = 0;
            }
            mImageView.postDelayed(this, mDuration);
        }
    };

    public FrameAnimation(ImageView imageView, int[] frameRes, int duration, boolean isRepeat) {
        mImageView = imageView;
        mFrameRes = frameRes;
        mDuration = duration;
        mIsRepeat = isRepeat;
    }

    public void start() {
        if (mRunning || mFrameRes.length == 0) {
            return;
        }
        mRunning = true;
        mIndex = 0;
        // run() is called directly so the first frame appears at once, not after one delay.
        mNextFrame.run();
    }

    public void stop() {
        mRunning = false;
        mImageView.removeCallbacks(mNextFrame);
    }
}
