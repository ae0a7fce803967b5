// Stand-in for GSYVideoPlayer's player view (library not served; video output is a device's): a FrameLayout with
// a thumb, a start button and a fullscreen button (and a lock button in the full window), driving the media
// engine of GSYVideoManager through its states and the callbacks. No picture is drawn; touch gestures, seek
// ratio, caching and the fullscreen animation are kept as options only.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class GSYVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final long PROGRESS_INTERVAL = 1000;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mIfCurrentIsFullscreen;
    protected View mStartButton;
    protected ImageView mFullscreenButton;
    protected ImageView mLockScreen;
    protected FrameLayout mThumbImageViewLayout;
    protected View mThumbImageView;

    protected String mUrl;
    protected String mTitle = "";
    protected boolean mIsTouchWiget = true;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mShowFullAnimation = true;
    protected boolean mNeedLockFull;
    protected float mSeekRatio = 1;
    protected boolean mCache;
    protected boolean mStartAfterPrepared = true;
    protected VideoAllCallBack mVideoAllCallBack;
    protected LockClickListener mLockClickListener;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    protected int mBufferPercent;
    protected boolean mLocked;
    private GSYVideoPlayer mFullWindowPlayer;
    private GSYVideoPlayer mOriginPlayer;
    private boolean mHidActionBar;
    private boolean mHidStatusBar;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            IPlayerManager player = currentEngine();
            if (mCurrentState != CURRENT_STATE_PLAYING || player == null) {
                return;
            }
            long position = player.getCurrentPosition();
            long duration = player.getDuration();
            if (mGSYVideoProgressListener != null) {
                int progress = duration > 0 ? (int) (position * 100 / duration) : 0;
                mGSYVideoProgressListener.onProgress(progress, mBufferPercent, (int) position, (int) duration);
            }
            postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** A layout of the subclass's own, laid under the player's buttons; 0 for none. */
    public int getLayoutId() {
        return 0;
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        float density = getResources().getDisplayMetrics().density;
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        ImageView start = new ImageView(context);
        start.setOnClickListener(v -> clickStart());
        addView(start, new LayoutParams((int) (56 * density), (int) (56 * density), Gravity.CENTER));
        mStartButton = start;

        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(mFullscreenButton, new LayoutParams((int) (40 * density), (int) (40 * density), Gravity.BOTTOM | Gravity.END));

        mLockScreen = new ImageView(context);
        mLockScreen.setImageResource(android.R.drawable.ic_partial_secure);
        mLockScreen.setVisibility(GONE);
        mLockScreen.setOnClickListener(v -> clickLock());
        addView(mLockScreen, new LayoutParams((int) (40 * density), (int) (40 * density), Gravity.CENTER_VERTICAL | Gravity.START));
        updateStartImage();
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
        mLockScreen.setVisibility(needLockFull && mIfCurrentIsFullscreen ? VISIBLE : GONE);
    }

    public void setSeekRatio(float seekRatio) {
        mSeekRatio = seekRatio;
    }

    public void setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title == null ? "" : title;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void setStartAfterPrepared(boolean startAfterPrepared) {
        mStartAfterPrepared = startAfterPrepared;
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** The full-window player while one is shown, else null. */
    public GSYVideoPlayer getFullWindowPlayer() {
        return mFullWindowPlayer;
    }

    /** Shows the start button as play or pause. */
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        updateStartImage();
        mThumbImageViewLayout.setVisibility(state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE ? INVISIBLE : VISIBLE);
        removeCallbacks(progressTask);
        if (state == CURRENT_STATE_PLAYING) {
            post(progressTask);
        }
    }

    /** The engine, while this view is the one that shows it. */
    private IPlayerManager currentEngine() {
        GSYVideoManager manager = GSYVideoManager.instance();
        return manager.listener() == this ? manager.getPlayer() : null;
    }

    public void startPlayLogic() {
        if (mUrl == null || mUrl.isEmpty()) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartError(mUrl, mTitle, this);
            }
            return;
        }
        setStateAndUi(CURRENT_STATE_PREPAREING);
        GSYVideoManager.instance().prepare(getContext(), mUrl, this);
    }

    private void clickStart() {
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume();
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            case CURRENT_STATE_ERROR:
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onClickStartError(mUrl, mTitle, this);
                }
                startPlayLogic();
                break;
            default:
                startPlayLogic();
                break;
        }
    }

    private void clickLock() {
        mLocked = !mLocked;
        mLockScreen.setImageResource(mLocked ? android.R.drawable.ic_secure : android.R.drawable.ic_partial_secure);
        mStartButton.setVisibility(mLocked ? GONE : VISIBLE);
        mFullscreenButton.setVisibility(mLocked ? GONE : VISIBLE);
        if (mLockClickListener != null) {
            mLockClickListener.onClick(mLockScreen, mLocked);
        }
    }

    /** From the engine: ready to play. */
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        if (mStartAfterPrepared) {
            currentEngine().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    /** From the engine: played to the end. */
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
        }
    }

    /** From the engine: the url could not be played. */
    public void onError(int what, int extra) {
        GSYVideoManager.instance().releaseMediaPlayer();
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    public void onBufferingUpdate(int percent) {
        mBufferPercent = percent;
    }

    public void onVideoPause() {
        IPlayerManager player = currentEngine();
        if (mCurrentState == CURRENT_STATE_PLAYING && player != null) {
            player.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        IPlayerManager player = currentEngine();
        if (mCurrentState == CURRENT_STATE_PAUSE && player != null) {
            player.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Stops the video, if this view shows it, and goes back to the thumb. */
    public void onVideoReset() {
        if (currentEngine() != null) {
            GSYVideoManager.instance().releaseMediaPlayer();
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void release() {
        onVideoReset();
    }

    /**
     * Shows a copy of this player over the whole activity, made with the (Context, Boolean) constructor, and
     * hands it the video.
     */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = findActivity(context);
        GSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context, Boolean) constructor", e);
        }
        full.mOriginPlayer = this;
        mFullWindowPlayer = full;
        full.setIsTouchWiget(mIsTouchWiget);
        full.setRotateViewAuto(mRotateViewAuto);
        full.setLockLand(mLockLand);
        full.setShowFullAnimation(mShowFullAnimation);
        full.setNeedLockFull(mNeedLockFull);
        full.setSeekRatio(mSeekRatio);
        full.setUp(mUrl, mCache, mTitle);
        full.setStartAfterPrepared(mStartAfterPrepared);
        full.setVideoAllCallBack(mVideoAllCallBack);
        full.setLockClickListener(mLockClickListener);
        full.setGSYVideoProgressListener(mGSYVideoProgressListener);
        full.mBufferPercent = mBufferPercent;
        full.getFullscreenButton().setOnClickListener(v -> full.exitWindowFullscreen());
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        full.mHidActionBar = actionBar;
        full.mHidStatusBar = statusBar;
        if (actionBar) {
            showActionBar(activity, false);
        }
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (mLockLand) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener() == this) {
            manager.setListener(full);
        }
        full.setStateAndUi(mCurrentState);
        manager.setFullWindowPlayer(full);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        }
        return full;
    }

    /** Closes this full-window player and hands the video back to the player it was made from. */
    public void exitWindowFullscreen() {
        GSYVideoPlayer origin = mOriginPlayer;
        if (origin == null) {
            return;
        }
        Activity activity = findActivity(getContext());
        ((ViewGroup) getParent()).removeView(this);
        removeCallbacks(progressTask);
        origin.mFullWindowPlayer = null;
        mOriginPlayer = null;
        if (mHidActionBar) {
            showActionBar(activity, true);
        }
        if (mHidStatusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener() == this) {
            manager.setListener(origin);
        }
        manager.setFullWindowPlayer(null);
        origin.mBufferPercent = mBufferPercent;
        origin.setStateAndUi(mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, origin);
        }
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils) {
        onConfigurationChanged(activity, newConfig, orientationUtils, true, true);
    }

    /** A landscape screen shows the full-window player, a portrait one the player in its place. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        // The orientationUtils argument is ignored in this stub, while the library's player makes
        // use of it here.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mFullWindowPlayer == null && mOriginPlayer == null) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (mFullWindowPlayer != null) {
            mFullWindowPlayer.exitWindowFullscreen();
        }
    }

    private static void showActionBar(Activity activity, boolean show) {
        if (activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                if (show) {
                    bar.show();
                } else {
                    bar.hide();
                }
            }
        } else if (activity.getActionBar() != null) {
            if (show) {
                activity.getActionBar().show();
            } else {
                activity.getActionBar().hide();
            }
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("the player is not in an activity");
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(progressTask);
        super.onDetachedFromWindow();
    }
}
