/*
 * A no-argument click handler that starts an activity from the given share intent when invoked.
 */
package com.briralin.ui.screens.translator

import android.content.Context
import android.content.Intent

class ShareAction(
    private val context: Context,
    private val shareIntent: Intent
):Function0<Unit> {

    override fun invoke() {
        context.startActivity(shareIntent)
    }
}
