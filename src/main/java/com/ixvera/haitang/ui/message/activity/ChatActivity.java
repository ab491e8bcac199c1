/*
 * Shows a one-to-one chat page: the title comes from the nickName intent extra and tvUser shows
 * the userId extra. A missing userId shows as "null" because of the "" concatenation.
 */
package com.ixvera.haitang.ui.message.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.haitang.R;
import com.ixvera.haitang.base.BaseActivity;

/**
 * 单聊页：标题为对方昵称。消息收发走环信 IM，不在本工程中
 */
public class ChatActivity extends BaseActivity {
    @BindView(R.id.tv_user)
    TextView tvUser;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initData() {
        initTitle(getIntent().getStringExtra("nickName"));
        tvUser.setText("" + getIntent().getStringExtra("userId"));
    }
}
