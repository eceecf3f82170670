// Stand-in for Purchase of Google Play Billing (no purchase is ever made here).
package com.android.billingclient.api;

public class Purchase {
}
