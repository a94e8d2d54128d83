/*
 * Drives the maths home and the screens reached from it under Robolectric, and checks that each
 * entry lists the expected content. One test walks through them in order. Grid entries are tapped
 * through Screens.enter, which waits for the grid's rows and opens the activity the tap started.
 * Screens whose start is not on the home page are built directly by Screens.open from hand-made
 * intents. After each test, Screens.closeAll finishes and destroys every activity opened, so no
 * screen outlives its test.
 */
package com.miteren.koudai.maths;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miteren.koudai.R;
import com.miteren.koudai.activity.KnowledgePointActivity;
import com.miteren.koudai.activity.ParentsCenterActivity;
import com.miteren.koudai.activity.VideoPlayingActivity;
import com.miteren.koudai.fragment.home.HomeMathFragment;
import com.miteren.koudai.mathmodels.formulamodel.MathFormulaActivity;
import com.miteren.koudai.mathmodels.lookvideodotopic.LookVideoDoTopicListActivity;
import com.miteren.koudai.mathmodels.mathdownloadmodel.MathDownloadActivity;
import com.miteren.koudai.mathmodels.mathvideo.MathVideoPlayActivity;
import com.miteren.koudai.widget.SaleProgressView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.miteren.koudai.Ui.tap;
import static com.miteren.koudai.Ui.text;
import static com.miteren.koudai.maths.Screens.follow;
import static com.miteren.koudai.maths.Screens.row;
import static org.junit.Assert.assertEquals;

/** Job 6: formulas, papers, videos and knowledge points, each from the screen that starts it. */
@RunWith(RobolectricTestRunner.class)
public class MathsHomeScreensTest {

    /**
     * Runs after every test so that activities opened here, including those opened by follow, are
     * finished and destroyed before the next test builds its own.
     */
    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void homeEntriesListTheirContent() throws Exception {
        // Screens.home logs a fresh user in, opens TabActivity and waits until the maths page
        // shows a unit name, so the grids below have adapters to wait on.
        HomeMathFragment home = Screens.home();
        RecyclerView train = home.getView().findViewById(R.id.recyclerView_math_train);
        // row waits until the train grid holds exactly six entries; the tap on position 2 should
        // start no screen, only a toast.
        tap(row(train, 6, 2));                                                 // 趣味故事: not open yet
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());

        // Entry 1 of the same grid; enter counts the grid's items itself, and follow asserts that
        // the activity started is MathFormulaActivity.
        MathFormulaActivity formulas = Screens.enter(home, R.id.recyclerView_math_train, 1, MathFormulaActivity.class);
        RecyclerView formulaList = formulas.findViewById(R.id.recyclerView);
        // Two formula rows are expected; the first shows its status view and the second hides it,
        // so both sides of the visibility are checked.
        View read = row(formulaList, 2, 0);
        assertEquals("长方形的周长 =（长 + 宽）× 2", text(read, R.id.tv_content));
        assertEquals(View.VISIBLE, read.findViewById(R.id.tv_status).getVisibility());
        assertEquals(View.GONE, row(formulaList, 2, 1).findViewById(R.id.tv_status).getVisibility());

        // The paper list is reached from the unit grid, not the train grid; the second of its two
        // rows must carry the mid-term paper's name.
        MathDownloadActivity papers = Screens.enter(home, R.id.recyclerView_unit, 0, MathDownloadActivity.class);
        assertEquals("二年级上册 期中测试卷", text(row(papers.findViewById(R.id.recyclerView), 2, 1), R.id.tv_name));

        // the video lists: their starts are on maths home pages not in use (HomeMathNewFragment), opened with its extras
        Intent topic = new Intent(RuntimeEnvironment.getApplication(), MathVideoPlayActivity.class).putExtra("name", "奥数培优").putExtra("id", 3);
        // open builds the activity from the given intent and runs it through setup, so the extras
        // are read as they would be on a normal start.
        MathVideoPlayActivity videos = Screens.open(MathVideoPlayActivity.class, topic);
        assertEquals("奥数培优", text(videos, R.id.tvMiddleTitle));
        // Tapping the second lecture must start VideoPlayingActivity with that lecture's title as
        // its name extra.
        tap(row(videos.findViewById(R.id.recyclerview), 2, 1));
        assertEquals("第2讲 找规律", follow(videos, VideoPlayingActivity.class).getIntent().getStringExtra("name"));
        // Passing null makes open build a bare intent for the class, so this list loads with no
        // extras.
        LookVideoDoTopicListActivity lookAndDo = Screens.open(LookVideoDoTopicListActivity.class, null);
        View clock = row(lookAndDo.findViewById(R.id.recyclerView), 2, 0);
        assertEquals("看视频做题：认识钟表", text(clock, R.id.tv_name));
        tap(clock);
        // The player started receives the tapped item's id under the key ID; the default of 0
        // makes a missing extra fail the assertion.
        assertEquals(511, follow(lookAndDo, VideoPlayingActivity.class).getIntent().getIntExtra("ID", 0));

        // knowledge points: from the parents' centre
        ParentsCenterActivity parents = Screens.open(ParentsCenterActivity.class, null);
        // The knowledge-point list is reached through the image button on the parents' centre, not
        // from the maths home.
        tap(parents.findViewById(R.id.img_knowledge));
        KnowledgePointActivity points = follow(parents, KnowledgePointActivity.class);
        SaleProgressView second = row(points.findViewById(R.id.recyclerView), 2, 1).findViewById(R.id.sale_progress);
        assertEquals("名词复数的变化规则", second.getText());
        // The row's SaleProgressView carries both the point's title and its progress figure.
        assertEquals(45, second.getFraction());
    }
}
