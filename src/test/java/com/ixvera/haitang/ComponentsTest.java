/*
 * Robolectric tests that drive popups, list adapters and the photo fragment through their views as
 * a user would. Each test builds a fresh AppCompatActivity host and feeds it beans parsed from
 * JSON strings. It then reads text, drawables, visibility and toasts back from the views. Helpers
 * build the host, read a TextView's text by id, and set an adapter on a vertical RecyclerView used
 * as the activity's content; row(list, i) returns the i-th item view.
 */
package com.ixvera.haitang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.haitang.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haitang.pop.OrderContentPopup;
import com.ixvera.haitang.pop.OrderListPopup;
import com.ixvera.haitang.pop.bean.OrderListPopupBean;
import com.ixvera.haitang.ui.mine.adapter.ClassifyAdapter;
import com.ixvera.haitang.ui.mine.adapter.WalletListAdapter;
import com.ixvera.haitang.ui.mine.bean.ClassifyBean;
import com.ixvera.haitang.ui.mine.bean.OrderDetailBean;
import com.ixvera.haitang.ui.mine.bean.WalletListBean;
import com.ixvera.haitang.ui.mine.fragment.EnlargePhotoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Popups, adapters and the fragment that have no caller yet, run as a caller would run them.
 */
public class ComponentsTest extends StubServerTest {

    /**
     * setup() takes the activity through create, start, resume and visible, so its content views
     * get attached and laid out.
     */
    private static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * The id must name a TextView under parent; a missing id leaves null and the cast call throws.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Setting the list as content attaches it to the window, so it lays out rows that the tests
     * can read.
     */
    private static RecyclerView list(AppCompatActivity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        return list;
    }

    @Test
    public void orderContentPopupShowsTheOrderAndSubmitsToTheCaller() {
        AppCompatActivity activity = host();
        // Only some keys are given; format, hxId and the dates stay null, so the popup is checked
        // with a partial bean.
        OrderDetailBean bean = JSONUtils.jsonString2Bean("{\"title\":\"茶社标志\",\"used\":\"商用\",\"number\":\"2\",\"price\":\"150\",\"day\":\"7\","
                + "\"demand\":\"简洁\",\"nickName\":\"花间茶社\",\"headerUrl\":\"header/e1.jpg\"}", OrderDetailBean.class);
        List<View> submitted = new ArrayList<>();
        // submitted::add records what the submit callback receives, so the list size counts
        // submits.
        OrderContentPopup popup = new OrderContentPopup(activity, bean, submitted::add);
        // The popup is shown before its content is read, so the cancel check below has a showing
        // popup to close.
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View view = popup.getContentView();
        // Title and usage join with full-width brackets; count gets 张, price gets ¥, and days gets
        // 天, e.g. "2" shows "2张".
        assertEquals("茶社标志（商用）", text(view, R.id.tv_need_title));
        assertEquals("2张", text(view, R.id.tv_need_number));
        assertEquals("¥150", text(view, R.id.tv_one_price));
        assertEquals("7天", text(view, R.id.tv_need_time));
        assertEquals("简洁", text(view, R.id.tv_explain));
        assertEquals("花间茶社", text(view, R.id.tv_name));
        // The header image is expected to still be the default header resource for this relative
        // headerUrl.
        assertEquals(R.mipmap.ic_default_header, shadowOf(((ImageView) view.findViewById(R.id.iv_header)).getDrawable()).getCreatedFromResId());
        // Submitting must call the callback once and, as the cancel check shows next, leave
        // closing to the cancel icon.
        view.findViewById(R.id.tv_submit).performClick();
        assertEquals(1, submitted.size());
        view.findViewById(R.id.iv_cancel).performClick();
        assertFalse(popup.isShowing());

        // A null bean and a null listener must still build the popup, with an empty name.
        OrderContentPopup empty = new OrderContentPopup(activity, null, null);
        assertEquals("", text(empty.getContentView(), R.id.tv_name));
    }

