// Stand-in for the stark account UI library's account-deletion screen (the library is not
// served): the code for the deletion is sent to the signed-in phone, and the answer goes to the
// project's MultiTypeHandler (type 12), which starts the resend countdown.
package com.stark.usersysui.lib.base;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import app.common.MultiTypeHandler;

import com.stark.usersys.lib.user.UserManager;
import com.stark.usersys.lib.user.bean.User;

public class BaseUserDelAccountFragment extends BaseUserSysFragment {

    private Button codeButton;
    private Countdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout column = newColumn();
        codeButton = addButton(column, "Get code");
        countdown = new Countdown(codeButton);
        codeButton.setOnClickListener(v -> {
            User user = UserManager.getInstance().getUser();
            showDialog("Sending…");
            UserManager.getInstance().sendCode(user == null ? null : user.phone, new MultiTypeHandler(this, 12));
        });
        return column;
    }

    @Override
    public void onDestroyView() {
        countdown.cancel();
        super.onDestroyView();
    }

    public static Countdown getCountdown(BaseUserDelAccountFragment fragment) {
        return fragment.countdown;
    }

    public static View getButton(BaseUserDelAccountFragment fragment) {
        return fragment.codeButton;
    }

    /** Counts a minute down on the code button, then lets it send again. */
    public static final class Countdown extends CountDownTimer {

        private final Button button;

        Countdown(Button button) {
            super(60000, 1000);
            this.button = button;
        }

        public void restart() {
            cancel();
            start();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            button.setText((millisUntilFinished / 1000) + " s");
        }

        @Override
        public void onFinish() {
            button.setText("Get code");
            button.setEnabled(true);
        }
    }
}
