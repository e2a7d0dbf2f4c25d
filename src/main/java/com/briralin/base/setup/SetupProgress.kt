/*
 * Holds a setup progress fraction and message, plus completion flags that only the companion
 * factories set, each on a fresh instance. A plain instance reports neither success nor errors.
 * Success needs both completed and successful, and failure needs completed and has_errors.
 */
package com.briralin.base.setup

class SetupProgress(
    var progress_percent: Float = 0f,
    var progress_message: String = "Please Wait...",
){
    private var completed = false
    private var has_errors = false
    private var successful = false

    fun hasCompletedSuccessfully() : Boolean{
        return (completed && successful)
    }

    fun hasCompletedWithErrors() : Boolean{
        return (completed && has_errors)
    }
    companion object{
        fun setCompletedSuccessfully(): SetupProgress {
            return  SetupProgress().setCompletedSuccessfully()
        }
        fun setCompletedWithErrors(msg: String? = null): SetupProgress {
            return  SetupProgress().setCompletedWithErrors(msg)
        }
    }
    private fun setCompletedSuccessfully() : SetupProgress{
        // The progress is a fraction, not a percent: 1f means done, as 0.15f in Setup means 15%.
        progress_percent = 1f
        progress_message =  "Setup Completed!"
        completed = true
        successful = true
        return this
    }
    private fun setCompletedWithErrors(message: String? = null) : SetupProgress{
        progress_percent = 1F
        // A null message falls back to the default relaunch text.
        progress_message = message
            ?: "Setup failed, \n Please close and relaunch this app"
        completed = true
        has_errors = true
        successful = false
        return this
    }
}
