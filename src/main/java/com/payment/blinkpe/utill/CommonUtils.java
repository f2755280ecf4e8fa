package com.payment.blinkpe.utill;

import android.app.Activity;
import android.content.Context;
import android.util.Patterns;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.payment.blinkpe.R;
import com.payment.blinkpe.app.NetworkUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Small text, amount, image and window helpers shared by the screens.
 */
public class CommonUtils {

    /**
     * Rupee sign and two decimals, e.g. "₹ 150.00". Text that is not a number is returned as it is.
     */
    public static String formatAmount(Context context, String amount) {
        try {
            return formatAmount(context, Double.parseDouble(amount.trim()));
        } catch (Exception e) {
            return amount;
        }
    }

    public static String formatAmount(Context context, double amount) {
        return context.getString(R.string.rupee) + " " + String.format(Locale.ENGLISH, "%.2f", amount);
    }

    public static double roundAmount(double value, int places) {
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Server keys and values for display: underscores become spaces and the first letter is
     * upper case, e.g. "customer_name" gives "Customer name".
     */
    public static String formatText(String text) {
        if (!isNotEmpty(text)) {
            return "";
        }
        String value = text.replace("_", " ").trim();
        if (value.isEmpty()) {
            return value;
        }
        return value.substring(0, 1).toUpperCase(Locale.ENGLISH) + value.substring(1);
    }

    /**
     * Each word with an upper case first letter, e.g. "airtel digital" gives "Airtel Digital".
     */
    public static String toDisplayText(String text) {
        if (!isNotEmpty(text)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String word : text.trim().split("\\s+")) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(word.substring(0, 1).toUpperCase(Locale.ENGLISH)).append(word.substring(1).toLowerCase(Locale.ENGLISH));
        }
        return builder.toString();
    }

    public static boolean hasText(EditText editText) {
        return editText != null && hasText(editText.getText().toString());
    }

    public static boolean hasText(String text) {
        return text != null && text.trim().length() > 0;
    }

    public static boolean isNotEmpty(String text) {
        return text != null && text.length() > 0 && !text.equalsIgnoreCase("null");
    }

    public static boolean isNonEmpty(String text) {
        return isNotEmpty(text);
    }

    public static boolean isNotBlank(String text) {
        return isNotEmpty(text) && text.trim().length() > 0;
    }

    public static boolean isValidString(String text) {
        return isNotBlank(text);
    }

    public static boolean isValidUrl(String url) {
        return isNotEmpty(url) && Patterns.WEB_URL.matcher(url).matches();
    }

    /**
     * "1", "true" and "yes" (any case) are true; anything else, including null, is false.
     */
    public static boolean toBoolean(String value) {
        return value != null && (value.equals("1") || value.equalsIgnoreCase("true") || value.equalsIgnoreCase("yes"));
    }

    public static void loadImage(String url, ImageView imageView, Context context) {
        if (isNotEmpty(url)) {
            Glide.with(context).load(NetworkUtils.resolveUrl(url)).into(imageView);
        }
    }

    /**
     * Loads the provider's image url; without one, shows the default icon for the type
     * ("mobile" or "dth").
     */
    public static void loadImage(String url, ImageView imageView, String name, Context context, String type) {
        if (imageView == null) {
            return;
        }
        if (isNotEmpty(url)) {
            Glide.with(context).load(NetworkUtils.resolveUrl(url)).placeholder(defaultIcon(type)).into(imageView);
        } else {
            imageView.setImageResource(defaultIcon(type));
        }
    }

    public static void loadProviderImage(String url, ImageView imageView, String name, Context context, String type) {
        loadImage(url, imageView, name, context, type);
    }

    public static void loadProviderImage(String name, ImageView imageView, Context context, String type) {
        loadImage("", imageView, name, context, type);
    }

    public static void loadProviderLogo(String name, ImageView imageView, Context context, String type) {
        loadProviderImage(name, imageView, context, type);
    }

    private static int defaultIcon(String type) {
        if ("dth".equalsIgnoreCase(type)) {
            return R.drawable.ic_dth;
        }
        return R.drawable.icon_mobile;
    }

    /**
     * Window setup shared by the screens; may run before or after super.onCreate.
     */
    public static void setupWindow(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public static void applyScreenSettings(Activity activity) {
        setupWindow(activity);
    }

    public static void configureWindow(Activity activity) {
        setupWindow(activity);
    }

    public static void prepareActivity(Activity activity) {
        setupWindow(activity);
    }

    public static void setupActivity(Activity activity) {
        setupWindow(activity);
    }
}