    @Test
    public void orderListPopupListsBeansAndHandsATapToTheCaller() {
        AppCompatActivity activity = host();
        // Two beans, with the second one checked below, so each row's text and tap must come from
        // the bean at its own position.
        List<OrderListPopupBean> beans = JSONUtils.jsonString2Beans("[{\"id\":\"1\",\"title\":\"海报\",\"number\":\"2\",\"price\":\"30\"},"
                + "{\"id\":\"2\",\"title\":\"标志\",\"number\":\"1\",\"price\":\"99\"}]", OrderListPopupBean.class);
        List<OrderListPopupBean> tapped = new ArrayList<>();
        // Long clicks do nothing here; only taps are recorded.
        OrderListPopup popup = new OrderListPopup(activity, beans, new AFinalRecyclerViewAdapter.OnItemClickListener<OrderListPopupBean>() {
            @Override
            public void onItemClick(View itemView, int position, OrderListPopupBean item) {
                tapped.add(item);
            }

            @Override
            public void onItemLongClick(View itemView, int position, OrderListPopupBean item) {
            }
        });
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        RecyclerView list = popup.getContentView().findViewById(R.id.rlv_order);
        // The item count equals the bean count, with no extra rows.
        assertEquals(2, list.getAdapter().getItemCount());
        View second = row(list, 1);
        assertEquals("标志", text(second, R.id.tv_title));
        // The price gets a ¥ prefix, e.g. "99" shows "¥99".
        assertEquals("¥99", text(second, R.id.tv_one_price));
        second.performClick();
        // assertSame requires the listener to get the very bean object from the list.
        assertSame(beans.get(1), tapped.get(0));
        popup.getContentView().findViewById(R.id.iv_cancel).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void classifyTapsToggleUpToThreeIndustries() {
        AppCompatActivity activity = host();
        ClassifyAdapter adapter = new ClassifyAdapter(activity);
        RecyclerView list = list(activity, adapter);
        // Four categories; rows 0 to 3 are tapped one after another.
        adapter.refreshList(JSONUtils.jsonString2Beans("[{\"title\":\"标志\"},{\"title\":\"海报\"},{\"title\":\"插画\"},{\"title\":\"包装\"}]", ClassifyBean.class));
        for (int i = 0; i < 4; i++) {
            row(list, i).performClick();
        }
        // The fourth tap goes past the cap of three selections, so a toast appears and row 3 stays
        // unselected.
        assertEquals("最多三个行业", ShadowToast.getTextOfLatestToast());
        assertFalse(adapter.getItem(3).isSelect());
        TextView first = (TextView) row(list, 0);
        // Selected rows show ic_check as the left compound drawable, and unselected rows show
        // ic_check_no.
        assertEquals(R.mipmap.ic_check, shadowOf(first.getCompoundDrawables()[0]).getCreatedFromResId());
        // Deselecting row 0 drops the count to two, so row 3 can then be selected.
        first.performClick();
        assertFalse(adapter.getItem(0).isSelect());
        assertEquals(R.mipmap.ic_check_no, shadowOf(((TextView) row(list, 0)).getCompoundDrawables()[0]).getCreatedFromResId());
        row(list, 3).performClick();
        assertTrue(adapter.getItem(3).isSelect());
    }

    @Test
    public void walletRowsSignColourBadgeAndAccount() {
        AppCompatActivity activity = host();
        WalletListAdapter adapter = new WalletListAdapter(activity);
        RecyclerView list = list(activity, adapter);
        // Three rows: a "+" refund with status "1", a "-" withdrawal with status "2" and an
        // account, and a "-" payment with no status or account.
        adapter.refreshList(JSONUtils.jsonString2Beans("[{\"title\":\"订单退款\",\"sign\":\"+\",\"price\":\"12.50\",\"status\":\"1\",\"date\":\"2026-12-01\"},"
                + "{\"title\":\"提现\",\"sign\":\"-\",\"price\":\"100\",\"status\":\"2\",\"withdrawNum\":\"6222****1234\",\"date\":\"2026-12-02\"},"
                + "{\"title\":\"支付\",\"sign\":\"-\",\"price\":\"30\",\"date\":\"2026-12-03\"}]", WalletListBean.class));
        View refund = row(list, 0);
        // A full-width colon is added to the title.
        assertEquals("订单退款：", text(refund, R.id.tv_title));
        // Sign and price are joined, and the text colour depends on the sign; the exact colours
        // for "+" and "-" are checked here and below.
        assertEquals("+12.50", text(refund, R.id.tv_money));
        assertEquals(Color.parseColor("#EF541A"), ((TextView) refund.findViewById(R.id.tv_money)).getCurrentTextColor());
        // Status "1" reads 退款中 and "2" reads 已到账.
        assertEquals("退款中", text(refund, R.id.tv_state));
        // With no withdrawNum the account line is hidden; with one it reads 账户： followed by the
        // number.
        assertEquals(View.GONE, refund.findViewById(R.id.tv_account).getVisibility());
        assertEquals("2026-12-01", text(refund, R.id.tv_time));
        View withdraw = row(list, 1);
        assertEquals("已到账", text(withdraw, R.id.tv_state));
        assertEquals(Color.parseColor("#333333"), ((TextView) withdraw.findViewById(R.id.tv_money)).getCurrentTextColor());
        assertEquals("账户：6222****1234", text(withdraw, R.id.tv_account));
        // A row with no status hides the status badge.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.tv_state).getVisibility());
    }

    @Test
    public void enlargedPhotoShowsThePictureAndSavesIt() {
        // A 4x3 PNG is encoded and registered with server.uploads under the same relative path
        // that the fragment gets as "url".
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // an uploaded photo, named by its path on the server as the order detail names it
        server.uploads.put("upload/big.png", png.toByteArray());

        AppCompatActivity activity = host();
        EnlargePhotoFragment fragment = new EnlargePhotoFragment();
        Bundle args = new Bundle();
        args.putString("url", "upload/big.png");
        fragment.setArguments(args);
        // commitNow attaches the fragment at once, so its view exists on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ImageView image = fragment.getView().findViewById(R.id.iv_image);
        // Loading is asynchronous, so the test waits until the drawable is a bitmap not created
        // from a resource, meaning the fetched picture has replaced the placeholder.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable && shadowOf(image.getDrawable()).getCreatedFromResId() == -1);
        // Saving happens inside the click, so the toast is already there when it is read.
        fragment.getView().findViewById(R.id.tv_save).performClick();
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("图片已保存到"));
        // The text after the prefix is the saved file's absolute path, and that file must not be
        // empty.
        assertTrue(new File(toast.substring("图片已保存到".length())).length() > 0);
    }
}
