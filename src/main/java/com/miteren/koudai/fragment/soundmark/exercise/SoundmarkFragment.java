/*
 * Shows two sound marks side by side, each with a mouth-shape image, and tapping a mark plays its
 * sound. Both halves are filled by the same bindSyll, with index 0 for the left and 1 for the
 * right. Sound goes through the shared MediaPlayManager and is stopped when the view is torn down.
 */
package com.miteren.koudai.fragment.soundmark.exercise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miteren.koudai.Bean.DoInternationalListBean;
import com.miteren.koudai.R;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.utils.MyBitmapUtil;

/**
 * 音标对比第一页：两个音标（compareSyll），各带口型图（pronunciationAnima），点音标播放读音（syllSoundPath）
 */
public class SoundmarkFragment extends BaseFragment {

    private DoInternationalListBean mBean;
    private int mPosition;

    public static SoundmarkFragment getInstance(DoInternationalListBean bean, int position) {
        SoundmarkFragment fragment = new SoundmarkFragment();
        fragment.mBean = bean;
        fragment.mPosition = position;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_soundmark, container, false);
        bindSyll(view.findViewById(R.id.tv_left), view.findViewById(R.id.iv_left), 0);
        bindSyll(view.findViewById(R.id.tv_right), view.findViewById(R.id.iv_right), 1);
        return view;
    }

    /**
     * compareSyll must have at least index+1 entries. The image and sound lists are size-checked
     * instead, so a short list just leaves the image empty or the tap silent; with one sound path,
     * only the left mark plays.
     */
    private void bindSyll(TextView tvSyll, ImageView ivAnima, final int index) {
        tvSyll.setText("/" + mBean.getCompareSyll().get(index) + "/");
        if (mBean.getPronunciationAnima() != null && mBean.getPronunciationAnima().size() > index) {
            MyBitmapUtil.display(ivAnima, mBean.getPronunciationAnima().get(index));
        }
        tvSyll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size check runs at tap time, so it reads the list as it is at that moment.
                if (mBean.getSyllSoundPath() != null && mBean.getSyllSoundPath().size() > index) {
                    MediaPlayManager.getInstance(getContext()).playMP3Url(mBean.getSyllSoundPath().get(index));
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any playing audio so it does not go on after the page's view is gone.
        MediaPlayManager.getInstance(getContext()).stopAudio();
    }
}
