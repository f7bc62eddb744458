/*
 * Robolectric tests of BiddingAdExchangeDialog, shown over a plain Activity with a fake bid of
 * price 150 and level "A". Each notification the dialog sends is recorded as text in a list, and
 * the tests compare that list. The mode is picked with the radio group and the loss reason with
 * the spinner. The price is typed into the edit field before the button is pressed.
 */
package com.belberex.template.vivo.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.belberex.template.vivo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BiddingAdExchangeDialogTest {
    private final List<String> notifications = new ArrayList<>();
    private BiddingAdExchangeDialog dialog;

    @Before
    public void openDialog() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        dialog = new BiddingAdExchangeDialog(activity);
        dialog.setBiddingAd(new BiddingAdExchangeDialog.IBiddingAd() {
            @Override
            public int getPrice() {
                return 150;
            }

            @Override
            public String getPriceLevel() {
                return "A";
            }

            @Override
            public void sendWinNotification(int secondPrice) {
                notifications.add("win " + secondPrice);
            }

            @Override
            public void sendLossNotification(int reason, int competitiveBids) {
                notifications.add("loss " + reason + " " + competitiveBids);
            }
        });
        dialog.show();
    }

    /**
     * Types the price and presses the button; each press makes the dialog send one notification.
     */
    private void send(String price) {
        ((EditText) dialog.findViewById(R.id.et_input_text)).setText(price);
        dialog.findViewById(R.id.btn_show_ad).performClick();
    }

    @Test
    public void showsThePriceAndReportsAWin() {
        assertEquals("价格：150", ((TextView) dialog.findViewById(R.id.tv_ad_price)).getText().toString());
        assertEquals("价格标签：A", ((TextView) dialog.findViewById(R.id.tv_price_level)).getText().toString());
        // A win passes the typed price, 120 here, as the second-price argument, and the dialog
        // then closes.
        send("120");
        assertEquals("[win 120]", notifications.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void lossReportsTheChosenReasonCode() {
        ((RadioGroup) dialog.findViewById(R.id.radio_group)).check(R.id.btn_bidding_loss);
        Spinner reasons = dialog.findViewById(R.id.spn_reason);
        // The test expects spinner position 3 to be sent as reason 10001 and position 1 as reason
        // 2, each with the typed 90 as the competing bid.
        reasons.setSelection(3);
        send("90");
        reasons.setSelection(1);
        send("90");
        assertEquals("[loss 10001 90, loss 2 90]", notifications.toString());
    }

    @Test
    public void reasonsAndButtonTextFollowTheMode() {
        RadioGroup mode = dialog.findViewById(R.id.radio_group);
        Spinner reasons = dialog.findViewById(R.id.spn_reason);
        Button button = dialog.findViewById(R.id.btn_show_ad);
        // Win is the starting mode: the spinner is hidden and the button reads 展示广告 until the loss
        // radio is checked.
        assertEquals(View.GONE, reasons.getVisibility());
        assertEquals("展示广告", button.getText().toString());
        mode.check(R.id.btn_bidding_loss);
        assertEquals(View.VISIBLE, reasons.getVisibility());
        assertEquals("不展示广告", button.getText().toString());
        mode.check(R.id.btn_bidding_win);
        assertEquals(View.GONE, reasons.getVisibility());
        assertEquals("展示广告", button.getText().toString());
    }

    @Test
    public void emptyOrNonNumericPriceCountsAsZero() {
        // Neither an empty field nor text with a non-digit makes the dialog throw; each is sent as
        // a win at price 0.
        send("");
        send("12x");
        assertEquals("[win 0, win 0]", notifications.toString());
    }
}
