/*
 * Shows one page of a click-to-read textbook as an image with tappable anchor regions, and plays
 * each region's audio while showing its subtitle. onStart requests the page data, onSuccess loads
 * the page image and turns the returned list into anchors, and taps or sequential playback then
 * drive playMP3. The fragment keeps a single MediaPlayer and releases the old one before each new
 * clip, and when the page is hidden or destroyed. What a tap or the end of a clip does depends on
 * the status reported by the host ClickReadActivity.
 */
package com.miteren.koudai.fragment;

import android.graphics.RectF;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.miteren.koudai.Bean.ClickReadBookBean;
import com.miteren.koudai.Bean.ClickReadDetailBean;
import com.miteren.koudai.Bean.EventBack20PageBean;
import com.miteren.koudai.Bean.EventCurrentPageBean;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.ClickReadActivity;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.callback.PostCallBack;
import com.miteren.koudai.utils.ACache;
import com.miteren.koudai.utils.BaseUtil;
import com.miteren.koudai.utils.GsonUtil;
import com.miteren.koudai.utils.MyBitmapUtil;
import com.miteren.koudai.utils.MyEvent;
import com.miteren.koudai.utils.OkgoUtil;
import com.miteren.koudai.utils.StringUtils;
import com.miteren.koudai.utils.ToastUtil;
import com.miteren.koudai.widget.AnchorImageView.Anchor;
import com.miteren.koudai.widget.AnchorImageView.AnchorImageView;
import com.miteren.koudai.widget.AnchorImageView.TestUtils;
import com.miteren.koudai.widget.ComfirmDialog;
import com.miteren.koudai.widget.VipDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class ClickReadBookFragment extends BaseFragment implements PostCallBack, AnchorImageView.OnAnchorClickListener,MediaPlayer.OnCompletionListener {
    AnchorImageView anchorIv;
    RelativeLayout frameLayoutMain;
    TextView tvChinese,tvChineseTop;
    Unbinder unbinder;
    MediaPlayer mediaPlayer;

    private ClickReadDetailBean clickReadDetailBean;

    /**
     * Holds the anchor rows of the current page; it is cleared and refilled on each successful
     * response, so its indices match the keys of mAnchors.
     */
    List<ClickReadBookBean.ListBean> mDatas = new ArrayList<>();

    /**
     * Maps each row's list index (0..n-1) to its Anchor; it stays null until a response with at
     * least one row arrives.
     */
    private TreeMap<Integer,Anchor> mAnchors;

    private ClickReadBookBean clickReadBookBean;
    /**
     * Index of the anchor currently playing, used to step to the next one when a clip completes.
     */
    private int mPosition = 0;
    /**
     * Query string built from two cached values, appended to every image and audio URL requested
     * here.
     */
    private String shotKey;
    private ComfirmDialog dialog;

    /**
     * Stores the page descriptor directly on the new instance; onStart stops before any request
     * when it is null.
     */
    public static ClickReadBookFragment getInstance(ClickReadDetailBean clickReadDetailBean) {
        ClickReadBookFragment clickFragment = new ClickReadBookFragment();
        clickFragment.clickReadDetailBean = clickReadDetailBean;
        return clickFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_click_read_book, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Alpha 220 of 255 makes the subtitle backgrounds slightly see-through over the page
        // image.
        tvChinese.getBackground().setAlpha(220);
        tvChineseTop.getBackground().setAlpha(220);
        // Hides both subtitle views, so no subtitle from an earlier visit stays on screen.
        initDefault();
        shotKey = "?id="+ACache.get(getActivity()).getAsString("Static_AccessKeyId")+"&key="+ACache.get(getActivity()).getAsString("Static_AccessKeySecret");
        anchorIv.setOnAnchorClickListener(this);
        anchorIv.setIShowClickableAnchor(true);
        HashMap<String,String> hashMap = new HashMap<>();
        // The listener is already set at this point, so a fragment with no descriptor still reacts
        // to anchor taps but never loads a page.
        if (clickReadDetailBean==null)return;
        hashMap.put("tid",""+clickReadDetailBean.getCid());
        hashMap.put("page",""+clickReadDetailBean.getPage());
        // The request sends the descriptor's cid as tid together with its page number, and the
        // reply arrives in onSuccess. Because this runs in onStart, the page is requested again
        // each time the fragment restarts.
        OkgoUtil.getInstance().post("http://api.service.example:81/universal/book/get_page_info/",hashMap,this);
    }





    @Override
    public void onSuccess(Response<String> response, String url) {
        switch (url){
            case "http://api.service.example:81/universal/book/get_page_info/":
                try {
                    if (BaseUtil.isSuccess(response.body())) {
                        String decrypt = getDecrypt(response.body());
                        Logger.t("点读课本内容当前是第" + clickReadDetailBean.getPage() + "页").e(decrypt);
                        clickReadBookBean = GsonUtil.GsonToBean(decrypt, ClickReadBookBean.class);
                        // Passes the container's current size so the image view can scale the
                        // anchor rectangles to the space it is laid out in.
                        anchorIv.setParentWidthHeight(frameLayoutMain.getWidth(),frameLayoutMain.getHeight());
                        Logger.t("长度").e("getWidth"+frameLayoutMain.getWidth()+"getHeight"+frameLayoutMain.getHeight());
                        // Sets a local placeholder bitmap first, then loads the real page image
                        // asynchronously over it.
                        anchorIv.setImageBitmap(TestUtils.getAnchorImage(MyApplication.getContext()));
                        MyBitmapUtil.display(anchorIv, "http://static.service.example/" + clickReadBookBean.getPage_image_path() + shotKey);
                        mDatas.clear();
                        mDatas.addAll(clickReadBookBean.getList());
                        bindData();
                    } else {

                        // A failed reply for page 22 or 23 opens the VIP dialog and posts a sticky
                        // EventBack20PageBean(19); failures on other pages are silently ignored.
                        if (clickReadDetailBean.getPage()>=22&&clickReadDetailBean.getPage()<=23){
                            Logger.e("clickReadDetailBean.getPage() " + clickReadDetailBean.getPage());
                            showVipDialog();
                            EventBus.getDefault().postSticky(new EventBack20PageBean(19));
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // The unbinder sets anchorIv to null, so the toast is skipped once the view
                    // has been torn down.
                    if (anchorIv != null) {
                        ToastUtil.showTextToast("加载失败");
                    }
                }

        }
    }

    private void showVipDialog() {
        VipDialog vipDialog = new VipDialog(getContext());
        vipDialog.setCanceledOnTouchOutside(false);
        vipDialog.show();
    }


    /**
     * Each row becomes an Anchor whose left/right are x and x+width and whose top/bottom are y and
     * y+height; for example x=100, width=50, y=40, height=30 gives left 100, right 150, top 40,
     * bottom 70. An empty list leaves mAnchors unchanged.
     */
    private void bindData() {
        if (mDatas.size()==0)return;
        mAnchors = new TreeMap<>();
        for (int i = 0;i < mDatas.size();i++){
            mAnchors.put(i,  new Anchor(mDatas.get(i).getId(),mDatas.get(i).getAxis_x(),mDatas.get(i).getAxis_x()+mDatas.get(i).getAxis_width(),
                    mDatas.get(i).getAxis_y(),mDatas.get(i).getAxis_y()+mDatas.get(i).getAxis_height(),mDatas.get(i).getChinese_text()
                    ,mDatas.get(i).getSound_path(),clickReadDetailBean.getPage(),i));
        }

        anchorIv.setAnchors(mAnchors);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onAnchorClick(Anchor anchor, RectF rectAnchor, int screenX, float xpec, float ypec,int position) {
        // Status 1 stops any audio, highlights the anchor and posts sticky MyEvent(24); status 2
        // posts sticky MyEvent(25) without highlighting; any other status plays the anchor here.
        if (((ClickReadActivity)getActivity()).getStatus() == 1){
            stopPlay();
            anchorIv.setCurrentClickAnchor(anchor);
            EventBus.getDefault().postSticky(new MyEvent(24,anchor));
        }else if (((ClickReadActivity)getActivity()).getStatus() == 2){
            EventBus.getDefault().postSticky(new MyEvent(25,anchor));
        }else {
            mPosition = position;
            anchorIv.setCurrentClickAnchor(anchor);
            initDefault();
            if (anchor.subtitle!=null&&!"".equals(anchor.subtitle)){
                // Anchors whose bottom is at least 600 get their subtitle in the top view, so it
                // does not cover them; an anchor with bottom 650 uses tvChineseTop, and one with
                // bottom 300 uses tvChinese.
                if (anchor.bottom>=600){
                    tvChineseTop.setVisibility(View.VISIBLE);
                    tvChineseTop.setText(anchor.subtitle);
                }else {
                    tvChinese.setVisibility(View.VISIBLE);
                    tvChinese.setText(anchor.subtitle);
                }

            }
            if (!StringUtils.isEmpty(anchor.sound_path))
                playMP3(anchor.sound_path);
        }

    }


    @Override
    public void onClickOut(boolean isshow) {

    }

    private void initDefault() {
        tvChineseTop.setVisibility(View.GONE);
        tvChinese.setVisibility(View.GONE);
    }

    /**
     * The clip starts in the prepared callback once the asynchronous prepare finishes, and
     * completion is reported to onCompletion for sequential playback.
     */
    private void playMP3(String tempMp3) {
        try {
            stopPlay();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource("http://static.service.example/"+tempMp3+shotKey);
            Logger.t("播放录音").e(tempMp3);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer arg0) {
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(this);
        } catch (IOException ex) {
            ex.toString();
            ex.printStackTrace();
        }

    }


    /**
     * It stops and releases the player and then clears the field, so later calls do nothing until
     * playMP3 creates a new one.
     */
    public void stopPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * The position must be a key of mAnchors, that is 0 to size-1. When no anchors are loaded it
     * shows a toast and posts a non-sticky EventCurrentPageBean with this page instead of playing.
     */
    public void playMP3FromPosition(int position){
        mPosition = position;
        if (mAnchors==null||mAnchors.size()==0){
            ToastUtil.showTextToast("暂无可读");
            EventBus.getDefault().post(new EventCurrentPageBean(clickReadDetailBean.getPage()));
            return;
        }
        Anchor anchor = mAnchors.get(mPosition);
        anchorIv.setCurrentClickAnchor(anchor);
        initDefault();
        if (anchor.subtitle!=null&&!"".equals(anchor.subtitle)){
            if (anchor.bottom>=600){
                tvChineseTop.setVisibility(View.VISIBLE);
                tvChineseTop.setText(anchor.subtitle);
            }else {
                tvChinese.setVisibility(View.VISIBLE);
                tvChinese.setText(anchor.subtitle);
            }
        }
        playMP3(anchor.sound_path);
    }

    /**
     * Only statuses 4 and 3 continue playback. Each moves to the next index, and when it reaches
     * the size (for example after index 2 of 3 anchors) it stops, resets to 0 and posts a sticky
     * EventCurrentPageBean for this page.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        initDefault();
            if (((ClickReadActivity)getActivity()).getStatus() == 4){
                mPosition++;
                if (mPosition==mAnchors.size()){
                    stopPlay();
                    mPosition = 0;
                    //顺序播放完毕
                    EventBus.getDefault().postSticky(new EventCurrentPageBean(clickReadDetailBean.getPage()));
                }else {
                    playMP3FromPosition(mPosition);
                }

            }
        if (((ClickReadActivity)getActivity()).getStatus() == 3){
            //到达结束点后从起始点重新播放
            if (((ClickReadActivity)getActivity()).getEndAnchor().equals(mAnchors.get(mPosition))){
                stopPlay();
                ((ClickReadActivity)getActivity()).playFormStart();
            }else{
                mPosition++;
                if (mPosition==mAnchors.size()){
                    stopPlay();
                    mPosition = 0;
                    EventBus.getDefault().postSticky(new EventCurrentPageBean(clickReadDetailBean.getPage()));
                }else {

                        playMP3FromPosition(mPosition);
                }
            }


        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A page that is swiped out of view stops its audio, so two pages never play at the same
        // time.
        if (!isVisibleToUser){//当前页不可见
            stopPlay();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPlay();
    }
}
