package app.command

import com.github.terrakok.cicerone.Command

/**
 * Command that asks to finish the activity and its task.
 */
object FinishActivityCommand : Command
