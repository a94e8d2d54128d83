/*
 * Shows one picture-book page as an image with tappable regions, one per statement on the page.
 * Tapping a region, or a request from the hosting ClickPictureBookActivity for a position, plays
 * that statement's audio. Setup waits until the container has been laid out, then builds mAnchors
 * keyed 0..n-1 in statement order and hands them to the image view. Only one MediaPlayer exists at
 * a time, because every play first stops and releases the previous one. When a clip ends and the
 * activity's status is 4, playback advances through mAnchors; after the last anchor a sticky
 * MyEvent carrying the page number is posted.
 */
package com.miteren.koudai.fragment;

import android.graphics.RectF;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.PictureBookAllBean;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.ClickPictureBookActivity;
import com.miteren.koudai.utils.ACache;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.ShortKeyUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.AnchorImageView.Anchor;
import com.miteren.koudai.widget.AnchorImageView.AnchorImageView;
import com.miteren.koudai.widget.AnchorImageView.TestUtils;

import java.io.IOException;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class PictureBookFragment extends Fragment implements AnchorImageView.OnAnchorClickListener, MediaPlayer.OnCompletionListener {
    Unbinder unbinder;
    AnchorImageView anchorIv;
    RelativeLayout frameLayout_main;

    PictureBookAllBean.PagesBean pagesBean;

    private TreeMap<Integer, Anchor> mAnchors;
    private String shotKey;
    private MediaPlayer mediaPlayer;

    /**
     * pagesBean is set directly on the field rather than through arguments, so it must be non-null
     * before the task posted in onCreateView runs initView.
     */
    public static PictureBookFragment getInstance(PictureBookAllBean.PagesBean pagesBean) {
        PictureBookFragment pictureBookFragment = new PictureBookFragment();
        pictureBookFragment.pagesBean = pagesBean;
        return pictureBookFragment;
    }


    private ClickPictureBookActivity clickPictureBookActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_picture_book, container, false);
        unbinder = ButterKnife.bind(this, view);


        // sizes are only known after layout, so anchors are set up once the container is measured
        frameLayout_main.post(new Runnable() {
            @Override
            public void run() {
                // Passes the measured container size to the image view before initView sets the
                // anchors on it.
                anchorIv.setParentWidthHeight(frameLayout_main.getWidth(), frameLayout_main.getHeight());

                Logger.t("长度").e("getWidth" + frameLayout_main.getWidth() + "getHeight" + frameLayout_main.getHeight());

                initView();
            }
        });

        return view;
    }

    private void initView() {


        // Built once per view setup; playMP3 appends it to every audio address, so it must exist
        // before any playback.
        shotKey = "?id=" + ACache.get(getActivity()).getAsString("Static_AccessKeyId") + "&key=" + ACache.get(getActivity()).getAsString("Static_AccessKeySecret");
        // Assumes the host is ClickPictureBookActivity; the cast throws ClassCastException
        // otherwise. The tap, outside-click and playback methods all use this reference.
        clickPictureBookActivity = (ClickPictureBookActivity) getActivity();
        clickPictureBookActivity.setCnShow(false);


        this.anchorIv.setOnAnchorClickListener(this);
        this.anchorIv.setIShowClickableAnchor(true);//允许立即显示可单击锚点


        // A bitmap from TestUtils is set at once, and then MyBitmapUtil.display is given the
        // page's image URL for the same view.
        this.anchorIv.setImageBitmap(TestUtils.getPictureBookImage(getContext()));
        MyBitmapUtil.display(anchorIv, ShortKeyUtil.getUrl(pagesBean.getImage_path()));
        this.mAnchors = new TreeMap<>();
        // Each statement becomes an Anchor keyed by its index. Its horizontal extent runs from x
        // to x + width and its vertical extent from y to y + height; for example, x 100, width 50,
        // y 20, height 30 spans 100..150 and 20..50. Keys are contiguous from 0, which
        // playMP3FromPosition and onCompletion rely on.
        for (int i = 0; i < pagesBean.getStatements().size(); i++) {
            this.mAnchors.put(i, new Anchor(
                    pagesBean.getStatements().get(i).getId(),
                    pagesBean.getStatements().get(i).getAxis_x(),
                    pagesBean.getStatements().get(i).getAxis_x() + pagesBean.getStatements().get(i).getAxis_width(),
                    pagesBean.getStatements().get(i).getAxis_y(),
                    pagesBean.getStatements().get(i).getAxis_y() + pagesBean.getStatements().get(i).getAxis_height(),
                    pagesBean.getStatements().get(i).getChinese_text(),
                    pagesBean.getStatements().get(i).getSound_path(),
                    pagesBean.getPage(),
                    i
            ));
        }

        anchorIv.setAnchors(mAnchors);
        Logger.t("长度").e(mAnchors.size() + "");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only releases the view bindings; the MediaPlayer is released in onDestroy or when the
        // page stops being visible.
        unbinder.unbind();
    }

    /**
     * 点击锚点响应
     *
     * @param anchor     当前选择的锚点
     * @param rectAnchor 当前锚点的区域矩形
     */
    @Override
    public void onAnchorClick(Anchor anchor, RectF rectAnchor, int id, float widthRatio, float heightRatio, int positon) {
        // Marks the tapped anchor as current and hands it to the activity before audio starts.
        // Anchors without a sound path still update the display but play nothing.
        anchorIv.setCurrentClickAnchor(anchor);
        clickPictureBookActivity.setCnShow(true);
        clickPictureBookActivity.setAnchor(anchor);
        if (!StringUtils.isEmpty(anchor.sound_path)) {
            playMP3(anchor.sound_path);
        }
    }

    /**
     * Key into mAnchors of the anchor being played in sequence; reset to 0 after the last one.
     */
    private int mPosition = 0;

    private void playMP3(String tempMp3) {
        try {

            // Releasing the previous player first keeps only one clip playing; a new player is
            // created for every clip.
            stopPlay();
            mediaPlayer = new MediaPlayer();

            // The audio address is the sound path placed between a fixed base address and shotKey.
            mediaPlayer.setDataSource("https://static.picturebook.example/" + tempMp3 + shotKey);
            Logger.t("播放录音").e(tempMp3);
            // Preparation runs asynchronously so the fetch does not block the UI thread; playback
            // starts from the prepared callback.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
            // Routes clip completion to onCompletion, which drives sequential play.
            mediaPlayer.setOnCompletionListener(this);
        } catch (IOException ex) {
            String s = ex.toString();
            ex.printStackTrace();
        }
    }


    /**
     * Does nothing when no player exists; otherwise it stops, releases and clears the player. It
     * is called before each play, on page hide and on destroy.
     */
    public void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;

        }
    }


    @Override
    public void onClickOut(boolean isshow) {
        clickPictureBookActivity.setIsShow();
    }


    /**
     * With no anchors, this shows a toast and posts a non-sticky MyEvent 46 with the page number
     * right away. Otherwise the anchor at that key is marked current and its audio is requested
     * without the empty-path check used on tap.
     */
    public void playMP3FromPosition(int position) {
        mPosition = position;

        if (mAnchors == null || mAnchors.size() == 0) {
            ToastUtil.showTextToast("暂无可读");
            EventBus.getDefault().post(new MyEvent(46, Integer.valueOf(pagesBean.getPage())));
            return;
        }

        Anchor anchor = mAnchors.get(mPosition);
        anchorIv.setCurrentClickAnchor(anchor);
        clickPictureBookActivity.setCnShow(true);
        clickPictureBookActivity.setAnchor(anchor);
        playMP3(anchor.sound_path);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // status 4: playing all anchors of the page in sequence
        if (((ClickPictureBookActivity) getActivity()).getStatus() == 4) {
            mPosition++;
            if (mPosition == mAnchors.size()) {
                stopPlay();
                mPosition = 0;
                EventBus.getDefault().postSticky(new MyEvent(46, Integer.valueOf(pagesBean.getPage())));
            } else {
                playMP3FromPosition(mPosition);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Paging away from this fragment stops its audio, so a hidden page's clip does not keep
        // playing.
        if (!isVisibleToUser) {
            stopPlay();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Final release of the player if no visibility change has already stopped it.
        stopPlay();
    }
}
