/*
 * Adds the artisan or employer order-list fragment to a bare AppCompatActivity with a "type"
 * argument, waits for the stub server's answer to fill the list, then checks row text, buttons and
 * the screens they open. The server's last form shows which type each tab asked for. Paging tests
 * shrink Constants.page_size so that a few orders span several pages; the cancel and review tests
 * go through the popup a row button opens.
 */
package com.ixvera.haitang.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.haitang.R;
import com.ixvera.haitang.StubServerTest;
import com.ixvera.haitang.config.Constants;
import com.ixvera.haitang.ui.addorder.activity.PublicOrderActivity;
import com.ixvera.haitang.ui.mine.activity.ArtisanOrderDetailActivity;
import com.ixvera.haitang.ui.mine.activity.EmployerOrderDetailActivity;
import com.ixvera.haitang.ui.mine.fragment.ArtisanOrderFragment;
import com.ixvera.haitang.ui.mine.fragment.EmployerOrderFragment;
import com.ixvera.haitang.widget.CustomRatingBar;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderListFragmentTest extends StubServerTest {
    /**
     * Replaced by every show call, so after a test shows several fragments it controls only the
     * last host; tests read started intents from it and pause and resume it.
     */
    private ActivityController<AppCompatActivity> host;

    /**
     * The arguments must be set before the fragment is added, and commitNow runs the transaction
     * at once so getView() is not null on the next line.
     */
    private <T extends Fragment> RecyclerView show(T fragment, int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView().findViewById(R.id.rlv_order);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void artisanOrdersOfTheMappedTypeOpenTheirDetail() {
        RecyclerView list = show(new ArtisanOrderFragment(), 1);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Artisan tab 1 asks the server for type 2; tab 0 asks for 0 and tab 4 for 6 in the next
        // test.
        assertEquals("2", server.lastForm.get("person/artisanOrder").get("type"));
        View row = row(list, 0);
        assertEquals("制作中", text(row, R.id.tv_state));
        assertEquals("剩余：4天", text(row, R.id.tv_surplus_time));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_surplus_time).getVisibility());
        assertEquals("240.00", text(row, R.id.tv_total_money));
        row.performClick();
        Intent next = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(ArtisanOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2001", next.getStringExtra("id"));
    }

    @Test
    public void artisanOrdersPageAndShowTheEmptyView() {
        Constants.page_size = 2;
        ArtisanOrderFragment fragment = new ArtisanOrderFragment();
        RecyclerView list = show(fragment, 0);
        // With page size 2 the first page holds two rows. The pulls that follow ask for page 2,
        // which fails, then page 2 again, which adds the third row, then page 3, which adds none.
        waitFor(() -> rows(list) == 2);
        assertEquals("0", server.lastForm.get("person/artisanOrder").get("type"));
        SmartRefreshLayout refresh = fragment.getView().findViewById(R.id.refresh_layout);
        // a failed page is asked for again by the next pull
        failOnce(refresh, "person/artisanOrder");
        pull(refresh, false);
        waitFor(() -> rows(list) == 3);
        pull(refresh, false);
        waitFor(() -> "3".equals(server.lastForm.get("person/artisanOrder").get("pageNo")));
        assertEquals(3, rows(list));

        ArtisanOrderFragment cancelled = new ArtisanOrderFragment();
        show(cancelled, 4);
        waitFor(() -> cancelled.getView().findViewById(R.id.llyt_no_data).getVisibility() == View.VISIBLE);
        assertEquals("6", server.lastForm.get("person/artisanOrder").get("type"));
    }

    @Test
    public void employerOrdersShowStatusButtonsEditAndReloadOnResume() {
        RecyclerView list = show(new EmployerOrderFragment(), 0);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Employer tab 0 asks the server for type 1. An order waiting for a taker (待接单) can be
        // edited and cancelled, and its taker row is hidden.
        assertEquals("1", server.lastForm.get("person/employerOrder").get("type"));
        View row = row(list, 0);
        assertEquals("待接单", text(row, R.id.tv_state));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_update).getVisibility());
        assertEquals("取消订单", text(row, R.id.tv_cancel));
        assertEquals(View.GONE, row.findViewById(R.id.llyt_user).getVisibility());
        row.findViewById(R.id.tv_update).performClick();
        Intent edit = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(PublicOrderActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("update", false));
        assertEquals("1001", edit.getStringExtra("orderId"));
        row.performClick();
        assertEquals(EmployerOrderDetailActivity.class.getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());

        // Setting status 6 on the server's copy of order 1001 moves it out of this list; the pause
        // and resume make the fragment ask again, so the row count drops to 0.
        server.order("1001").addProperty("status", 6);
        host.pause().resume();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void employerOrdersPageAgainAfterAFailedPage() {
        Constants.page_size = 1;
        // deepCopy gives the second order its own fields, so changing its id to 1006 leaves order
        // 1001 alone.
        JsonObject second = server.order("1001").deepCopy();
        second.addProperty("id", "1006");
        server.lastOrders().add(second);
        EmployerOrderFragment fragment = new EmployerOrderFragment();
        RecyclerView list = show(fragment, 0);
        // With page size 1 each page holds one order: page 1 gives 1001, the failed page 2 adds
        // nothing, and page 2 asked for again gives 1006.
        waitFor(() -> rows(list) == 1);
        SmartRefreshLayout refresh = fragment.getView().findViewById(R.id.refresh_layout);
        failOnce(refresh, "person/employerOrder");
        pull(refresh, false);
        waitFor(() -> rows(list) == 2);
        assertEquals("2", server.lastForm.get("person/employerOrder").get("pageNo"));
    }

    /** a load-more that the server answers with an error */
    private static void failOnce(SmartRefreshLayout refresh, String endpoint) {
        server.failNext.add(endpoint);
        pull(refresh, false);
        // Waits until the server has used up the queued failure and the latest dialog is no longer
        // showing, so the caller's next pull is a fresh request.
        waitFor(() -> !server.failNext.contains(endpoint) && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void employerStatusRules() {
        // Each employer tab has its own buttons: on tab 2 the cancel button reads 评审通过 and editing
        // is hidden, tab 3 hides the cancel button, and tab 4 shows the taker row.
        View review = row(waitForRows(show(new EmployerOrderFragment(), 2)), 0);
        assertEquals("评审通过", text(review, R.id.tv_cancel));
        assertEquals(View.GONE, review.findViewById(R.id.tv_update).getVisibility());
        View done = row(waitForRows(show(new EmployerOrderFragment(), 3)), 0);
        assertEquals("已完成", text(done, R.id.tv_state));
        assertEquals(View.GONE, done.findViewById(R.id.tv_cancel).getVisibility());
        View cancelled = row(waitForRows(show(new EmployerOrderFragment(), 4)), 0);
        assertEquals("已取消", text(cancelled, R.id.tv_state));
        assertEquals(View.VISIBLE, cancelled.findViewById(R.id.llyt_user).getVisibility());
    }

    private static RecyclerView waitForRows(RecyclerView list) {
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void cancelNeedsAReasonThenRemovesTheRow() {
        RecyclerView list = show(new EmployerOrderFragment(), 0);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.tv_cancel).performClick();
        PopupWindow popup = latestPopup();
        // Submitting before a reason is picked only shows a toast, and the popup stays in use for
        // the steps that follow.
        click(popup.getContentView(), R.id.tv_submit);
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        click(popup.getContentView(), R.id.tv_select);
        waitForList(3);
        // The entry picked with index 1, 时间来不及, is sent to the server as cancleReason 2.
        pick(1);
        assertEquals("时间来不及", text(popup.getContentView(), R.id.tv_reason));
        click(popup.getContentView(), R.id.tv_submit);
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("2", server.lastForm.get("person/employerCancleOrder").get("cancleReason"));
        assertFalse(popup.isShowing());
        assertEquals(6, server.order("1001").get("status").getAsInt());
    }

    @Test
    public void reviewPassesTheOrderWithStarsAndText() {
        RecyclerView list = show(new EmployerOrderFragment(), 2);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.tv_cancel).performClick();
        // The popup of a tab 2 row takes a star count and text; 4 stars reach the server as starts
        // 4, and the order, 1003, ends with status 4.
        View popup = latestPopup().getContentView();
        ((CustomRatingBar) popup.findViewById(R.id.ratingbar)).setStar(4);
        ((EditText) popup.findViewById(R.id.edt_content)).setText("包装很满意");
        click(popup, R.id.tv_submit);
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("4", server.lastForm.get("person/employerPass").get("starts"));
        assertEquals("包装很满意", server.lastForm.get("person/employerPass").get("content"));
        assertEquals(4, server.order("1003").get("status").getAsInt());
    }
}
