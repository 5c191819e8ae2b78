/*
 * Holds a bridge and a script so the script can later run in that bridge's WebView on the UI
 * thread, discarding its result.
 */
package com.pelvinex.checkout;

public final class ScriptRunnable implements Runnable {
    public BaseBridge page;
    public String script;

    public ScriptRunnable(BaseBridge page, String script) {
        this.page = page;
        this.script = script;
    }
    @Override
    public final void run() {
        page.getWebView().evaluateJavascript(script, null);
    }
}
