/*
 * Keeps the app's settings and secrets in one SharedPreferences file, works with the package
 * database through DbPackage, and offers small view and system helpers. Every member reads the
 * static context, so a Utils instance must be built with a Context before any other method is
 * called. Text secrets such as the password, mail, security question and answer, call number and
 * reset code go through encrypt before storage and through decrypt on the way back. The getters
 * then turn any failure into an empty string. Reset time is stored by setPasswordResetCode and
 * checked by isResetTimeExpired.
 */
package com.melnetro.util;

import android.annotation.SuppressLint;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.melnetro.R;
import com.melnetro.data.DbPackage;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class Utils {
    /**
     * Shared by all static methods and set only by the constructor; it stays null until a Utils
     * has been constructed, and every preference, database and system-service call here
     * dereferences it.
     */
    private static Context context = null;
    /**
     * Name of the single preferences file that every setter and getter in this class reads and
     * writes.
     */
    private static String prefsName = "com.melnetro.util";
    /**
     * Built once and reused by each animateView call; the overshoot tension of 4 makes the
     * scale-up pass beyond full size before settling.
     */
    private final static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    private final static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    // CONSTRUCTOR
    public Utils(Context context) {
        // Writes the static field through an instance, so the most recently constructed Utils
        // decides the Context for all static calls.
        this.context = context;
    }

    /**
     * Asks the connectivity service for the active network and reports whether it is connected or
     * connecting.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when the service is missing or there is no active network, so a device
        // with no network at all reads as unavailable rather than throwing.
        return connectivityManager != null && connectivityManager.getActiveNetworkInfo()
                != null ? connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting() :
                false;
    }

    /**
     * Stored under "menu"; getMenu reads it back with false as the default when it was never
     * written.
     */
    public void setMenu(boolean menu) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("menu", menu);
        // commit writes synchronously, so a getter called right after sees the new value.
        editor.commit();
    }

    public boolean getMenu() {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        boolean menu_index = prefs.getBoolean("menu", false);
        return menu_index;
    }

    public void setPasswordType(int type) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("sifretip", type);
        editor.commit();
    }

    /**
     * Defaults to 1 when setPasswordType has never run.
     */
    public static int getPasswordType() {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        int aTip = prefs.getInt("sifretip", 1);
        return aTip;
    }

    public static void setPassword(String password) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        SharedPreferences.Editor editor = prefs.edit();

        // Left empty if encryption throws, so a failed encryption stores an empty string, which
        // getPassword reads as no password.
        String s_password = "";
        try {
            // Empty input is still encrypted here, unlike the security and call-number setters, so
            // an empty password is stored as non-empty ciphertext.
            s_password = encrypt(password);
        } catch (InvalidKeyException e) {
        } catch (UnsupportedEncodingException e) {
        }
        editor.putString("password", s_password);
        editor.commit();
    }

    /**
     * Returns the decrypted password, or an empty string when nothing is stored or decryption
     * fails for any reason.
     */
    public static String getPassword() {
        String password = "";
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        String l_password = prefs.getString("password", "");

        // Skips decrypt for an empty stored value, since an empty string is both the default and
        // what failed setters write.
        if (TextUtils.isEmpty(l_password)) {
            password = "";
        } else {
            try {
                // Any of the caught exceptions leaves password as the initial empty string.
                password = decrypt(l_password);
            } catch (InvalidKeyException e) {
            } catch (NoSuchAlgorithmException e) {
            } catch (NoSuchPaddingException e) {
            } catch (IllegalBlockSizeException e) {
            } catch (BadPaddingException e) {
            } catch (UnsupportedEncodingException e) {
            }
        }

        return password;
    }

    /**
     * Stored under "durdur_baslat"; getStopStart defaults to true, so an unset value reads as
     * enabled.
     */
    public static void setStopStart(boolean stopStart) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("durdur_baslat", stopStart);
        editor.commit();
    }

    public boolean getStopStart() {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        boolean stopstart_index = prefs.getBoolean("durdur_baslat", true);
        return stopstart_index;
    }

    /**
     * Same scheme as setPassword: always encrypted, empty string stored on failure.
     */
    public static void setMail(String mail) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        SharedPreferences.Editor editor = prefs.edit();
        String s_mail = "";
        try {
            s_mail = encrypt(mail);
        } catch (InvalidKeyException e) {
        } catch (UnsupportedEncodingException e) {
        }
        editor.putString("mail", s_mail);
        editor.commit();
    }

    /**
     * Mirrors getPassword for the "mail" key: empty on missing value or on any decryption failure.
     */
    public String getMail() {
        String mail = "";
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        String l_mail = prefs.getString("mail", "");

        if (TextUtils.isEmpty(l_mail)) {
            mail = "";
        } else {
            try {
                mail = decrypt(l_mail);
            } catch (InvalidKeyException e) {
            } catch (NoSuchAlgorithmException e) {
            } catch (NoSuchPaddingException e) {
            } catch (IllegalBlockSizeException e) {
            } catch (BadPaddingException e) {
            } catch (UnsupportedEncodingException e) {
            }
        }

        return mail;
    }

    /**
     * Writes both values in one commit, so the type and message are always saved together.
     */
    public static void setDefaultLock(int lockType, String warnMsg) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("def_kilit_tipi", lockType);
        editor.putString("def_uyari_mesaj", warnMsg);
        editor.commit();
    }

    public static int getDefaultLockType() {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        // Defaults to 1 when setDefaultLock has never run.
        int aTip = prefs.getInt("def_kilit_tipi", 1);

        return aTip;
    }

    public static String getDefaultWarningMessage() {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        String msg = prefs.getString("def_uyari_mesaj", "");

        // An empty or missing message falls back to the app's string resource, so callers never
        // get an empty warning.
        if (TextUtils.isEmpty(msg)) msg = context.getResources().getString(R.string.izinsiz_gdrlmez);

        return msg;
    }

    /**
     * Saves the active profile number with its lock type and message; getProfileNo, getLockType
     * and getWarningMessage read them back.
     */
    public static void setProfileSettings(int profileNo, int lockType, String warnMsg) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("profil_no", profileNo);
        editor.putInt("kilit_tipi", lockType);
        editor.putString("uyari_mesaj", warnMsg);
        editor.commit();
    }

    public static int getProfileNo() {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        // Defaults to profile 0 before any profile is saved; the ForProfile methods and
        // removeRecord use this value.
        int pNo = prefs.getInt("profil_no", 0);

        return pNo;
    }

    public static int getLockType() {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        int aTip = prefs.getInt("kilit_tipi", 1);

        return aTip;
    }

    public static String getWarningMessage() {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        String msg = prefs.getString("uyari_mesaj", "");

        // Same fallback as getDefaultWarningMessage, but for the profile-level key.
        if (TextUtils.isEmpty(msg)) msg = context.getResources().getString(R.string.izinsiz_gdrlmez);

        return msg;
    }

    /**
     * Opens a fresh DbPackage, saves the header and closes it again; the returned int is whatever
     * saveHeader gives back.
     */
    public static int insertRecord(int profileNo, String title, int lockType, String message) {
        DbPackage sq = new DbPackage(context);
        sq.openDatabase();
        int retVal = sq.saveHeader(profileNo, title, lockType, message);
        sq.closeDatabase();
        return retVal;
    }

    /**
     * Adds one package to the given profile in its own open/close cycle.
     */
    public static long saveRecord(int profileNo, String packageName) {
        DbPackage sq = new DbPackage(context);
        sq.openDatabase();
        sq.insertDetail(profileNo, packageName);
        sq.closeDatabase();

        // Always returns 0; the insert result is not passed on.
        return 0;
    }

    /**
     * Removes the header of the given profile; like saveRecord it always returns 0.
     */
    public static long deleteRecord(int profileNo) {
        DbPackage sq = new DbPackage(context);
        sq.openDatabase();
        sq.deleteHeader(profileNo);
        sq.closeDatabase();

        return 0;
    }

    public static long saveRecordForProfile(String packageName) {
        DbPackage sq = new DbPackage(context);
        sq.openDatabase();
        // Reads the current profile from preferences, so the package is added to the profile last
        // saved by setProfileSettings.
        sq.insertDetail(getProfileNo(), packageName);
        sq.closeDatabase();

        return 0;
    }

    /**
     * Checks whether the package is linked to the given profile, opening and closing the database
     * around the single query.
     */
    public static boolean hasRecord(int profileNo, String packageName) {
        DbPackage sq = new DbPackage(context);
        sq.openDatabase();
        boolean result = sq.hasDetail(profileNo, packageName);
        sq.closeDatabase();

        return result;
    }

    /**
     * Same as hasRecord but for the profile stored in preferences.
     */
    public static boolean hasRecordForProfile(String packageName) {
        DbPackage sq = new DbPackage(context);
        sq.openDatabase();
        boolean result = sq.hasDetail(getProfileNo(), packageName);
        sq.closeDatabase();

        return result;
    }

    public static boolean removeRecord(int profileNo, String packageName) {
        // Passing -1 means the current profile; for example removeRecord(-1, pkg) with profile 3
        // saved deletes the row for profile 3.
        if (profileNo == -1) profileNo = getProfileNo();

        DbPackage sq = new DbPackage(context);
        sq.openDatabase();
        boolean result = sq.deleteDetail(profileNo, packageName);
        sq.closeDatabase();

        return result;
    }

    /**
     * Turns a string of hex digits into bytes, two digits per byte; the length is read as even,
     * and "3F" becomes the single byte 0x3F (63).
     */
    private static byte[] hexToBytes(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // The first digit fills the high four bits and the second the low four, so '3'<<4 +
            // 'F' gives 48 + 15 = 63.
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Reverses encrypt: Base64 text in, UTF-8 text out, with every crypto or encoding failure
     * thrown to the caller.
     */
    public static String decrypt(String etext) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String key = "REPLACE_WITH_32_CHAR_HEX_AES_KEY";
        // The key bytes come from the same string as in encrypt, so both directions share one AES
        // key.
        byte[] ks = hexToBytes(key);
        SecretKeySpec skeySpec = new SecretKeySpec(ks, "AES");

        // Base64.DEFAULT accepts the line breaks that encodeToString added in encrypt.
        byte[] raw = Base64.decode(etext, Base64.DEFAULT);
        // Mode and padding match encrypt exactly; any difference makes doFinal fail with a padding
        // or block-size error.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] decrypted = cipher.doFinal(raw);
        // Decoding as UTF-8 matches the getBytes("UTF-8") used when encrypting, so non-ASCII text
        // survives the round trip.
        String clearText = new String(decrypted, "UTF-8");

        return clearText;
    }

    /**
     * Encrypts with AES and returns Base64 text. For example, a 5-byte input pads up to one
     * 16-byte block and encodes as 24 Base64 characters plus a newline.
     */
    @SuppressLint("TrulyRandom")
    private static String encrypt(String clearText) throws UnsupportedEncodingException, InvalidKeyException {
        String key = "REPLACE_WITH_32_CHAR_HEX_AES_KEY";
        byte[] ks = hexToBytes(key);
        SecretKeySpec skeySpec = new SecretKeySpec(ks, "AES");
        // Text becomes UTF-8 bytes before encryption; decrypt decodes with the same charset.
        byte[] cleartext = clearText.getBytes("UTF-8");
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }

        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encryptedData = null;
        try {
            encryptedData = cipher.doFinal(cleartext);
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        // Base64.DEFAULT wraps long output and ends it with a newline; the text is stored as it is
        // and decoded with the same flag.
        clearText = Base64.encodeToString(encryptedData, Base64.DEFAULT);

        return clearText;
    }

    /**
     * Each value is saved only when non-empty, so passing an empty mail keeps the mail already
     * stored.
     */
    public static void saveCredentials(String password, String mail) {
        if (!TextUtils.isEmpty(password)) setPassword(password);
        if (!TextUtils.isEmpty(mail)) setMail(mail);
    }

    /**
     * Saves question then answer; unlike saveCredentials, empty values are passed on and clear the
     * stored entry.
     */
    public static void saveSecurityData(String sorusu, String cevap) {
        setSecurityQuestion(sorusu);
        setSecurityAnswer(cevap);
    }

    public static void setSecurityQuestion(String question) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        SharedPreferences.Editor editor = prefs.edit();

        String s_Question = "";
        // Empty input is stored as an empty string without encrypting, which getSecurityQuestion
        // reads as no question.
        if (!TextUtils.isEmpty(question)) {
            try {
                s_Question = encrypt(question);
            } catch (InvalidKeyException e) {
            } catch (UnsupportedEncodingException e) {
            }
        }
        editor.putString("guvenlik_sorusu", s_Question);
        editor.commit();
    }

    /**
     * Returns the decrypted question, or empty when none is stored or decryption fails.
     */
    public static String getSecurityQuestion() {
        String sq = "";
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        String l_sq = prefs.getString("guvenlik_sorusu", "");

        if (TextUtils.isEmpty(l_sq)) {
            sq = "";
        } else {
            try {
                sq = decrypt(l_sq);
            } catch (InvalidKeyException e) {
            } catch (NoSuchAlgorithmException e) {
            } catch (NoSuchPaddingException e) {
            } catch (IllegalBlockSizeException e) {
            } catch (BadPaddingException e) {
            } catch (UnsupportedEncodingException e) {
            }
        }

        return sq;
    }

    /**
     * Same rule as setSecurityQuestion: empty input clears the stored answer.
     */
    public static void setSecurityAnswer(String answer) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        SharedPreferences.Editor editor = prefs.edit();

        String s_Answer = "";
        if (!TextUtils.isEmpty(answer)) {
            try {
                s_Answer = encrypt(answer);
            } catch (InvalidKeyException e) {
            } catch (UnsupportedEncodingException e) {
            }
        }
        editor.putString("guvenlik_sorusu_cevap", s_Answer);
        editor.commit();
    }

    /**
     * Empty result on missing value or any decryption failure.
     */
    public static String getSecurityAnswer() {
        String answer = "";
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        String s_answer = prefs.getString("guvenlik_sorusu_cevap", "");

        if (TextUtils.isEmpty(s_answer)) {
            answer = "";
        } else {
            try {
                answer = decrypt(s_answer);
            } catch (InvalidKeyException e) {
            } catch (NoSuchAlgorithmException e) {
            } catch (NoSuchPaddingException e) {
            } catch (IllegalBlockSizeException e) {
            } catch (BadPaddingException e) {
            } catch (UnsupportedEncodingException e) {
            }
        }

        return answer;
    }

    /**
     * Only passes the number on to setCallNumber.
     */
    public static void saveCallNumber(String number) {
        setCallNumber(number);
    }

    /**
     * Empty input clears the stored number; otherwise it is saved encrypted under "tel_cagir".
     */
    public static void setCallNumber(String number) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        SharedPreferences.Editor editor = prefs.edit();

        String s_number = "";
        if (!TextUtils.isEmpty(number)) {
            try {
                s_number = encrypt(number);
            } catch (InvalidKeyException e) {
            } catch (UnsupportedEncodingException e) {
            }
        }
        editor.putString("tel_cagir", s_number);
        editor.commit();
    }

    /**
     * Returns the decrypted call number or an empty string.
     */
    public static String getCallNumber() {
        String number = "";
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        String s_number = prefs.getString("tel_cagir", "");

        if (TextUtils.isEmpty(s_number)) {
            number = "";
        } else {
            try {
                number = decrypt(s_number);
            } catch (InvalidKeyException e) {
            } catch (NoSuchAlgorithmException e) {
            } catch (NoSuchPaddingException e) {
            } catch (IllegalBlockSizeException e) {
            } catch (BadPaddingException e) {
            } catch (UnsupportedEncodingException e) {
            }
        }

        return number;
    }

    /**
     * Stores the reset code encrypted and, when a time argument is given, the current time as the
     * reset moment.
     */
    public static void setPasswordResetCode(String code, String time) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        SharedPreferences.Editor editor = prefs.edit();

        String s_code = "";
        if (!TextUtils.isEmpty(code)) {
            try {
                s_code = encrypt(code);
            } catch (InvalidKeyException e) {
            } catch (UnsupportedEncodingException e) {
            }
        }

        // The stored time is the current time, the argument only decides whether it is stored
        String s_time = "";
        if (!TextUtils.isEmpty(time)) {
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                s_time = encrypt(dateFormat.format(new Date()));
            } catch (InvalidKeyException e) {
            } catch (UnsupportedEncodingException e) {
            }
        }
        // The code is always overwritten, so an empty code clears any earlier one.
        editor.putString("sifre_sifirlama_kodu", s_code);
        // The time key is left as it was when no time was produced, so an earlier reset time stays
        // in place.
        if (!TextUtils.isEmpty(s_time)) editor.putString("sifre_sifirlama_saat", s_time);
        editor.commit();
    }

    /**
     * Returns the decrypted reset code, or empty when none is stored or decryption fails.
     */
    public static String getPasswordResetCode() {
        String code = "";
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        String s_code = prefs.getString("sifre_sifirlama_kodu", "");

        if (TextUtils.isEmpty(s_code)) {
            code = "";
        } else {
            try {
                code = decrypt(s_code);
            } catch (InvalidKeyException e) {
            } catch (NoSuchAlgorithmException e) {
            } catch (NoSuchPaddingException e) {
            } catch (IllegalBlockSizeException e) {
            } catch (BadPaddingException e) {
            } catch (UnsupportedEncodingException e) {
            }
        }

        return code;
    }

    /**
     * Returns the stored reset moment as "MM/dd/yyyy HH:mm:ss" text, or empty; isResetTimeExpired
     * parses this exact format.
     */
    public static String getPasswordResetTime() {
        String time = "";
        SharedPreferences prefs = context.getSharedPreferences(prefsName, 0);
        String s_time = prefs.getString("sifre_sifirlama_saat", "");

        if (TextUtils.isEmpty(s_time)) {
            time = "";
        } else {
            try {
                time = decrypt(s_time);
            } catch (InvalidKeyException e) {
            } catch (NoSuchAlgorithmException e) {
            } catch (NoSuchPaddingException e) {
            } catch (IllegalBlockSizeException e) {
            } catch (BadPaddingException e) {
            } catch (UnsupportedEncodingException e) {
            }
        }

        return time;
    }

    /**
     * Spins the view once, then grows it on both axes at the same time with an overshoot, about
     * 600 ms in total.
     */
    public static void animateView(View vMenu) {
        AnimatorSet set = new AnimatorSet();

        // Full turn in 300 ms, speeding up as it goes.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(vMenu, "rotation", 0f, 360f);
        rotation.setDuration(300L);
        rotation.setInterpolator(accelerateInterpolator);

        // Both axes start at one fifth of full size so the view appears to pop out after the spin.
        ObjectAnimator scaleOutX = ObjectAnimator.ofFloat(vMenu, "scaleX", 0.2f, 1f);
        scaleOutX.setDuration(300L);
        scaleOutX.setInterpolator(overshootInterpolator);

        ObjectAnimator scaleOutY = ObjectAnimator.ofFloat(vMenu, "scaleY", 0.2f, 1f);
        scaleOutY.setDuration(300L);
        scaleOutY.setInterpolator(overshootInterpolator);
        // Listener that does nothing on either callback
        scaleOutY.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });

        // Both scale animators start together only after the rotation ends.
        set.play(scaleOutX).with(scaleOutY).after(rotation);
        set.start();
    }

    /**
     * Sets a view's background on both old and new API levels and does nothing for a null view.
     */
    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    public static void setBackgroundCompat(View view, Drawable drawable) {
        if (view != null) {
            // Below Jelly Bean (API 16) setBackground is unavailable, so the older
            // setBackgroundDrawable is used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackgroundDrawable(drawable);
            } else {
                view.setBackground(drawable);
            }
        }
    }

    /**
     * Looks up an installed package's ApplicationInfo; uses the Context passed in, not the static
     * one.
     */
    public static ApplicationInfo getApplicationInfo(String packageName, Context context) {
        // Null arguments return null before the PackageManager is touched; an unknown package also
        // ends in null through the caught exception.
        if (packageName == null || context == null) return null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return info;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return null;
    }

    /**
     * Vibrates for the given number of milliseconds only when isEnabled is true.
     */
    public static void vibrate(int length, boolean isEnabled) {
        if (isEnabled) {
            try {
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                // Any exception, such as a missing vibrator service, is caught and the call does
                // nothing.
                vibrator.vibrate(length);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Decides whether the saved reset time is too old, returning true unless the reset was less
     * than four hours ago within the same day.
     */
    public static boolean isResetTimeExpired() {
        boolean retVal = true;

        // With no saved time the result stays true, so a missing reset counts as expired.
        String resetTime = Utils.getPasswordResetTime();
        if (!TextUtils.isEmpty(resetTime)) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
            // The current time is formatted and parsed again, dropping milliseconds so both dates
            // have the same precision.
            String current = dateFormat.format(new Date());

            SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

            try {
                Date d1 = null;
                Date d2 = null;

                d1 = format.parse(resetTime);
                // Any parse error is caught below and leaves the result true.
                d2 = format.parse(current);

                long diff = d2.getTime() - d1.getTime();

                // diffHours is the hour part within a day (total hours modulo 24) and diffDays the
                // number of whole days.
                long diffHours = diff / (60 * 60 * 1000) % 24;
                long diffDays = diff / (24 * 60 * 60 * 1000);

                // From 10:00 to 12:30 the same day gives 2 hours and 0 days, so false; 15:00 gives
                // 5 hours and stays true; 11:00 the next day gives 1 hour and 1 day, so true.
                if (diffHours < 4) retVal = diffDays > 0;
            } catch (Exception e) {
            }
        }

        return retVal;
    }

}
