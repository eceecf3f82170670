// Stand-in for HmsMessaging of Huawei push: topic subscriptions, kept for the running app.
package com.huawei.hms.push;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class HmsMessaging {

    private static HmsMessaging instance;
    private final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());

    public static synchronized HmsMessaging getInstance(Context context) {
        if (instance == null) instance = new HmsMessaging();
        return instance;
    }

    public void subscribe(String topic) {
        topics.add(topic);
    }
}
