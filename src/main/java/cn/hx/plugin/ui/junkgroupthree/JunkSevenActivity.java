/*
 * Activity that shows one fixed layout on creation and overrides no other lifecycle method.
 */
package cn.hx.plugin.ui.junkgroupthree;

import android.app.Activity;
import android.os.Bundle;

import com.android.box.ctsystem.shaxiang.R;

public class JunkSevenActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before setContentView, since Android requires this superclass call.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk_cn_hx_plugin_ui_zrvizh7_activity_pteyua0);
    }
}
