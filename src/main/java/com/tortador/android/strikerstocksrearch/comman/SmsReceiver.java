package com.tortador.android.strikerstocksrearch.comman;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.tortador.android.strikerstocksrearch.activity.OtpActivity;

/** Hands the body of each received SMS to the OTP screen, which fills its field with the OTP. */
public class SmsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        for (SmsMessage sms : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            new OtpActivity().receivedSms(sms.getMessageBody());
        }
    }
}
