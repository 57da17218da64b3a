package ui.smart

/**
 * The group a smart device is listed under (SmartDeviceUi.group). Written from its one use: the
 * page's mapping leaves it null and nothing reads it, so it has no members.
 */
class Attachment
