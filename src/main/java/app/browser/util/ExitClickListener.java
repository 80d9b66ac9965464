package app.browser.util;

import android.content.DialogInterface;

        class ExitClickListener implements DialogInterface.OnClickListener {
            final RegisterCancelListener owner;

            ExitClickListener(RegisterCancelListener listener) {
                owner = listener;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                System.exit(0);
            }
        }
