/*
 * Names a configuration key by its code, which getStringByKey reads.
 */
package com.gartetra.common.config.utils

interface ConfigKey2 {
    val code: String
}
