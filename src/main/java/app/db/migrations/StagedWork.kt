/*
 * Defines two fixed sequences of abstract steps that subclasses supply. Clearing runs prepare,
 * validate and deleteCryptoKeys. Inserting hands the crypto keys, transports and restrictions to
 * handleFirst, handleSecond and handleThird, in that order. Both sequence methods are open, so a
 * subclass can change the order.
 */
package app.db.migrations

import com.beldevia.data.model.db.CryptoKeyDb
import com.beldevia.data.model.db.CryptoKeyWithTransportAndRestrictions
import com.beldevia.data.model.db.RestrictionDb
import com.beldevia.data.model.db.TransportDb

abstract class StagedWork {
    abstract suspend fun prepare()

    abstract suspend fun validate()

    abstract suspend fun deleteCryptoKeys()

    abstract suspend fun getCryptoKeys(): List<CryptoKeyWithTransportAndRestrictions>

    abstract suspend fun handleFirst(cryptoKeys: List<CryptoKeyDb>)

    abstract suspend fun handleSecond(transports: List<TransportDb>)

    abstract suspend fun handleThird(restrictions: List<RestrictionDb>)

    /**
     * The steps run strictly in order, and an exception skips the later ones. getCryptoKeys is never
     * called here.
     */
    open suspend fun clearCryptoKeys() {
        prepare()
        validate()
        deleteCryptoKeys()
    }

    /**
     * Each list goes only to its matching handler. If a handler throws, the later handlers do not
     * run, and nothing here undoes the earlier ones.
     */
    open suspend fun insertCryptoKeys(
        cryptoKeys: List<CryptoKeyDb>,
        transports: List<TransportDb>,
        restrictions: List<RestrictionDb>,
    ) {
        handleFirst(cryptoKeys)
        handleSecond(transports)
        handleThird(restrictions)
    }
}
