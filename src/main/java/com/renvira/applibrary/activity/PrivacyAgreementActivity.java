package com.renvira.applibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.renvira.applibrary.R;

/**
 * Shows the 隐私政策 (privacy agreement), opened from the privacy dialog at launch
 * (LauncherActivity) and from settings.
 * Started without extras; the text is the string resource agreement_privacy_text (a placeholder, see
 * strings_agreement.xml). The toolbar's back button closes the screen.
 */
public class PrivacyAgreementActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_agreement);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView titleTv = findViewById(R.id.toolbar_title);
        titleTv.setText(R.string.agreement_privacy_title);
        TextView contentTv = findViewById(R.id.privacy_agreement_content_tv);
        contentTv.setText(R.string.agreement_privacy_text);
    }
}
