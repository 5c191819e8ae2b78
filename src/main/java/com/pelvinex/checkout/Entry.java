package com.pelvinex.checkout;

import java.io.Serializable;
import java.util.EnumSet;

/**
 * Model class representing an entry added to the key value store that is 
 * persisted locally to file system. Class represents the data value (plain or 
 * encrypted) and additional details regarding the entry.
 */
final class Entry implements Serializable {

    /**
     * Storage flags of the entry.
     */
    public EnumSet<CheckoutScope> flags;

    /**
     * Initialization vector of the encrypted data value.
     */
    public String iv;

    /**
     * Application client defined label.
     */
    public String label;

    /**
     * Value of entry.
     */
    public Serializable value;

    public final String getIv() {
        return this.iv;
    }

    public final EnumSet<CheckoutScope> getFlags() {
        return this.flags;
    }

    public final void setValue(Serializable value) {
        this.value = value;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setIv(String iv) {
    	this.iv = iv;
    }

    public final void setFlags(EnumSet<CheckoutScope> flags) {
        this.flags = flags;
    }

    public final Serializable getValue() {
        return this.value;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public Entry() {
    }
}
