/*
 * Decides whether to ask for a registration code, and builds the dialog that asks for it. show
 * reads cached config. A stored date that has passed opens a notice that cannot be cancelled,
 * whose button goes to ExpiredDialogListener. A date still ahead only shows a toast. A cached flag
 * with the expected value, together with a cached machine code equal to the one computed now,
 * skips the prompt. In all other cases showRegister builds the form. The device code comes from
 * getUniqueId. getFinalDate turns a hex key into a number of days past a fixed base date by way of
 * hexDecode.
 */
package app.browser.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.provider.Settings;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import codec.Base64Text;


import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class LicenseDialogHelper {
    /**
     * When true, show skips every cached check and always opens the form, and the device field
     * shows a random ten-character string instead of getUniqueId.
     */
    private static boolean isShowEveryTime=false;
    public static void show(Activity context,String productName,String randcd)
    {
        if(!isShowEveryTime)
        {
            // An empty cached value means no date was stored, so the expiry branch is skipped
            // entirely.
            if(!ConfigCache.GetConfig(context,Base64Text.decodeText("w7llxIXDuWbEkWZpbmFsX2RhdGXDuWbEkWVhxIc="),"").equals(""))
            {
                // The cached text must be in a form that Date(String) accepts, or the constructor
                // throws IllegalArgumentException.
                Date finalDate=new Date(ConfigCache.GetConfig(context,Base64Text.decodeText("w7llxIXDuWbEkWZpbmFsX2RhdGXDuWbEkWVhxIc="),""));
                // A stored date at or before the current moment counts as expired.
                boolean isOK=finalDate.compareTo(new Date())<=0;
                if(isOK)
                {
                    AlertDialog.Builder builder=new AlertDialog.Builder(context);
                    AlertDialog dialog=builder.create();
                    dialog.setMessage(Base64Text.decodeText("7p+I7p+IxIfDuWbEkeaCqOeahOazqOWGjOeggeW3sue7j+i/h+acn++8jOivt+mHjeaWsOi+k+WFpeaWsOeahOazqOWGjOeggcO5ZsSRxavHmsSJ"));
                    dialog.setTitle(Base64Text.decodeText("w7xlxInDuWbEkeaPkOekuuS/oeaBr8O5ZsSRx5pmxIs="));
                    // Because the notice cannot be cancelled, only its button closes it. That
                    // button's listener receives the product name and randcd.
                    dialog.setCancelable(false);


                    DialogInterface.OnClickListener listener=new ExpiredDialogListener(context,productName,randcd);
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE,Base64Text.decodeText("w7ljxIvDuWbEkeehruWumsO5ZsSRZu6fiMSN"),listener);
                    dialog.show();
                    // Returning here skips the machine-code check, so an expired install sees only
                    // this notice.
                    return;

                }else
                {
                    String finalDateString=new SimpleDateFormat(Base64Text.decodeText("x5xkxI/DuWbEkXl5eXnlubRNTeaciGRk5pelw7lmxJFmYcSR")).format(finalDate);
                    // For a date still in the future, the user gets only a reminder, and control
                    // falls through to the flag check.
                    Toast.makeText(context,new StringBuilder().append(Base64Text.decodeText("w7nDvMSNw7lmxJHmgqjnmoTms6jlhoznoIHlsIblnKjDuWbEke6fiGHEjw==")).append(finalDateString).append(Base64Text.decodeText("ZGbEkcO5ZsSRMOeCueWIsOacn8O5ZsSRZceYxJM=")).toString(), Toast.LENGTH_LONG).show();
                }
            }
            // Both the flag and the cached machine code must match. A cache copied from another
            // device produces a different getUniqueId, so the form opens.
            if(ConfigCache.GetConfig(context,Base64Text.decodeText("w7xmxJPDuWbEkWlzX3JlZ19va8O5ZsSRYcO8xJU="),"").equals(Base64Text.decodeText("w7xkxIHDuWbEkXRydWXDuWbEkceUw7nEgw==")))
            {
                String machineString=ConfigCache.GetConfig(context,Base64Text.decodeText("ZO6fiMSDw7lmxJFtYWNoaW5lY29kZcO5ZsSRw7zHmMSF"),"");
                String calMachineString=getUniqueId(context);
                if(machineString.equals(calMachineString))
                {
                    return;
                }
            }
        }
        showRegister(context,productName,randcd);
        return;
    }

    /**
     * Builds a vertical form with labels, a read-only device-code field and an editable code
     * field. The confirm listener gets both fields, the activity and randcd; the cancel listener
     * gets only the activity.
     */
    static void showRegister(Activity context, String productName,String randcd)
    {
        LinearLayout linearLayout=new LinearLayout(context);
        TextView tipCpuInfo=new TextView(context);
        tipCpuInfo.setText(new StringBuilder().append(productName).append(Base64Text.decodeText("w7rHlsSFw7lmxJFcblxyw7lmxJFjx5TEhw==")).toString());
        linearLayout.addView(tipCpuInfo);
        tipCpuInfo=new TextView(context);
        tipCpuInfo.setText(Base64Text.decodeText("YseUxIfDuWbEkeaCqOeahOacuuWZqOegge+8iOeCueWHu+S4i+aWueacuuWZqOeggeWkjeWItu+8ie+8msO5ZsSR7p+Ix5TEiQ=="));
        linearLayout.addView(tipCpuInfo);
        EditText cpuInfo=new EditText(context);
        if(isShowEveryTime)
        {
            cpuInfo.setText(getRandomString(10));
        }else
        {
            cpuInfo.setText(getUniqueId(context));
        }
        cpuInfo.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // TYPE_NULL together with a null key listener stops the code from being edited. Selectable
        // text and CopyIdListener still let the user copy it.
        cpuInfo.setInputType(InputType.TYPE_NULL);
        cpuInfo.setKeyListener(null);
        cpuInfo.setTextIsSelectable(true);
        cpuInfo.setOnClickListener(new CopyIdListener(context,cpuInfo));
        linearLayout.addView(cpuInfo);
        tipCpuInfo=new TextView(context);
        tipCpuInfo.setText(Base64Text.decodeText("Y2HEicO5ZsSR5oKo55qE5rOo5YaM56CB77yI6ZW/5oyJ5LiL5pa56L6T5YWl5qGG57KY6LS05rOo5YaM56CB77yJ77yaw7lmxJHFq8O5xIs="));
        linearLayout.addView(tipCpuInfo);
        EditText registerCode=new EditText(context);
        registerCode.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.addView(registerCode);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(10,10,10,10);
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        AlertDialog dialog=builder.create();
        dialog.setTitle(Base64Text.decodeText("Zu6fiMSLw7lmxJHor7fovpPlhaXms6jlhoznoIHDuWbEkWbHmsSN"));
        dialog.setView(linearLayout);
        DialogInterface.OnClickListener listener=new RegistConfirmListener(registerCode,context,cpuInfo,randcd);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE,Base64Text.decodeText("x5plxI3DuWbEkeehruWumsO5ZsSRw7nHmMSP"),listener);
        listener=new RegisterCancelListener(context);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE,Base64Text.decodeText("ZWPEj8O5ZsSR5Y+W5raIw7lmxJFiZsSR"),listener);
        // Without cancel, back presses and outside taps cannot close the form, so it ends only
        // through one of its two buttons.
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new BackKeyListener());
        dialog.show();
    }

    /**
     * Parses the input as hex and divides by 23 only on an exact multiple. For example, "2e" is 46
     * and gives 2, while "2f" (47), non-hex text or null gives -1.
     */
    public static int hexDecode(String input)
    {
        int number=-1;

        try {
            number=Integer.parseInt(input,16);
            if(number%23==0)
            {
                return number/23;
            }
            return -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static  String getRandomString(int length){
        Random random=new Random();
        StringBuffer sb=new StringBuffer();
        for(int i=0;i<length;i++){
            // nextInt(9) returns 0 to 8, so only indexes 0 through 8 of the decoded character
            // string are ever picked.
            int number=random.nextInt(9);
            sb.append(Base64Text.decodeText("ZMO8xIHDuWbEkTEyMzQ1Njc4OcO5ZsSRx5jHlMSD").charAt(number));
        }
        return sb.toString();
    }

    /**
     * Adds hexDecode(key) days to a fixed base date. For example, key "2e" moves it 2 days later,
     * and an invalid key moves it one day earlier.
     */
    public static Date getFinalDate(String key)
    {
        Calendar ca = Calendar.getInstance();
        ca.setTime(new Date(Base64Text.decodeText("ZmPEk8O5ZsSRMjAxOS8xMi8xw7lmxJHHlsWrxJU=")));
        ca.add(Calendar.DAY_OF_YEAR,hexDecode(key));//按天数偏移 +：后延 -：前推

        return ca.getTime();
    }

    /**
     * Returns the first six hex characters of the MD5 of productName followed by cpuInfo, or null
     * if MD5 is unavailable. A null argument is concatenated as the text "null".
     */
    public static String getFingerPrint(String productName,String cpuInfo)
    {
        String tempKey=productName+cpuInfo;
        try {
            String md=getMD5Hex(tempKey).substring(0,6);
            return md;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getMD5Hex(String str) throws NoSuchAlgorithmException {
        MessageDigest md5=MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset, so the digest of non-ASCII text depends on
        // that charset.
        md5.update(str.getBytes());
        return convertByteToHex(md5.digest());
    }

    private static String convertByteToHex(byte[] byteArray) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < byteArray.length; i++)
            sb.append(Integer.toString((byteArray[i] & 0xff) + 0x100, 16).substring(1));
        return sb.toString();
    }

    public static String getUniqueId(Context context) {

        // String concatenation turns a null setting or serial into "null", so unique itself is
        // never null.
        String unique = Settings.Secure.getString(context.getContentResolver(), Base64Text.decodeText("w7rHmMSDw7lmxJFhbmRyb2lkX2lkw7lmxJHDuWLEhQ==")) + Build.SERIAL;
        try {
            // Six lowercase hex characters. This is the value show compares with the cached
            // machine code and the value showRegister displays.
            return toMD5(unique).substring(0,6);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // The fallback is the full unhashed string, so it will not equal a six-character cached
        // code.
        return unique;
    }
    /**
     * Produces the same lowercase, zero-padded hex as convertByteToHex, but pads with toHexString
     * and an explicit zero.
     */
    private static String toMD5(String text) throws NoSuchAlgorithmException {
        //获取摘要器 MessageDigest
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        //通过摘要器对字符串的二进制字节数组进行hash计算
        byte[] digest = messageDigest.digest(text.getBytes());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digest.length; i++) {
            // 循环每个字符 将计算结果转化为正整数;
            int digestInt = digest[i] & 0xff;
            //将10进制转化为较短的16进制
            String hexString = Integer.toHexString(digestInt);
            // 转化结果如果是个位数会出现问题
            // 所以需要补零
            if (hexString.length() < 2) {
                sb.append(0);
            }
            sb.append(hexString);
        }
        return sb.toString();
    }
}
