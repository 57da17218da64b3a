/*
 * Shrinks an image file by re-encoding it at falling quality until it fits sizeLimit or runs out
 * of attempts.
 */
package app.image.compress

import app.image.decodeImage
import app.image.overwriteImage
import java.io.File

class QualityDecreasingCompressor(
    private val sizeLimit: Long,
    private val qualityStep: Int = 10,
    private val maxAttempts: Int = 10,
    private val minQuality: Int = 10
) : CompressStep {
    /**
     * This counter is shared across calls and never reset, so one instance counts attempts for its
     * whole lifetime.
     */
    private var attempts = 0
    /**
     * The attempt count rises before use. With a step of 10, the first call encodes at 90 and the
     * ninth at 10; the tenth would give 0, so it is raised to minQuality.
     */
    override fun compress(file: File): File = overwriteImage(
        file = file,
        quality = (100 - (++attempts * qualityStep)).takeIf { it >= minQuality } ?: minQuality,
        image = decodeImage(file)
    )

    override fun isCompressed(file: File): Boolean = file.length() <= sizeLimit || attempts >= maxAttempts
}
