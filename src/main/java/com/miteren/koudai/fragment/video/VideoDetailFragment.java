/*
 * Fragment that shows a synopsis string in a single TextView, binding the view on creation and
 * releasing the binding when its view is destroyed.
 */
package com.miteren.koudai.fragment.video;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miteren.koudai.R;

/**
 * 视频详情
 */

public class VideoDetailFragment extends Fragment {

    /**
     * The text is kept only in a plain field and not in the arguments Bundle, so a fragment
     * re-created by the framework through its no-argument constructor starts with synopsis null.
     */
    public static VideoDetailFragment getInstance(String data) {
        VideoDetailFragment fragment = new VideoDetailFragment();
        fragment.synopsis = data;
        return fragment;
    }
    String synopsis;
    Unbinder unbinder;
    @BindView(R.id.tv_detail)
    TextView tvDetail;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_video_detail, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // With a null synopsis the TextView keeps whatever text the layout gives it.
        if (synopsis != null) {
            tvDetail.setText(synopsis);
        }
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears tvDetail, so the view can be released while the fragment
        // object lives on.
        unbinder.unbind();
    }

}
