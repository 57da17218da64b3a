package app.profile.model

/**
 * [action] - действие на клик
 * */
class ClickAction(val action: () -> Unit)
