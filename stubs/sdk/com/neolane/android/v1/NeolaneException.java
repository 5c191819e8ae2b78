// Stand-in for Adobe Campaign Classic's NeolaneException.
package com.neolane.android.v1;

public class NeolaneException extends Exception {
    public NeolaneException(String message) {
        super(message);
    }
}
