/*
 * Lets the user report the outcome of an ad bid, win or loss, to an object implementing the nested
 * IBiddingAd interface. setBiddingAd supplies that object and fills the price labels. The radio
 * group switches the hint, the loss-reason spinner and the button label. A button click reads the
 * typed price, sends one win or loss notification and closes the dialog.
 */
package com.belberex.template.vivo.splash;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.belberex.template.vivo.R;

public class BiddingAdExchangeDialog extends AppCompatDialog {
    private final Spinner mSpinner;
    private final TextView mTvAdPrice;
    private final TextView mTvPriceLevel;
    private final RadioGroup mRadioGroup;
    private final EditText mEtInput;
    private final Button mBtnShowAd;
    /**
     * Set only by setBiddingAd and used without a null check, so setBiddingAd must run before the
     * button is pressed.
     */
    private IBiddingAd mBiddingAd;

    private final String[] mLossReasons = {"1、竞争力不足", "2、返回超时", "3、无广告或广告错误", "10001、其他"};

    public BiddingAdExchangeDialog(Context context) {
        super(context, R.style.Theme_AppCompat_Light_NoActionBar);
        setContentView(R.layout.dialog_bidding_ad_exchange);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;

        mSpinner = findViewById(R.id.spn_reason);
        mTvAdPrice = findViewById(R.id.tv_ad_price);
        mTvPriceLevel = findViewById(R.id.tv_price_level);
        mRadioGroup = findViewById(R.id.radio_group);
        mEtInput = findViewById(R.id.et_input_text);
        mBtnShowAd = findViewById(R.id.btn_show_ad);

        // Attached before the check call below, so the initial selection also runs this listener
        // and sets the win hint and button label.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.btn_bidding_loss) {
                    mEtInput.setHint("竞争力不足时，其他竞胜方的出价");
                    initLossReason();
                    mSpinner.setVisibility(View.VISIBLE);
                    mBtnShowAd.setText("不展示广告");
                } else {
                    mEtInput.setHint("二价计费时第二名的出价（非二价将被忽略）");
                    mSpinner.setVisibility(View.GONE);
                    mBtnShowAd.setText("展示广告");
                }
            }
        });
        mRadioGroup.check(R.id.btn_bidding_win);

        mBtnShowAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendBiddingResult();
                dismiss();
            }
        });
    }

    private void initLossReason() {
        // Creating the adapter only once keeps later switches back to loss from resetting the
        // chosen reason to the first entry.
        if (mSpinner.getAdapter() == null) {
            mSpinner.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_simple_text,
                    R.id.tv_text, mLossReasons));
            mSpinner.setSelection(0);
        }
    }

    private void sendBiddingResult() {
        if (mRadioGroup.getCheckedRadioButtonId() == R.id.btn_bidding_loss) {
            // Positions 0 to 2 give codes 1 to 3. The fourth entry, position 3, gives 4 and is
            // remapped below, so choosing it sends 10001.
            int reason = mSpinner.getSelectedItemPosition() + 1;
            // 第4项“其他”对应原因码10001
            if (reason == 4) {
                reason = 10001;
            }
            int inputPrice = getInputPrice();
            mBiddingAd.sendLossNotification(reason, inputPrice);
        } else {
            int inputPrice = getInputPrice();
            mBiddingAd.sendWinNotification(inputPrice);
        }
    }

    /**
     * Empty text gives 0. Text that is not an integer or is out of int range throws
     * NumberFormatException, which is caught, so the result is also 0. For example "120" gives
     * 120, while "12.5" gives 0.
     */
    private int getInputPrice() {
        try {
            int inputPrice = 0;
            final String inputText = mEtInput.getText().toString();
            if (!TextUtils.isEmpty(inputText)) {
                inputPrice = Integer.parseInt(inputText);
            }
            return inputPrice;
        } catch (NumberFormatException nfe) {
            // 非数字输入按0处理
        }

        return 0;
    }

    /**
     * The argument is dereferenced at once, so it must not be null.
     */
    public void setBiddingAd(IBiddingAd ad) {
        mBiddingAd = ad;
        mTvAdPrice.setText("价格：" + ad.getPrice());
        mTvPriceLevel.setText("价格标签：" + ad.getPriceLevel());
    }

    // 需要平台侧实现的接口，用于告知平台侧竞胜/竞败结果
    public interface IBiddingAd {
        /**
         * Shown in the price label when setBiddingAd is called.
         */
        int getPrice();

        String getPriceLevel();

        /**
         * 竞胜通知
         *
         * @param secondPrice
         */
        void sendWinNotification(int secondPrice);

        /**
         * 竞败通知
         *
         * @param reason          竞败原因：1、竞争力不足、2、返回超时、3、无广告或广告错误、10001其他
         * @param competitiveBids 二价竞败情况下，第二名的出价（非二价按照0处理）
         */
        void sendLossNotification(int reason, int competitiveBids);
    }
}
