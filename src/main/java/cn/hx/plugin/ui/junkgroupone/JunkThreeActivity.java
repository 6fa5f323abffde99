/*
 * Activity whose only behaviour is inflating a single fixed layout in onCreate, with no fields or
 * handlers.
 */
package cn.hx.plugin.ui.junkgroupone;

import android.app.Activity;
import android.os.Bundle;

import com.android.box.ctsystem.shaxiang.R;

public class JunkThreeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first, as Android requires.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk_cn_hx_plugin_ui_ypcucb1_activity_wjjxqc2);
    }
}
