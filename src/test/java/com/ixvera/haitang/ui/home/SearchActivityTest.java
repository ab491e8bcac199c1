package com.ixvera.haitang.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.haitang.R;
import com.ixvera.haitang.StubServerTest;
import com.ixvera.haitang.ui.artisan.activity.ArtisanDetailActivity;
import com.ixvera.haitang.ui.home.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchActivityTest extends StubServerTest {

    @Test
    public void artisanSearchShowsServersMatchesAndOpensDetail() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText edit = activity.findViewById(R.id.edt_search);
        edit.setText("林");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView result = activity.findViewById(R.id.rlv_result);
        waitFor(() -> result.getAdapter().getItemCount() == 1);
        assertEquals("林", server.lastForm.get("artisan/searchArtisanList").get("searchNickName"));
        View row = row(result, 0);
        assertEquals("林木匠", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(3, ((RecyclerView) row.findViewById(R.id.rlv_photo)).getAdapter().getItemCount());

        login("u1");
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArtisanDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a1", next.getStringExtra("id"));
    }
}
