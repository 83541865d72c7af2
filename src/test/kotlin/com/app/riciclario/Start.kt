package com.app.riciclario

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The program as a phone runs it here (README: `mvn -B test -Dtest=Start`): the replacement server on this
 * machine, the app's settings pointed at it, and the manifest's launcher activity under Robolectric; prints
 * what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class Start : Phone() {
    @Test fun start() {
        val activity = launcher()
        // The 3000 ms let the launcher's first requests answer before the screen is printed.
        idle(3000)
        println("== ${activity.javaClass.simpleName} (server ${server.url})")
        screen(activity).forEach { println(it) }
    }
}
