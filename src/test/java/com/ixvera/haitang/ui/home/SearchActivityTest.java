/*
 * Exercises the search screen against the seeded server in two modes: artisan search by nickname
 * by default, and order search when the isHome extra is true. A search sets edt_search and fires
 * the IME search action; results page by Constants.page_size and open detail screens. The history
 * labels show whenever results are not showing. They last across new launches of the screen, keep
 * at most ten words without repeats, and are cleared by iv_delete.
 */
package com.ixvera.haitang.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.haitang.R;
import com.ixvera.haitang.StubServerTest;
import com.ixvera.haitang.config.Constants;
import com.ixvera.haitang.ui.artisan.activity.ArtisanDetailActivity;
import com.ixvera.haitang.ui.home.activity.HomeDetailActivity;
import com.ixvera.haitang.ui.home.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class SearchActivityTest extends StubServerTest {

    @Test
    public void artisanSearchPagesAfterAnEmptyOneAndOpensDetail() {
        // page_size 1: a name with no match shows the no-data view. The second search shows one
        // row, and load more adds a second row, artisan a1 with three work photos.
        Constants.page_size = 1;
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search(activity, "无此人");
        waitFor(() -> activity.findViewById(R.id.llyt_no_data).getVisibility() == View.VISIBLE);
        search(activity, "匠");
        RecyclerView result = activity.findViewById(R.id.rlv_result);
        waitFor(() -> rows(result) == 1);
        assertEquals("匠", server.lastForm.get("artisan/searchArtisanList").get("searchNickName"));
        pull(activity.findViewById(R.id.refresh_layout), false);
        waitFor(() -> rows(result) == 2);
        View row = row(result, 1);
        assertEquals("林木匠", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(3, ((RecyclerView) row.findViewById(R.id.rlv_photo)).getAdapter().getItemCount());

        login("u1");
        row.performClick();
        // Tapping an artisan row starts ArtisanDetailActivity with that row's artisan id as the id
        // extra.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArtisanDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a1", next.getStringExtra("id"));
    }

    private static void search(SearchActivity activity, String word) {
        EditText edit = activity.findViewById(R.id.edt_search);
        edit.setText(word);
        // IME_ACTION_SEARCH takes the same path as the keyboard's search key, so the screen runs
        // the query and records the word in its history.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** the labels as laid out on screen */
    private static List<String> labels(SearchActivity activity) {
        // Only cells that are laid out are read, and row() asserts that each one has a height.
        RecyclerView labels = activity.findViewById(R.id.rlv_label);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < rows(labels); i++) {
            words.add(((TextView) row(labels, i)).getText().toString());
        }
        return words;
    }

    @Test
    public void historyKeepsTenNewestWithoutRepeatsAcrossLaunchesUntilDeleted() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Twelve searches, then 词11 again. The repeat keeps its place instead of moving to the
        // front, so the ten words are 词12, 词11, 词10 down to 词3, and 词1 and 词2 drop out.
        for (int i = 1; i <= 12; i++) {
            search(activity, "词" + i);
        }
        search(activity, "词11");
        // Back while results show returns to the label list rather than closing. Only a back press
        // with the labels showing finishes the screen.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlv_label).getVisibility());
        List<String> words = labels(activity);
        assertEquals(10, words.size());
        assertEquals("词12", words.get(0));
        assertEquals("词11", words.get(1));
        assertEquals("词3", words.get(9));
        RecyclerView list = activity.findViewById(R.id.rlv_label);
        // The second label starts to the right of where the first one ends, so item margins
        // survive layout.
        assertTrue("labels keep their margins", row(list, 1).getLeft() > row(list, 0).getRight());

        // A new activity instance shows the same ten words, so the history outlives the activity
        // instance.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(words, labels(again));
        // Label 2 is 词10. Tapping it runs that search and hides the labels.
        row(again.findViewById(R.id.rlv_label), 2).performClick();
        waitFor(() -> "词10".equals(server.lastForm.get("artisan/searchArtisanList").get("searchNickName")));
        assertEquals(View.GONE, again.findViewById(R.id.rlv_label).getVisibility());
        again.onBackPressed();
        click(again.getWindow().getDecorView(), R.id.iv_delete);
        assertEquals(0, labels(again).size());
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void emptySearchOnlyToasts() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // A word of only spaces counts as empty: it toasts and posts nothing.
        search(activity, "  ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastForm.get("artisan/searchArtisanList"));
    }

    @Test
    public void orderSearchPagesShowsMatchesAndOpensDetailOnlyWhenLoggedIn() {
        Constants.page_size = 1;
        // isHome true switches to order search, posted to home/search. The no-data view hides once
        // matches come back.
        Intent intent = new Intent().putExtra("isHome", true);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        search(activity, "不存在的词");
        waitFor(() -> activity.findViewById(R.id.llyt_no_data).getVisibility() == View.VISIBLE);
        search(activity, "茶");
        RecyclerView result = activity.findViewById(R.id.rlv_result);
        waitFor(() -> result.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, activity.findViewById(R.id.llyt_no_data).getVisibility());
        pull(activity.findViewById(R.id.refresh_layout), false);
        waitFor(() -> rows(result) == 2);
        assertEquals("2", server.lastForm.get("home/search").get("pageNo"));
        View first = row(result, 0);
        assertEquals("茶社标志（商用）", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());

        // While logged out the tap only shows a dialog and starts nothing. After login the same
        // tap opens HomeDetailActivity, which loads the order and shows its title and explanation.
        first.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        login("u1");
        first.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeDetailActivity.class.getName(), next.getComponent().getClassName());
        HomeDetailActivity detail = Robolectric.buildActivity(HomeDetailActivity.class, next).setup().get();
        waitFor(() -> "茶社标志（商用）".equals(((TextView) detail.findViewById(R.id.tv_need_name)).getText().toString()));
        assertEquals("简洁的茶叶图形", ((TextView) detail.findViewById(R.id.tv_explain)).getText().toString());
    }
}
