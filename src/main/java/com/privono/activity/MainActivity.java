/*
 * Home screen opened at app start: it inflates the main layout and sets the header title to the
 * app name.
 */
package com.privono.activity;

import android.os.Bundle;
import android.view.View;

import com.privono.R;
import com.privono.base.RootBaseFragmentActivity;

/**
 * 主页，应用启动时打开的界面。
 */
public class MainActivity extends RootBaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The back listener only finishes this screen; HeaderFooterTest clicks global_backLinear
        // and expects exactly that.
        setHeaderName(R.string.app_name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
