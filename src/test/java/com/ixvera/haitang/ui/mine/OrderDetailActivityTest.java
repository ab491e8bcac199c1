/*
 * Opens the artisan and employer order-detail screens under Robolectric against the base test's
 * stub server, each with the order id as the "id" extra, and waits until the state text shows the
 * expected status before reading any other field. The tests cover the rows each status shows or
 * hides, copying the order url, starting chat with the other party, closing on an unknown id, and
 * taps made before the detail has loaded.
 */
package com.ixvera.haitang.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.haitang.R;
import com.ixvera.haitang.StubServerTest;
import com.ixvera.haitang.ui.message.activity.ChatActivity;
import com.ixvera.haitang.ui.mine.activity.ArtisanOrderDetailActivity;
import com.ixvera.haitang.ui.mine.activity.EmployerOrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class OrderDetailActivityTest extends StubServerTest {

    /**
     * setup() runs the activity through create, start and resume, so the detail request has been
     * made but its answer may not have arrived when this returns; callers wait on a field before
     * reading it.
     */
    private static <T extends Activity> T start(Class<T> screen, String id) {
        return Robolectric.buildActivity(screen, new Intent().putExtra("id", id)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void artisanDetailFillsEveryFieldCopiesUrlAndChatsWithEmployer() {
        ArtisanOrderDetailActivity activity = start(ArtisanOrderDetailActivity.class, "2001");
        waitFor(() -> "制作中".equals(text(activity, R.id.tv_state)));
        assertEquals("HT2001", text(activity, R.id.tv_order_num));
        assertEquals("茶包插画（商用）", text(activity, R.id.tv_need_name));
        assertEquals("2张", text(activity, R.id.tv_need_number));
        assertEquals("¥120", text(activity, R.id.tv_one_price));
        assertEquals("6天", text(activity, R.id.tv_need_time));
        assertEquals("花间茶社", text(activity, R.id.tv_name));
        assertEquals("4天", text(activity, R.id.tv_surplus_time));
        assertEquals(View.VISIBLE, visibility(activity, R.id.tv_surplus_time));
        RecyclerView specs = activity.findViewById(R.id.rlv_spec);
        assertEquals("风格：水彩", ((TextView) row(specs, 0)).getText().toString());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rlv_photo)).getAdapter().getItemCount());

        click(activity.getWindow().getDecorView(), R.id.tv_copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is read back from the first item of the clipboard's primary clip, and
        // the toast confirms the copy.
        assertEquals("https://upload.sample-host.example/order/2001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        click(activity.getWindow().getDecorView(), R.id.tv_chat);
        // getNextStartedActivity takes the intent off Robolectric's queue, so it is read once for
        // each screen started.
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // Building ChatActivity from the captured intent shows what the extras carry: the
        // employer's name as the title and the id e1 as the user shown.
        ChatActivity chatActivity = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        assertEquals("花间茶社", text(chatActivity, R.id.center_title));
        assertEquals("e1", text(chatActivity, R.id.tv_user));
    }

    @Test
    public void artisanStatusRows() {
        ArtisanOrderDetailActivity review = start(ArtisanOrderDetailActivity.class, "2002");
        waitFor(() -> "评审中".equals(text(review, R.id.tv_state)));
        assertEquals(View.VISIBLE, visibility(review, R.id.llyt_audit_cycle));
        assertEquals("3天", text(review, R.id.tv_audit_cycle));
        ArtisanOrderDetailActivity done = start(ArtisanOrderDetailActivity.class, "2003");
        waitFor(() -> "已完成".equals(text(done, R.id.tv_state)));
        assertEquals(View.VISIBLE, visibility(done, R.id.llyt_complete_time));
        assertEquals(View.GONE, visibility(done, R.id.llyt_cancel_reason));
    }

    @Test
    public void employerDetailHidesTakerWhileOpenAndShowsCancelRows() {
        EmployerOrderDetailActivity open = start(EmployerOrderDetailActivity.class, "1001");
        waitFor(() -> "待接单".equals(text(open, R.id.tv_state)));
        // INVISIBLE, not GONE: while the order waits for a taker the name is hidden but keeps its
        // space, and the chat button is removed.
        assertEquals(View.INVISIBLE, visibility(open, R.id.tv_name));
        assertEquals(View.GONE, visibility(open, R.id.tv_chat));

        EmployerOrderDetailActivity cancelled = start(EmployerOrderDetailActivity.class, "1005");
        waitFor(() -> "已取消".equals(text(cancelled, R.id.tv_state)));
        assertEquals(View.VISIBLE, visibility(cancelled, R.id.llyt_cancel_reason));
        assertEquals("时间来不及", text(cancelled, R.id.tv_cancel_reason));
        assertEquals(View.GONE, visibility(cancelled, R.id.tv_chat));

        EmployerOrderDetailActivity making = start(EmployerOrderDetailActivity.class, "1002");
        waitFor(() -> "制作中".equals(text(making, R.id.tv_state)));
        assertEquals("林木匠", text(making, R.id.tv_name));
        click(making.getWindow().getDecorView(), R.id.tv_chat);
        // Chat from the employer side passes the taker's id, a1, as the userId extra.
        assertEquals("a1", shadowOf(making).getNextStartedActivity().getStringExtra("userId"));
    }

    @Test
    public void unknownOrderClosesAndBeforeALoadChatAndCopyRetry() {
        EmployerOrderDetailActivity unknown = start(EmployerOrderDetailActivity.class, "9999");
        // Order 9999 is unknown to the server, so the screen finishes itself after the toast.
        waitFor(unknown::isFinishing);
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());

        ArtisanOrderDetailActivity activity;
        // the server answers nothing while the test holds it
        synchronized (server) {
            activity = start(ArtisanOrderDetailActivity.class, "2001");
            // Inside the block no detail has arrived, so copy gives the network toast instead of a
            // clipboard entry, and chat starts nothing.
            click(activity.getWindow().getDecorView(), R.id.tv_copy);
            assertEquals("网络异常，请稍后再试...", ShadowToast.getTextOfLatestToast());
            click(activity.getWindow().getDecorView(), R.id.tv_chat);
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        // each tap asked for the detail again
        waitFor(() -> server.calls.getOrDefault("person/artisanOrderDetail", 0) == 3 && "制作中".equals(text(activity, R.id.tv_state)));
    }
}
