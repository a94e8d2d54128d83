package com.miteren.koudai.english.listening;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miteren.koudai.Async;
import com.miteren.koudai.MyApplication;
import com.miteren.koudai.R;
import com.miteren.koudai.Session;
import com.miteren.koudai.englishmodels.listenprictice.EnListenBigTopicFragment;
import com.miteren.koudai.englishmodels.listenprictice.EnListenPricticeListActivity;
import com.miteren.koudai.englishmodels.listenprictice.EnListenPricticeMainActivity;
import com.miteren.koudai.englishmodels.listenprictice.EnListenPricticeParsingActivity;
import com.miteren.koudai.englishmodels.listenprictice.EnListenPricticeTestResultActivity;
import com.miteren.koudai.utils.SharedPreferencesUtil;
import com.miteren.koudai.widget.readpricticeview.EnFillBlankView;
import com.miteren.koudai.widget.readpricticeview.EnSingleChoiceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListenPricticeTest {

    @Before
    public void audio() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void unitIsAnsweredScoredAndExplained() throws Exception {
        Session.login();
        SharedPreferencesUtil.putString(MyApplication.getContext(), "english_home_book_id", "11");
        EnListenPricticeListActivity list = Robolectric.buildActivity(EnListenPricticeListActivity.class).setup().get();
        RecyclerView units = list.findViewById(R.id.rv_unit_list);
        Async.waitFor(() -> units.getAdapter() != null && units.getChildCount() == 2);
        units.getChildAt(0).findViewById(R.id.layout_base).performClick();
        Intent start = shadowOf(list).getNextStartedActivity();
        assertEquals(EnListenPricticeMainActivity.class.getName(), start.getComponent().getClassName());

        EnListenPricticeMainActivity main = Robolectric.buildActivity(EnListenPricticeMainActivity.class, start).setup().get();
        Async.waitFor(() -> pages(main).size() == 2);
        TextView index = main.findViewById(R.id.tv_pageIndex);
        assertEquals("1/2", index.getText().toString());

        View page = pages(main).get(0).getView();
        Button commit = page.findViewById(R.id.btn_commit);
        click(commit);
        assertEquals("请先完成题目", ShadowToast.getTextOfLatestToast());
        List<EnSingleChoiceView> choices = find(page, EnSingleChoiceView.class);
        choose(choices.get(0), 0);   // Amy: right
        choose(choices.get(1), 0);   // Tom: wrong (Sam)
        click(commit);
        assertEquals("下一题", commit.getText().toString());
        click(commit);
        assertEquals("2/2", index.getText().toString());

        page = pages(main).get(1).getView();
        fill(find(page, EnFillBlankView.class).get(0), "morning");
        commit = page.findViewById(R.id.btn_commit);
        click(commit);
        assertEquals("提交结果", commit.getText().toString());
        click(commit);
        Async.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent result = shadowOf(main).getNextStartedActivity();
        assertEquals(EnListenPricticeTestResultActivity.class.getName(), result.getComponent().getClassName());

        EnListenPricticeTestResultActivity done = Robolectric.buildActivity(EnListenPricticeTestResultActivity.class, result).setup().get();
        RecyclerView rank = done.findViewById(R.id.recyclerView_rank);
        Async.waitFor(() -> rank.getAdapter() != null && rank.getAdapter().getItemCount() == 1);
        assertEquals("67", ((TextView) done.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("1", ((TextView) done.findViewById(R.id.tv_trueNum)).getText().toString());
        assertEquals("1", ((TextView) done.findViewById(R.id.tv_errorNum)).getText().toString());

        click(done.findViewById(R.id.btn_all_parsing));
        Intent parsing = shadowOf(done).getNextStartedActivity();
        EnListenPricticeParsingActivity review = Robolectric.buildActivity(EnListenPricticeParsingActivity.class, parsing).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pages(review).size());
        View first = pages(review).get(0).getView();
        assertEquals(View.GONE, first.findViewById(R.id.btn_commit).getVisibility());
        assertEquals("Sam", ((TextView) find(first, EnSingleChoiceView.class).get(1).findViewById(R.id.tv_answer)).getText().toString());
        View second = pages(review).get(1).getView();
        assertTrue(((TextView) find(second, EnFillBlankView.class).get(0).findViewById(R.id.tv_content)).getText().toString().contains("morning"));
    }

    /** a tap, then the main looper runs (ButterKnife's click listeners take one tap per frame) */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<Fragment> pages(FragmentActivity a) {
        List<Fragment> pages = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof EnListenBigTopicFragment && f.getView() != null) {
                pages.add(f);
            }
        }
        return pages;
    }

    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** taps option i of a single-choice view */
    static void choose(View choice, int i) {
        RecyclerView options = choice.findViewById(R.id.recyclerView);
        layout(options);
        options.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /** lays out every row of a list (one that sits in a page or a popup not laid out yet) */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 480, list.getMeasuredHeight());
    }

    /** taps the first blank of a fill-blank view, types the answer into the input bar and confirms */
    static void fill(View blank, String answer) {
        TextView content = blank.findViewById(R.id.tv_content);
        ClickableSpan[] spans = ((Spanned) content.getText()).getSpans(0, content.getText().length(), ClickableSpan.class);
        spans[0].onClick(content);
        PopupWindow input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) input.getContentView().findViewById(R.id.et_answer)).setText(answer);
        input.getContentView().findViewById(R.id.btn_fill_blank).performClick();
    }
}
