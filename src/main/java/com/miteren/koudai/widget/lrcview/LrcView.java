/*
 * Shows the lyrics of the track that plays: loadLrcByUrl fetches the LRC text and parses it, and
 * updateTime(ms) highlights the line whose time has come (the last line not later than the playing
 * position) and scrolls it to the middle. With setDraggable(true, listener) the user can drag the
 * lines; on release the line in the middle is offered to the listener, and if it takes it (returns
 * true) that line becomes the current one. Without lyrics it shows "暂无歌词".
 */
package com.miteren.koudai.widget.lrcview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class LrcView extends View {

    private static final String EMPTY_TEXT = "暂无歌词";

    private List<LrcUtils.LrcEntry> mEntries = new ArrayList<>();
    private int mCurrentLine;
    private Paint mNormalPaint;
    private Paint mCurrentPaint;
    private float mLineHeight;
    /**
     * Vertical scroll of the lyrics, in pixels from the first line.
     */
    private float mOffset;
    private boolean mDraggable;
    private boolean mIsDragging;
    private float mLastY;
    private OnPlayClickListener mOnPlayClickListener;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The address of the lyrics being loaded; an answer for an older address is dropped.
     */
    private String mLoadingUrl;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        mNormalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mNormalPaint.setTextSize(textSize);
        mNormalPaint.setTextAlign(Paint.Align.CENTER);
        mNormalPaint.setColor(Color.parseColor("#808080"));
        mCurrentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCurrentPaint.setTextSize(textSize);
        mCurrentPaint.setTextAlign(Paint.Align.CENTER);
        mCurrentPaint.setColor(Color.parseColor("#3FA9F5"));
        mLineHeight = textSize * 2.2f;
    }

    /**
     * Lyrics given as text.
     */
    public void loadLrc(String lrcText) {
        mEntries = LrcUtils.parseLrc(lrcText);
        mCurrentLine = 0;
        mOffset = 0;
        invalidate();
    }

    /**
     * Fetches the lyrics at the address in the background and shows them; an empty address clears them.
     */
    public void loadLrcByUrl(final String url) {
        mLoadingUrl = url;
        loadLrc(null);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String text = download(url);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(mLoadingUrl)) {
                            loadLrc(text);
                        }
                    }
                });
            }
        }).start();
    }

    private static String download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public boolean hasLrc() {
        return !mEntries.isEmpty();
    }

    /**
     * @param time the playing position in milliseconds
     */
    public void updateTime(long time) {
        if (mEntries.isEmpty()) {
            return;
        }
        int line = findLine(time);
        if (line != mCurrentLine) {
            mCurrentLine = line;
            if (!mIsDragging) {
                mOffset = line * mLineHeight;
            }
            invalidate();
        }
    }

    private int findLine(long time) {
        int line = 0;
        for (int i = 0; i < mEntries.size(); i++) {
            if (mEntries.get(i).time <= time) {
                line = i;
            } else {
                break;
            }
        }
        return line;
    }

    public int getCurrentLine() {
        return mCurrentLine;
    }

    public void setDraggable(boolean draggable, OnPlayClickListener onPlayClickListener) {
        mDraggable = draggable;
        mOnPlayClickListener = onPlayClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mDraggable || mEntries.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                mIsDragging = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += mLastY - event.getY();
                mOffset = Math.max(0, Math.min(mOffset, (mEntries.size() - 1) * mLineHeight));
                mLastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsDragging = false;
                int line = Math.round(mOffset / mLineHeight);
                if (mOnPlayClickListener != null && mOnPlayClickListener.onPlayClick(mEntries.get(line).time)) {
                    mCurrentLine = line;
                }
                mOffset = mCurrentLine * mLineHeight;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        if (mEntries.isEmpty()) {
            canvas.drawText(EMPTY_TEXT, centerX, centerY, mCurrentPaint);
            return;
        }
        for (int i = 0; i < mEntries.size(); i++) {
            float y = centerY + i * mLineHeight - mOffset;
            if (y < -mLineHeight || y > getHeight() + mLineHeight) {
                continue;
            }
            canvas.drawText(mEntries.get(i).text, centerX, y, i == mCurrentLine ? mCurrentPaint : mNormalPaint);
        }
    }

    public interface OnPlayClickListener {
        /**
         * The user dragged the lyrics to the line at this time (ms); return true to play from there.
         */
        boolean onPlayClick(long time);
    }
}
