/*
 * Shows a web page in an AgentWeb view with a title bar, using the title and URL taken from the
 * launching Intent. The back key first steps back through the page history. Once no history is
 * left, the key falls through to the normal activity handling. Tapping either the back icon or the
 * title closes the screen directly.
 */
package com.taotao.recordworktime.ui.activity;

import app.util.LogUtil;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.taotao.framework.base.BaseActivity;
import com.taotao.recordworktime.R;

public class WebActivity extends BaseActivity {
    private AgentWeb agentWeb;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-activity context, such as
     * an application context.
     */
    public static void start(Context context, String title, String url) {
        Intent starter = new Intent(context, WebActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("url", url);

        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViews(View rootView) {
        ImmersionBar.with(this).init();

        // 获取传递的参数
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");

        tv_title.setText(title);
        iv_back.setOnClickListener(this::onBackClicked);
        tv_title.setOnClickListener(this::onTitleClicked);

        LinearLayout container = findViewById(R.id.ll_container);
        // The web view fills the ll_container layout. The page at url starts loading once go is
        // called.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入LinearLayout容器
                .useDefaultIndicator(getResources().getColor(R.color.web_progress), 1)//进度条颜色
                .createAgentWeb()
                .ready()
                .go(url);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onTitleClicked(View view) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // agentWeb.back returns true when it moved back in the page history, and then the key is
        // consumed. Otherwise the default handling runs and closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && agentWeb != null) {
            if (agentWeb.back()) {
                LogUtil.log("back");
                return true;
            } else {
                LogUtil.log("cannot back");
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
