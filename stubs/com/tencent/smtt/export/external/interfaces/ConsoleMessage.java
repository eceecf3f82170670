// Stand-in for Tencent X5 (TBS): com.tencent.smtt.export.external.interfaces.ConsoleMessage.
package com.tencent.smtt.export.external.interfaces;

/** A console line of the page. */
public interface ConsoleMessage {
    enum MessageLevel { TIP, LOG, WARNING, ERROR, DEBUG }

    MessageLevel messageLevel();

    String message();

    String sourceId();

    int lineNumber();
}
