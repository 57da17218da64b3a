package dalvelix

import app.premise.nav.PremiseDetailRoute

/**
 * The premise page opened on its useful-info section: (premiseId, title, isModal, isEmbedded).
 */
typealias DalveLixRequest = PremiseDetailRoute
