// Stand-in for DCUniMPJSCallback of the DCloud uni mini-program SDK: how the host answers an event
// that a mini program sent.
package io.dcloud.feature.unimp;

public interface DCUniMPJSCallback {
    void invoke(Object data);
}
