package ru.dgis.sdk.directory

//Виджет диапазона значений
public class RangeWidget(nativePtr: Long) : Widget(
	nativePtr = nativePtr
) {
	//Диапазон значений внутри виджета
	public val range: Range
		get() = _range()

	//Задаёт выбранное значение внутри виджета
	public external fun setValues(
		//Нижняя граница выбранного значения
		//
		//При передаче значения NAN, будет выбрано минимальное значение внутри виджета
		min: Double,
		//Верхняя граница выбранного значения
		//
		//При передаче значения NAN, будет выбрано максимальное значение внутри виджета
		max: Double
	)

	/**
	 * Native getter behind range; every read of range calls it again, and nothing is cached.
	 */
	private external fun _range(): Range

	public companion object
}
