/*
 * Lets the user type feedback of at most 120 characters and submit it from the header's right
 * button. An empty field only shows a prompt. Otherwise the text goes to the feedback request,
 * whose success reply thanks the user and closes the activity.
 */
package com.daltetia.zj.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MRet;
import com.daltetia.zj.R;
import com.daltetia.zj.view.Headlayout;

public class FrgFeedback extends BaseFrg {

    private EditText et_content;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_feedback);
        LoadingShow = true;
        initView();
    }

    void initView(){
        et_content = (EditText) findViewById(R.id.et_content);
        et_content.addTextChangedListener(new TextWatcher() {
            // Holds the text passed to onTextChanged, which runs before afterTextChanged, so it is
            // set by the time the length is checked.
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
                System.out.println("s=" + s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = et_content.getSelectionStart();
                selectionEnd = et_content.getSelectionEnd();
                // Typing a 121st character at the end gives selectionStart 121, so delete(120,
                // 121) drops that character.
                if (temp.length() > 120) {
                    s.delete(selectionStart - 1, selectionEnd);
                    // The cursor goes where the removed character was, saved first because setText
                    // moves it. Calling setText fires this watcher again, but the text is then 120
                    // long, so nothing more is cut.
                    int tempSelection = selectionStart - 1;
                    et_content.setText(s);
                    et_content.setSelection(tempSelection);
                    Helper.toast("您最多只能输入120个字", getContext());
                }
            }
        });
    }

    private void getFeedback(String content) {
        // The "Feedback" string matches the reply method below, so keep the two in step.
        ApisFactory.getApiMFeedback().load(getActivity(), this, "Feedback",
                content);
    }

    public void Feedback(MRet ret, Son son) {
        if (ret != null && son.getError() == 0) {
            Helper.toast("谢谢您的反馈意见", getContext());
            // Closes the whole hosting activity, not just this fragment, once the reply has error
            // 0.
            this.getActivity().finish();
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        Headlayout mHeadlayout = new Headlayout(getContext());
        mHeadlayout.goBack(getActivity());
        mHeadlayout.setLeftBackground(R.drawable.fxmb_bt_leftfanhui_n);
        mHeadlayout.setTitle("意见反馈");
        mHeadlayout.setRText("提交");
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only text is not empty to TextUtils.isEmpty, so it is sent.
                if(TextUtils.isEmpty(et_content.getText().toString())) {
                    Toast.makeText(getContext(), "请输入反馈内容", Toast.LENGTH_SHORT).show();
                }else{
                    getFeedback(et_content.getText().toString());
                }
            }
        });
        actionBar.addView(mHeadlayout);
    }
}
