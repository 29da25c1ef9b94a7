/*
 * Shows the order number and amount passed in the "orderSn" and "money" extras after a payment,
 * and offers three exits: back, the order list, or another order. Both text views are filled only
 * when both extras are non-empty; otherwise they keep their layout text.
 */
package com.sq.juzibao.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sq.juzibao.Event.EventMsg;
import com.sq.juzibao.Event.RxBus;
import com.sq.juzibao.R;
import com.sq.juzibao.common.MyActivity;
import com.sq.juzibao.helper.ActivityStackManager;
import com.sq.juzibao.util.ObjectUtil;

public class PaySuccessActivity extends MyActivity {
    @BindView(R.id.tv_oradesn)
    TextView tvOradesn;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paysuccess;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String oradesn = intent.getStringExtra("orderSn");
        String money = intent.getStringExtra("money");
        if (ObjectUtil.isNotEmpty(oradesn) && ObjectUtil.isNotEmpty(money)) {
            tvOradesn.setText(oradesn);
            tvMoney.setText(money);
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_bank, R.id.tv_dingdan, R.id.tv_zailai})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bank:
                // Closes only this screen.
                finish();
                break;
            case R.id.tv_dingdan:
                // Calls ActivityStackManager with MainActivity.class before starting
                // MyorderActivity.
                ActivityStackManager.getInstance().finishAllActivities(MainActivity.class);
                startActivity(MyorderActivity.class);
                break;
            case R.id.tv_zailai:
                // Posts an EventMsg carrying "再来一单" on RxBus before the stack call. This case
                // starts no new screen itself, so anything that follows depends on subscribers to
                // that message.
                EventMsg eventMsg = new EventMsg();
                eventMsg.setMsg("再来一单");
                RxBus.getIntanceBus().post(eventMsg);
                ActivityStackManager.getInstance().finishAllActivities(MainActivity.class);
                break;
        }
    }
}
