/*
 * Edits the user's nickname. It shows the current name passed in as the nickName extra and focuses
 * the input with the soft keyboard shown. On confirm it returns the trimmed new name to the caller
 * as a result and closes.
 */
package com.example.generalstore.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.example.generalstore.R;
import com.example.generalstore.app.BaseActivity;
import com.example.generalstore.utils.StringUtils;
import com.example.generalstore.utils.ToastUtil;
import com.example.generalstore.widget.TitleBar;

public class UpdateNickNameActivity extends BaseActivity {


    TitleBar titleBar;
    TextView tvName;
    EditText etUpdate;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_update_nick_name;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initTitle();
        etUpdate.setFocusable(true);
        etUpdate.setFocusableInTouchMode(true);
        etUpdate.requestFocus();
        // Keeps the keyboard visible on entry so typing can start at once in the focused field.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void initData() {
        super.initData();
        String nickName = getIntent().getStringExtra("nickName");
        // Without the extra, the name label keeps whatever text the layout gives it.
        if (!StringUtils.isEmpty(nickName)) {
            tvName.setText(nickName);
        }
    }

    private void initTitle() {
        titleBar.setTitleTextVisibility(true);
        titleBar.setLeftIcon(R.drawable.icon_back);
        titleBar.setLeftIconVisibility(true);
        titleBar.setTitle("修改昵称");
        titleBar.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    void click() {
        String name = etUpdate.getText().toString().trim();
        // Whitespace-only input trims to empty and is rejected.
        if (StringUtils.isEmpty(name)) {
            ToastUtil.showToast(this, "请输入姓名");
            return;
        }
        // Only the extras reach the caller through setResult; this code does not start the class
        // set on the intent.
        Intent intent = new Intent(this, UserInfoActivity.class);
        intent.putExtra("name", name);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
