/*
 * Callbacks for invoice operations: one when an operation is created at a list position, one when
 * it is selected with its amount and an Integer count that may be null, and one when a filter and
 * query are applied.
 */
package app.ui.invoices;

import com.beldevia.data.model.domain.bills_v2.OperationType;
import com.beldevia.data.model.domain.invoices_v2.InvoiceFilterData;

public interface OperationCallbacks {
    void onOperationCreated(String id, String title, String date, OperationType operationType, int position);

    void onOperationSelected(double amount, Integer count, String id, String title, String date, OperationType operationType);

    void onFilterApplied(InvoiceFilterData invoiceFilterData, String query);
}
