// Stand-in for Anko's coroutines bg (not served here): runs the block on kotlinx.coroutines' IO dispatcher.
package org.jetbrains.anko.coroutines.experimental

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

fun <T> bg(block: () -> T): Deferred<T> = CoroutineScope(Dispatchers.IO).async { block() }
