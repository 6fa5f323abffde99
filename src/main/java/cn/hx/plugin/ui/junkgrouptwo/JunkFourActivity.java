/*
 * Activity whose only behaviour is showing one fixed layout when the system creates it.
 */
package cn.hx.plugin.ui.junkgrouptwo;

import android.app.Activity;
import android.os.Bundle;

import com.android.box.ctsystem.shaxiang.R;

public class JunkFourActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before setContentView, since Android requires this superclass call.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk_cn_hx_plugin_ui_zcpvys18_activity_fumewb1);
    }
}
