/*
 * Adds a required isPayment integer column to propertydb and fills existing rows with 0.
 */
package app.checklist.db

import P2.b_2
import W2.c_2

object PropertyIsPaymentMigration : b_2(11, 12) {
    override fun b(database: c_2) {
        database.V("ALTER TABLE propertydb ADD COLUMN isPayment INTEGER DEFAULT 0 NOT NULL")
    }
}
