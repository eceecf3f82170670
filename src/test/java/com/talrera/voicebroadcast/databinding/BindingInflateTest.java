/*
 * Inflates ActivityLoginBinding under a plain Application and checks that its root and bound views
 * line up with the layout's ids.
 */
package com.talrera.voicebroadcast.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A first-commit binding inflates its layout from the resource apk and finds every bound view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {
    @Test
    public void loginBindingFindsItsViews() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        ActivityLoginBinding binding = ActivityLoginBinding.inflate(inflater);
        // The root view is itself a bound view, prBg.
        assertSame(binding.prBg, binding.getRoot());
        assertEquals(com.talrera.voicebroadcast.R.id.tv_wx_login, binding.tvWxLogin.getId());
        // This holds only if the id from com.chaojijia.shenzhen.R finds the very view bound as
        // etLogin.
        assertSame(binding.etLogin, binding.getRoot().findViewById(com.chaojijia.shenzhen.R.id.et_login));
    }
}
