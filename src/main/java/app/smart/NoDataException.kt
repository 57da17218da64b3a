package app.smart

/** The smart home server answered without an error but with no data (SmartDevicesClient). */
class NoDataException : Exception()
