/*
 * Drives the artisan detail screen against the seeded server for the artisan id passed as the id
 * extra. Header, rating, banner and reviews fill from the server. The order button opens
 * publishing for that artisan, but it is hidden on the logged-in user's own page, and an unknown
 * id closes the screen. Reviews page in by Constants.page_size through pulls on the refresh
 * layout.
 */
package com.ixvera.haitang.ui.artisan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.haitang.R;
import com.ixvera.haitang.StubServerTest;
import com.ixvera.haitang.config.Constants;
import com.ixvera.haitang.ui.addorder.activity.PublicOrderActivity;
import com.ixvera.haitang.ui.artisan.activity.ArtisanDetailActivity;
import com.ixvera.haitang.widget.CustomRatingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

public class ArtisanDetailActivityTest extends StubServerTest {

    /**
     * setup runs create through resume, so loading has already started when the first wait begins.
     */
    private static ArtisanDetailActivity start(String id) {
        return Robolectric.buildActivity(ArtisanDetailActivity.class, new Intent().putExtra("id", id)).setup().get();
    }

    private static String text(ArtisanDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailFillsHeaderBannerAndReviewsAndOrderButtonOpensPublish() {
        ArtisanDetailActivity activity = start("a1");
        RecyclerView reviews = activity.findViewById(R.id.rlv_evaluate);
        // The wait needs both the name and all three reviews before any other check runs.
        waitFor(() -> "林木匠".equals(text(activity, R.id.tv_name)) && reviews.getAdapter().getItemCount() == 3);
        assertEquals("十年品牌设计经验，擅长标志与包装", text(activity, R.id.tv_explain));
        assertEquals("12", text(activity, R.id.tv_order_number));
        assertEquals("2024-05-12", text(activity, R.id.tv_start_time));
        assertEquals(5f, ((CustomRatingBar) activity.findViewById(R.id.ratingbar)).getStar(), 0);
        assertEquals("全部评价（3）", text(activity, R.id.tv_evaluate_number));
        assertEquals("标志设计得很用心", ((TextView) row(reviews, 0).findViewById(R.id.tv_content)).getText().toString());

        // the banner turns to the next of the artisan's three photos every 3 s
        Banner banner = activity.findViewById(R.id.banner);
        List<String> photos = Arrays.asList("works/a1_1.jpg", "works/a1_2.jpg", "works/a1_3.jpg");
        String host = server.baseUrl().replace("app/api/v1/", "");
        // The banner's first child is tagged with the full URL of the photo it shows. Removing the
        // photo host leaves the relative path, and indexOf tells which of the three photos is
        // showing.
        int shown = photos.indexOf(((String) banner.getChildAt(0).getTag()).replace(host, ""));
        assertTrue(shown >= 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // After 3000 ms of main-looper time the banner moves on by one and wraps: with shown 2, (2
        // + 1) % 3 = 0, back to the first photo.
        assertEquals(host + photos.get((shown + 1) % 3), banner.getChildAt(0).getTag());

        View submit = activity.findViewById(R.id.tv_submit);
        assertEquals(View.VISIBLE, submit.getVisibility());
        click(activity.getWindow().getDecorView(), R.id.tv_submit);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PublicOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a1", next.getStringExtra("userId"));
    }

    @Test
    public void ownPageHidesOrderButtonAndUnknownArtisanCloses() {
        // login stores hxName u1, so opening artisan u1 is the user's own page, where the order
        // button is GONE.
        login("u1");
        ArtisanDetailActivity own = start("u1");
        waitFor(() -> "海棠小匠".equals(text(own, R.id.tv_name)));
        assertEquals(View.GONE, own.findViewById(R.id.tv_submit).getVisibility());

        // The server knows no artisan nobody, so the screen toasts and finishes.
        ArtisanDetailActivity unknown = start("nobody");
        waitFor(unknown::isFinishing);
        assertEquals("匠人不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviewsPageInUntilAnEmptyPageAndRefreshStartsOver() {
        // page_size 2 with three reviews: page 1 shows 2 and load more shows 3. The next load asks
        // for pageNo 3, gets an empty page and the count stays 3. A pull down then fetches pageNo
        // 1 and shows 2 again.
        Constants.page_size = 2;
        ArtisanDetailActivity activity = start("a1");
        RecyclerView reviews = activity.findViewById(R.id.rlv_evaluate);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        waitFor(() -> rows(reviews) == 2);
        pull(refresh, false);
        waitFor(() -> rows(reviews) == 3);
        pull(refresh, false);
        waitFor(() -> "3".equals(server.lastForm.get("artisan/artisanCommentlist").get("pageNo")));
        assertEquals(3, rows(reviews));
        pull(refresh, true);
        waitFor(() -> rows(reviews) == 2);
        assertEquals("1", server.lastForm.get("artisan/artisanCommentlist").get("pageNo"));
    }
}
