/*
 * Declares the callbacks a bill screen uses to act on its host: applying or clearing filters,
 * adding or updating an operation, submitting a payment, refreshing bills, and asking whether
 * actions are enabled.
 */
package app.bills.filter;

import com.beldevia.data.model.domain.bill_history.GardaZoData;
import com.beldevia.data.model.domain.bills_v2.OperationType;

import java.math.BigDecimal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BillActionsListener {

  /**
   * Takes a non-null string plus an optional GardaZoData, which callers may pass as null.
   */
  void applyFilters(@NotNull String ls, @Nullable GardaZoData gardaZoData);

  void clearFilters();

  void addOperation(
			int number,
			String name,
			@NotNull String category,
      @NotNull String type,
			@NotNull OperationType date
  );

  /**
   * Identifies the operation by a non-null id string, unlike addOperation, which takes no id.
   */
  void updateOperation(
			@NotNull String id,
      @NotNull OperationType type,
			String name,
			@NotNull String category,
			int number
  );

  void submitPayment(
			String entity,
      @NotNull String serviceName,
			@NotNull String number,
			@NotNull BigDecimal sumAmount,
      @NotNull OperationType operationType
  );

  void refreshBills();

  boolean isEnabled();
}
