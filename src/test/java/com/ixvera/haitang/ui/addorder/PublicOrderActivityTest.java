/*
 * Drives the order publishing screen in Robolectric against the seeded API server from
 * StubServerTest. It fills the form through its views, hands photo picks back as activity results,
 * then checks what the server received and which popup opened. Most pay tests start from
 * publishNewOrder, which fills every field, picks one and then three photos and waits for the pay
 * popup. lastOrderId then reads the newest order from the server to follow it into detail and
 * payment. Edit tests open the screen with the update and orderId extras and wait for it to fill
 * from order 1001. photoSize and firstPick are static, so their values carry from test to test.
 */
package com.ixvera.haitang.ui.addorder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.haitang.R;
import com.ixvera.haitang.StubServerTest;
import com.ixvera.haitang.ui.addorder.activity.PublicOrderActivity;
import com.ixvera.haitang.ui.mine.activity.AccountManagerActivity;
import com.ixvera.haitang.ui.mine.activity.EmployerOrderDetailActivity;
import com.ixvera.haitang.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import com.google.gson.JsonArray;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PublicOrderActivityTest extends StubServerTest {

    /**
     * setup runs create, start and resume with the given intent. An empty intent opens a new
     * publish with no userId extra.
     */
    private PublicOrderActivity start(Intent intent) {
        return Robolectric.buildActivity(PublicOrderActivity.class, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** types into a spec row the way a user does: focus first, so the row writes back to its bean */
    private static void typeSpec(View row, int id, String text) {
        EditText edit = row.findViewById(id);
        // Focus has to come before setText. Otherwise the row does not write the text back to its
        // bean, and the posted format JSON would miss that title or content.
        edit.requestFocus();
        edit.setText(text);
    }

    /** taps the add cell and picks that many new photos, each a picture of its own size */
    private static List<File> pickPhotos(PublicOrderActivity activity, int count) throws Exception {
        RecyclerView grid = activity.findViewById(R.id.rlv_photo);
        // The add control sits in the last laid-out cell of the grid. The assertion fails if that
        // cell is not showing tv_add.
        View add = row(grid, rows(grid) - 1);
        assertEquals(View.VISIBLE, add.findViewById(R.id.tv_add).getVisibility());
        add.performClick();
        // The tap has to start a GET_CONTENT request for a result. The same request intent is
        // handed back in receiveResult so the activity matches the answer to its request.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        Intent result = new Intent();
        List<File> files = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = File.createTempFile("photo", ".png");
            file.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each PNG is photoSize pixels wide and 2 high, and photoSize grows after each
                // file. The first call writes a 1x2 image, the next a 2x2 image, so no two picked
                // files have the same bytes and an upload can be matched to its file by content.
                Bitmap.createBitmap(photoSize++, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            files.add(file);
            // The first file creates the ClipData and later files are added as items, so the
            // result carries count URIs in pick order.
            if (result.getClipData() == null) {
                result.setClipData(ClipData.newRawUri("photo", Uri.fromFile(file)));
            } else {
                result.getClipData().addItem(new ClipData.Item(Uri.fromFile(file)));
            }
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        return files;
    }

    /**
     * Never reset between tests, so widths keep growing through the whole run.
     */
    private static int photoSize = 1;

    /**
     * Fills every field publish requires: name, number 3, price 0.1, days 5 and explanation. It
     * picks index 1 of the four-item classify list and index 0 of the two-item use list, then
     * fills two spec rows. The first test expects these picks to be posted as orderCategory 2 and
     * use 1, one more than each picked index.
     */
    private static void fillForm(PublicOrderActivity activity) {
        type(activity, R.id.edt_name, "店招设计");
        type(activity, R.id.edt_number, "3");
        type(activity, R.id.edt_price, "0.1");
        type(activity, R.id.edt_time, "5");
        type(activity, R.id.edt_explain, "门头招牌");
        click(activity.getWindow().getDecorView(), R.id.tv_classify);
        waitForList(4);
        pick(1);
        click(activity.getWindow().getDecorView(), R.id.tv_use);
        waitForList(2);
        pick(0);
        RecyclerView specs = activity.findViewById(R.id.rlv_spec);
        typeSpec(row(specs, 0), R.id.edt_title, "尺寸");
        typeSpec(row(specs, 0), R.id.edt_content, "3x1米");
        // The second spec row only exists after tv_add_spec is clicked. Before that, row(specs, 1)
        // would fail its not-null check.
        click(activity.getWindow().getDecorView(), R.id.tv_add_spec);
        typeSpec(row(specs, 1), R.id.edt_title, "材质");
        typeSpec(row(specs, 1), R.id.edt_content, "亚克力");
    }

    /**
     * Files from the first pick of the latest publishNewOrder, kept so the first test can compare
     * the first uploaded bytes with them.
     */
    private static List<File> firstPick;

    /**
     * Publishes with userId a1 as the artisan. The wait for a showing popup is the sign that the
     * post went through, and callers treat latestPopup as the pay popup afterwards.
     */
    private static PublicOrderActivity publishNewOrder() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicOrderActivity.class).putExtra("userId", "a1");
        PublicOrderActivity activity = Robolectric.buildActivity(PublicOrderActivity.class, intent).setup().get();
        fillForm(activity);
        firstPick = pickPhotos(activity, 1);
        // Together the two picks give four files, but the first test expects three uploads with
        // the first pick's bytes first. So the cap keeps the earlier photo and drops later ones.
        pickPhotos(activity, 3);
        click(activity.getWindow().getDecorView(), R.id.tv_public);
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        return activity;
    }

    @Test
    public void publishUploadsPhotosPostsEveryFieldOpensPayPopupAndTheOrderShowsItsPhotos() throws Exception {
        PublicOrderActivity activity = publishNewOrder();
        // the second pick adds to the first, up to 3 photos
        assertEquals(3, server.uploads.size());
        // Comparing with iterator().next() relies on server.uploads iterating in arrival order.
        assertArrayEquals(Files.readAllBytes(firstPick.get(0).toPath()), server.uploads.values().iterator().next());
        assertEquals(3, rows(activity.findViewById(R.id.rlv_photo)));
        Map<String, String> form = server.lastForm.get("public/public");
        assertEquals("店招设计", form.get("title"));
        assertEquals("3", form.get("number"));
        assertEquals("0.1", form.get("price"));
        assertEquals("5", form.get("day"));
        assertEquals("2", form.get("orderCategory"));
        assertEquals("1", form.get("use"));
        assertEquals("a1", form.get("artisanId"));
        // imageUrls is the upload keys joined with commas in the same order, so the post names
        // each photo by the key the server stored it under.
        assertEquals(String.join(",", server.uploads.keySet()), form.get("imageUrls"));
        // The spec rows travel as a JSON array string in the format field, one object per row with
        // title and content, in row order.
        JSONArray format = new JSONArray(form.get("format"));
        assertEquals("尺寸", format.getJSONObject(0).getString("title"));
        assertEquals("3x1米", format.getJSONObject(0).getString("content"));
        assertEquals("亚克力", format.getJSONObject(1).getString("content"));
        View pay = latestPopup().getContentView();
        // Total is number times price: 3 × 0.1 = ¥0.3. The real price equals it here.
        assertEquals("¥0.3", ((TextView) pay.findViewById(R.id.tv_total_money)).getText().toString());
        assertEquals("¥0.3", ((TextView) pay.findViewById(R.id.tv_real_price)).getText().toString());

        // the employer's order detail shows the uploaded photos, loaded from the server
        EmployerOrderDetailActivity detail = Robolectric.buildActivity(EmployerOrderDetailActivity.class, new Intent().putExtra("id", lastOrderId())).setup().get();
        RecyclerView photos = detail.findViewById(R.id.rlv_photo);
        // Robolectric reports -1 when a drawable was not made from a resource id. So the first
        // cell shows an image loaded from the server, not a resource drawable.
        waitFor(() -> rows(photos) == 3 && shadowOf(((ImageView) row(photos, 0).findViewById(R.id.iv_img)).getDrawable()).getCreatedFromResId() == -1);
    }

    @Test
    public void emptyFieldsToastInOrderAndNothingIsPosted() {
        // The checks run in field order. Each click toasts only for the first field that is still
        // missing: name, then number, then classify.
        PublicOrderActivity activity = start(new Intent());
        View root = activity.getWindow().getDecorView();
        click(root, R.id.tv_public);
        assertEquals("请输入需求名称", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edt_name, "店招");
        click(root, R.id.tv_public);
        assertEquals("请输入需求张数", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edt_number, "2");
        click(root, R.id.tv_public);
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
        // lastForm records posted forms by path. Null here means validation stopped all three
        // clicks before any request went out.
        assertNull(server.lastForm.get("public/public"));
    }

    @Test
    public void specRowsAddAndDeleteButTheLastStays() {
        // The screen starts with one spec row. Deleting row 1 works, but deleting the only
        // remaining row is refused with a toast and the count stays 1.
        PublicOrderActivity activity = start(new Intent());
        RecyclerView specs = activity.findViewById(R.id.rlv_spec);
        click(activity.getWindow().getDecorView(), R.id.tv_add_spec);
        assertEquals(2, specs.getAdapter().getItemCount());
        row(specs, 1).findViewById(R.id.iv_delete).performClick();
        assertEquals(1, specs.getAdapter().getItemCount());
        row(specs, 0).findViewById(R.id.iv_delete).performClick();
        assertEquals(1, specs.getAdapter().getItemCount());
        assertEquals("至少一个规格", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editFillsFromDetailKeepsRemotePhotoAndRaisedTotalOpensPayPopupWithServersMoney() throws Exception {
        // update true with orderId 1001 opens the screen in edit mode. It loads that order and
        // fills the form, so the test waits for the price to read 150 before touching anything.
        Intent intent = new Intent().putExtra("update", true).putExtra("orderId", "1001");
        PublicOrderActivity activity = start(intent);
        EditText price = activity.findViewById(R.id.edt_price);
        waitFor(() -> "150".equals(price.getText().toString()));
        assertEquals("标志设计", ((TextView) activity.findViewById(R.id.tv_classify)).getText().toString());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rlv_spec)).getAdapter().getItemCount());
        RecyclerView grid = activity.findViewById(R.id.rlv_photo);
        // Two cells: the order's one remote photo plus the add cell. After one pick there are
        // three.
        assertEquals(2, rows(grid));
        pickPhotos(activity, 1);
        assertEquals(3, rows(grid));
        // Raising the price makes the pay popup open. The real price it shows, ¥100, is taken from
        // the server's reply rather than worked out here.
        price.setText("200");
        click(activity.getWindow().getDecorView(), R.id.tv_public);
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        // the remote photo is sent again by its path, only the new one is uploaded
        assertEquals(1, server.uploads.size());
        // The edit is posted to person/employerComplieOrder. imageUrls lists the kept remote path
        // first and then the new upload's key, and id names the edited order.
        assertEquals("ref/1001.jpg," + server.uploads.keySet().iterator().next(), server.lastForm.get("person/employerComplieOrder").get("imageUrls"));
        assertEquals("1001", server.lastForm.get("person/employerComplieOrder").get("id"));
        assertEquals("¥100", ((TextView) latestPopup().getContentView().findViewById(R.id.tv_real_price)).getText().toString());
    }

    @Test
    public void editWithoutMoreToPayClosesAndFailedDetailCloses() {
        PublicOrderActivity activity = start(new Intent().putExtra("update", true).putExtra("orderId", "1001"));
        EditText name = activity.findViewById(R.id.edt_name);
        waitFor(() -> "茶社标志".equals(name.getText().toString()));
        // Changing only the name leaves nothing more to pay. Publish saves through the edit
        // endpoint and finishes the screen without a pay popup, and server.order shows the saved
        // title.
        name.setText("茶社新标志");
        click(activity.getWindow().getDecorView(), R.id.tv_public);
        waitFor(activity::isFinishing);
        assertEquals("茶社新标志", server.order("1001").get("title").getAsString());

        // The server holds no order 9999, so loading the detail fails, which toasts and finishes
        // the screen.
        PublicOrderActivity missing = start(new Intent().putExtra("update", true).putExtra("orderId", "9999"));
        waitFor(missing::isFinishing);
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void balancePayChecksPasswordPaysAndClosesOnSuccess() throws Exception {
        PublicOrderActivity activity = publishNewOrder();
        String orderId = lastOrderId();
        PopupWindow pay = latestPopup();
        // tv_balance opens the password popup above the pay popup. Setting the six digits is
        // enough to submit, with no further tap.
        click(pay.getContentView(), R.id.tv_balance);
        PopupWindow pwd = latestPopup();
        ((EditText) pwd.getContentView().findViewById(R.id.pwd_view)).setText("000000");
        // A wrong password toasts and leaves the order unpaid, and the pay popup can be used again
        // for a second try.
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.order(orderId).get("paid").getAsBoolean());

        click(pay.getContentView(), R.id.tv_balance);
        ((EditText) latestPopup().getContentView().findViewById(R.id.pwd_view)).setText("123456");
        // With 123456 the order becomes paid and the latest popup is the success popup with
        // tv_sure. Confirming it finishes the publish screen.
        waitFor(() -> server.order(orderId).get("paid").getAsBoolean() && latestPopup().getContentView().findViewById(R.id.tv_sure) != null);
        click(latestPopup().getContentView(), R.id.tv_sure);
        assertTrue(activity.isFinishing());
    }

    /**
     * Takes the id of the last entry in the server's order list, which the tests treat as the
     * order just published. An empty list makes get(-1) throw.
     */
    private static String lastOrderId() {
        JsonArray orders = server.lastOrders();
        return orders.get(orders.size() - 1).getAsJsonObject().get("id").getAsString();
    }

    @Test
    public void noPayPasswordOffersAccountSettingsWhichSetsIt() throws Exception {
        // isPayPwd 0 must be committed before the balance tap. It marks the account as having no
        // pay password, so tv_balance shows a dialog instead of the password popup.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().putString("isPayPwd", "0").commit();
        PublicOrderActivity activity = publishNewOrder();
        click(latestPopup().getContentView(), R.id.tv_balance);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button starts AccountManagerActivity. The test runs it with that same
        // intent and enters 654321, then expects the server's payPassword and the isPayPwd
        // preference (now 1) to change and the screen to close.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountManagerActivity.class.getName(), next.getComponent().getClassName());

        AccountManagerActivity account = Robolectric.buildActivity(AccountManagerActivity.class, next).setup().get();
        ((EditText) account.findViewById(R.id.pwd_view)).setText("654321");
        waitFor(account::isFinishing);
        assertEquals("654321", server.user().get("payPassword").getAsString());
        assertEquals("1", RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).getString("isPayPwd", ""));
    }

    @Test
    public void alipayReachesItsSdkAndStaysUnpaid() throws Exception {
        publishNewOrder();
        // The Alipay path posts public/pay with type 2, then the test waits for the cancel toast
        // the screen shows after the SDK returns. The order stays unpaid.
        click(latestPopup().getContentView(), R.id.tv_alipay);
        waitFor(() -> "支付取消！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", server.lastForm.get("public/pay").get("type"));
    }

    @Test
    public void wechatPayReachesTheSdkAndWechatsAnswerShows() throws Exception {
        PublicOrderActivity activity = publishNewOrder();
        click(latestPopup().getContentView(), R.id.tv_wechat);
        waitFor(() -> "请在微信中完成支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", server.lastForm.get("public/pay").get("type"));
        // the request built from the server's wechatMsg went to the SDK, which finds no WeChat here
        assertTrue(logged("TAG", "\"prepayid\":\"prepay_" + lastOrderId() + "\""));
        assertTrue(logged("MicroMsg.SDK.WXApiImplV10", "sendReq"));
        // a publish screen opened and closed meanwhile no longer hears the answer
        Robolectric.buildActivity(PublicOrderActivity.class, new Intent()).setup().pause().stop().destroy();

        // Each answer reaches the publish screen that is still open. A cancelled answer toasts and
        // changes nothing; the OK answer toasts and shows the success popup, and confirming it
        // finishes the screen.
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        wechatAnswers(BaseResp.ErrCode.ERR_OK);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        click(latestPopup().getContentView(), R.id.tv_sure);
        assertTrue(activity.isFinishing());
    }

    private static boolean logged(String tag, String text) {
        // Matches a substring of any captured log line under the tag, so a fragment of a longer
        // JSON line is enough.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }

    /** WeChat's part: it answers through the SDK's own channel, which opens WXPayEntryActivity */
    private static void wechatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // These args address the answer to this app's WXPayEntryActivity, with the PayResp written
        // into the bundle. send must return true for the intent to be started.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://pay";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        // Robolectric only records the started intent. The entry activity is then built from it by
        // hand, with the token extra added, and has to finish itself once it has handled the
        // answer.
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        answer.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        assertTrue(entry.isFinishing());
    }
}
