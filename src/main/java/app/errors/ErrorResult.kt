package app.errors

/** A screen the navigators open (a Cicerone [com.github.terrakok.cicerone.Screen]), under the name the navigation code uses. */
typealias ErrorResult = com.github.terrakok.cicerone.Screen
