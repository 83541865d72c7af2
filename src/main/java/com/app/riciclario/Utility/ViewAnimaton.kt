/*
 * Slides and fades views in or out over 400 ms by the view's height, and turns a button to -45
 * degrees or back over 200 ms.
 */
package com.app.riciclario.Utility

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

fun showIn(v: View) {
    v.visibility = View.VISIBLE
    v.alpha = 0f
    // Starts one view-height below its resting place; before layout the height is 0, so the view
    // only fades in.
    v.translationY = v.height.toFloat()
    v.animate()
        .setDuration(400)
        .translationY(0f)
        .setListener(object : AnimatorListenerAdapter() {
            // Setting a listener replaces the one showOut left on this view's reused animator, so
            // a slide-in never ends by hiding the view.
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        })
        .alpha(1f)
        .start()
}


fun showOut(v: View) {
    v.visibility = View.VISIBLE
    v.alpha = 1f
    v.translationY = 0f
    v.animate()
        .setDuration(400)
        .translationY(v.height.toFloat())
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The view becomes GONE only after the slide ends, so the exit stays visible while
                // it runs.
                v.visibility = View.GONE
                super.onAnimationEnd(animation)
            }
        })
        .alpha(0f)
        .start()
}

fun init(v: View) {
    v.visibility = View.GONE
    v.translationY = v.height.toFloat()
    v.alpha = 10f
}

fun rotateFab(v: View, rotate: Boolean): Boolean {
    v.animate()
        .setDuration(200)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        })
        .rotation(if (rotate) -45F else 0F)
    return rotate
}
