package app.activity

import androidx.activity.ComponentActivity

/** The activity that hosts the permission dialogs and the system screens they open. */
typealias HostContext = ComponentActivity
