/*
 * Keeps the parent chat activity's setup unchanged, then sets activity_ke_fu as this screen's
 * content view.
 */
package com.example.baiqiujie.baiqiujie.msg_pingjia;

import android.os.Bundle;

import com.example.baiqiujie.baiqiujie.R;
import com.v5kf.client.ui.ClientChatActivity;

public class KeFuActivity extends ClientChatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ke_fu);

    }
}
