/*
 * A dialog-style screen that collects a search term, a minimum and maximum price, and a category,
 * then hands them back to its caller. The category is picked in DialogSearchActivity2, which is
 * started for a result. Its reply updates the shown title and the stored id, and the OK handler
 * packs everything into the result.
 */
package com.example.generalstore.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.generalstore.R;
import com.example.generalstore.utils.StringUtils;

public class DialogSearchActivity extends Activity{

    /**
     * Set from the launching intent, or -1 when it is absent. It is forwarded unchanged to the
     * category picker.
     */
    private Integer type;
    EditText rc_et_search;
    EditText et_min_price;
    EditText et_max_price;
    TextView tv_tit;
    /**
     * Stays 0 until a category result arrives. After that it holds the picked id, or -1 when
     * nothing was selected.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_search);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", -1);

    }

    /**
     * Receives only touches that no child view consumed, such as taps outside the form. The screen
     * then closes without setting a result.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    /**
     * Sends the fields back as trimmed strings under result code 100, so empty inputs arrive as
     * empty strings.
     */
    void click(View v){
        String trim = rc_et_search.getText().toString().trim();
        String trim1 = et_min_price.getText().toString().trim();
        String trim2 = et_max_price.getText().toString().trim();

        Intent intent = new Intent();
        intent.putExtra("name",trim);
        intent.putExtra("min",trim1);
        intent.putExtra("max",trim2);
        intent.putExtra("id",id);
        setResult(100,intent);
        finish();

    }

    void click2(View v){
        Intent intent = new Intent(this,DialogSearchActivity2.class);
        intent.putExtra("type",type);
        startActivityForResult(intent,1000);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 200, which DialogSearchActivity2.okClick sets, is handled. A back press leaves
        // the previous title and id in place.
        if (resultCode ==200){
            if (data!=null){
                String title = data.getStringExtra("title");
                // An empty title means no child was picked, so the old label stays. The id is
                // still overwritten, with -1 in that case.
                if (!StringUtils.isEmpty(title)) {
                    tv_tit.setText(title);
                }
                id = data.getIntExtra("id",-1);
            }
        }
    }
}
