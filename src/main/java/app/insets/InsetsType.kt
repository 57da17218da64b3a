package app.insets

import androidx.core.view.WindowInsetsCompat

/** A kind of window inset a view is padded by; [value] is its WindowInsetsCompat.Type mask. */
enum class InsetsType(val value: Int) {
    STATUS_BARS(WindowInsetsCompat.Type.statusBars()),
    NAVIGATION_BARS(WindowInsetsCompat.Type.navigationBars()),
    SYSTEM_BARS(WindowInsetsCompat.Type.systemBars()),
    IME(WindowInsetsCompat.Type.ime()),
    DISPLAY_CUTOUT(WindowInsetsCompat.Type.displayCutout()),
}
