/*
 * Checks that PreferenceUtils keeps each value under several alias constants and behind several
 * reader and writer method names, so a value written through one name reads back through any of
 * the others. Robolectric supplies a real application Context, so values go to actual shared
 * storage.
 */
package com.payment.blinkpe.utill;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loginValuesAreReadUnderEveryAlias() {
        // Written the way ResponseHelper.saveLoginData writes them.
        PreferenceUtils.save(context, PreferenceUtils.KEY_USER_ID, "42");
        PreferenceUtils.save(context, PreferenceUtils.KEY_APP_TOKEN, "token-1");
        PreferenceUtils.save(context, PreferenceUtils.KEY_ROLE_SLUG, "retailer");
        PreferenceUtils.save(context, PreferenceUtils.KEY_UTI_ID, "VLE9");

        // Each assertion reads with a different constant than the one used to write, such as
        // KEY_USER_ID read as USER_ID. It holds only if both constants name the same stored entry.
        assertEquals("42", PreferenceUtils.getPref(context, PreferenceUtils.USER_ID));
        assertEquals("42", PreferenceUtils.getValue(context, PreferenceUtils.USER_ID_KEY));
        assertEquals("token-1", PreferenceUtils.getString(context, PreferenceUtils.APP_TOKEN));
        assertEquals("token-1", PreferenceUtils.getPreference(context, PreferenceUtils.APP_TOKEN_KEY));
        assertEquals("retailer", PreferenceUtils.getPref(context, PreferenceUtils.USER_TYPE));
        assertEquals("VLE9", PreferenceUtils.getString(context, PreferenceUtils.KEY_VLE_ID));
    }

    @Test
    public void everyWriterNameUpdatesTheSameValue() {
        // put, setPref and putString are each paired with a different reader, so every writer and
        // reader name must reach the same entry.
        PreferenceUtils.put(context, PreferenceUtils.KEY_REFER_CODE, "A1");
        assertEquals("A1", PreferenceUtils.getString(context, PreferenceUtils.KEY_REFERRAL_CODE));
        PreferenceUtils.setPref(context, PreferenceUtils.FILTER_FROM_DATE, "2024-01-01");
        assertEquals("2024-01-01", PreferenceUtils.getString(context, PreferenceUtils.KEY_FROM_DATE));
        // Writing an empty string must replace the earlier "2024-01-01", not leave it in place, so
        // the next read returns "".
        PreferenceUtils.putString(context, PreferenceUtils.KEY_FROM_DATE, "");
        assertEquals("", PreferenceUtils.getPref(context, PreferenceUtils.FILTER_FROM_DATE));
        // KEY_MARQUEE_TEXT is never written in this test, so this expects a key with no value to
        // read back as an empty string.
        assertEquals("", PreferenceUtils.getValue(context, PreferenceUtils.KEY_MARQUEE_TEXT));
    }
}
