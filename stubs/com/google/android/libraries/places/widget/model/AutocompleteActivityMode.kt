// Stand-in for Places' AutocompleteActivityMode (com.google.android.libraries.places:places).
package com.google.android.libraries.places.widget.model

enum class AutocompleteActivityMode { FULLSCREEN }
