// Stand-in for the Mask class of input-mask-android (com.redmadrobot:input-mask-android, not served by the
// Maven registry here): only the factory the app calls; the mask keeps its format string.
package com.redmadrobot.inputmask.helper

class Mask(val format: String) {
    companion object Factory {
        fun getOrCreate(format: String, customNotations: List<Any>): Mask = Mask(format)
    }
}
