// Stand-in for UniMPReleaseConfiguration of the DCloud uni mini-program SDK: the downloaded wgt
// package to release, and its password if any.
package io.dcloud.feature.unimp.config;

public class UniMPReleaseConfiguration {
    public String wgtPath;
    public String password;
}
