package app.browser.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import codec.Base64Text;


import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Handles the confirm button of a registration dialog. It splits the entered code into a
 * six-character code and an optional suffix, from which LicenseDialogHelper derives an expiry
 * date, and rejects codes that have expired. Otherwise it compares the first six characters with a
 * fingerprint derived from the machine-code field and keyCode. On a match it stores the
 * registration state in ConfigCache and shows a success dialog; on a mismatch it shows a failure
 * dialog, each closed through its own listener.
 */
class RegistConfirmListener implements DialogInterface.OnClickListener {
	final EditText tvRegistCode;
	final Activity context;
	final EditText tvMachineCode;
	final String keyCode;

	RegistConfirmListener(EditText tvRegistCode, Activity context, EditText tvMachineCode, String keyCode) {
		this.tvRegistCode = tvRegistCode;
		this.context = context;
		this.tvMachineCode = tvMachineCode;
		this.keyCode = keyCode;
	}

	public void onClick(DialogInterface dialogInterface, int which) {
		String rc = this.tvRegistCode.getText().toString().trim();
		String msg = Base64Text.decodeText("w7rHnMSJw7lmxJHms6jlhoznoIHmoKHpqozlpLHotKXvvIzor7fph43mlrDovpPlhaXms6jlhoznoIHDuWbEkceUYcSL");
		String ok = Base64Text.decodeText("w7nFq8SLw7lmxJHnoa7lrprDuWbEkcWr7p+IxI0=");
		String title = Base64Text.decodeText("ZGHEjcO5ZsSR5o+Q56S65L+h5oGvw7lmxJHDucO5xI8=");

		String mm = "";
		// Codes of six characters or fewer have no date part and get the unlimited success
		// message; "ABC123XYZ" splits into rc "ABC123" and date part "XYZ".
		int count = rc.length();
		if (count > 6) {
			mm = rc.substring(6);
			rc = rc.substring(0, 6); // 长度为6位
			Date dd = LicenseDialogHelper.getFinalDate(mm);
			Date dnow = new Date();
			// An expiry date at or before now shows the failure message and returns before the
			// machine code is compared or anything is stored.
			if (dd.compareTo(dnow) <= 0) {
				AlertDialog.Builder alert = new AlertDialog.Builder(this.context);
				AlertDialog dialog = alert.create();
				dialog.setMessage(msg);
				dialog.setTitle(title);
				dialog.setCancelable(false);
				// -2 is DialogInterface.BUTTON_NEGATIVE.
				dialog.setButton(-2, ok, new RegistCancelListener(this));
				dialog.show();
				return; // 组册码过期
			}
			// The expiry date is saved before the machine-code check, so it stays stored even when
			// that check fails.
			ConfigCache.SetConfig(this.context,
					Base64Text.decodeText("w7nDvMSPw7lmxJFmaW5hbF9kYXRlw7lmxJHDvGPEkQ=="), dd.toString());
			// The success message embeds the expiry date, formatted with a pattern decoded at
			// runtime.
			mm = Base64Text.decodeText("x5ZjxJHDuWbEkeazqOWGjOeggeagoemqjOaIkOWKn++8jOaCqOeahOazqOWGjOeggeWwhuWcqMO5ZsSRYcO5xJM=")
					+ (new SimpleDateFormat(Base64Text.decodeText("w7pkxJPDuWbEkXl5eXnlubRNTeaciGRk5pelw7lmxJFk7p+IxJU=")))
							.format(dd)
					+ Base64Text.decodeText("7p+Ix5jEgcO5ZsSRMOeCueWIsOacn8O5ZsSRx5run4jEgw==");
		} else
			mm = Base64Text.decodeText("w7pkxIPDuWbEkeazqOWGjOeggeagoemqjOaIkOWKn++8jOaCqOWPr+S7peaXoOmZkOWItuS9v+eUqOacrOi9r+S7tuS6hsO5ZsSRZceaxIU=");

		String code = this.tvMachineCode.getText().toString();
		String machineCode = LicenseDialogHelper.getFingerPrint(code, this.keyCode);
		// Case-sensitive comparison of the six-character code with the derived fingerprint.
		if (machineCode.equals(rc)) {
			// 密码通过
			ConfigCache.SetConfig(this.context,
					Base64Text.decodeText("w7lkxIXDuWbEkWlzX3JlZ19va8O5ZsSRZMeUxIc="),
					Base64Text.decodeText("w7ljxIfDuWbEkXRydWXDuWbEkWHHmsSJ"));
			// Also stores the device identifier from getUniqueId alongside the registered flag.
			ConfigCache.SetConfig(this.context,
					Base64Text.decodeText("x5jFq8SJw7lmxJFtYWNoaW5lY29kZcO5ZsSRx5ZixIs="),
					LicenseDialogHelper.getUniqueId(this.context));

			AlertDialog.Builder successBuilder = new AlertDialog.Builder(this.context);
			AlertDialog successDialog = successBuilder.create();
			successDialog.setMessage(mm);
			successDialog.setTitle(title);
			successDialog.setCancelable(false);
			successDialog.setButton(-2, ok, new RegistCancelListener2(this));
			successDialog.show();
		} else {
			// 密码不通过
			AlertDialog.Builder failBuilder = new AlertDialog.Builder(this.context);
			AlertDialog failDialog = failBuilder.create();
			failDialog.setMessage(msg);
			failDialog.setTitle(title);
			failDialog.setCancelable(false);
			failDialog.setButton(-2, ok, new RegistFailListener(this));
			failDialog.show();
		}
	}
}
