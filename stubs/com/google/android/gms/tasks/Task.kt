// Stand-in for Google Play services' tasks: a task that is already complete, with a result or an exception.
package com.google.android.gms.tasks

import android.app.Activity

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

class Task<T> private constructor(private val value: T?, val exception: Exception?) {
    val isComplete: Boolean
        get() = true

    val isSuccessful: Boolean
        get() = exception == null

    /** The result; throws the failure if it is of the given type, else wrapped in a RuntimeException. */
    fun <X : Throwable> getResult(type: Class<X>): T? {
        if (exception != null) {
            if (type.isInstance(exception)) throw exception
            throw RuntimeException(exception)
        }
        return value
    }

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        listener.onComplete(this)
        return this
    }

    fun addOnCompleteListener(activity: Activity, listener: OnCompleteListener<T>) = addOnCompleteListener(listener)

    companion object {
        internal fun <T> done(value: T): Task<T> = Task(value, null)
        internal fun <T> failed(exception: Exception): Task<T> = Task(null, exception)
    }
}
