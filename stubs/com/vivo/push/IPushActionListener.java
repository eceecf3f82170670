// Stand-in for IPushActionListener of the vivo push SDK: answer of a push switch (0 = success).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
