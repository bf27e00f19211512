// Stand-in for the cocos2d engine's game screen, which is not rebuilt: it shows the app's name, so a
// run sees that the hand-over from MainActivity landed.
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.bbyapk.zjlgw.huawei.R;

public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView name = new TextView(this);
        name.setText(R.string.app_name);
        setContentView(name);
    }
}
