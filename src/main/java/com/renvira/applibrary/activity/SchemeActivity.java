package com.renvira.applibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.renvira.applibrary.R;

/**
 * Shows the 服务协议 (terms of service), opened from the privacy dialog at launch
 * (LauncherActivity), registration (RegisterActivity, FillInfoActivity) and settings.
 * Started without extras; the text is the string resource agreement_scheme_text (a placeholder, see
 * strings_agreement.xml). The toolbar's back button closes the screen.
 */
public class SchemeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheme);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView titleTv = findViewById(R.id.toolbar_title);
        titleTv.setText(R.string.agreement_scheme_title);
        TextView contentTv = findViewById(R.id.scheme_content_tv);
        contentTv.setText(R.string.agreement_scheme_text);
    }
}
