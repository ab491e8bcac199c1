package com.ixvera.haitang;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.haitang.config.Constants;
import com.ixvera.haitang.stub.ApiServer;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the stub API server once, points the app (its API and its photos) at it and seeds it anew
 * before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubServerTest {
    protected static ApiServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = new ApiServer();
            server.start(0);
            System.setProperty("haitang.baseurl", server.baseUrl());
            System.setProperty("haitang.photourl", server.baseUrl().replace("app/api/v1/", ""));
        }
        server.reset();
        Constants.page_size = 10;
    }

    /** runs the main looper until the condition holds (answers come from the server's threads) */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** stores a login as the login screen would */
    protected static void login(String userId) {
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().putString("hxName", userId).commit();
    }

    /** picks an item of the list dialog that is showing */
    protected static void pick(int index) {
        ListView list = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(null, index, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    protected static void click(View parent, int id) {
        parent.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** a pull down (refresh) or up (load more) through the layout's own path, once the last one has settled */
    protected static void pull(com.scwang.smart.refresh.layout.SmartRefreshLayout layout, boolean down) {
        waitFor(() -> layout.getState() == RefreshState.None);
        assertTrue("the layout took no pull", down ? layout.autoRefresh() : layout.autoLoadMore());
    }

    /** the row at that position as the list lays it out on screen */
    protected static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position + " is not laid out", row);
        assertTrue("row " + position + " has no height", row.getHeight() > 0);
        return row;
    }

    /** how many rows the list lays out on screen */
    protected static int rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildCount();
    }

    /** waits for a list dialog with that many items */
    protected static void waitForList(int count) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount() == count);
    }
}
