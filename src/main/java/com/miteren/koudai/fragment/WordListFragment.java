/*
 * One page of WordListActivity: the words it is given, with phonetic and meaning. The play icon
 * reads a word aloud; tapping a row opens WordDetailListActivity on that word.
 */
package com.miteren.koudai.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miteren.koudai.Bean.WordUnitBean;
import com.miteren.koudai.R;
import com.miteren.koudai.activity.WordDetailListActivity;
import com.miteren.koudai.adapter.NewWordsAdapter;
import com.miteren.koudai.base.BaseFragment;
import com.miteren.koudai.base.BaseRecyclerAdapter;
import com.miteren.koudai.callback.onItemChildListener;
import com.miteren.koudai.manager.MediaPlayManager;
import com.miteren.koudai.manager.WordPlayManger;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Shows the words in mDatas in a vertical RecyclerView through NewWordsAdapter, and registers
 * itself as both the row-click listener and the in-row child listener, so every adapter position
 * it receives indexes straight into mDatas.
 */
public class WordListFragment extends BaseFragment implements onItemChildListener, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbinder.unbind in
     * onDestroyView, so it is only usable while the view exists.
     */
    @BindView(R.id.wd_lst_recyclerView)
    RecyclerView wdLstRecyclerView;
    Unbinder unbinder;

    /**
     * The one list the adapter, the click handler and the play handler all read, so a position
     * from the adapter is a valid index here.
     */
    private List<WordUnitBean.ListBean> mDatas = new ArrayList<>();

    /**
     * Copies the elements of list into the fragment's own list, so later adding or removing on the
     * caller's list does not change this page; the word objects themselves are shared. list must
     * not be null, since addAll on null throws.
     */
    public static WordListFragment getInstance(List<WordUnitBean.ListBean> list) {
        WordListFragment fragment = new WordListFragment();
        fragment.mDatas.addAll(list);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached to container by the fragment
        // machinery, not here.
        View view = inflater.inflate(R.layout.fragment_word_list, container, false);
        // Must run before wdLstRecyclerView is touched below, because that field is only assigned
        // by this bind.
        unbinder = ButterKnife.bind(this, view);
        // The adapter gets the same mDatas reference, not a copy, which keeps adapter positions
        // and mDatas indexes in step.
        NewWordsAdapter adapter = new NewWordsAdapter(getContext(), mDatas, R.layout.item_list_word);
        adapter.setOnItemChildListener(this);
        adapter.setOnItemClickListener(this);
        // A RecyclerView lays out no rows without a layout manager, so this has to be set for the
        // list to appear.
        wdLstRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        wdLstRecyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Hands a new ArrayList holding all of this page's words, in the same order as mDatas, so
        // the tapped position sent below points at the same word in that copy.
        WordPlayManger.getInstance().saveWordlistDetailBeans2(new ArrayList<>(mDatas));
        Intent intent = new Intent(getContext(), WordDetailListActivity.class);
        // The tapped index travels in the intent under the key "position".
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void OnPlayListener(int position) {
        // Plays the sound_path of the word in the row whose play icon was tapped, looked up by the
        // adapter position.
        MediaPlayManager.getInstance(getContext()).playMP3Url(mDatas.get(position).getSound_path());
    }

    @Override
    public void OnImgListener(int position) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields after the view is destroyed, so a fragment that outlives
        // its view, for example on the back stack, does not keep the old view tree reachable.
        unbinder.unbind();
    }
}
