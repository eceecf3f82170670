// Stand-in for UniMPOpenConfiguration of the DCloud uni mini-program SDK: where a mini program
// opens (page path) and the data handed to it.
package io.dcloud.feature.unimp.config;

import org.json.JSONObject;

public class UniMPOpenConfiguration {
    public String path;
    public JSONObject extraData;
}
